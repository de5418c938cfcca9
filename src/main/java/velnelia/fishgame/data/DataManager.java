/*
 * Central store for the fishing game's persistent player state, kept in memory and mirrored to the
 * "SeeBobber" SharedPreferences file. It holds lifetime counters (bait, score, fish and weight),
 * per-session counters, weekly leaderboard totals, a short list of daily records for sign-in and
 * streak rewards, and hook, line and rod wear. Two MD5 checksums, one over the lifetime counters
 * and one over the weekly totals, guard against edited preferences, so every method that changes
 * those fields recomputes the matching checksum before calling saveCfg. A catch flows from
 * handleTakeAction, which grades timing and fish fit, into refreshFishData, which applies the
 * counts. Pond and tourney state come from ConfigManager.
 */
package velnelia.fishgame.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.GameConsts;
import velnelia.fishgame.game.data.CurFishData;
import velnelia.fishgame.game.data.DataManagerIntf;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.GameData;
import velnelia.fishgame.game.data.GoodsManagerIntf;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.data.TourneyResultLocal;
import velnelia.fishgame.ui.SortManager;

/**
 * 数据存储管理器
 * */
public class DataManager implements DataManagerIntf{
	public static final int FISHFIT_BIG = 1;
	public static final int FISHFIT_DUN = 3;
	public static final int FISHFIT_LINE_BREAK = 4;
	public static final int FISHFIT_LITTLE = 2;
	public static final int FISHFIT_OK = 0;
	public static final int FISHFIT_YUGAN_BREAK = 5;
	public static final int TAKE_IS_EARLY = 2;
	public static final int TAKE_IS_LATE = 1;
	public static final int TAKE_IS_OK = 0;
	/**
	 * Lazily created singleton that holds the application context, so it outlives any single
	 * Activity passed to getInstance.
	 */
	private static DataManager instance = null;
	private Context context;								// 上下文
	private int baitNum = 0,								// 鱼饵数量
			allScore = 0,									// 积分
			takeNum = 0,									// 提杆次数
			fishNum = 0,									// 鱼的数量
			weightNum = 0,									// 鱼的重量
			allFish[] = null,								// 全部鱼
			lastSort = 0;									// 上一次排行
	private final int initScore = 20;						// 新用户的积分
	/**
	 * One of the TAKE_IS_* values, set by handleTakeAction and read by refreshFishData.
	 */
	private int curTakeTime;								// 当前提杆的成绩
	/**
	 * One of the FISHFIT_* values. It is FISHFIT_OK whenever the take itself was mistimed, so
	 * refreshFishData must test curTakeTime as well.
	 */
	private int curFishFit; 								// 当前鱼的状态
	private int curTakeNum;									// 当前提杆次数
	private int curFishNum;									// 当前鱼数量
	private int curWeightNum;								// 当前鱼重量
	private int curTakeOkNum;								// 当次上钩次数
	private long fishStartTime = 0;							// 钓鱼开始时间
	/**
	 * Per-session catch by fish kind (21 slots) in normal ponds; replaced by resetCount.
	 */
	private int[] normalFishCount = null;					// 普通池的收获
	/**
	 * Per-session catch by fish kind in special, farm and tourney ponds; folded into allFish only
	 * by updateFarmData.
	 */
	private int[] farmFishCount = null;						// 鱼塘池的收获
	private int weekFishNum = 0,							// 本周的鱼数量
			weekFishWeight = 0;								// 本周的鱼重量
	private int lastWeekFishNum = 0,						// 上周的鱼数量
			lastWeekFishWeight = 0;							// 上周的鱼重量
	/**
	 * False once score or weekly totals change locally; persisted as "isWeekDataSend".
	 */
	private boolean dataSend = true;						// 周数据是否已发送标志
	private int weekStartTime = 0;							// 本周起始日期
	/**
	 * md5 is "" until a checksum has been stored, and dataIsValid and loadCfg skip verification
	 * while it is empty.
	 */
	private String md5 = "", weekMd5 = null;				// 校验
	private Random random = null;							// 随机数
	private long firstDay;									// 首次有重量的日期
	private String weightPerDay = null;						// 编码后的每日记录
	/**
	 * Raw list of DayRecord objects, rebuilt by decodeRecords and trimmed to recent days by
	 * encodeRecords on each save.
	 */
	private List dayRecords = null;							// 记录列表，元素是DayRecord
	private boolean firstDayPaid = false;					// 是否领取首日奖励
	private long noMoneyPaidDay = 0;						// 体验卡领取标识
	private int fishNumOnHook = 0;							// 当前鱼钩上鱼数，如果超过一定数量就要换钩
	private int fishNumOnYugan = 0;							// 当前钓竿上鱼数，如果超过一定数量就要换竿
	private boolean lineBroken = false;						// 鱼线是否断了
	private boolean yuganBroken = false;					// 钓竿是否断了
	/**
	 * The hook limits drive calcFishFit: below hookWarnCount the bait rules apply, from
	 * hookWarnCount to hookFullCount the hook may go dull, and at hookFullCount it is always dull.
	 */
	private final int hookWarnCount = 70;					// 鱼钩警告的鱼数
	private final int hookFullCount = 80;					// 鱼钩满的鱼数
	private final int yuganLimit = 800;						// 钓竿承受鱼数
	private boolean cheater = false;						// 上次使用了外挂
	private boolean cheaterSend = false;					// 外挂上报标识
	private boolean firstTime = true;						// 新手引导标志
	
	private DataManager(Context ctx){
		context = ctx;
		// allFish must exist before loadCfg, which writes loaded counts into it by index.
		allFish = new int[21];
		for(int i=0; i<21; i++){
			allFish[i] = 0;
		}
		loadCfg();
		random = new Random(System.currentTimeMillis());
		// Runs last because it reads the current tourney through ConfigManager and may seed
		// session counts from the database.
		resetCount();
	}
	
	/**
	 * 获取DataManager单例
	 * @param ctx	调用者的上下文
	 * @return DataManager
	 * */
	public static DataManager getInstance(Context ctx){
		if(null == instance){
			// Only the first caller's context is used; later calls return the same instance
			// whatever they pass.
			instance = new DataManager(ctx.getApplicationContext());
		}
		return instance;
	}
	
	/**
	 * 累计负重和负数
	 * @param weight	负重
	 * @param num		负数
	 * */
	@Override
	public void addTodayWeight(int weight, int num) {
		// Adds to today's record if present, otherwise appends a new one with no daily or streak
		// reward marked. Nothing is saved here, so callers persist through saveCfg.
		long today = PubUnit.getToday();
		boolean haveFound = false;
		for(DayRecord r: (List<DayRecord>)dayRecords){
			if(r.day == today){
				haveFound = true;
				r.weight += weight;
				r.num += num;
			}
		}
		if(!haveFound){
			dayRecords.add(new DayRecord(today, weight, false, 0, num));
		}
	}
	
	/**
	 * 换鱼钩
	 * */
	@Override
	public void changeHook() {
		fishNumOnHook = 0;
	}
	
	/**
	 * 换钓竿
	 * */
	@Override
	public void changeYugan() {
		fishNumOnYugan = 0;
	}
	
	/**
	 * 检查数据是否合法
	 * @return 数据是否合法
	 * */
	@Override
	public boolean dataIsValid() {
		boolean ret = true;
		
		// A stored checksum that no longer matches the five counters marks the player as a cheater
		// and resets everything to defaults. Exceptions from SortManager are ignored so the reset
		// still happens.
		if(!"".equals(md5)){
			String realMd5 = computeMd5();
			if(!md5.equals(realMd5)){
				// 数据被篡改过
				try{
					cheater = true;							// 设置使用过外挂标志
					SortManager.getInstance().registerCheater();
					cheaterSend = true;
				}catch(Exception e){
				}
				loadDefaultValue();
				ret = false;
			}
		}
		return ret;
	}

	@Override
	public int[] getAllFish() {
		return allFish;
	}

	@Override
	public int getAllScore() {
		return allScore;
	}

	@Override
	public int getBaitNum() {
		return baitNum;
	}

	/**
	 * 获取包括参数天数在内的前段时间内连续领奖的天数
	 * @param day	今天的日期
	 * */
	@Override
	public int getContinuePrizeDayNum(long day) {
		int ret = 0;
		// Walks records from newest to oldest while stepping day back one day per record. A record
		// on the expected day counts unless its streak mark is 2 (the seven-day prize), which ends
		// the count. Example: records for D-2, D-1 and D, each marked 0 or 1, with day = D give 3.
		for(int i=dayRecords.size()-1; i>=0; i--){
			DayRecord dr = (DayRecord)dayRecords.get(i);
			if(dr == null){
				break;
			}
			if(dr.day == day){
				if(dr.haveDayPaid != 2) {
					++ret;
				}else if(dr.haveDayPaid == 2){
					break;
				}
			}
			
			day -= 24*3600*1000;
		}
		return ret;
	}
	
	/**
	 * 获取当前钓鱼信息
	 * */
	@Override
	public CurFishData getCurFishData() {
		long fTime = System.currentTimeMillis();
		CurFishData curData = new CurFishData();
		
		curData.curFishNum = curFishNum;
		curData.curWeightNum = curWeightNum;
		// Whole minutes since resetCount, with a floor of 1. Example: 150000 ms gives 150 s, then
		// 2 minutes, while 30 s gives 0 and is raised to 1.
		curData.fishTime = Math.round((fTime - fishStartTime)/1000/60);			// 分钟
		if(curData.fishTime == 0){
			curData.fishTime = 1;							// 最低钓鱼时间为1分钟
		}
		curData.curTakeNum = curTakeNum;
		curData.curTakeOkNum = curTakeOkNum;
		if(curTakeNum > 0){
			// Example: 3 successful hooks out of 4 takes gives 0.75, formatted as "75.00%".
			float okPercent = ((float)curTakeOkNum)/curTakeNum;
			DecimalFormat mFormat = new DecimalFormat("0.00%"); 
			String resultStr = mFormat.format(okPercent); 
			curData.takeOkPercent = resultStr;
		}else{
			curData.takeOkPercent = "0.00%";
		}
		if(curData.fishTime > 0){
			curData.fishNumPerMin = ((float)curFishNum)/curData.fishTime;		// 每分钟钓鱼数量
			curData.fishWeightPerMin = ((float)curWeightNum)/curData.fishTime;	// 每分钟钓鱼重量
		}else{
			curData.fishNumPerMin = 0;
			curData.fishWeightPerMin = 0;
		}
		
		// Special, farm and tourney ponds report the farm counts, and all other ponds report the
		// normal counts.
		if(isSpecialPond() || isFarmPond() || isInTourney()){
			curData.curAllFish = farmFishCount;
		}else{
			curData.curAllFish = normalFishCount;
		}
		
		// 今日数据
		long[] todayGains = getTodayGains();
		curData.todayNum = todayGains[0];
		curData.todayWeight = todayGains[1];
		
		return curData;
	}

	@Override
	public int getCurFishFit() {
		return curFishFit;
	}

	@Override
	public int getCurFishNum() {
		return curFishNum;
	}

	@Override
	public int getCurTakeNum() {
		return curTakeNum;
	}

	@Override
	public int getCurTakeOkNum() {
		return curTakeOkNum;
	}

	@Override
	public int getCurTakeTime() {
		return curTakeTime;
	}

	@Override
	public int getCurWeightNum() {
		return curWeightNum;
	}

	/**
	 * 获取参数指定日期的负重数据
	 * */
	@Override
	public long getDayWeight(long day) {
		long weight = 0;
		for(DayRecord dr: (List<DayRecord>)dayRecords){
			if(dr.day == day){
				weight = dr.weight;
				break;
			}
		}
		return weight;
	}

	@Override
	public int getEveryFishNum(int index) {
		// Out-of-range kinds, including the combined kinds 21–23, read as 0.
		if(index < 0 || index >= allFish.length){
			return 0;
		}
		return allFish[index];
	}

	/**
	 * 获取第一次有负重的日期
	 * */
	@Override
	public long getFirstDay() {
		return firstDay;
	}

	@Override
	public int getFishNum() {
		return fishNum;
	}

	@Override
	public int getLastSort() {
		return lastSort;
	}
	
	/**
	 * 获取上周的钓鱼尾数
	 * */
	@Override
	public int getLastWeekFishNum() {
		return lastWeekFishNum;
	}

	/**
	 * 获取上周的钓获重量
	 * */
	@Override
	public int getLastWeekFishWeight() {
		return lastWeekFishWeight;
	}

	/**
	 * 获得上周一至上周日的日期
	 * */
	@Override
	public String getLastWeekRange() {
		String s1 = PubUnit.getPreviousWeekday();
		String s2 = PubUnit.getPreviousWeekSunday();
		
		String sRet = s1 + " ~ " + s2;
		
		return sRet;
	}
	
	/**
	 * 获取最后一次领取体验卡的日期
	 * */
	@Override
	public long getNoMoneyPaidDay() {
		return noMoneyPaidDay;
	}

	/**
	 * 获取一个诱饵，扣除诱饵并写入配置
	 * @param isWfs	是否带有优惠券
	 * @return 是否成功，以数据是否合法为准
	 * */
	@Override
	public boolean getOneBait(boolean isWfs) {
		boolean ret = true;
		// With a coupon the call succeeds without touching bait, the checksum or storage.
		if(isWfs){
			return ret;					// 如果带有优惠券，不扣除诱饵
		}
		if(!dataIsValid()){
			ret = false;
		}else{
			if(baitNum > 0){
				--baitNum;
				// The checksum is refreshed before saveCfg, because saveCfg re-validates and would
				// otherwise treat the changed count as tampering.
				md5 = computeMd5();
				saveCfg();
			}else{
				ret = false;
			}
		}
		return ret;
	}
	
	/**
	 * 获取某种鱼对应的积分数量
	 * */
	@Override
	public int getScore(int fish, int weight) {
		int sc = 0;
		// Score is only earned in normal ponds outside tourneys.
		if(isSpecialPond() || isFarmPond() || isInTourney()){	// 如果在特殊池、鱼塘池或者在竞赛中则都没有积分
			sc = 0;
		}else{
			switch(fish){
			case 2:
			case 8:
			case 15:
				sc = 1;
				break;
			case 3:
			case 11:
			case 1:
			case 17:
			case 4:
			case 13:
			case 6:
			case 9:
			case 12:
			case 16:
			case 20:
			case 18:
				// Example: weight 3500 gives 4 + 1500/1000 = 5. Weight 1000 gives 4 + (-1000)/1000
				// = 3, which the next line raises to 4.
				sc = 4+(weight-2000)/1000;
				if(sc < 4) sc = 4;
				break;
			case 19:
			case 5:
			case 10:
				sc = 3;
				break;
			case 14:
			case 0:										// 泥鳅，2积分
				sc = 2;
				break;
			case 99:
				break;
			case 7:
				sc = 10;
				break;
			case 21:									// 泥鳅+鲫鱼
				sc = 3;
				break;
			case 22:									// 两条泥鳅
				sc = 4;
				break;
			case 23:									// 两条鲫鱼
				sc = 2;
				break;
			default:
				sc = 1;
				break;
			}
		}
		return sc;
	}

	@Override
	public int getTakeNum() {
		return takeNum;
	}
	
	/**
	 * 获取今天的成尾和负重
	 * */
	@Override
	public long[] getTodayGains() {
		long[] ret = new long[2];
		ret[0] = 0;
		ret[1] = 0;
		
		long today = PubUnit.getToday();
		for(DayRecord dr: (List<DayRecord>)dayRecords){
			if(dr.day == today){
				ret[0] = dr.num;
				ret[1] = dr.weight;
			}
		}
		
		return ret;
	}

	/**
	 * 获取本周的钓鱼尾数
	 * */
	@Override
	public int getWeekFishNum() {
		return weekFishNum;
	}

	/**
	 * 获取本周的总重量
	 * */
	@Override
	public int getWeekFishWeight() {
		return weekFishWeight;
	}

	/**
	 * 获取本周剩余天数
	 * */
	@Override
	public String getWeekLeft() {
		String ret = PubUnit.getWeekLeft() + "天";
		return ret;
	}
	
	/**
	 * 获取周数据的md5值
	 * */
	@Override
	public String getWeekMd5() {
		return weekMd5;
	}

	@Override
	public int getWeekStartTime() {
		return weekStartTime;
	}

	@Override
	public int getWeightNum() {
		return weightNum;
	}
	
	/**
	 * 处理提杆行为。
	 * @param sBegin 信号开始时间。
	 * @param keyDelay 设置的按键调整时间。
	 * @param curBegin 提杆的时间。
	 * @param weight 鱼的重量
	 * @param gMgr 装备管理器
	 * */
	@Override
	public void handleTakeAction(long sBegin, int keyDelay,
			long curBegin, int weight, GoodsManagerIntf gMgr) {
		Log.e("seebobber", String.format("sBegin： %d, keyDelay: %d, curBegin: %d", sBegin, 
				keyDelay, curBegin));
		
		// 成绩 = 提杆 - 信号。根据按键时间，在一定范围内调整时间。
		long takeTime = curBegin - sBegin;
		Log.e("seebobber", "提杆时间：" + Long.valueOf(takeTime).toString());
		
		int adjustKeyDelay = 0;
		if(keyDelay > 0 ){
			adjustKeyDelay = keyDelay;
		}
		// A negative takeTime means the player pulled before the signal. A negative keyDelay
		// widens the early tolerance to its magnitude, and otherwise up to 100 ms early still
		// counts as on time.
		if(takeTime < 0){					// 提杆成绩为负的，就是负的
			if(keyDelay < 0){				// 按键提前
				if(Math.abs(takeTime) < Math.abs(keyDelay)){	// 小于按键提前的时间，没问题
					curTakeTime = TAKE_IS_OK;
				}else{						// 大于按键提前的时间，就是早到
					curTakeTime = TAKE_IS_EARLY;
				}
			}else{
				if(Math.abs(takeTime) < 100){
					curTakeTime = TAKE_IS_OK;
				}else{
					curTakeTime = TAKE_IS_EARLY;
				}
			}
			
		}else{
			// 首次提杆放宽限制到800ms。
			if(firstTime && takeTime < 800){
				curTakeTime = TAKE_IS_OK;
			}else if(takeTime - adjustKeyDelay <= 400){		// 400ms以内，还属于安全范围
				curTakeTime = TAKE_IS_OK;
			}else if(takeTime - adjustKeyDelay < 600){		// 400-600，属于危险期，按几率判定是否中鱼
				// (takeTime-adjustKeyDelay)/100 is 4 or 5 here, giving a 5-in-10 or 4-in-10 chance
				// against sucPer 1..10, the same window as the checks above.
				int takePercent = (int) (10 - (takeTime-adjustKeyDelay)/100 - 1);
			 	int sucPer = Math.abs(this.random.nextInt())%10 + 1;		
				if(sucPer <= takePercent){
					curTakeTime = TAKE_IS_OK;
				}else{
					curTakeTime = TAKE_IS_LATE;
				}
			}else{
				curTakeTime = TAKE_IS_LATE;
			}
		}
		// Only a well-timed take is checked against hook and tackle. A mistimed one leaves fit at
		// OK and relies on curTakeTime to fail the catch.
		if(curTakeTime == TAKE_IS_OK){
			curFishFit = calcFishFit(weight, gMgr);
		}else{
			curFishFit = FISHFIT_OK;					// 提杆不成功
		}
	}
	
	/**
	 * 检查参数指定的日期是否已经领取过连续天数奖
	 * */
	@Override
	public boolean haveGetContinuePrize(long day) {
		boolean paid = false;
		for(DayRecord dr: (List<DayRecord>)dayRecords){
			if(dr.day == day){
				// Any mark above 0, whether 1 for a normal streak or 2 for the seven-day prize,
				// counts as already claimed.
				if(dr.haveDayPaid > 0){
					paid = true;
				}
				break;
			}
		}
		return paid;
	}

	/**
	 * 增加鱼饵数量
	 * */
	@Override
	public void incBaitNum(int inc) {
		baitNum += inc;
		// Recomputes the checksum first so that saveCfg's validity check passes.
		md5 = computeMd5();
		saveCfg();
	}

	public boolean isCheater() {
		return cheater;
	}
	
	public boolean isCheaterSend() {
		return cheaterSend;
	}

	@Override
	public boolean isDataSend() {
		return dataSend;
	}
	
	/**
	 * 检查参数指定的日期是否已经领取过日奖励
	 * */
	@Override
	public boolean isDayHavePaid(long day) {
		boolean haveDayPaid = false;
		for(DayRecord dr: (List<DayRecord>)dayRecords){
			if(dr.day == day){
				haveDayPaid = dr.havePaid;
				break;
			}
		}
		return haveDayPaid;
	}
	
	/**
	 * 查看鱼塘存钱是否足够
	 * @param inc	要存入的鱼重量
	 * @return 积分是否足够
	 * */
	@Override
	public boolean isEnoughPaidFarm(int inc){
		boolean enough = true;
		
		FishPond pond = ConfigManager.getInstance(context).getCurFishPond();
		// The cost check applies only to pond type 4, and every other pond type is always enough.
		if(pond.getPondType() == 4){									// 只对自由池塘有效
			int curTotal = curWeightNum + inc;							// 算一下存了这些重量后的价钱
			// Example: price 5 and a pond total of 1500 + 500 = 2000 gives 2000*5/1000 = 10
			// points. A total under 200 at that price gives 0, which is charged as 1.
			int curCost = (pond.getPriceDay()*curTotal)/1000;			// 要存的重量*每日单价/1000
			if(curCost == 0){
				curCost = 1;											// 最少要扣一分
			}
			if(curCost > allScore){										// 积分不够
				enough = false;
			}
		}
		
		return enough;
	}
	
	public boolean isFarmPond() {
		ConfigManager cfg = ConfigManager.getInstance(context);
		FishPond curPond = cfg.getCurFishPond();
		// Pond type 4 is treated as the farm pond here and in getScore, getCurFishData and
		// refreshFishData.
		boolean ret = (curPond.getPondType() == 4 ? true : false);
		return ret;
	}
	
	/**
	 * 是否已领取首日奖励
	 * */
	@Override
	public boolean isFirstDayPaid() {
		return firstDayPaid;
	}
	
	@Override
	public boolean isFirstTime(){
		return firstTime;
	}
	
	/**
	 * 检查鱼钩是否需要换掉了
	 * @return 是否需要换钩
	 * */
	@Override
	public boolean isHookNeedChange() {
		return (fishNumOnHook > 65);
	}

	@Override
	public boolean isLineBroken() {
		return lineBroken;
	}
	
	/**
	 * 判断竞技中鱼数量和重量是不是合法
	 * */
	public boolean isTourneyDataValid(){
		boolean ret = true;
		
		ConfigManager cfg = ConfigManager.getInstance(context);
		TourneyResultLocal trl = TourneyResultLocalDB.queryById(context, 
				cfg.getCurTourney().getId());
		// With no stored row for the tourney, the session counts are accepted. Otherwise both the
		// fish count and the weight must equal what was last written by refreshFishData.
		if(null != trl){
			if(trl.isValid() == false){
				ret = false;
			}else if(curFishNum != trl.getNum() || curWeightNum != trl.getWeight()){
				ret = false;
			}
		}
		return ret;
	}
	
	/**
	 * 钓竿是否断了
	 * */
	@Override
	public boolean isYuganBroken() {
		return yuganBroken;
	}
	
	/**
	 * 将最新配置数据从Preference读取到变量中，并检查数据是否有效
	 * */
	@Override
	public void loadCfg() {
		try{
			// Mode 0 is MODE_PRIVATE. Defaults are 10 bait and initScore points for a new player.
			SharedPreferences cfg = context.getSharedPreferences("SeeBobber", 0);
			
			baitNum = cfg.getInt("baitNum", 10);					// 鱼饵
			takeNum = cfg.getInt("takeNum", 0);		// 提杆次数
			fishNum = cfg.getInt("fishNum", 0);		// 鱼尾数
			weightNum = cfg.getInt("weightNum", 0);	// 总重量
			allScore = cfg.getInt("allScore", initScore);		// 积分
			
			for(int i=0; i<21; i++){
				allFish[i] = cfg.getInt("allFish"+i, 0);
			}
			
			lastSort = cfg.getInt("lastSort", 0);
			firstTime = cfg.getBoolean("firstTime", true);
			md5 = cfg.getString("md5", "");
			// The checksum is verified as soon as its five counters are read, before the remaining
			// fields are loaded.
			if(!md5.equals("")){	// 没有保存过md5时为空
				String realCode = computeMd5();
				if(!md5.equals(realCode)){
					loadDefaultValue();
				}
			}
			
			firstDay = cfg.getLong("firstDay", 0);
			weightPerDay = cfg.getString("weightPerDay", "");
			dayRecords = decodeRecords(weightPerDay);
			
			firstDayPaid = cfg.getBoolean("firstDayPaid", false);
			noMoneyPaidDay = cfg.getLong("noMoneyPaidDay", 0);

			weekStartTime = cfg.getInt("weekStartTime", 0);		// 周起始日期
			int nowWeekStart = PubUnit.getWeekStart();					// 本周起始日期
			// 没有这个数据时，或者这个数据不对的时候，执行重置
			if(0 == weekStartTime || weekStartTime > nowWeekStart){
				weekStartTime = nowWeekStart;
			}
			weekFishNum = cfg.getInt("weekFishNum", 0);				// 本周鱼数
			weekFishWeight = cfg.getInt("weekFishWeight", 0);			// 本周鱼重量
			lastWeekFishNum = cfg.getInt("lastWeekFishNum", 0);		// 上周鱼数
			lastWeekFishWeight = cfg.getInt("lastWeekFishWeight", 0);// 上周鱼重量
			setDataSend(cfg.getBoolean("isWeekDataSend", false));		// 周数据是否已发送
			
			fishNumOnHook = cfg.getInt("fishNumOnHook", 0);
			lineBroken = cfg.getBoolean("isLineBroken", false);
			fishNumOnYugan = cfg.getInt("fishNumOnYugan", 0);
			yuganBroken = cfg.getBoolean("isYuganBroken", false);
			cheater = cfg.getBoolean("isCheater", false);
			cheaterSend = cfg.getBoolean("isCheaterSend", false);
			weekMd5 = cfg.getString("weekMd5", "");
			if(!weekMd5.equals("")){
				String tmpMd5 = computeWeekMd5();
				if(!weekMd5.equals(tmpMd5)){
					loadWeekDefaultValue();
				}
			}
			// When a new week has begun, this week's totals move to last week and the state is
			// saved straight away so the rollover persists.
			if(nowWeekStart > weekStartTime){
				lastWeekFishNum = weekFishNum;
				lastWeekFishWeight = weekFishWeight;
				
				weekFishNum = 0;
				weekFishWeight = 0;
				weekStartTime = nowWeekStart;
				weekMd5 = computeWeekMd5();
				saveCfg();
			}
		}catch(Exception e){
			// Any failure while reading or parsing, for example a malformed daily record string,
			// resets to defaults without saving.
			loadDefaultValue();
		}
	}
	
	/**
	 * 加载默认值
	 * 如果遇到了错误或者用户删除数据重置等情况，就要将所有设置的值恢复到默认值
	 * */
	@Override
	public synchronized void loadDefaultValue() {
		Log.i("DataManager", "loadDefaultValue() called");
		baitNum = 10;			// 鱼饵
		takeNum = 0;			// 提杆次数
		fishNum = 0;			// 鱼尾数
		fishNumOnHook = 0;
		fishNumOnYugan = 0;
		lineBroken = false;
		yuganBroken = false;
		weightNum = 0;			// 总重量
		allScore = initScore;
		
		for(int i=0; i<21; i++){
			allFish[i] = 0;
		}
		
		lastSort = 0;
		
		curTakeNum = 0;
		curFishNum = 0;
		setCurTakeOkNum(0);
		curWeightNum = 0;
		
		dataSend = true;
		
		// The checksum is recomputed over the default values so that the next saveCfg accepts
		// them.
		md5 = computeMd5();
		
		firstDay = PubUnit.getToday();
		firstDayPaid = false;
		weightPerDay = "";
		dayRecords = decodeRecords(weightPerDay);
		
		noMoneyPaidDay = 0;
		
		loadWeekDefaultValue();
	}
	
	@Override
	public void loadValue(GameData gameData) {
		// Applies server-side GameData. Bait is only overwritten by a positive value, and nothing
		// is saved here, so the caller must call saveCfg.
		if(gameData.getBaitNum() > 0){
			baitNum = gameData.getBaitNum();
		}
		fishNum = gameData.getFishNum();
		weightNum = gameData.getWeightNum();
		allScore = gameData.getScoreNum();
		
		int allFish[] = gameData.getAllFishNum();
		if(allFish != null && allFish.length > 0){
			for(int i=0; i<Math.min(21, allFish.length); i++){
				this.allFish[i] = allFish[i];
			}
		}
		// Weekly totals are merged only for the same week, and only by raising them to the larger
		// value.
		if(weekStartTime == gameData.getWeekStartTime()){
			if(weekFishNum < gameData.getWeekFishNum()){
				weekFishNum = gameData.getWeekFishNum();
			}
			
			if(weekFishWeight < gameData.getWeekFishWeight()){
				weekFishWeight = gameData.getWeekFishWeight();
			}
			weekMd5 = computeWeekMd5();
		}
		
		// Recomputed after the overwrite so that the imported values are treated as genuine on the
		// next validity check.
		md5 = computeMd5();
	}
	
	@Override
	public void loadWeekDefaultValue() {
		weekStartTime = PubUnit.getWeekStart();
		weekFishNum = 0;
		weekFishWeight = 0;
		lastWeekFishNum = 0;
		lastWeekFishWeight = 0;
		weekMd5 = computeWeekMd5();
	}

	/**
	 * 奖励积分
	 * @param sc	奖励的积分
	 * @return 数据是否合法
	 * */
	@Override
	public boolean prizeScore(int sc) {
		boolean ret = false;
		if(dataIsValid()){
			allScore += sc;											// 加积分
			// Clearing this marks the new score for upload.
			dataSend = false;										// 有了积分上传标志
			md5 = computeMd5();
			saveCfg();
			ret = true;
		}
		return ret;
	}
	
	/**
	 * 新钓鱼产生的收获更新进数据管理器
	 * 因为要执行存储，不要重复调用本函数，否则会执行多次存储
	 * */
	@Override
	public void refreshFishData(boolean takeIsOk, int fishKind, int fishWeight){
		// Validity is captured before any counter changes. If the data was already invalid, the
		// catch below is applied in memory but not saved.
		boolean dataTrue = this.dataIsValid();
		if(isInTourney()){							// 在竞赛池里
			if(!isTourneyDataValid()){				// 竞赛中尾数和负重不合法
				Log.i("DataManager", "Cheater found!");
				curFishNum = 0;
				curWeightNum = 0;
				try{
					cheater = true;							// 设置使用过外挂标志
					SortManager.getInstance().registerCheater();
					cheaterSend = true;
				}catch(Exception e){
				}
				loadDefaultValue();
			}
		}
		boolean isFarmPond = this.isFarmPond();
		boolean isSpecialPond = this.isSpecialPond();
		boolean isInTourney = this.isInTourney();
		int fn = 1;
		
		// In a special pond the take counts for the session only, not for the lifetime takeNum.
		if(!isSpecialPond){
			takeNum += 1;
		}
		curTakeNum += 1;
		if(takeIsOk && curTakeTime==TAKE_IS_OK && curFishFit==FISHFIT_OK){	// 勾住了，提杆没早晚，鱼一切正常
			if(isSpecialPond || isInTourney || isFarmPond){	// 在特殊池或者在竞赛中或者在鱼塘池
				if(fishKind>=0 && fishKind<21){
					farmFishCount[fishKind] += 1;
					fn = 1;
				}else{
					switch(fishKind){
					case 21:	// 泥鳅+鲫鱼
						farmFishCount[0] += 1;
						break;
					case 22:	// 两条泥鳅
						farmFishCount[0] += 2;
						break;
					case 23:	// 两条鲫鱼
						farmFishCount[2] += 2;
						break;
					}
					// Combined kinds 21–23 count as two fish on the session, hook and rod
					// counters.
					fn = 2;
				}
				curFishNum += fn;
				curWeightNum += fishWeight;
				curTakeOkNum += 1;
				fishNumOnHook += fn;
				fishNumOnYugan += fn;
				
			}else{											// 普通池
				if(fishKind>=0 && fishKind<21){
					allFish[fishKind] += 1;
					normalFishCount[fishKind] += 1;
					fn = 1;
				}else{
					switch(fishKind){
					case 21:	// 泥鳅+鲫鱼
						allFish[0] += 1;
						allFish[2] += 1;
						normalFishCount[0] += 1;
						normalFishCount[2] += 1;
						break;
					case 22:	// 两条泥鳅
						allFish[0] += 2;
						normalFishCount[0] += 2;
						break;
					case 23:	// 两条鲫鱼
						allFish[2] += 2;
						normalFishCount[2] += 2;
						break;
					}
					fn = 2;
				}
				// Score, lifetime totals, the daily record and the weekly leaderboard grow only in
				// normal ponds. Catches in other ponds wait in farmFishCount.
				allScore += getScore(fishKind, fishWeight);		// 如果有积分那么添上
				if(allScore < 0){								// 积分不能为负
					allScore = 0;
				}
				fishNum += fn;
				fishNumOnHook += fn;
				fishNumOnYugan += fn;
				
				curFishNum += fn;
				weightNum += fishWeight;
				curWeightNum += fishWeight;
				
				addTodayWeight(fishWeight, fn);
				curTakeOkNum += 1;
				
				addWeekCount(fn, fishWeight);					// 周排行榜
			}
		}
		
		// In a tourney the running session totals are written to the local database, which
		// isTourneyDataValid and resetCount read back later.
		if(dataTrue){										// 数据一开始是合法的
			md5 = computeMd5();
			saveCfg();
			// 如果在比赛中，修改一下比赛数据
			if(isInTourney()){
				ConfigManager cfg = ConfigManager.getInstance(context);
				TourneyResultLocal trl = new TourneyResultLocal();
				trl.setTourneyId(cfg.getCurTourney().getId());
				trl.setWeight(curWeightNum);
				trl.setNum(curFishNum);
				trl.setExitTime(System.currentTimeMillis());			// 记录比赛结束时间
				trl.setState(1);										// 比赛成绩状态
				TourneyResultLocalDB.update(context, trl, true);		// 更新鱼重和鱼数
			}
		}
	}
	
	public void reset(){
		loadDefaultValue();
		saveCfg();
	}

	/**
	 * 重置本次钓鱼的累计数据
	 * */
	@Override
	public void resetCount() {
		// Starts a new session: both per-kind arrays, the start time and the session counters are
		// reset.
		normalFishCount = new int[21];
		for(int i=0; i<21; i++){
			normalFishCount[i] = 0;
		}
		
		farmFishCount = new int[21];
		for(int i=0; i<21; i++){
			farmFishCount[i] = 0;
		}
		fishStartTime = System.currentTimeMillis();
		
		curFishNum = 0;
		curWeightNum = 0;
		curTakeNum = 0;
		curTakeOkNum = 0;
		
		// 如果正在比赛中，载入比赛时累积的成尾和负重
		ConfigManager cfgm = ConfigManager.getInstance(context);
		Tourney cur = cfgm.getCurTourney();
		if(cur != null){
			TourneyResultLocal trl = TourneyResultLocalDB.queryById(context, cur.getId());	// 查询数据库
			// Resuming a tourney restores the stored count and weight from a valid row whose exit
			// time is not in the future.
			if(null != trl && trl.isValid()){
				long now = System.currentTimeMillis();
				if(trl.getExitTime() <= now){
					curFishNum = trl.getNum();
					curWeightNum = trl.getWeight();
				}
			}
		}
	}

	/**
	 * 保存数据
	 * */
	@Override
	public synchronized void saveCfg() {
		// Nothing is written when the lifetime checksum fails, since dataIsValid has then already
		// reset the state to defaults.
		if(dataIsValid()){
			SharedPreferences cfg = context.getSharedPreferences("SeeBobber", 0);
			SharedPreferences.Editor ed = cfg.edit();
			
			ed.putInt("baitNum", baitNum);
			ed.putInt("takeNum", takeNum);
			ed.putInt("fishNum", fishNum);
			ed.putInt("weightNum", weightNum);
			ed.putInt("allScore", allScore);
			
			for(int i=0; i<21; i++){
				ed.putInt("allFish"+i, allFish[i]);
			}
			
			ed.putInt("lastSort", lastSort);
			ed.putBoolean("firstTime", firstTime);
			ed.putString("md5", md5);
			
			ed.putLong("firstDay", firstDay);
			// Re-encoding also drops day records older than the retention window.
			weightPerDay = encodeRecords(dayRecords);
			ed.putString("weightPerDay", weightPerDay);
			
			ed.putBoolean("firstDayPaid", firstDayPaid);
			ed.putLong("noMoneyPaidDay", noMoneyPaidDay);
			
			{
				// A weekly checksum mismatch resets the weekly data, including last week's totals,
				// before it is written.
				String tmpMd5 = computeWeekMd5();
				if(!weekMd5.equals(tmpMd5)){
					Log.e("seebobber", "weekMd5 is invalie. loadWeekDefaultValue");
					loadWeekDefaultValue();
				}
			}
			ed.putInt("weekStartTime", weekStartTime);
			ed.putInt("weekFishNum", weekFishNum);
			ed.putInt("weekFishWeight", weekFishWeight);
			ed.putInt("lastWeekFishNum", lastWeekFishNum);
			ed.putInt("lastWeekFishWeight", lastWeekFishWeight);
			
			ed.putInt("fishNumOnHook", fishNumOnHook);
			ed.putBoolean("isLineBroken", lineBroken);
			ed.putInt("fishNumOnYugan", fishNumOnYugan);
			ed.putBoolean("isYuganBroken", yuganBroken);
			ed.putBoolean("isWeekDataSend", dataSend);
			
			ed.putString("weekMd5", weekMd5);
			ed.putBoolean("isCheater", cheater);
			ed.putBoolean("isCheaterSend", cheaterSend);
			
			// commit writes synchronously on the calling thread.
			ed.commit();
		}
	}
	
	/**
	 * 卖鱼
	 * @param w	本次卖鱼重量
	 * @param w2	另外扣除的总重量
	 * @param sc	卖鱼所得积分
	 * */
	@Override
	public void sellFish(int w, int w2, int sc) {
		if(dataIsValid()){
			allScore += sc;						// 加上新的积分
			dataSend = false;
			
			long today = PubUnit.getToday();
			for(DayRecord dr: (List<DayRecord>)dayRecords){
				if(dr.day == today){
					dr.weight -= w;				// 今日的重量负数
					if(dr.weight < 0){
						dr.weight = 0;
					}
					break;
				}
			}
			
			weightNum -= w;						// 新的总重量
			weightNum -= w2;
			weekFishWeight -= w;				// 周重量
			// Weekly weight is capped at the remaining lifetime weight. Example: weightNum 5000, w
			// 1000, w2 500 and weekFishWeight 4000 give weightNum 3500 and a weekly weight of
			// 3000, which stays under the cap.
			if(weekFishWeight > weightNum){
				weekFishWeight = weightNum;
			}
			
			if(weightNum < 0){
				weightNum = 0;
			}
			if(weekFishWeight < 0){
				weekFishWeight = 0;
			}
			// Both checksums are refreshed because both the weekly totals and the lifetime
			// counters changed.
			weekMd5 = computeWeekMd5();
			md5 = computeMd5();				// 计算新md5
			
			saveCfg();
		}
	}
	
	public void setCheaterFlag(){
		this.cheater = true;
	}
	
	public void setCheaterSendFlag(){
		cheaterSend = true;
	}
	
	@Override
	public void setCurTakeOkNum(int curTakeOkNum) {
		this.curTakeOkNum = curTakeOkNum;
	}
	
	@Override
	public synchronized void setDataSend(boolean dataSend) {
		this.dataSend = dataSend;
	}
	
	/**
	 * 标记今天已领取日奖励
	 * */
	@Override
	public void setDayHavePaid(){
		long today = PubUnit.getToday();
		for(DayRecord dr: (List<DayRecord>)dayRecords){
			if(dr.day == today){
				dr.havePaid = true;
				break;
			}
		}
	}
	
	@Override
	public void setFirstDay(long firstDay) {
		this.firstDay = firstDay;
	}
	
	/**
	 * 领取首日签到奖励
	 * */
	@Override
	public void setFirstDayPaid() {
		this.firstDayPaid = true;
	}
	
	@Override
	public void setFirstTime(boolean isFirst){
		firstTime = isFirst;
		saveCfg();
	}
	
	/**
	 * 标记参数指定的日期已经领取过连续奖励
	 * @param day	要标记的日期
	 * @param conDays	连续天数，7天时标记为2
	 * @param score	连续天数带来的积分，直接加到allScore中
	 * */
	@Override
	public void setHaveGetContinuePrize(long day, int conDays, int score) {
		for(DayRecord dr: (List<DayRecord>)dayRecords){
			if(dr.day == day){
				// Mark 2 records the seven-day prize, which also ends the count in
				// getContinuePrizeDayNum.
				if(conDays == 7){
					dr.haveDayPaid = 2;
				}else{								// 领取的是普通连奖
					dr.haveDayPaid = 1;
				}
				break;
			}
		}
		// prizeScore also persists the updated streak mark, but only when the data is valid.
		prizeScore(score);
	}
	
	/**
	 * 写入上一次排行榜名次
	 * @param ls	排行榜名次
	 * */
	@Override
	public void setLastSort(int ls) {
		this.lastSort = ls;
	}
	
	/**
	 * 设置上周总尾数
	 * */
	@Override
	public void setLastWeekFishNum(int lastWeekFishNum) {
		this.lastWeekFishNum = lastWeekFishNum;
	}
	
	@Override
	public void setLastWeekFishWeight(int lastWeekFishWeight) {
		this.lastWeekFishWeight = lastWeekFishWeight;
	}
	
	@Override
	public void setLineBroken(boolean lineBroken){
		this.lineBroken = lineBroken;
	}
	
	/**
	 * 将今天标记为没钱包领取了
	 * */
	@Override
	public void setNoMoneyPaidToday() {
		this.noMoneyPaidDay = PubUnit.getToday();
	}
	
	/**
	 * 更新本周负尾数至内存
	 * */
	@Override
	public void setWeekFishNum(int weekFishNum) {
		this.weekFishNum = weekFishNum;
	}
	
	/**
	 * 更新本周负重至内存
	 * */
	@Override
	public void setWeekFishWeight(int weekFishWeight) {
		this.weekFishWeight = weekFishWeight;
	}
	
	@Override
	public void setWeekMd5(String weekMd5) {
		this.weekMd5 = weekMd5;
	}
	
	@Override
	public void setWeekStartTime(int weekStartTime) {
		this.weekStartTime = weekStartTime;
	}
	
	@Override
	public void setYuganBroken(boolean yuganBroken){
		this.yuganBroken = yuganBroken;
	}

	/**
	 * 花钱的函数，只能用这个扣取积分
	 * @param mon	本次花费
	 * */
	@Override
	public void spendMoney(int mon) {
		if(dataIsValid()){
			// The total is not floored here, so it goes below zero if mon exceeds it.
			allScore -= mon;			// 新积分总额
			dataSend = false;
			
			md5 = computeMd5();			// 新md5
			
			saveCfg();
		}
	}
	
	
	/**
	 * 鱼塘池代码，更新尾数和重量
	 * @param num	尾数
	 * @param weight	重量
	 * @param sc	要扣除的积分
	 * */
	public void updateFarmData(int num, int weight, int sc){
		// Zero fish is a no-op, and a non-zero catch always costs at least 1 point.
		if(num == 0 ){
			return;
		}
		if(sc == 0){
			sc = 1;						// 最少要扣1分
		}
		if(dataIsValid()){
			Log.i("DataManager", String.format("updateFarmData: %d, %d, %d", num, weight, sc));
			
			fishNum += num;
			weightNum += weight;
			allScore -= sc;
			if(allScore < 0){
				allScore = 0;
			}
			Log.i("DataManager", String.format("allScore: %d", allScore));
			addTodayWeight(weight, num);
			addWeekCount(num, weight);
			// farmFishCount is not cleared here, so a second call before resetCount adds the same
			// per-kind counts again.
			for(int i=0; i<21; i++){		// 把farmFishCount汇入allFish
				allFish[i] += farmFishCount[i];
			}
			
			dataSend = false;
			md5 = computeMd5();
			
			saveCfg();
		}
	}
	
	/**
	 * 判定鱼获合法性
	 * @param fishWeight	鱼的重量
	 * @param gMgr	装备管理器，用于取得正在使用的鱼钩和鱼线
	 * */
	private int calcFishFit(int fishWeight, GoodsManagerIntf gMgr){
		// Starts as dull (FISHFIT_DUN), which is kept whenever the hook holds hookFullCount fish
		// or more.
		int ff = FISHFIT_DUN;
		
		int baitKind = gMgr.getHookInUse();
		if(fishNumOnHook < hookFullCount){	// 鱼钩上的鱼数量小于满额
			// From hookWarnCount to just under hookFullCount, rollThirtyPercent decides whether
			// the hook goes dull, regardless of bait.
			if(fishNumOnHook >= hookWarnCount){
				if(!rollThirtyPercent()){			// 超过警告数量，30%的几率变成钝钩
					ff = FISHFIT_OK;
				}
			}else{
				switch(baitKind){
				case 2001:
					if(fishWeight > 1500){
						ff = FISHFIT_LITTLE;
					}else{
						ff = FISHFIT_OK;
					}
					break;
				case 2002:
					if(fishWeight < 50){
						ff = FISHFIT_BIG;
					}else if(fishWeight > 3000){
						ff = FISHFIT_LITTLE;
					}else{
						ff = FISHFIT_OK;
					}
					break;
				case 2003:
					if(fishWeight < 100){
						ff = FISHFIT_BIG;
					}else{
						ff = FISHFIT_OK;
					}
					break;
				default:
					ff = FISHFIT_OK;
					break;
				}
				// A bait-to-weight mismatch from 2001, 2002 or 2003 survives only on a 30% roll,
				// so most mismatches still land.
				if(ff != FISHFIT_OK){
					if(!rollThirtyPercent()){		// 30%的几率保留这个状态
						ff = FISHFIT_OK;
					}
				}
			}
		}
		
		// Line breaks are only possible once the lifetime fish count exceeds 100, and only for a
		// catch that is still OK.
		if((fishNum > 100) && (ff == FISHFIT_OK)){	// 上100条鱼设置断线机会，要是还OK那就验证断线
			int lineInUse = gMgr.getLineInUse();
			if(lineInUse != 0){
				// Example: in-use id 5002 becomes 2, which reads GOODS_LINE_WEIGHT[1]. A heavier
				// fish then breaks the line on a 50% roll and sets lineBroken.
				lineInUse -= 5000;	// 计算出鱼线在鱼线属性数组中的下标
				int xWeight = GameConsts.GOODS_LINE_WEIGHT[lineInUse-1];
				if(fishWeight > xWeight && rollFiftyPercent() == true){
					ff = FISHFIT_LINE_BREAK;
					setLineBroken(true);
				}
			}
		}
		if(ff == FISHFIT_OK){
			int yuganInuse = gMgr.getLineInUse();
			if(yuganInuse != 0){
				// All four conditions must hold before the 30% break roll: id at least 5003, fish
				// over 5500, more than yuganLimit fish on the rod, and score of at least 300.
				if(yuganInuse >= 5003 && fishWeight>5500 && fishNumOnYugan>yuganLimit && 
						this.allScore>=300){	// 5500以上的鱼可能产生断竿状态
					if(this.rollThirtyPercent()){
						ff = FISHFIT_YUGAN_BREAK;
						setYuganBroken(true);
					}
				}
			}
		}
		return ff;
	}
	
	/**
	 * 按照规则编码
	 * 规则为：,间隔day, weight, havePaid, haveDayPaid, num
	 * ;间隔DayRecord
	 * 只保留最近7天的记录
	 * */
	private String encodeRecords(List dayRecords){
		StringBuffer sb = new StringBuffer();
		long today = PubUnit.getToday();
		for(DayRecord r: (List<DayRecord>)dayRecords){
			// 518400000 ms is six days, so today and the six days before it are kept. Older
			// records are dropped on the next save.
			if(r.day < (today - 518400000L) ){
				continue;
			}
			sb.append(Long.valueOf(r.day).toString());
			sb.append(",");
			sb.append(Long.valueOf(r.weight).toString());
			sb.append(",");
			sb.append(Boolean.valueOf(r.havePaid).toString());
			sb.append(",");
			sb.append(Integer.valueOf(r.haveDayPaid).toString());	// 连续日期标记
			sb.append(",");
			sb.append(Long.valueOf(r.num).toString());
			sb.append(";");
		}
		return sb.toString();
	}
	
	/**
	 * 按照规则解码
	 * 规则为：,间隔day, weight, havePaid, haveDayPaid, num
	 * ;间隔DayRecord
	 * */
	private List decodeRecords(String records){
		List ret = new ArrayList<DayRecord>();
		long day = 0, num = 0, weight = 0;
		boolean havePaid = false;
		String[] allRecord = null, singleData = null;
		
		if(records.length() == 0){
			return ret;
		}
		allRecord = records.split(";");
		for(String s:allRecord){
			// Decoding stops at the first empty or short segment instead of skipping it. Parse
			// failures throw and are handled by loadCfg.
			if(s==null || s.length()==0){
				break;
			}
			singleData = s.split(",");
			if(singleData == null || singleData.length<3){
				break;
			}
			day = Long.parseLong(singleData[0]);
			weight = Long.parseLong(singleData[1]);
			havePaid = Boolean.parseBoolean(singleData[2]);
			num = 0;
			int haveDayPaid = 0;
			if(singleData.length >= 4){
				haveDayPaid = Integer.parseInt(singleData[3]);
			}else{	// 没有连续奖励标记的旧记录
				if(day != PubUnit.getToday()){	// 不是今天的记录
					haveDayPaid = 2;
				}
			}
			if(singleData.length >= 5){
				num = Long.parseLong(singleData[4]);
			}
			
			ret.add(new DayRecord(day, weight, havePaid, haveDayPaid, num));
		}
		
		return ret;
	}
	
	/**
	 * 累积周排行榜数据
	 * @param num	尾数数量
	 * @param weight	重量
	 * */
	private void addWeekCount(int num, int weight){
		if(!weekMd5.equals("")){			// 原始数据不等于空，就去校验
			if(!weekMd5.equals(computeWeekMd5())){
				loadWeekDefaultValue();		// 这里计算weekStartTime将采用当前系统时间
			}
		}
		
		int now = (int)(System.currentTimeMillis()/1000);
		// now is in seconds, and 604800 s is seven days. Past that, this week's totals become last
		// week's and a new week starts.
		if(now - weekStartTime > 604800){
			lastWeekFishWeight = weekFishWeight;
			lastWeekFishNum = weekFishNum;
			
			weekFishNum = 0;
			weekFishWeight = 0;
			weekStartTime = PubUnit.getWeekStart();
		}
		weekFishNum += num;
		weekFishWeight += weight;
		weekMd5 = computeWeekMd5();		// 重新计算md5
		dataSend = false;
	}
	
	/**
	 * 判断当前是否在特殊鱼塘
	 * @return 是否在特殊鱼塘
	 * */
	private boolean isSpecialPond(){
		ConfigManager cfg = ConfigManager.getInstance(context);
		FishPond curPond = cfg.getCurFishPond();
		boolean ret = (curPond.getPondType() == 2 ? true : false);
		return ret;
	}
	
	/**
	 * 判断当前是否在竞技比赛中
	 * @return 是否在比赛中
	 * */
	private boolean isInTourney(){
		ConfigManager cfgm = ConfigManager.getInstance(context);
		Tourney cur = cfgm.getCurTourney();
		return cur!=null?true:false;
	}
	
	private String computeMd5(){
		String ret = "";
		MessageDigest digest;
		try{
			digest = MessageDigest.getInstance("MD5");
		}catch(Exception e){
			e.printStackTrace();
			return ret;
		}
	    // The digest covers the decimal strings of the five counters joined in a fixed order with
	    // a constant suffix. Any change to one of them without recomputing makes dataIsValid fail.
	    byte[] b = digest.digest((Integer.valueOf(baitNum).toString() + 
	    		Integer.valueOf(takeNum).toString() + 
	    		Integer.valueOf(fishNum).toString() + 
	    		Integer.valueOf(weightNum).toString() + 
	    		Integer.valueOf(allScore).toString() +
	    		"SeeBobber").getBytes());
	    StringBuffer sb = new StringBuffer();      
		// Each byte becomes two lowercase hex digits, padded with a leading zero below 16, giving
		// a 32-character string.
		for (int offset = 0, bits; offset < b.length; offset++) {                 
		    bits = b[offset] & 0x0FF;                 
		    if (bits < 16) {                     
		        sb.append("0");                 
		    }                
		    sb.append(Integer.toHexString(bits));             
		}
		ret = sb.toString();
		return ret;
	}
	
	private String computeWeekMd5(){
		String ret = "";
		MessageDigest digest;
		try{
			digest = MessageDigest.getInstance("MD5");
		}catch(Exception e){
			e.printStackTrace();
			return ret;
		}
	    byte[] b = digest.digest((
	    		Integer.valueOf(weekStartTime).toString() + 
	    		Integer.valueOf(weekFishNum).toString() + 
	    		Integer.valueOf(weekFishWeight).toString() + 
	    		"SeeBobber").getBytes());
	    StringBuffer sb = new StringBuffer();      
		for (int offset = 0, bits; offset < b.length; offset++) {                 
		    bits = b[offset] & 0x0FF;                 
		    if (bits < 16) {                     
		        sb.append("0");                 
		    }                
		    sb.append(Integer.toHexString(bits));             
		}
		ret = sb.toString();
		return ret;
	}
	
	/**
	 * 30%的几率标志
	 * @return 是否命中
	 * */
	private boolean rollThirtyPercent(){
		boolean ret = false;
		// percent is 0–9, and values 0, 1 and 2 hit, giving 3 in 10.
		int percent = Math.abs(random.nextInt()) % 10;
		if(percent < 3){
			ret = true;
		}
		return ret;
	}
	
	/**
	 * 50%的几率判定
	 * @return 是否命中
	 * */
	private boolean rollFiftyPercent(){
		boolean ret = false;
		int percent = Math.abs(random.nextInt()) % 10;
		if(percent < 5){
			ret = true;
		}
		return ret;
	}
}
