/*
 * Keeps the player's lifetime totals, bait and score balance, per-session counters, per-day
 * records and weekly totals, and persists them in Android SharedPreferences. The main totals and
 * the weekly totals each carry their own MD5 checksum. The constructor loads saved values through
 * loadCfg and starts a session with resetCount. During play, handleTakeAction grades a pull's
 * timing and the fish's fit, and refreshFishData then reads those two grades to decide whether the
 * catch counts. Methods that change guarded totals recompute the checksum before calling saveCfg,
 * because saveCfg and dataIsValid reset everything to defaults when the stored checksum no longer
 * matches the fields.
 */
package velnelia.fishgame;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import velnelia.fishgame.market.GoodsManager;

public class DataManager {
    private int baitNum = 0; // 饵料数
    private int allScore = 0; // 总积分数
    private int takeNum = 0; // 总提杆次数（上杆+空杆）
    private int fishNum = 0; // 总钓鱼数
    private int weightNum = 0; // 总公斤数
    /**
     * Indexed by fish type 0 to 14. The constructor allocates it before loadCfg runs, because
     * loadCfg and loadDefaultValue write into it and do not create it.
     */
    private int[] allFish = null; // 总钓鱼型统计
    private int lastSort = 0; // 上次所在名次
    private boolean firstTime = true; // 是否首次游戏
    /**
     * When this is an empty string, dataIsValid accepts the data without computing anything.
     */
    private String dataMd5 = ""; // 基本数据校验

    private int curTakeTime = 0; // 当前提杆时间
    private int curFishFit = 0; // 当前鱼型状态
    private int curScore = 0; // 当前钓到鱼获取到的积分
    private int curTakeNum = 0; // 当前提杆次数（上杆+空杆）
    private int curFishNum = 0; // 当前钓鱼数
    private int curWeightNum = 0; // 当前公斤数
    private int curTakeOkNum = 0; // 当前提杆命中次数
    private long fishStartTime = 0; // 开始时间，用于计算钓鱼时长
    /**
     * Replaced with a new array on every resetCount.
     */
    private int[] curAllFish = null; // 当前钓鱼型统计，用于状态显示

    private int weekFishNum = 0; // 本周钓鱼数
    private int weekFishWeight = 0; // 本周钓鱼重量
    private int lastWeekFishNum = 0; // 上周钓鱼数
    private int lastWeekFishWeight = 0; // 上周钓鱼重量
    private boolean dataSend = true; // 周数据是否已发送
    private int weekStartTime = 0; // 所记录数据的本周开始时间
    /**
     * Checksum over weekStartTime, weekFishNum and weekFishWeight. saveCfg calls equals on it, so
     * it must be non-null before any save; loadCfg sets it.
     */
    private String weekMd5 = null;

    private String weightPerDay = null; // 每日钓鱼数与重量
    /**
     * Holds DayRecord entries keyed by PubUnit.getToday() values. parseDayRecords builds it from
     * weightPerDay, and serializeDayRecords writes it back on every save.
     */
    private List dayRecords = null;
    private boolean firstDayPaid = false; // 首日奖励是否已发放
    /**
     * Zero until setNoMoneyPaidToday stores today's day key.
     */
    private long noMoneyPaidDay = 0;
    private long firstDay; // 首次开始游戏日期

    private int fishNumOnHook = 0; // 鱼钩上的钓鱼数，换鱼钩后从零重新计数
    private boolean lineBroken = false; // 是否鱼线已断，需要换新，然后复位
    /**
     * From hookCheckMin catches onward, a hook lands a fish only on a 30% roll. At hookCheckMax
     * and above, calcFishFit always yields FISHFIT_DUN.
     */
    private final int hookCheckMin = 50;
    private final int hookCheckMax = 80;

    public static final int FISHFIT_OK = 0; // 正常
    public static final int FISHFIT_BIG = 1; // 鱼钩过大
    public static final int FISHFIT_LITTLE = 2; // 鱼钩过小
    /**
     * calcFishFit returns this when the hook has reached its catch limits and no roll rescues the
     * catch.
     */
    public static final int FISHFIT_DUN = 3;
    public static final int FISHFIT_LINE_BREAK = 4; // 鱼线已断，需要换新

    public static final int TAKE_IS_OK = 0; // 正常
    public static final int TAKE_IS_LATE = 1; // 延迟
    public static final int TAKE_IS_EARLY = 2; // 提早

    private Context context;
    private Random random;

    /**
     * allFish must exist before loadCfg fills it. resetCount runs last, so the session clock and
     * session counters start at construction.
     */
    public DataManager(Context context) {
        this.context = context;

        allFish = new int[15];
        for (int i = 0; i < 15; i++)
            allFish[i] = 0;

        loadCfg();

        random = new Random(System.currentTimeMillis());

        resetCount();
    }

    /**
     * Adds to every record whose day equals today and creates one if none matches. Example: two
     * calls of (300, 1) on a fresh day leave one record with weight 600 and num 2.
     */
    public void addTodayWeight(int newNum, int fishNum) {
        long today = PubUnit.getToday();
        boolean hasChanged = false;

        Iterator iter = dayRecords.iterator();
        while (iter.hasNext()) {
            DayRecord record = (DayRecord) iter.next();
            if (record.day == today) {
                hasChanged = true;
                record.weight += newNum;
                record.num += fishNum;
            }
        }

        if (!hasChanged) {
            DayRecord record = new DayRecord(this, today, newNum, false, 0, fishNum);
            dayRecords.add(record);
        }
    }

    // 检查是否可以更换鱼钩了
    public boolean isHookNeedChange() {
        // Uses its own threshold of 45, separate from hookCheckMin. It only reports; changeHook is
        // what clears the counter.
        if (fishNumOnHook > 45)
            return true;
        else
            return false;
    }

    /**
     * Math.abs(nextInt()) % 10 gives 0 to 9, and 0 to 4 succeed, which is five of the ten
     * outcomes.
     */
    private boolean rollFiftyPercent() {
        int num = random.nextInt();
        num = Math.abs(num) % 10;

        if (num < 5)
            return true;
        else
            return false;
    }

    /**
     * Uses the same draw as rollFiftyPercent but succeeds only on 0 to 2, which is three of the
     * ten outcomes.
     */
    private boolean rollThirtyPercent() {
        int num = random.nextInt();
        num = Math.abs(num) % 10;

        if (num < 3)
            return true;
        else
            return false;
    }

    // 计算单条鱼的鱼型
    private int calcFishFit(int fishWeight, GoodsManager goodsManager) {
        // Starts as DUN so that a hook at or above hookCheckMax falls through both branches and
        // returns DUN.
        int result = FISHFIT_DUN;
        int hookId = goodsManager.getHookInUse();

        // 鱼钩已钝时，只有随机成功才能中鱼
        if (fishNumOnHook < hookCheckMax) {
            // Between 50 and 79 catches, only the 30% roll decides. Weight and hook id are not
            // consulted.
            if (fishNumOnHook >= hookCheckMin) {
                if (rollThirtyPercent())
                    result = FISHFIT_OK;
                else
                    result = FISHFIT_DUN;
            } else {
                // Each known hook id has a weight window. Example for 2002: weight 40 gives
                // FISHFIT_BIG, weight 3500 gives FISHFIT_LITTLE, and 50 to 3000 fits. Any unknown
                // id always fits.
                switch (hookId) {
                    case 2001:
                        if (fishWeight > 1500)
                            result = FISHFIT_LITTLE;
                        else
                            result = FISHFIT_OK;
                        break;
                    case 2002:
                        if (fishWeight < 50)
                            result = FISHFIT_BIG;
                        else if (fishWeight > 3000)
                            result = FISHFIT_LITTLE;
                        else
                            result = FISHFIT_OK;
                        break;
                    case 2003:
                        if (fishWeight < 100)
                            result = FISHFIT_BIG;
                        else
                            result = FISHFIT_OK;
                        break;
                    default:
                        result = FISHFIT_OK;
                        break;
                }

                // 大了小了，百分之50可以避免
                if (result != FISHFIT_OK) {
                    // A mismatch is forgiven on a 50% roll. For example, a 2000-weight fish on
                    // hook 2001 still lands half the time.
                    if (rollFiftyPercent())
                        result = FISHFIT_OK;
                }
            }
        }

        if (result == FISHFIT_OK) {
            int lineId = goodsManager.getLineInUse();
            // A line id of 0 skips the line check. Other ids count up from 5001, so id 5003 is
            // compared against PubUnit.GOODS_LINE_WEIGHT[2].
            if (lineId != 0) {
                int index = lineId - 5000;

                if (fishWeight > PubUnit.GOODS_LINE_WEIGHT[index - 1]) {
                    // A fish heavier than the line's limit breaks the line on half the rolls. The
                    // flag stays set until setLineBroken(false) or loadDefaultValue clears it.
                    if (rollFiftyPercent()) {
                        result = FISHFIT_LINE_BREAK;
                        setLineBroken(true);
                    }
                }
            }
        }

        return result;
    }

    // 换鱼钩时调用，鱼钩上的钓鱼数清零
    public void changeHook() {
        // Clears the counter that drives the hook thresholds in calcFishFit and isHookNeedChange.
        fishNumOnHook = 0;
    }

    // 检查基本数据是否有效
    public boolean dataIsValid() {
        // An empty stored checksum, as when no value has been saved, counts as valid.
        if ("".equals(dataMd5))
            return true;

        // On a mismatch, the player is reported to SortManager (any exception is ignored), every
        // field is reset to defaults, and false is returned so callers skip their change.
        String md5 = computeDataMd5();
        if (!dataMd5.equals(md5)) {
            try {
                SortManager.getInstance().registerCheater();
            } catch (Exception e) {
            }

            loadDefaultValue();
            return false;
        } else
            return true;
    }

    // 计算原数据的MD5码
    private String computeDataMd5() {
        // Hex-encoded MD5 of baitNum, takeNum, fishNum, weightNum and allScore, written as decimal
        // text with a fixed suffix. Returns an empty string if MD5 cannot be obtained.
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        String str = (new Integer(baitNum)).toString()
                + (new Integer(takeNum)).toString()
                + (new Integer(fishNum)).toString()
                + (new Integer(weightNum)).toString()
                + (new Integer(allScore)).toString() + "SeeBobber";

        byte[] intputStrByte = str.getBytes();
        byte[] resultByte = md5.digest(intputStrByte);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < resultByte.length; i++) {
            // Masking with 0xff makes each byte unsigned, and the zero pad keeps two hex digits
            // per byte. For example, byte 0x0a becomes "0a", so the result is always 32
            // characters.
            int unsignedByte = resultByte[i] & 0xff;
            if (unsignedByte < 16)
                sb.append("0");
            sb.append(Integer.toHexString(unsignedByte));
        }

        String result = sb.toString();
        return result;
    }

    private String serializeDayRecords(List records) {
        // Writes each record as day,weight,havePaid,haveDayPaid,num followed by ';'. This
        // five-field form is what parseDayRecords reads back.
        StringBuffer buffer = new StringBuffer();

        Iterator iter = records.iterator();
        long today = PubUnit.getToday();
        // 6天之前的数据直接删除
        long minDay = today - 6 * 24 * 3600 * 1000;

        while (iter.hasNext()) {
            DayRecord record = (DayRecord) iter.next();
            if (record.day < minDay)
                continue;

            buffer.append((new Long(record.day)).toString());
            buffer.append(",");
            buffer.append((new Long(record.weight)).toString());
            buffer.append(",");
            buffer.append((new Boolean(record.havePaid)).toString());
            buffer.append(",");
            buffer.append((new Integer(record.haveDayPaid)).toString());
            buffer.append(",");
            buffer.append((new Long(record.num)).toString());
            buffer.append(";");
        }

        return buffer.toString();
    }

    // 解析每天数据记录
    private List parseDayRecords(String source) {
        // Returns an empty list for an empty string. Parsing stops at the first empty or short
        // entry instead of skipping it. A non-numeric field throws, and loadCfg handles that by
        // resetting to defaults.
        ArrayList result = new ArrayList();

        if (source.length() == 0)
            return result;

        String[] records = source.split(";");

        for (String i : records) {
            if ((i == null) || (i.length() == 0))
                break;

            String[] items = i.split(",");
            if ((items == null) || (items.length < 3))
                break;

            DayRecord record = null;

            long day = Long.parseLong(items[0]);
            int haveDayPaid = 0;
            long num = 0;

            // A three-field entry lacks haveDayPaid and num. num stays 0, and haveDayPaid becomes
            // 0 for today or 2 for any other day. A four-field entry also leaves num at 0.
            if (items.length < 4) {
                // 旧格式：当日记为未领取，其余记为已领取
                if (day == PubUnit.getToday())
                    haveDayPaid = 0;
                else
                    haveDayPaid = 2;
            } else {
                haveDayPaid = Integer.parseInt(items[3]);
                if (items.length >= 5)
                    num = Long.parseLong(items[4]);
            }

            record = new DayRecord(this, day, Long.parseLong(items[1]), Boolean
                    .parseBoolean(items[2]), haveDayPaid, num);

            result.add(record);
        }

        return result;
    }

    // 计算每个鱼型的积分
    private int calcFishScore(int fishType, int fishWeight) {
        // Some types have a fixed score. Weight-based types score 4 plus one point per whole 1000
        // above a base of 1000 or 1200. Example: type 1 at weight 3400 gives 4 + 2200/1000 = 6.
        // Division truncates toward zero, so type 1 at weight 500 gives 4 + (-700/1000) = 4. Types
        // 21 to 23 are the two-fish catches counted in refreshFishData.
        int score = 1;

        switch (fishType) {
            case 0:
                score = 2;
                break;
            case 1:
                score = 4 + (fishWeight - 1200) / 1000;
                break;
            case 2:
                score = 1;
                break;
            case 3:
                score = 4 + (fishWeight - 1200) / 1000;
                break;
            case 4:
                score = 4 + (fishWeight - 1200) / 1000;
                break;
            case 5:
                score = 4 + (fishWeight - 1000) / 1000;
                break;
            case 6:
                score = 4 + (fishWeight - 1000) / 1000;
                break;
            case 7:
                score = 10;
                break;
            case 8:
                score = 1;
                break;
            case 9:
                score = 4 + (fishWeight - 1200) / 1000;
                break;
            case 10:
                score = 4 + (fishWeight - 1000) / 1000;
                break;
            case 11:
                score = 4 + (fishWeight - 1200) / 1000;
                break;
            case 12:
                score = 4 + (fishWeight - 1200) / 1000;
                break;
            case 13:
                score = 4 + (fishWeight - 1000) / 1000;
                break;
            case 14:
                score = 3;
                break;
            case 21:
                score = 3;
                break;
            case 22:
                score = 4;
                break;
            case 23:
                score = 2;
                break;
            default:
                score = 1;
        }

        return score;
    }

    // 从指定日期往前数，连续未领取过周期奖励的天数
    public int getContinuePrizeDayNum(long day) {
        // Walks the list from newest to oldest and moves the expected day back one day per step. A
        // record on the expected day with level below 2 adds one, a level-2 record ends the count,
        // and a record on any other day is skipped while the expected day still moves. Example:
        // records D-2, D-1, D with levels 0, 1, 0 and day D give 3.
        int result = 0;

        for (int i = dayRecords.size() - 1; i >= 0; i--) {
            DayRecord record = (DayRecord) dayRecords.get(i);
            if (record == null)
                break;
            if (record.day == day) {
                if (record.haveDayPaid != 2)
                    result++;
                else if (record.haveDayPaid == 2)
                    break;
            }

            day -= 24 * 3600 * 1000;
        }

        return result;
    }

    // 获取当前钓鱼数据
    public CurFishData getCurFishData() {
        long curTime = System.currentTimeMillis();

        CurFishData result = new CurFishData();

        result.curFishNum = curFishNum;
        result.curWeightNum = curWeightNum;
        // 分钟数，不足一分钟按一分钟
        result.fishTime = Math.round((curTime - fishStartTime) / 1000 / 60);
        if (result.fishTime == 0)
            result.fishTime = 1;

        result.curTakeNum = curTakeNum;
        result.curTakeOkNum = curTakeOkNum;

        if (curTakeNum > 0) {
            float okNum = curTakeOkNum;
            float percent = okNum / curTakeNum;
            // Formats the hit ratio with two decimals. For example, 3 hits out of 8 takes gives
            // "37.50%".
            DecimalFormat df = new DecimalFormat("0.00%");
            result.takeOkPercent = df.format(percent);
        } else
            result.takeOkPercent = "0.00%";

        if (result.fishTime > 0) {
            float fishTime = result.fishTime;
            result.fishNumPerMin = curFishNum / fishTime;
            result.fishWeightPerMin = curWeightNum / fishTime;
        } else {
            result.fishNumPerMin = 0;
            result.fishWeightPerMin = 0;
        }

        // Assigns the live session array, not a copy, so later catches also change this result.
        result.curAllFish = curAllFish;

        long[] todayData = getTodayGains();

        result.todayNum = todayData[0];
        result.todayWeight = todayData[1];

        return result;
    }

    public int getCurFishFit() {
        return curFishFit;
    }

    public int getCurFishNum() {
        return curFishNum;
    }

    public int getCurScore() {
        return curScore;
    }

    public int getCurTakeNum() {
        return curTakeNum;
    }

    public int getCurTakeOkNum() {
        return curTakeOkNum;
    }

    public int getCurTakeTime() {
        return curTakeTime;
    }

    public int getCurWeightNum() {
        return curWeightNum;
    }

    // 获取指定日期的斤数
    public long getDayWeight(long day) {
        // Weight of the first record for that day, or 0 when the day has no record.
        long result = 0;

        Iterator iter = dayRecords.iterator();
        while (iter.hasNext()) {
            DayRecord record = (DayRecord) iter.next();
            if (record.day == day) {
                result = record.weight;
                break;
            }
        }

        return result;
    }

    public int[] getAllFish() {
        return allFish;
    }

    public int getEveryFishNum(int fishType) {
        // A type outside 0 to 14 returns 0 instead of reading past the 15 slots.
        int result = 0;
        if ((fishType >= 0) && (fishType < 15))
            result = allFish[fishType];
        return result;
    }

    public int getAllScore() {
        return allScore;
    }

    public int getBaitNum() {
        return baitNum;
    }

    public int getFishNum() {
        return fishNum;
    }

    public long getFirstDay() {
        return firstDay;
    }

    public int getLastSort() {
        return lastSort;
    }

    public int getLastWeekFishNum() {
        return lastWeekFishNum;
    }

    public int getLastWeekFishWeight() {
        return lastWeekFishWeight;
    }

    public String getLastWeekRange() {
        return PubUnit.getPreviousWeekday() + " ~ " + PubUnit.getPreviousWeekSunday();
    }

    public long getNoMoneyPaidDay() {
        return noMoneyPaidDay;
    }

    /**
     * In test mode this always succeeds and uses no bait. Otherwise it fails on invalid data
     * (which also resets the data) or on zero bait. On success the checksum is recomputed before
     * saving, because saveCfg would otherwise find a mismatch.
     */
    public boolean getOneBait(boolean isTest) {
        if (!isTest) {

            if (dataIsValid() == false)
                return false;

            if (baitNum > 0) {
                baitNum--;

                dataMd5 = computeDataMd5();
                saveCfg();
                return true;
            } else
                return false;
        } else
            return true;
    }

    public int getTakeNum() {
        return takeNum;
    };

    // 获取今日的钓鱼数和斤数：{num,weight}
    public long[] getTodayGains() {
        // Returns {num, weight} from today's record, or zeros if there is none. The loop does not
        // break, so the last matching record wins.
        long today = PubUnit.getToday();

        long[] result = new long[]{0, 0};

        Iterator iter = dayRecords.iterator();
        while (iter.hasNext()) {
            DayRecord record = (DayRecord) iter.next();
            if (record.day == today) {
                result[0] = record.num;
                result[1] = record.weight;
            }
        }

        return result;
    }

    public String getWeekLeft() {
        return PubUnit.getWeekLeft() + "天";
    }

    public int getWeekFishNum() {
        return weekFishNum;
    }

    public int getWeekFishWeight() {
        return weekFishWeight;
    }

    public String getWeekMd5() {
        return weekMd5;
    }

    public int getWeekStartTime() {
        return weekStartTime;
    }

    public int getWeightNum() {
        return weightNum;
    }

    // 处理提杆行为；time：提杆时间；fishTime：来鱼时间；
    public void handleTakeAction(long fishTime, int addFishTime, long time, int fishWeight,
                                 GoodsManager goodsManager) {
        // The difference between pull time and bite time, in the units of the two arguments. A
        // negative value means the pull came before the bite.
        long interDuration = time - fishTime;
        Log.v("seebobber", "提杆时间：" + Long.toString(interDuration));

        int addTime = 0;
        if (addFishTime > 0)
            addTime = addFishTime;

        // An early pull is still OK if it is within |addFishTime| when addFishTime is negative, or
        // within 100 otherwise.
        if (interDuration < 0) {
            if (addFishTime < 0) {
                if (Math.abs(interDuration) < Math.abs(addFishTime))
                    curTakeTime = TAKE_IS_OK;
                else
                    curTakeTime = TAKE_IS_EARLY;
            } else if (Math.abs(interDuration) < 100)
                curTakeTime = TAKE_IS_OK;
            else
                curTakeTime = TAKE_IS_EARLY;
        } else {
            // While firstTime is set, any delay under 800 counts as OK. Otherwise a positive
            // addFishTime is subtracted from the delay first, and a net delay up to 400 is OK.
            if (firstTime && interDuration < 800) {
                curTakeTime = TAKE_IS_OK;
            } else if ((interDuration - addTime) <= 400) {
                curTakeTime = TAKE_IS_OK;
            } else if ((interDuration - addTime) < 600) {
                // A net delay between 401 and 599 succeeds with probability ratio in 10. Example:
                // a delay of 450 gives 10 - 4 - 1 = 5, and getRatio 1 to 10 succeeds on 1 to 5,
                // which is 50%. A delay of 550 gives 40%.
                int ratio = (int) (10 - (interDuration - addTime) / 100 - 1);
                int getRatio = Math.abs(random.nextInt()) % 10 + 1;
                if (getRatio <= ratio)
                    curTakeTime = TAKE_IS_OK;
                else
                    curTakeTime = TAKE_IS_LATE;
            } else
                curTakeTime = TAKE_IS_LATE;
        }

        // Fit is graded only for a timely pull. Early or late pulls leave curFishFit as OK, and
        // refreshFishData rejects them through curTakeTime instead.
        if (curTakeTime == TAKE_IS_OK)
            curFishFit = calcFishFit(fishWeight, goodsManager);
        else
            curFishFit = FISHFIT_OK;
    }

    // 获取指定日期的连续签奖，是否已领取
    public boolean haveGetContinuePrize(long day) {
        // Any level above 0 counts as claimed. A day with no record counts as unclaimed.
        boolean result = false;

        Iterator iter = dayRecords.iterator();
        while (iter.hasNext()) {
            DayRecord record = (DayRecord) iter.next();
            if (record.day == day) {
                result = (record.haveDayPaid > 0);
                break;
            }
        }

        return result;
    }

    // 增加饵料
    public void incBaitNum(int incBait) {
        baitNum += incBait;
        // The checksum is recomputed first so that saveCfg's validity check matches the new total.
        dataMd5 = computeDataMd5();
        saveCfg();
    }

    public boolean isDataSend() {
        return dataSend;
    }

    // 某天是否已获奖
    public boolean isDayHavePaid(long day) {
        // havePaid of the first record for that day, or false when the day has no record.
        boolean result = false;

        Iterator iter = dayRecords.iterator();
        while (iter.hasNext()) {
            DayRecord record = (DayRecord) iter.next();
            if (record.day == day) {
                result = record.havePaid;
                break;
            }
        }

        return result;
    }

    public boolean isFirstDayPaid() {
        return firstDayPaid;
    }

    public boolean isFirstTime() {
        return firstTime;
    }

    public boolean isLineBroken() {
        return lineBroken;
    }

    // 从配置文件读取数据
    public void loadCfg() {

        try {

            // Keys that are missing fall back to defaults: 10 bait, firstTime true and an empty
            // checksum.
            SharedPreferences sp = context.getSharedPreferences("SeeBobber",
                    Context.MODE_PRIVATE);

            baitNum = sp.getInt("baitNum", 10);
            takeNum = sp.getInt("takeNum", 0);
            fishNum = sp.getInt("fishNum", 0);
            weightNum = sp.getInt("weightNum", 0);
            allScore = sp.getInt("allScore", 0);

            for (int i = 0; i < 15; i++) {
                allFish[i] = sp.getInt("allFish" + i, 0);
            }

            lastSort = sp.getInt("lastSort", 0);
            firstTime = sp.getBoolean("firstTime", true);
            dataMd5 = sp.getString("md5", "");

            // If the stored checksum does not match, the totals reset through loadDefaultValue.
            // The day and week fields loaded below still overwrite the defaults that reset gave
            // them.
            if (!dataMd5.equals("")) {
                String md5 = computeDataMd5();
                if (!dataMd5.equals(md5))
                    loadDefaultValue();
            }

            firstDay = sp.getLong("firstDay", 0);
            weightPerDay = sp.getString("weightPerDay", "");
            dayRecords = parseDayRecords(weightPerDay);
            firstDayPaid = sp.getBoolean("firstDayPaid", false);
            noMoneyPaidDay = sp.getLong("noMoneyPaidDay", 0);

            weekStartTime = sp.getInt("weekStartTime", 0);
            int realWeekStart = PubUnit.getWeekStart();
            // A missing week start, or one later than the current week start, is replaced by the
            // current week start.
            if ((weekStartTime == 0) || (weekStartTime > realWeekStart))
                weekStartTime = realWeekStart;
            weekFishNum = sp.getInt("weekFishNum", 0);
            weekFishWeight = sp.getInt("weekFishWeight", 0);
            lastWeekFishNum = sp.getInt("lastWeekFishNum", 0);
            lastWeekFishWeight = sp.getInt("lastWeekFishWeight", 0);

            setDataSend(sp.getBoolean("isWeekDataSend", false));

            fishNumOnHook = sp.getInt("fishNumOnHook", 0);
            lineBroken = sp.getBoolean("isLineBroken", false);

            weekMd5 = sp.getString("weekMd5", "");
            // Weekly totals whose checksum does not match fall back to zero for the current week.
            if (!weekMd5.equals("")) {
                String md5 = computeWeekMd5();
                if (!weekMd5.equals(md5))
                    loadWeekDefaultValue();
            }

            // If the stored week is older than the current one, this week's totals move into last
            // week's and restart at zero. This runs after dayRecords and weekMd5 are assigned,
            // because saveCfg serializes the first and reads the second.
            if (realWeekStart > weekStartTime) {
                lastWeekFishNum = weekFishNum;
                lastWeekFishWeight = weekFishWeight;
                weekFishNum = 0;
                weekFishWeight = 0;
                weekStartTime = realWeekStart;
                weekMd5 = computeWeekMd5();

                saveCfg();
            }

        } catch (Exception e) {
            // Any failure, including a malformed day string, resets to defaults. dayRecords is
            // created here only if parsing never assigned it.
            loadDefaultValue();
            if (dayRecords == null)
                dayRecords = new ArrayList();
        }

    }

    // 载入默认值
    synchronized public void loadDefaultValue() {
        // Resets the totals and session counters, sets firstDay to today, and recomputes both
        // checksums so the next dataIsValid passes. dayRecords is left as it is, and saveCfg
        // rewrites weightPerDay from that list.
        baitNum = 10;
        takeNum = 0;
        fishNum = 0;
        fishNumOnHook = 0;
        lineBroken = false;
        weightNum = 0;
        allScore = 0;
        for (int i = 0; i < 15; i++)
            allFish[i] = 0;
        lastSort = 0;

        curScore = 0;
        curTakeNum = 0;
        curFishNum = 0;
        setCurTakeOkNum(0);
        curWeightNum = 0;

        dataSend = true;

        dataMd5 = computeDataMd5();

        firstDay = PubUnit.getToday();
        firstDayPaid = false;
        weightPerDay = "";
        noMoneyPaidDay = 0;

        loadWeekDefaultValue();
    }

    // 从GameData载入数据
    public void loadValue(GameData gameData) {
        // Merges a GameData snapshot. Bait is taken only when positive, the totals are
        // overwritten, and at most 15 type counts are copied. Nothing is saved here.
        if (gameData.getBaitNum() > 0)
            baitNum = gameData.getBaitNum();

        fishNum = gameData.getFishNum();
        weightNum = gameData.getWeightNum();
        allScore = gameData.getScoreNum();

        int[] tmpAllFish = gameData.getAllFishNum();
        if ((tmpAllFish != null) && (tmpAllFish.length > 0)) {
            int itemNum = Math.min(15, tmpAllFish.length);
            for (int i = 0; i < itemNum; i++)
                allFish[i] = tmpAllFish[i];
        }

        // 根据上述重要数据用MD5计算出正确值来
        dataMd5 = computeDataMd5();

        // Weekly counts are merged only when both sides refer to the same week start, and each
        // takes the larger of the two values.
        if (weekStartTime == gameData.getWeekStartTime()) {
            if (weekFishNum < gameData.getWeekFishNum())
                weekFishNum = gameData.getWeekFishNum();
            if (weekFishWeight < gameData.getWeekFishWeight())
                weekFishWeight = gameData.getWeekFishWeight();
            weekMd5 = computeWeekMd5();
        }

    }

    public void loadWeekDefaultValue() {
        // Resets the weekly and last-week totals to the current week and refreshes the week
        // checksum to match.
        weekStartTime = PubUnit.getWeekStart();
        weekFishNum = 0;
        weekFishWeight = 0;
        lastWeekFishNum = 0;
        lastWeekFishWeight = 0;

        weekMd5 = computeWeekMd5();
    }

    // 领取兑换积分
    public boolean prizeScore(int prizeScore) {
        // Returns false with no change when the data is invalid. Otherwise it adds the prize and
        // sets dataSend to false so the new score is sent again.
        if (dataIsValid() == false)
            return false;

        allScore += prizeScore;
        dataSend = false;

        dataMd5 = computeDataMd5();

        saveCfg();

        return true;
    }

    // 每次提杆后更新鱼数量和类型
    public void refreshFishData(boolean success, int fishType, int weight) {
        // addNum stays 2 for any type outside 0 to 15, which covers the two-fish catches 21 to 23.
        // A single type sets it to 1.
        int addNum = 2;

        // Validity is checked before anything changes. If the data was invalid, it has already
        // been reset, and the updates below stay in memory without being saved.
        boolean dataValid = dataIsValid();

        takeNum++;
        curTakeNum++;

        // A catch counts only if the preceding handleTakeAction judged the pull timely and the
        // fish a fit.
        if (success && (curTakeTime == TAKE_IS_OK) && (curFishFit == FISHFIT_OK)) {
            if ((fishType >= 0) && (fishType <= 15)) {
                addNum = 1;
                allFish[fishType]++;
                curAllFish[fishType]++;
            } else {
                // Type 21 counts one fish each of types 0 and 2; types 22 and 23 count two of type
                // 0 or type 2.
                switch (fishType) {
                    case 21:
                        allFish[0]++;
                        allFish[2]++;
                        curAllFish[0]++;
                        curAllFish[2]++;
                        break;
                    case 22:
                        allFish[0] += 2;
                        curAllFish[0] += 2;
                        break;
                    case 23:
                        allFish[2] += 2;
                        curAllFish[2] += 2;
                        break;
                }
            }

            curScore = calcFishScore(fishType, weight);

            allScore += curScore;

            fishNum += addNum;
            fishNumOnHook += addNum;
            curFishNum += addNum;

            weightNum += weight;
            curWeightNum += weight;

            addTodayWeight(weight, addNum);

            curTakeOkNum++;

            // Weekly totals get the same fish count and weight that the daily record received.
            updateWeekStats(addNum, weight);
        }

        if (dataValid) {
            dataMd5 = computeDataMd5();
            saveCfg();
        }
    }

    /**
     * Starts a new session with a new type array, the clock set to now and the counters at zero.
     * Any CurFishData already returned keeps the old array. curScore is not reset.
     */
    public void resetCount() {
        curAllFish = new int[15];
        for (int i = 0; i < 15; i++)
            curAllFish[i] = 0;

        fishStartTime = System.currentTimeMillis();

        curFishNum = 0;
        curWeightNum = 0;

        curTakeNum = 0;
        curTakeOkNum = 0;

    }

    // 保存配置文件
    synchronized public void saveCfg() {
        // Writes nothing while the main checksum does not match, after dataIsValid has reset the
        // fields.
        if (dataIsValid() == false)
            return;

        SharedPreferences sp = context.getSharedPreferences("SeeBobber",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putInt("baitNum", baitNum);
        editor.putInt("takeNum", takeNum);
        editor.putInt("fishNum", fishNum);
        editor.putInt("weightNum", weightNum);
        editor.putInt("allScore", allScore);
        for (int i = 0; i < 15; i++) {
            editor.putInt("allFish" + i, allFish[i]);
        }
        editor.putInt("lastSort", lastSort);
        editor.putBoolean("firstTime", firstTime);
        editor.putString("md5", dataMd5);

        editor.putLong("firstDay", firstDay);
        // Rebuilding the day string here is where records older than six days are dropped.
        weightPerDay = serializeDayRecords(dayRecords);
        editor.putString("weightPerDay", weightPerDay);
        editor.putBoolean("firstDayPaid", firstDayPaid);
        editor.putLong("noMoneyPaidDay", noMoneyPaidDay);

        String weekMd5 = computeWeekMd5();
        // Weekly data with a mismatched checksum is reset before it is written, so weekly changes
        // must update weekMd5 first.
        if (!this.weekMd5.equals(weekMd5)) {
            Log.e("seebobber", "weekMd5 is invalie. loadWeekDefaultValue");
            loadWeekDefaultValue();
        }
        editor.putInt("weekStartTime", weekStartTime);
        editor.putInt("weekFishNum", weekFishNum);
        editor.putInt("weekFishWeight", weekFishWeight);
        editor.putInt("lastWeekFishNum", lastWeekFishNum);
        editor.putInt("lastWeekFishWeight", lastWeekFishWeight);
        editor.putInt("fishNumOnHook", fishNumOnHook);
        editor.putBoolean("isLineBroken", lineBroken);
        editor.putBoolean("isWeekDataSend", dataSend);
        editor.putString("weekMd5", this.weekMd5);

        // commit writes synchronously and blocks the caller until the preferences are stored.
        editor.commit();
    }

    // 卖鱼
    public void sellFish(int fishWeight, int fishNum, int price) {
        // Returns without change when the data is invalid.
        if (dataIsValid() == false)
            return;

        allScore += price;
        dataSend = false;
        long today = PubUnit.getToday();

        Iterator iter = dayRecords.iterator();
        while (iter.hasNext()) {
            DayRecord record = (DayRecord) iter.next();
            if (record.day == today) {
                // Reduces today's stored weight by the sold amount, with a floor of 0.
                record.weight -= fishWeight;
                if (record.weight < 0)
                    record.weight = 0;
                break;
            }
        }

        weightNum -= fishWeight;;
        weightNum -= fishNum;

        // 减少本周数据
        weekFishWeight -= fishWeight;
        // Caps the week weight at the lifetime weight.
        if (weekFishWeight > weightNum)
            weekFishWeight = weightNum;

        // Both checksums are refreshed before saving so that saveCfg accepts the new values.
        weekMd5 = computeWeekMd5();
        dataMd5 = computeDataMd5();
        saveCfg();
    }

    public void setCurTakeOkNum(int count) {
        curTakeOkNum = count;
    }

    synchronized public void setDataSend(boolean isSend) {
        dataSend = isSend;
    }

    // 设置当日已领取日积分奖励
    public void setDayHavePaid() {
        // Marks only today's record. If there is no record for today, nothing happens, and the
        // change is not saved here.
        long today = PubUnit.getToday();

        Iterator iter = dayRecords.iterator();
        while (iter.hasNext()) {
            DayRecord record = (DayRecord) iter.next();
            if (record.day == today) {
                record.havePaid = true;
                break;
            }
        }
    }

    public void setFirstDay(long firstDay) {
        this.firstDay = firstDay;
    }

    public void setFirstDayPaid() {
        firstDayPaid = true;
    }

    public void setFirstTime(boolean isFirstTime) {
        firstTime = isFirstTime;
        saveCfg();
    }

    // 设置指定日期已领取连续奖励
    public void setHaveGetContinuePrize(long day, int dayNum, int score) {
        Iterator iter = dayRecords.iterator();
        while (iter.hasNext()) {
            DayRecord record = (DayRecord) iter.next();
            if (record.day == day) {
                // The seventh streak day sets level 2, which getContinuePrizeDayNum treats as the
                // end of a streak. Shorter streaks set level 1. prizeScore then adds the score and
                // saves.
                if (dayNum == 7)
                    record.haveDayPaid = 2;
                else
                    // 其余都设为1
                    record.haveDayPaid = 1;
                break;
            }
        }

        prizeScore(score);
    }

    public void setLastSort(int lastSort) {
        this.lastSort = lastSort;
    }

    public void setLastWeekFishNum(int lastWeekFishNum) {
        this.lastWeekFishNum = lastWeekFishNum;
    }

    public void setLastWeekFishWeight(int lastWeekFishWeight) {
        this.lastWeekFishWeight = lastWeekFishWeight;
    }

    public void setLineBroken(boolean isBroken) {
        lineBroken = isBroken;
    }

    // 设置当天没有签奖过
    public void setNoMoneyPaidToday() {
        // Stores today's day key; nothing is saved here.
        noMoneyPaidDay = PubUnit.getToday();
    }

    /**
     * The weekly setters do not update weekMd5. The next saveCfg or updateWeekStats resets the
     * weekly totals unless setWeekMd5 has been given a matching value.
     */
    public void setWeekFishNum(int weekFishNum) {
        this.weekFishNum = weekFishNum;
    }

    public void setWeekFishWeight(int weekFishWeight) {
        this.weekFishWeight = weekFishWeight;
    }

    public void setWeekMd5(String weekMd5) {
        this.weekMd5 = weekMd5;
    }

    public void setWeekStartTime(int weekStartTime) {
        this.weekStartTime = weekStartTime;
    }

    // 消费积分
    public void spendMoney(int spendMoney) {
        if (dataIsValid() == false)
            return;

        allScore -= spendMoney;
        dataSend = false;

        dataMd5 = computeDataMd5();

        saveCfg();
    }

    /**
     * Checks the week checksum first, then counts the catch.
     */
    private void updateWeekStats(int fishNum, int weight) {
        if (!weekMd5.equals("")) {
            String md5 = computeWeekMd5();
            if (!weekMd5.equals(md5))
                loadWeekDefaultValue();
        }

        int curTime = (int) (System.currentTimeMillis() / 1000);
        // Once more than 604800 seconds (seven days) have passed since weekStartTime, which is
        // compared here in seconds, the current totals become last week's and counting restarts.
        if ((curTime - weekStartTime) > 604800) {
            int prevWeekFishWeight = weekFishWeight;
            int prevWeekFishNum = weekFishNum;

            // loadWeekDefaultValue also zeroes last week's totals, so the previous values are
            // captured above and restored after the call.
            loadWeekDefaultValue();
            weekStartTime = PubUnit.getWeekStart();

            lastWeekFishWeight = prevWeekFishWeight;
            lastWeekFishNum = prevWeekFishNum;
        }

        weekFishNum += fishNum;
        weekFishWeight += weight;

        weekMd5 = computeWeekMd5();
        // Sets dataSend to false; the caller is responsible for saving.
        dataSend = false;
    }

    /**
     * Uses the same hex MD5 encoding as computeDataMd5, over weekStartTime, weekFishNum and
     * weekFishWeight with the fixed suffix.
     */
    private String computeWeekMd5() {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        String str = (new Integer(weekStartTime)).toString()
                + (new Integer(weekFishNum)).toString()
                + (new Integer(weekFishWeight)).toString() + "SeeBobber";

        byte[] intputStrByte = str.getBytes();
        byte[] resultByte = md5.digest(intputStrByte);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < resultByte.length; i++) {
            int unsignedByte = resultByte[i] & 0xff;
            if (unsignedByte < 16)
                sb.append("0");
            sb.append(Integer.toHexString(unsignedByte));
        }

        String result = sb.toString();
        return result;
    }
}
