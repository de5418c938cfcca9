/*
 * Keeps the player's fishing statistics in one process-wide instance. It tracks lifetime counters
 * and score, per-type catch counts, the current pond session, weekly totals, a list of per-day
 * records and the heaviest fish, all stored in the private SharedPreferences file "SeeBobber". The
 * lifetime counters and score, the week totals and the heaviest-fish record each carry an MD5
 * digest of their values plus a fixed suffix, and a digest mismatch resets that group to defaults.
 * Each cast goes through refreshFishData, which updates the session counters and, outside tourneys
 * and special or farm ponds, the lifetime counters, day record and week totals, then recomputes
 * the digest and saves. Pond type and the current tourney come from ConfigManager, and tourney
 * results are mirrored into TourneyResultLocalDB.
 */
package velnelia.fishgame.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.mobstat.StatService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.data.CurFishData;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.GameData;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.data.TourneyResultLocal;
import velnelia.fishgame.game.intf.DataManagerIntf;
import velnelia.fishgame.game.utils.StageUtils;
import velnelia.fishgame.network.command.CmdReportCheater;
import velnelia.fishgame.network.request.EnterPondData;

public class DataManager implements DataManagerIntf
{
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static DataManager instance = null;
	/**
	 * Application context, used for preferences, ConfigManager, the tourney database and
	 * reporting.
	 */
	private Context _context;
	
	/**
	 * Counts casts, but refreshFishData skips it in special ponds; together with fishNum,
	 * weightNum, allScore and baitNum it is hashed into stateMd5.
	 */
	private int takeNum = 0;
	private int fishNum = 0;
	private long weightNum = 0;
	private int allScore = 0;
	
	/**
	 * Score given on first run and after every reset to defaults.
	 */
	private final int initialScore = 20;
	
	/**
	 * Hex MD5 from computeStateMd5; an empty value is accepted as valid by both loadCfg and
	 * dataIsValid.
	 */
	private String stateMd5 = "";
	
	// 所有钓鱼总共鱼数
	private int[] allFish = null;
	
	/*
	 * 下面这些是当前回的数据，界面上显示出来的数据，在每次进鱼塘的钓前初始化，
	 * 每次取鱼结果返回，就进行相应的计算
	 */
	// 本回取鱼总次数
	private int curTakeNum = 0;
	// 本回总鱼数
	private int curFishNum = 0;
	// 本回总斤数
	private int curWeightNum = 0;
	// 本回成功次数
	private int curTakeOkNum = 0;
	// 本回总积分
	private int curCoins = 0;
	// 本回钓鱼开始时间, 毫秒值
	private long fishStartTime = 0;
	// 本回每种鱼的数量
	private int[] curAllFish = null;
	// 本回农场钓每种鱼的数量
	private int[] curFarmAllFish = null;
	// 回收出去的鱼总数
	private int lastSort = 0;
	
	//本回收获的最重的鱼的斤数和种类
	private int curMaxFishType = -1;
	/**
	 * Heaviest fish of the session; resetCount may restore it from a saved tourney result when the
	 * score type is 2.
	 */
	private int curMaxFishWeight = 0;
	
	private Random random = null;
	
	// 周排行
	private int weekFishNum = 0;
	/**
	 * Current-week totals since weekStartTime, which is kept in seconds and covered by weekMd5
	 * together with the two totals.
	 */
	private int weekFishWeight = 0;
	/**
	 * Previous week's totals, filled when the week rolls over and not covered by weekMd5.
	 */
	private int lastWeekFishNum = 0;
	private int lastWeekFishWeight = 0;
	// 单周数据是否发送成功
	private boolean dataSend = true;
	// 周起始时间
	private int weekStartTime = 0;
	// 周校验
	private String weekMd5 = null;
	
	// 每天的钓鱼记录
	private String weightPerDay = null;
	// 领取连续天数奖励的时间
	private long contDayAwardTimestamp = 0;
	
	/**
	 * Set to today by loadDefaultValue and carried across doLogout.
	 */
	private long firstDay;
	private boolean firstDayPaid = false;
	/**
	 * Parsed form of weightPerDay; saveCfg serializes it back and drops days older than six days.
	 */
	private List<PayRecord> dayRecords = null;
	// 没钱的那天
	private long noMoneyPaidDay = 0;
	
	// 被认定是钓鱼作弊
	private boolean cheaterFlag = false;
	/**
	 * Only ever set to true, by setCheaterSendFlag; it is persisted as isCheaterSend.
	 */
	private boolean cheaterSendFlag = false;
	
	// 最重的鱼记录
	private int maxFishWeight = 0;
	/**
	 * maxFishWeight, maxFishType and maxFishTime are hashed into maxFishMac, so any change to them
	 * must go through setMaxFish.
	 */
	private int maxFishType = -1;
	private long maxFishTime = 0;
	private boolean maxFishUploaded = true;
	private String maxFishMac;
	
	/**
	 * Set to whether the last tourney write to the local database succeeded; only while true does
	 * isTourneyDataValid check that row.
	 */
	private boolean cheatedTourney = false;
	
	/**
	 * Only stored and restored; nothing in this class sets it besides setUpdateTime.
	 */
	private long updateTime = 0;
	
    /**
     * Read from preferences with a default of 10 and included in the state digest.
     */
    private int baitNum = 0;
	
	@Override
	public int getMaxFishWeight()
	{
		return maxFishWeight;
	}
	
	@Override
	public int getMaxFishType()
	{
		return maxFishType;
	}
	
	/**
	 * Recomputes the MAC; a record whose MAC no longer matches is reported as already uploaded.
	 */
	public boolean isMaxFishUploaded()
	{
		String md5 = makeMaxFishMac();
		if(maxFishMac.equals(md5))
		{
			return maxFishUploaded;
		}else
		{
			Log.i("DataManager", "Invalid MaxFishMac");
			return true;//作弊了，按提交过一次处理
		}
	}
	
	public void setMaxFishUploaded(boolean uploaded)
	{
		maxFishUploaded = uploaded;
	}
	
	public long getMaxFishTime()
	{
		return maxFishTime;
	}
	
	@Override
	public void setMaxFish(int weight, int type)
	{
		setMaxFish(weight, type, System.currentTimeMillis());
	}
	
	@Override
	public long getUpdateTime()
	{
		return updateTime;
	}
	
	@Override
	public void setUpdateTime(long updateTime)
	{
		this.updateTime = updateTime;
	}
	
	/**
	 * Callers decide whether the new fish is heavier; this always overwrites, marks the record as
	 * not uploaded, re-signs it and saves.
	 */
	public void setMaxFish(int weight, int type, long time)
	{
		maxFishWeight = weight;
		maxFishType = type;
		maxFishTime = time;
		maxFishUploaded = false;
		maxFishMac = makeMaxFishMac();
		saveCfg();
	}
	
	/**
	 * Hashes the decimal weight, type and time joined with no separator, plus a fixed suffix. For
	 * example, weight 1250, type 3 and time 1000 hash the text "125031000" followed by the suffix.
	 * Returns an empty string if MD5 is unavailable.
	 */
	public String makeMaxFishMac()
	{
		MessageDigest md;
		try
		{
			md = MessageDigest.getInstance("MD5");
		}catch(Exception ex)
		{
			ex.printStackTrace();
			return "";
		}
		
		byte[] digest = md.digest((Integer.valueOf(maxFishWeight).toString() + 
				Integer.valueOf(maxFishType).toString() + Long.valueOf(maxFishTime).toString() + "SeeBobber").getBytes());
		StringBuffer md5 = new StringBuffer();  
		for (int i = 0; i < digest.length; ++i)  
        {  
            final byte b = digest[i];  
            // Masking turns the signed byte into 0..255, and values below 16 get a leading zero so
            // each byte gives two hex digits; byte -1 gives "ff" and byte 10 gives "0a".
            final int value = (int)b & 0xFF;  
            if (value < 16)  
            {  
                md5.append("0");  
            }  
            md5.append(Integer.toHexString(value));  
        }
		return md5.toString();
	}
	
	@Override
	public int getWeekFishNum()
	{
		return weekFishNum;
	}
	
	public void setWeekFishNum(int weekFishNum)
	{
		this.weekFishNum = weekFishNum;
	}
	
	@Override
	public int getWeekFishWeight()
	{
		return weekFishWeight;
	}
	
	public void setWeekFishWeight(int weekFishWeight)
	{
		this.weekFishWeight = weekFishWeight;
	}
	
	@Override
	public int getWeekStartTime()
	{
		return weekStartTime;
	}
	
	public void setWeekStartTime(int weekStartTime)
	{
		this.weekStartTime = weekStartTime;
	}
	
	public String getWeekMd5()
	{
		return weekMd5;
	}

	public void setWeekMd5(String weekMd5)
	{
		this.weekMd5 = weekMd5;
	}

	public static DataManager getInstance(Context context)
	{
		if (instance == null)
		{
			// Keeps the application context, not the caller's, so holding the singleton does not
			// hold an activity.
			instance = new DataManager(context.getApplicationContext());
		}
		return instance;
	}
	
	private DataManager(Context context)
	{
		this._context = context;

		// allFish must exist before loadCfg, which fills it from preferences.
		allFish = new int[28];
		for (int i = 0; i < 28; i++)
			allFish[i] = 0;
		
		loadCfg();
		random = new Random(System.currentTimeMillis());
		// Runs after loadCfg because it reads ConfigManager and the tourney database to seed the
		// session.
		resetCount();
	}
	
	@Override
	public void resetCount()
	{
		curAllFish = new int[28];
		for (int i = 0; i < 28; i++)
			curAllFish[i] = 0;
		curFarmAllFish = new int[28];
		for (int i = 0; i < 28; i++)
			curFarmAllFish[i] = 0;
		
		fishStartTime = System.currentTimeMillis();
		curFishNum = 0;
		curWeightNum = 0;
		curTakeNum = 0;
		curTakeOkNum = 0;
		curCoins = 0;
		curMaxFishWeight = 0;
		curMaxFishType = -1;
		ConfigManager cm = ConfigManager.getInstance(_context);
		Tourney tourney = cm.getCurTourney();
		if (tourney != null) {
			TourneyResultLocal tournLocal = TourneyResultLocalDB.queryById(_context, tourney.getId(), cm.getUserId());
			if(tournLocal != null && tournLocal.isValid())
			{
				if(tournLocal.getExitTime()<=System.currentTimeMillis()){
					// 按单条鱼重量计分
					if(tourney.getScoreType() == 2){
						if(tournLocal.getWeight()==0){
							curMaxFishType = -1;
							curMaxFishWeight = 0;
						}else{
							curMaxFishType = tournLocal.getNum();
							curMaxFishWeight = tournLocal.getWeight();
						}
					}else{
						//如果没有保存过的话，每个值都是0，保存过，有哪个数据就读取哪个数据。
						curFishNum = tournLocal.getNum();
						curWeightNum = tournLocal.getWeight();
					}
				}
			}
		}
	}
	
	/**
	 * Passes unless a tourney row was written and now fails its own validity check. In that case
	 * it sends an analytics event with the first four characters of the stored and regenerated
	 * digests and returns false. A missing row counts as valid.
	 */
	public boolean isTourneyDataValid() {
		if (cheatedTourney) {
			ConfigManager cm = ConfigManager.getInstance(_context);
			TourneyResultLocal tournLocal = TourneyResultLocalDB.queryById(_context,
					cm.getCurTourney().getId(), cm.getUserId());
			if (tournLocal != null && !tournLocal.isValid()) {
                if (_context != null) {
                	StatService.onEvent(_context,"tourney_cheater", String.format("LI.l:%s,g:%s", tournLocal.getMd5().substring(0,4),
                			tournLocal.generateMD5().substring(0,4)));
                }
				return false;
			}
		}
		return true;
	}
	
	// 钓了一次之后，对应处理数据
	@Override
	public void refreshFishData(boolean fished, int type , int weight) {
		
		// Checked before anything changes; a failure has already reset everything to defaults and
		// blocks the digest update and save at the end.
		boolean dataIsValid = dataIsValid("DataManager.refreshFishData");
		// Tampered tourney data zeroes the session totals before this cast is counted.
		if (hasCurTourney() && !isTourneyDataValid()) {
			Log.i("DataManager", "Cheater found!");
			curFishNum = 0;
			curWeightNum = 0;
		}
		if (!isSpecialPond())
			takeNum++;
		
		curTakeNum++;
		if (fished) {
			int num = 0;
			if (weight > curMaxFishWeight) {
				setCurMaxFish(weight, type);
			}
			// Special, tourney and farm casts only touch session counters and curFarmAllFish.
			// There is no score, day record or week update here; farm fish reach the lifetime
			// totals later through updateFarmData.
			if(isSpecialPond()||hasCurTourney() || isFarmPond()){
				if (type >= 0 && type <= 28) {
					num = 1;
					// Types 21 to 23 count as two fish and are booked under other indices. For
					// example, type 22 adds 2 to index 0, and curFishNum rises by 2.
					switch (type) {
						case 21:
							curFarmAllFish[0] += 1;
							num = 2;
							break;
						case 22:
							curFarmAllFish[0] += 2;
							num = 2;
							break;
						case 23:
							curFarmAllFish[2] += 2;
							num = 2;
							break;
						default:
							curFarmAllFish[type] += 1;
							break;
					}
				}
				curFishNum += num;
				curWeightNum += weight;
				curTakeOkNum++;
			}else{
				// 单次钓取个数，积分记录，如果没有比赛
				// 特殊类型折算成其他种类的鱼
				if (type >= 0 && type <= 28) {
					num = 1;
					switch (type) {
						case 21:
							allFish[0] += 1;
							allFish[2] += 1;
							curAllFish[0] += 1;
							curAllFish[2] += 1;
							num = 2;
							break;
						case 22:
							allFish[0] += 2;
							curAllFish[0] += 2;
							num = 2;
							break;
						case 23:
							allFish[2] += 2;
							curAllFish[2] += 2;
							num = 2;
							break;
						default:
							allFish[type] += 1;
							curAllFish[type] += 1;
							break;
					}
				}
				// The award is computed from the score before this catch. The total is clamped at
				// 0 but curCoins is not; with allScore 5 and award -8, allScore ends at 0 and
				// curCoins falls by 8.
				int awardScore = StageUtils.getAwardScore(type, weight, ConfigManager.getInstance(_context).getCurFishPond(), allScore);
				allScore += awardScore;
				curCoins += awardScore;
				if (allScore < 0)
					allScore = 0;
				
				fishNum += num;
				curFishNum += num;
				weightNum += weight;
				curWeightNum += weight;
				addTodayWeight(weight, num);
				curTakeOkNum++;
				recordCatch(num, weight);
			}
		}
		
		// The digest is recomputed only after the counters changed, so the saved state stays
		// consistent with its hash.
		if (dataIsValid) {
			stateMd5 = computeStateMd5();
			saveCfg();
			
			if(hasCurTourney() && fished){
				//写数据库。
				boolean success = false;
				ConfigManager cm = ConfigManager.getInstance(_context);				
				Tourney curTourn = cm.getCurTourney();
				// Score type 2 keeps only the heaviest single fish, with its type stored in num.
				// The row is created if absent and rewritten even when this fish is not heavier.
				if(curTourn.getScoreType() == 2){
					//如果改最重的纪录，写数据库
					TourneyResultLocal tournLocal = TourneyResultLocalDB.queryById(_context,
							curTourn.getId(), cm.getUserId());
					if (tournLocal == null) {
						tournLocal = new TourneyResultLocal();
						tournLocal.setTourneyId(curTourn.getId());
						tournLocal.setUserId(cm.getUserId());
					}
					if (weight > tournLocal.getWeight()) {
						tournLocal.setWeight(weight);
						tournLocal.setNum(type);
						tournLocal.setExitTime(System.currentTimeMillis());
						tournLocal.setState(1);
					}
					success = (TourneyResultLocalDB.update(_context, tournLocal, true) > 0);
				}else{
					// 比赛中钓到鱼就写数据库
					TourneyResultLocal tournLocal = new TourneyResultLocal();
					tournLocal.setTourneyId(curTourn.getId());
					tournLocal.setUserId(cm.getUserId());
					tournLocal.setWeight(curWeightNum);
					tournLocal.setNum(curFishNum);
					tournLocal.setExitTime(System.currentTimeMillis());
					tournLocal.setState(1);
					success = (TourneyResultLocalDB.update(_context, tournLocal, true) > 0);
				}
				cheatedTourney = success;
			}
		}
	}
	
	/**
	 * Moves the farm session into lifetime totals and charges the farm fee. A zero fishNum changes
	 * nothing, and a zero score is charged as 1. For example, 3 fish, 2400 weight and score 0 take
	 * 1 from allScore.
	 */
	public void updateFarmData(int fishNum, int weight,int score) {
		if(fishNum == 0){
			return;
		}
		if (score == 0) {
			score = 1;
		}
		if (dataIsValid("DataManager.updateFarmData")) {
			Log.i("DataManager", String.format("updateFarmData: %d, %d, %d", fishNum, weight, score));
			this.fishNum += fishNum;
			this.weightNum += weight;
			this.allScore -= score;
			if (this.allScore < 0) {
				this.allScore = 0;
			}
			Log.i("DataManager", String.format("allScore: %d", this.allScore));

			// curFarmAllFish is not cleared here, so it is added again on each call until
			// resetCount.
			for (int i = 0; i < 28; i++) {
				this.allFish[i] += curFarmAllFish[i];
			}
			
			dataSend = false;

			stateMd5 = computeStateMd5();

			addTodayWeight(weight, fishNum);
			recordCatch(fishNum, weight);

			saveCfg();
		}
	}

	/**
	 * Pond type 2 is what this class treats as special; type 4 is the farm pond.
	 */
	private boolean isSpecialPond() {
		ConfigManager cm = ConfigManager.getInstance(_context);
		FishPond curPond = cm.getCurFishPond();
		return (curPond.getPondType() == 2);		
	}
	
	private boolean hasCurTourney() {
		ConfigManager cm = ConfigManager.getInstance(_context);
		return (cm.getCurTourney() != null);
	}
	
	public boolean isFarmPond()
	{
		ConfigManager cm = ConfigManager.getInstance(_context);
		FishPond curPond = cm.getCurFishPond();
		return (curPond.getPondType() == 4);
	}
	
	/**
	 * A week digest mismatch resets both weeks first. More than 604800 seconds after
	 * weekStartTime, the current totals move to last week and the start jumps to the current week
	 * start. For example, a start 604801 seconds ago rolls over before this catch is added. The
	 * week is then re-signed and marked unsent.
	 */
	private void recordCatch(int num, int weight)
	{
		if (weekMd5.equals("") || weekMd5.equals(this.computeWeekMd5()))// 校验通过
		{
		} else// 校验失败
		{
			this.loadWeekDefaultValue();
		}
		
		int t = (int)(System.currentTimeMillis() / 1000);
		if (t - this.weekStartTime > 7 * 24 * 3600)
		{
			this.lastWeekFishWeight = this.weekFishWeight;
			this.lastWeekFishNum = this.weekFishNum;
			
			this.weekFishNum = this.weekFishWeight = 0;
			
			this.weekStartTime = PubUnit.getWeekStart();
		} else
		{
		}

		weekFishNum += num;
		weekFishWeight += weight;
		weekMd5 = this.computeWeekMd5();
		
		dataSend = false;
	}
	
	@Override
	public String getLastWeekRange()
	{
		return PubUnit.getPreviousWeekday() + " ~ " + PubUnit.getPreviousWeekSunday();		
	}
	
	@Override
	public String getWeekLeft()
	{
		return PubUnit.getWeekLeft() + "天";
	}
	
	@Override
	public int getEveryFishNum(int type)
	{
		// Indices outside 0..27 return 0 rather than throwing.
		if (type >= 0 && type < 28)
			return allFish[type];
		return 0;
	}
	
	@Override
	public void loadCfg()
	{
		Log.i("DataManager", "loadCfg()");
		try
		{
			SharedPreferences cfgSP = _context.getSharedPreferences("SeeBobber",
					Context.MODE_PRIVATE);
			baitNum = cfgSP.getInt("baitNum", 10);
			takeNum = cfgSP.getInt("takeNum", 0);
			fishNum = cfgSP.getInt("fishNum", 0);
			try
			{
				// getLong throws a ClassCastException if the key was stored as an int, so the
				// catch reads it as an int instead.
				weightNum = cfgSP.getLong("weightNum", 0L);
			} catch (Exception e)
			{
				// 以前存的int型数据，直接取会报错。
				weightNum = cfgSP.getInt("weightNum", 0);
			}
			allScore = cfgSP.getInt("allScore", initialScore);
			for (int i = 0; i < 28; i++)
				allFish[i] = cfgSP.getInt("allFish" + i, 0);
			
			lastSort = cfgSP.getInt("lastSort", 0);
			
			stateMd5 = cfgSP.getString("md5", "");
			// The digest is compared only after the values it covers are loaded; a mismatch resets
			// them to defaults.
			if (stateMd5.equals("") || stateMd5.equals(this.computeStateMd5()))// 校验通过
			{
			} else// 校验失败
			{
				Log.i("DataManager", "loadCfg: MD5 invalid, load default");
				loadDefaultValue();
			}
			
			firstDay = cfgSP.getLong("firstDay", 0);
			weightPerDay = cfgSP.getString("weightPerDay", "");
			dayRecords = parseDayRecords(weightPerDay);
			contDayAwardTimestamp = cfgSP.getLong("contDayAwardTimestamp", 0);			
			firstDayPaid = cfgSP.getBoolean("firstDayPaid", false);
			noMoneyPaidDay = cfgSP.getLong("noMoneyPaidDay", 0);
			
			this.weekStartTime = cfgSP.getInt("weekStartTime", 0);
			int realWeekStartTime = PubUnit.getWeekStart();
			// A missing start, or one after the real current week start, is replaced with the real
			// week start.
			if (this.weekStartTime != 0
					&& this.weekStartTime <= realWeekStartTime)
			{
			} else
			{
				this.weekStartTime = realWeekStartTime;
			}
			weekFishNum = cfgSP.getInt("weekFishNum", 0);
			weekFishWeight = cfgSP.getInt("weekFishWeight", 0);
			
			lastWeekFishNum = cfgSP.getInt("lastWeekFishNum", 0);
			lastWeekFishWeight = cfgSP.getInt("lastWeekFishWeight", 0);
			
			setDataSend(cfgSP.getBoolean("isWeekDataSend", false));
			cheaterFlag = cfgSP.getBoolean("isCheater", false);
			cheaterSendFlag = cfgSP.getBoolean("isCheaterSend", false);
			
			maxFishWeight = cfgSP.getInt("maxFishWeight", 0);
			maxFishType = cfgSP.getInt("maxFishType", -1);
			maxFishTime = cfgSP.getLong("maxFishTime", 0);
			maxFishUploaded = cfgSP.getBoolean("maxFishUploaded", true);
			maxFishMac = cfgSP.getString("maxFishMac", "");
			updateTime = cfgSP.getLong("updateTime", 0);
			
			weekMd5 = cfgSP.getString("weekMd5", "");
			if (weekMd5.equals("") || weekMd5.equals(this.computeWeekMd5()))// 校验通过
			{
			} else// 校验失败
			{
				this.loadWeekDefaultValue();
			}
			
			int weekDiff = realWeekStartTime - this.weekStartTime;
			// The stored week is older than the current one, so its totals become last week's and
			// the current week starts from zero.
			if (weekDiff > 0)// 出新周了
			{
				this.lastWeekFishNum = this.weekFishNum;
				this.lastWeekFishWeight = this.weekFishWeight;
				this.weekFishNum = this.weekFishWeight = 0;
				this.weekStartTime = realWeekStartTime;
				weekMd5 = this.computeWeekMd5();
				this.saveCfg();
			}
			
		} catch (Exception e)
		{
			Log.e("DataManager", e.toString());
			StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter( writer );
            e.printStackTrace( printWriter );
            printWriter.flush();
            Log.e("DataManager", writer.toString());
			
			loadDefaultValue();
		}
	}
	
	@Override
	public synchronized void saveCfg()
	{
		if (this.dataIsValid("DataManager.saveCfg"))
		{
			SharedPreferences cfgSP = _context.getSharedPreferences("SeeBobber",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor e = cfgSP.edit();
			
			e.putInt("takeNum", takeNum);
			e.putInt("fishNum", fishNum);
			e.putLong("weightNum", weightNum);
			e.putInt("allScore", allScore);
			for (int i = 0; i < 28; i++)
				e.putInt("allFish" + i, allFish[i]);
			
			e.putInt("lastSort", lastSort);
			
			e.putString("md5", stateMd5);
			
			e.putLong("firstDay", firstDay);

			// Serializing here trims day records older than six days on every save.
			weightPerDay = serializeDayRecords(dayRecords);
			e.putLong("contDayAwardTimestamp", contDayAwardTimestamp);
			e.putString("weightPerDay", weightPerDay);
			e.putBoolean("firstDayPaid", firstDayPaid);
			e.putLong("noMoneyPaidDay", noMoneyPaidDay);
			
			// Week values that no longer match their digest are reset before they are written.
			if (weekMd5.equals(this.computeWeekMd5()))// 已校验
			{
			} else
			{
				Log.e("seebobber", "weekMd5 is invalie. loadWeekDefaultValue");
				this.loadWeekDefaultValue();
			}
			e.putInt("weekStartTime", weekStartTime);
			e.putInt("weekFishNum", weekFishNum);
			e.putInt("weekFishWeight", weekFishWeight);
			e.putInt("lastWeekFishNum", lastWeekFishNum);
			e.putInt("lastWeekFishWeight", lastWeekFishWeight);
			e.putBoolean("isWeekDataSend", dataSend);
			e.putString("weekMd5", weekMd5);
			e.putBoolean("isCheater", cheaterFlag);
			e.putBoolean("isCheaterSend", cheaterSendFlag);
			
			e.putInt("maxFishWeight", maxFishWeight);
			e.putInt("maxFishType", maxFishType);
			e.putLong("maxFishTime", maxFishTime);
			e.putString("maxFishMac", maxFishMac);
			e.putBoolean("maxFishUploaded", maxFishUploaded);		
			e.putLong("updateTime", updateTime);
			
			e.commit();
		}
	}
	
	@Override
	public int getCurTakeNum()
	{
		return curTakeNum;
	}
	
	@Override
	public int getCurWeightNum()
	{
		return curWeightNum;
	}
	
	@Override
	public int getCurFishNum() {
		return curFishNum;
	}
	
	public int getTakeNum()
	{
		return takeNum;
	}
	
	@Override
	public int getFishNum()
	{
		return fishNum;
	}
	
	@Override
	public long getWeightNum()
	{
		return weightNum;
	}
	
	@Override
	public int getAllScore()
	{
		return allScore;
	}
	
	@Override
	public boolean prizeScore(int num)
	{
		if (this.dataIsValid("DataManager.prizeScore"))
		{
			allScore += num;
			dataSend = false;

			stateMd5 = computeStateMd5();
			
			saveCfg();
			return true;
		}
		
		return false;
	}
	
	// 计算校验码
	private String computeStateMd5()
	{
		MessageDigest md;
		try
		{
			md = MessageDigest.getInstance("MD5");
		}catch(Exception ex)
		{
			ex.printStackTrace();
			return "";
		}
		
		byte[] digest = md.digest((Integer.valueOf(baitNum).toString() + Integer.valueOf(takeNum).toString() + Integer
				.valueOf(fishNum).toString() + Long.valueOf(weightNum).toString() + Integer.valueOf(allScore).toString() + "SeeBobber")
				.getBytes());
		StringBuffer md5 = new StringBuffer();  
		for (int i = 0; i < digest.length; ++i)  
        {  
            final byte b = digest[i];  
            final int value = (int)b & 0xFF;  
            if (value < 16)  
            {  
                md5.append("0");  
            }  
            md5.append(Integer.toHexString(value));  
        }
		return md5.toString();
	}
	
	@Override
	public synchronized void loadDefaultValue()
	{		
		Log.i("DataManager", "loadDefaultValue() called");
		takeNum = 0;
		fishNum = 0;
		weightNum = 0;
		allScore = initialScore;
		
		for (int i = 0; i < 28; i++)
			allFish[i] = 0;
		
		lastSort = 0;
		
		curTakeNum = 0;
		curFishNum = 0;
		setCurTakeOkNum(0);
		curWeightNum = 0;
		curCoins = 0;
		
		dataSend = true;
		stateMd5 = computeStateMd5();
		
		firstDay = PubUnit.getToday();
		
		firstDayPaid = false;
		weightPerDay = "";
		dayRecords = parseDayRecords(weightPerDay);
		noMoneyPaidDay = 0;
		
		loadWeekDefaultValue();
		
		maxFishTime = -1;
		maxFishType = -1;
		maxFishWeight = 0;
		maxFishUploaded = true;
		
		saveCfg();
	}
	
	public void reset() {
		loadDefaultValue();
		saveCfg();
	}
	
	/**
	 * Covers weekStartTime, weekFishNum and weekFishWeight, but not the last-week values.
	 */
	private String computeWeekMd5()
	{
		MessageDigest md;
		try
		{
			md = MessageDigest.getInstance("MD5");
		}catch(Exception ex)
		{
			ex.printStackTrace();
			return "";
		}
		byte[] digest = md.digest((Integer.valueOf(this.weekStartTime).toString() + 
				Integer.valueOf(this.weekFishNum).toString() + 
				Integer.valueOf(this.weekFishWeight).toString() + 
				"SeeBobber").getBytes());
		StringBuffer md5 = new StringBuffer();  
		for (int i = 0; i < digest.length; ++i)  
        {  
            final byte b = digest[i];  
            final int value = (int)b & 0xFF;  
            if (value < 16)  
            {  
                md5.append("0");  
            }  
            md5.append(Integer.toHexString(value));  
        }
		return md5.toString();
	}
	
	@Override
	public void loadWeekDefaultValue()
	{
		this.weekStartTime = PubUnit.getWeekStart();
		weekFishNum = 0;
		weekFishWeight = 0;
		
		lastWeekFishNum = 0;
		lastWeekFishWeight = 0;
		
		weekMd5 = this.computeWeekMd5();
	}
	
	@Override
	public void loadValue(GameData gameData)
	{
		int oldFishNum = fishNum;
		long oldWeightNum = weightNum;
		
		fishNum = gameData.getFishNum();
		weightNum = gameData.getWeightNum();
		allScore = gameData.getScoreNum();
		
		if(oldWeightNum > weightNum){
			addTodayWeight((int)(weightNum - oldWeightNum), fishNum - oldFishNum);
		}
		
		int num[] = gameData.getAllFishNum();
		if (num != null && num.length > 0)
		{
			// Copies at most 28 entries, leaving the rest untouched; a null or empty array clears
			// all counts.
			for (int i = 0; i < Math.min(28, num.length); i++)
			{
				this.allFish[i] = num[i];
			}
		} else
		{
			for (int i = 0; i < 28; i++)
			{
				this.allFish[i] = 0;
			}
		}
		
		// Week totals are taken only when both sides agree on the week start.
		if (this.weekStartTime == gameData.getWeekStartTime())
		{
			this.weekFishNum = gameData.getWeekFishNum();
			this.weekFishWeight = gameData.getWeekFishWeight();
			this.weekMd5 = this.computeWeekMd5();
		}
		
		stateMd5 = computeStateMd5();
				
		saveCfg();
	}
	
	@Override
	public synchronized boolean dataIsValid(String method)
	{
		if (!"".equals(stateMd5))
		{
			String md5 = computeStateMd5();
			if(stateMd5.equals(md5))
			{
				//校验通过
			}
			else//校验不通过
			{
				try{
					cheaterFlag = true;
					CmdReportCheater.post(_context, 2, String.format("Method: %s, weightNum: %d, takeNum: %d, fishNum: %d, allScore: %d", method, weightNum, takeNum, fishNum, allScore));
				}catch(Exception ex)
				{
				}
				
				loadDefaultValue();
				return false;
			}
		}
		
		// 校验通过
		return true;
	}
	
	@Override
	public int[] getAllFish()
	{
		return this.allFish;
	}
	
	@Override
	public int getCurTakeOkNum()
	{
		return curTakeOkNum;
	}
	
	@Override
	public void setCurTakeOkNum(int curTakeOkNum)
	{
		this.curTakeOkNum = curTakeOkNum;
	}
	
	@Override
	public boolean isDataSend()
	{
		return dataSend;
	}
	
	@Override
	public synchronized void setDataSend(boolean dataSend)
	{
		this.dataSend = dataSend;
	}
	
	@Override
	public int getLastWeekFishNum()
	{
		return lastWeekFishNum;
	}
	
	public void setLastWeekFishNum(int fishNum)
	{
		this.lastWeekFishNum = fishNum;
	}
	
	@Override
	public int getLastWeekFishWeight()
	{
		return lastWeekFishWeight;
	}
	
	public void setLastWeekFishWeight(int fishWeight)
	{
		this.lastWeekFishWeight = fishWeight;
	}
	
	@Override
	public int getLastSort()
	{
		return lastSort;
	}
	
	@Override
	public void setLastSort(int lastSort)
	{
		this.lastSort = lastSort;
	}
	
	@Override
	public void spendMoney(int money)
	{
		if (dataIsValid("DataManager.spendMoney"))
		{
			allScore -= money;
			dataSend = false;
			
			stateMd5 = computeStateMd5();
			
			saveCfg();
		}
	}
	
	// 获取当前钓鱼信息，用来结算用的
	@Override
	public CurFishData getCurFishData()
	{
		long stopFishTime = System.currentTimeMillis();
		
		CurFishData curFishData = new CurFishData();
		curFishData.curFishNum = curFishNum;
		curFishData.curWeightNum = curWeightNum;
		int fishTime = Math.round((stopFishTime - fishStartTime) / 1000 / 60);
		curFishData.fishTime = (fishTime == 0) ? 1 : fishTime;
		curFishData.curTakeNum = curTakeNum;
		curFishData.curTakeOkNum = curTakeOkNum;
		
		if (curTakeNum > 0)
		{
			// For example, 7 successes in 20 casts format as "35.00%".
			float f = (float)curTakeOkNum / curTakeNum;
			DecimalFormat format = new DecimalFormat("0.00%");		
			curFishData.takeOkPercent = format.format(f);
		} else
		{
			curFishData.takeOkPercent = "0.00%";
		}
		
		if (curFishData.fishTime > 0)
		{
			curFishData.fishNumPerMin = ((float) curFishNum / (float) curFishData.fishTime);
			curFishData.fishWeightPerMin = ((float) curWeightNum / (float) curFishData.fishTime);
		} else
		{
			curFishData.fishNumPerMin = 0;
			curFishData.fishWeightPerMin = 0;
		}
		
		// Special, tourney and farm sessions report curFarmAllFish, since refreshFishData books
		// those catches there.
		if(isSpecialPond() || hasCurTourney() || isFarmPond())
		{
			curFishData.curAllFish = curFarmAllFish;
		}else
		{
			curFishData.curAllFish = curAllFish;
		}
		
		long[] data = getTodayGains();
		curFishData.todayNum = data[0];
		curFishData.todayWeight = data[1];
		
		return curFishData;
	}
	
	/**
	 * Duration is in whole seconds, and a negative value (clock set back) becomes 0.
	 */
	public EnterPondData getCurPondData(int state)
	{
		EnterPondData curPondData = new EnterPondData();
		curPondData.fishDuration = Math.round((System.currentTimeMillis() - fishStartTime) / 1000);
		if(curPondData.fishDuration < 0)
			curPondData.fishDuration = 0;
		ConfigManager cm = ConfigManager.getInstance(_context);
		curPondData.state = state;
		curPondData.pondId = cm.getCurFishPond().getId();
		curPondData.userId = cm.getUserId();
		curPondData.fishWeight = curWeightNum;
		curPondData.fishNum = curFishNum;
		curPondData.nickname = cm.getUserName();
		
		// Coins are reported as 0 in tourneys and special ponds.
		if (hasCurTourney() || isSpecialPond())// 比赛时和达人池子不奖励金币
			curPondData.coins = 0;
		else
			curPondData.coins = curCoins;
		
		return curPondData;
	}

	@Override
	public long getFirstDay()
	{
		return firstDay;
	}
	
	@Override
	public void setFirstDay(long day)
	{
		this.firstDay = day;
	}
	
	/**
	 * Serializes the live list instead of returning the stored string, so old days are trimmed and
	 * recent changes included.
	 */
	public String getWeightPerDay()
	{
		return serializeDayRecords(dayRecords);
	}
	
	public void setWeightPerDay(String weightPerDay)
	{
		this.weightPerDay = weightPerDay;
		dayRecords = parseDayRecords(weightPerDay);
	}
	
	/**
	 * Each record is "day,weight,havePaid[,haveDayPaid[,num]]" and records are separated by ";".
	 * Parsing stops at the first empty or short record, dropping everything after it. A malformed
	 * number throws, which loadCfg turns into a reset.
	 */
	private List<PayRecord> parseDayRecords(String t)
	{
		List<PayRecord> records = new ArrayList<PayRecord>();
		if (t.length() == 0)
		{
			return records;
		}
		
		String[] recordsStr = t.split(";");
		for (String every : recordsStr)
		{
			if(every == null || every.length() == 0)
				break;
			
			String[] dayAndWeight = every.split(",");
			if(dayAndWeight == null || dayAndWeight.length < 3)
				break;

			long day = Long.parseLong(dayAndWeight[0]);
			int haveDayPaid = 0;
			long num = 0;
			// Three-field records get haveDayPaid 0 if they are today and 2 otherwise, and num 0.
			if(dayAndWeight.length < 4){
				haveDayPaid = (day==PubUnit.getToday()) ? 0 : 2;
			}
			else{
				haveDayPaid = Integer.parseInt(dayAndWeight[3]);
				if(dayAndWeight.length >= 5)
				{
					num = Long.parseLong(dayAndWeight[4]);
				}
			}
			PayRecord record = new PayRecord(this, day, Long.parseLong(dayAndWeight[1]), Boolean.parseBoolean(dayAndWeight[2]), haveDayPaid, num);
			records.add(record);
		}
		
		return records;
	}
	
	/**
	 * Keeps records from today minus 518400000 ms onward; for example, a record seven days before
	 * today is dropped.
	 */
	private String serializeDayRecords(List<PayRecord> records)
	{
		StringBuffer buffer = new StringBuffer();
		long today = PubUnit.getToday();
		for (PayRecord record : records)
		{
			if(record.day >= today - 6 * 24 * 60 * 60 * 1000L){//只存最近6天内的钓鱼数据，不存太多的数据了。
				buffer.append(Long.valueOf(record.day).toString());
				buffer.append(",");
				buffer.append(Long.valueOf(record.weight).toString());
				buffer.append(",");
				buffer.append(Boolean.valueOf(record.havePaid).toString());
				buffer.append(",");
				buffer.append(Integer.valueOf(record.haveDayPaid).toString());
				buffer.append(",");
				buffer.append(Long.valueOf(record.num).toString());
				buffer.append(";");
			}
		}
		return buffer.toString();
	}

	@Override
	public void addTodayWeight(int weight, int num)
	{
		long day = PubUnit.getToday();
		boolean bAddRecord = true;
		for(PayRecord record : dayRecords)
			if(record.day == day){
				record.weight += weight;
				record.num += num;
				if(record.num < 0 || record.weight < 0){//防止出现负数
					record.num = 0;
					record.weight = 0;
				}
				bAddRecord = false;
				break;
			}
		if(bAddRecord)
		{
			PayRecord record = new PayRecord(this, day, weight, false, 0, num);
			dayRecords.add(record);
		}
	}

	@Override
	public void setDayHavePaid()
	{
		contDayAwardTimestamp = System.currentTimeMillis();
		long day = PubUnit.getToday();
		for(PayRecord record : dayRecords)
		{
			if(record.day == day)
			{
				record.havePaid = true;
				break;
			}
		}
	}
	
	//game intf
	@Override
	public boolean isDayHavePaid(long day)
	{
		for(PayRecord record : dayRecords)
			if(record.day == day)
				return record.havePaid;
		return false;
	}
	
	@Override
	public boolean shouldContinuousDayAward(int dayNum)
	{
		if (System.currentTimeMillis() <= contDayAwardTimestamp)
		{
			return false;
		}
		
		long curDay = PubUnit.getToday();
		int count = 0;
		for (int i = 0; i < 5; ++i)
		{
			// Fits in int: four days is 345600000 ms.
			long day = curDay - i * 24 * 60 * 60 * 1000;
			if (isDayHavePaid(day))// 钓鱼前已领取的，不计数
			{
				break;
			}
			if (getDayWeight(day) >= 1000)
			{
				++count;
			} else
			{
				break;
			}
		}

		return count == dayNum;
	}
	
	// 游戏接口
	@Override
	public long getDayWeight(long day)
	{
		for(PayRecord record : dayRecords)
			if(record.day == day)
				return record.weight;
		return 0;	
	}

	@Override
	public boolean isFirstDayPaid()
	{		
		return firstDayPaid;
	}
	
	@Override
	public void setFirstDayPaid()
	{
		firstDayPaid = true;
	}
	
	@Override
	public long getNoMoneyPaidDay()
	{
		return noMoneyPaidDay;
	}
	
	@Override
	public void setNoMoneyPaidToday()
	{
		noMoneyPaidDay = PubUnit.getToday();
	}

	// 客户端和游戏接口
	// 得到从今天开始连续钓鱼天数
	@Override
	public int getContinuePrizeDayNum(long today)
	{
		int num = 0;
		for(int i=dayRecords.size()-1;i>=0;i--)
		{
			PayRecord dayRecord  = dayRecords.get(i);
			if(dayRecord == null)
			{
				break;
			}
			if(dayRecord.day == today)
			{
				if(dayRecord.haveDayPaid != 2)
					++num;
				else if(dayRecord.haveDayPaid == 2)
				{
					break;
				}
			}
			
			today -= (24 * 60 * 60 * 1000);
		}
		
		return num;
	}
	
	// 今天是否领过连续钓鱼的大奖了
	@Override
	public boolean haveGetContinuePrize(long today)
	{
		for(PayRecord record : dayRecords)
			if(record.day == today)
			{
				return record.haveDayPaid > 0;
			}
		
		return false;
	}
	
	@Override
	public void setHaveGetContinuePrize(long today,int dayNum,int prizeNum)
	{
		for(PayRecord record : dayRecords)
		{
			if(record.day == today)
			{
				if(dayNum == 7){
					record.haveDayPaid = 2;
				}else{
					record.haveDayPaid = 1;
				}				
				break;
			}
		}
		
		prizeScore(prizeNum);//领完了要设置了。
	}

	// [0]：钓鱼条数 [1]：鱼的总斤数
	@Override
	public long[] getTodayGains()
	{
		long[] data = {0,0};
		long day = PubUnit.getToday();
		for(PayRecord record : dayRecords)
			if(record.day == day)
			{
				data[0] = record.num;
				data[1] = record.weight;
			}
		
		return data;
	}
	
	@Override
	public void sellFish(int weightBack, int weightBak, int score)
	{
		if(dataIsValid("DataManager.sellFish"))
		{
			allScore += score;
			dataSend = false;
			if (weightBack > 0 ) {
				long day = PubUnit.getToday();
				for (PayRecord record : dayRecords)
					if (record.day == day) { // 当天的鱼卖了，从当天记录中扣除
						record.weight -= weightBack;
						if (record.weight < 0)
							record.weight = 0;
						break;
					}
			}
			weightNum -= weightBack;
			weightNum -= weightBak;
			weekFishWeight -= weightBack;
			if(weekFishWeight > weightNum)
				weekFishWeight = (int) weightNum;
			if(weightNum < 0)
				weightNum = 0;
			if(weekFishWeight < 0)
				weekFishWeight = 0;
			
			weekMd5 = this.computeWeekMd5();
			stateMd5 = computeStateMd5();
			saveCfg();
		}
	}
	
	@Override
	public boolean isEnoughPaidFarm(int maxFishWeight) {
		ConfigManager cm = ConfigManager.getInstance(_context);
		FishPond pond = cm.getCurFishPond();
		if (pond.getPondType() != 4) 
			return true;
		int calWeight = curWeightNum + maxFishWeight;
		int requireScore = (pond.getPriceDay() * calWeight) / 1000;
		requireScore = (requireScore==0) ? 1 : requireScore;
		if (requireScore > allScore) {
			return false;
		}
		return true;
	}
	
	public boolean isCheater()
	{
		return cheaterFlag;
	}
	
	public void setCheaterFlag()
	{
		cheaterFlag = true;
	}
	
	public boolean isCheaterSend()
	{
		return cheaterSendFlag;
	}
	
	public void setCheaterSendFlag()
	{
		cheaterSendFlag = true;
	}
	
	/**
	 * Resets all data but carries over firstDay, firstDayPaid, noMoneyPaidDay and the day records.
	 * Each record is then marked paid and unpaid prize days become 1, and today's record is
	 * cleared to 0 weight with haveDayPaid 2, which stops getContinuePrizeDayNum at today.
	 * loadDefaultValue has already saved empty day data, so the final save writes the restored
	 * records.
	 */
	public void doLogout()
	{
		long firstDay_ = firstDay;
		boolean firstDayPaid_ = firstDayPaid;
		String weightPerDay_ = weightPerDay;
		long noMoneyPaidDay_ = noMoneyPaidDay;
		
		loadDefaultValue();
		firstDay = firstDay_;
		firstDayPaid = firstDayPaid_;
		weightPerDay = weightPerDay_;
		noMoneyPaidDay = noMoneyPaidDay_;
		dayRecords = parseDayRecords(weightPerDay);

		long today = PubUnit.getToday();
		for(PayRecord record : dayRecords)
		{
			if(record.haveDayPaid == 0)
				record.haveDayPaid = 1;
			record.havePaid = true;
			if(record.day == today)
			{
				record.weight = 0;
				record.haveDayPaid = 2;//今天的没有完成。
			}
		}
		
		saveCfg();
	}


	@Override
	public int getCurMaxFishWeight() {
		return curMaxFishWeight;
	}

	@Override
	public int getCurMaxFishType() {
		return curMaxFishType;
	}

	/**
	 * Only a strictly heavier fish replaces the session maximum, so on equal weight the earlier
	 * fish stays.
	 */
	@Override
	public void setCurMaxFish(int weight, int type) {
		if (weight > curMaxFishWeight) {
			curMaxFishWeight = weight;
			curMaxFishType = type;
		}
	}


	
}
