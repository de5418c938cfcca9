/*
 * Declares the player's persisted game data: coins, daily and weekly catch counts and weights, the
 * record fish, daily payments and continuous-day prizes. Every finished cast ends in
 * refreshFishData. The no-fish tasks call it with isOk false and a type and weight of zero. The
 * catch tasks pass a type of 99 as false. The fish-catch task then compares the current weight
 * with getMaxFishWeight and calls setMaxFish only for a heavier fish.
 */
package velnelia.fishgame.game.intf;

import velnelia.fishgame.game.data.CurFishData;
import velnelia.fishgame.game.data.GameData;

public interface DataManagerIntf {

	// 加载游戏数据
	void loadCfg();

	// 保存游戏数据
	void saveCfg();

	// 获取当前鱼计数据
	CurFishData getCurFishData();

	boolean dataIsValid(String dataKey);

	// 加载游戏默认数据
	void loadDefaultValue();

	// 设置本周默认
	void loadWeekDefaultValue();

	// 重置当天的一些数值
	void resetCount();
	
	// 设置游戏数据
	void loadValue(GameData data);
	
	// 获取获取金币数
	int getAllScore();
	
	// 获取上条鱼类别标记值
	int getLastSort();
	void setLastSort(int value);
	
	// 获取上次游戏时间数
	long getUpdateTime();
	//设置本次游戏时间数
	void setUpdateTime(long now);
	
	//获取当前鱼总重量
	long getWeightNum();

	// 资金是否足够支付
	boolean isEnoughPaidFarm(int money);
	
	// 每天支付
	void setDayHavePaid();
	boolean isDayHavePaid(long dayKey);
	
	// 每天免费支付
	void setNoMoneyPaidToday();
	long getNoMoneyPaidDay();
	
	// 首日支付
	void setFirstDayPaid();
	boolean isFirstDayPaid();
	
	// 钓鱼次数计算
	void setCurTakeOkNum(int num);
	int getCurFishNum();
	int getCurTakeNum();
	int getCurTakeOkNum();
	int getCurWeightNum();
	
	// 鱼重量计算
	void setCurMaxFish(int fishType, int weight);
	int getCurMaxFishWeight();
	int getCurMaxFishType();
	
	/**
	 * Arguments are weight first, then type, the reverse of setCurMaxFish. Both are int, so a call
	 * with them swapped still compiles.
	 */
	void setMaxFish(int weight, int fishType);	
	int getMaxFishWeight();
	int getMaxFishType();
	
	// 每周计数
	int getWeekFishNum();
	int getLastWeekFishNum();
	int getLastWeekFishWeight();
	int getWeekFishWeight();
	String getWeekLeft();
	String getLastWeekRange();
	int getWeekStartTime();
	
	// 鱼类型计数
	int[] getAllFish();
	int getFishNum();
	int getEveryFishNum(int fishType);
	void addTodayWeight(int fishType, int fishWeight);
	long getDayWeight(long dayKey);
	long[] getTodayGains();
	
	// 游戏首次时间
	void setFirstDay(long date);
	long getFirstDay();
	
	// 初始化每天连续奖励
	void setHaveGetContinuePrize(long dateKey, int wheelId, int continueNum);
	boolean haveGetContinuePrize(long dateKey);
	int getContinuePrizeDayNum(long dateKey);
	boolean shouldContinuousDayAward(int days);

	/**
	 * 计算当前钓到的鱼的数量
	 * @param isOk 是否钓到鱼塘的鱼
	 * @param fishType 鱼的类型
	 * @param fishWeight 鱼的重量
	 */
	void refreshFishData(boolean isOk, int fishType, int fishWeight);

	/**
	 * 扣钱
	 */
	void spendMoney(int cost);

	/**
	 * 领取奖品
	 */
	boolean prizeScore(int score);

	/**
	 * 卖鱼
	 */
	void sellFish(int fishType, int fishNum, int extraGain);
	
	boolean isDataSend();
	void setDataSend(boolean send);

	
}
