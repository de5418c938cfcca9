/*
 * Declares the contract for the player's fishing record: bait stock, per-take and per-session
 * counts, weights, scores, weekly and last-week totals, daily gains, and flags for payments and
 * continuation prizes. A take is processed by handleTakeAction, which receives rod timing and a
 * GoodsManagerIntf, while refreshFishData records a catch result. Week and day values are keyed by
 * start times passed as long, and saveCfg, loadCfg, loadValue and the default loaders move the
 * whole record between memory and storage. The TAKE_IS and FISHFIT constants are the int codes the
 * caller compares results against.
 */
package velnelia.fishgame.game.data;

public interface DataManagerIntf {

	/**
	 * Timing outcome codes for a take: 0 on time, 1 late, 2 early; compare against these names
	 * rather than raw numbers.
	 */
	public static final int TAKE_IS_OK = 0;
	public static final int TAKE_IS_LATE = 1;
	public static final int TAKE_IS_EARLY = 2;

	/**
	 * Fit codes 0 to 5 are int results comparable with getCurFishFit; 0 is the only code named OK.
	 */
	public static final int FISHFIT_OK = 0;
	public static final int FISHFIT_BIG = 1;
	public static final int FISHFIT_LITTLE = 2;
	public static final int FISHFIT_DUN = 3;
	public static final int FISHFIT_LINE_BREAK = 4;
	public static final int FISHFIT_YUGAN_BREAK = 5;
	
    /**
     * The boolean argument decides whether the bait is consumed, and the result reports success.
     */
    public boolean getOneBait(boolean use);
    public boolean isDataSend();
    public boolean isFirstTime();
    public boolean isLineBroken();
    public boolean isYuganBroken();
    public boolean dataIsValid();
	/**
	 * Day and prize checks are keyed by a start time passed as a long.
	 */
	public boolean isDayHavePaid(long startTime);
	public boolean haveGetContinuePrize(long startTime);

	public int getCurFishFit();
	public int[] getAllFish();
    public int getAllScore();
    public int getScore(int fishLevel, int weight);
    public int getBaitNum();
    public int getLastSort();
    public int getCurTakeNum();
    public int getCurFishNum();
    public int getTakeNum();
    public int getFishNum();
    public int getCurWeightNum();
    public int getWeightNum();
    public int getCurTakeOkNum();
    public int getCurTakeTime();
    public int getEveryFishNum(int fishLevel);
    public int getWeekStartTime();
    public int getWeekFishWeight();
    public int getWeekFishNum();
    public String getWeekMd5();
    public int getLastWeekFishWeight();
    public int getLastWeekFishNum();
    public long getFirstDay();
    public long getDayWeight(long startTime);
    /**
     * Returns an array of long values, not a single total.
     */
    public long[] getTodayGains();
    public CurFishData getCurFishData();
    public long getNoMoneyPaidDay();
    public boolean isEnoughPaidFarm(int farm_level);
    public boolean isFirstDayPaid();
	public boolean isHookNeedChange();
	public String getLastWeekRange();
	public String getWeekLeft();
	public int getContinuePrizeDayNum(long startTime);


    /**
     * Takes the rod start time, pick time, an offset, the fish level and the goods manager, so a
     * take can touch both catch data and equipment.
     */
    public void handleTakeAction(long rodStartTime, int pickTime, long offset, int fishLevel, GoodsManagerIntf gm);
    /**
     * Records a single take result together with its weight and fish level.
     */
    public void refreshFishData(boolean isTakeOk, int weight, int fishLevel);
    public void sellFish(int fishLevel, int max, int sellprice);
    public void resetCount();
    public void spendMoney(int m);
    public void setNoMoneyPaidToday();
    public void setFirstDayPaid();
    public void setWeekStartTime(int st);
    public void incBaitNum(int inc);
    public void setDataSend(boolean isSend);
    public void setFirstTime(boolean first);
    public void setCurTakeOkNum(int n);
    public void saveCfg();
    public void loadCfg();
    public void loadValue(GameData data);
    public void changeHook();
    public void loadDefaultValue();
    public void loadWeekDefaultValue();
    public void setWeekFishNum(int num);
    public void setWeekFishWeight(int weight);
    public void setWeekMd5(String md5);
    public void setLastSort(int sort);
    public void addTodayWeight(int w, int level);
	public void setDayHavePaid();
	public void changeYugan();
	public void setLineBroken(boolean isBroken);
	public void setFirstDay(long firstDay);
	public void setHaveGetContinuePrize(long time, int id, int day);
	public void setYuganBroken(boolean isBroken);
	public void setLastWeekFishNum(int lastWeekFishNum);
	public void setLastWeekFishWeight(int lastWeekFishWeight);

	/**
	 * Adds add_score to the score and returns a boolean outcome.
	 */
	public boolean prizeScore(int add_score);

}
