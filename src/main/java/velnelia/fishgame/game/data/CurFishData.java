/*
 * Mutable holder of current fishing counters and per-minute rates, all public with zero defaults;
 * curAllFish starts null and takeOkPercent holds preformatted text.
 */
package velnelia.fishgame.game.data;

public class CurFishData {
	public int curTakeNum = 0;// 当前下杆次数
	public int curFishNum = 0;// 当前小鱼入仓
	public int curWeightNum = 0;// 当前总重量入仓
	public int curTakeOkNum = 0;// 当前成功中鱼次数
	public int fishTime = 0;

	public int[] curAllFish = null;
	public float fishNumPerMin = 0.0f;
	public float fishWeightPerMin = 0.0f;
	public String takeOkPercent = "0%";
	public long todayNum = 0;
	public long todayWeight = 0;
}
