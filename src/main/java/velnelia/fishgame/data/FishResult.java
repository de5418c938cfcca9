/*
 * Public-field holder for one catch result, with no behavior.
 */
package velnelia.fishgame.data;

/** 钓到鱼的结果 */
public class FishResult {
	/** 鱼类型 */
	public int fishType;
	/** 数量 */
	public int count;

	public int resId;
	public String fishName;
}
