/*
 * Drives the fishing round: it loads encrypted stage definitions into FishStageDB at startup, then
 * picks, times and scores each bite. Before getNewStage is called, loadStages must fill the
 * little- and big-fish stage lists for a pond, bait and lure. pickRandomStage chooses between
 * those lists using a big-fish roll and a streak counter. initCurStage then fixes the bite time,
 * key delay and weight, and handleTakeAction judges the player's take against them and rolls for
 * gear failure. Lure feeding state (current lure id and start time) feeds into stage loading,
 * weights and wait times. The first-time flag and run count persist in shared preferences.
 */
package velnelia.fishgame.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import velnelia.fishgame.db.FishStageDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.fishgear.Bait;
import velnelia.fishgame.game.data.fishgear.Bobber;
import velnelia.fishgame.game.data.fishgear.Hook;
import velnelia.fishgame.game.data.fishgear.Line;
import velnelia.fishgame.game.data.fishgear.Lure;
import velnelia.fishgame.game.data.fishgear.Rod;
import velnelia.fishgame.game.data.fishstage.FishStage;
import velnelia.fishgame.game.data.manager.StageData;
import velnelia.fishgame.game.intf.StageManagerIntf;
import velnelia.fishgame.game.utils.StageUtils;
import velnelia.fishgame.utils.DES;
import velnelia.fishgame.utils.LocaleUtils;
import velnelia.fishgame.utils.SystemTimestampUtils;

/**
 * 阶段管理器
 */
public class StageManager implements StageManagerIntf {
    public static final String TAG = "StageManager";
    /**
     * Outcome codes stored in takeResult by handleTakeAction: OK, late, or early.
     */
    public static final int TAKE_IS_OK = 0;
    public static final int TAKE_IS_LATE = 1;
    public static final int TAKE_IS_EARLY = 2;

    /**
     * 浮漂到达时间的换算倍率
     */
    private final int bobberDelayScale = 3000;
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile StageManager instance;
    private Context appContext;
    List<FishStage> littleFishStages;
    List<FishStage> bigFishStages;

    private FishStage curStage;

    /**
     * Absolute bite time in ms set by initCurStage; handleTakeAction measures the player's take
     * against it together with curKeyDelay.
     */
    int curTimeBegin = 0;
    int curKeyDelay = 0;
    int curFishType;
    int curWeight = 0;
    String curDesc;
    int curRanDelay; // 随机延迟时间

    /**
     * The value loaded from preferences is replaced in init with 0 on first play or 3 otherwise.
     */
    int runTimes = 3; // 游戏运行次数

    private int curLureId = 0; // 当前引诱剂id
    /**
     * Wall-clock ms when the current lure was fed; isFeeding and isFeedValid measure their windows
     * from it.
     */
    private long feedStartTime = 0;

    /**
     * 累计等待大鱼的计数
     */
    private int littleFishStreak = 0;
    /**
     * 类型99的阶段是否已出现过
     */
    private boolean retryUsed = false;

    /**
     * Result of the last handleTakeAction, one of the TAKE_IS_* codes.
     */
    private int takeResult = TAKE_IS_OK;

    /**
     * 提竿成功后的渔具判定结果
     */
    private int curFishFit = 0;

    /**
     * 首次游戏加容错
     */
    private boolean firstTime = true;
    /**
     * Seeded from the wall clock, so every roll in this class comes from this single sequence.
     */
    private Random random;

    /**
     * 工厂方法
     *
     * @param context Application
     * @return 该类单例
     */
    public static StageManager getInstance(Context context) {
        // 双重锁定
        if (instance == null) {
            // Locks only on the first creation; the second null check stops two racing threads
            // from both building an instance.
            synchronized (StageManager.class) {
                if (instance == null) {
                    instance = new StageManager(context);
                }
            }
        }
        return instance;
    }

    private StageManager(Context context) {
        // The lists start empty and stay so until loadStages fills them; init only writes stages
        // to the database.
        random = new Random(System.currentTimeMillis());
        littleFishStages = new ArrayList<>();
        bigFishStages = new ArrayList<>();
        // 首次加载
        init(context);
    }

    /**
     * 初始化加载，首先加载远端服务器下载文件，若载入失败则加载assets下资源
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // Stored before any loading, because loadData and the preference methods use appContext.
        appContext = context.getApplicationContext();
        // 首先加载服务器下载文件
        String serverFilename = getDataFilename();
        FileInputStream fis;
        try {
            // A downloaded file that is absent, unreadable or fails to decrypt throws here, and
            // every such exception leads to the asset fallback below.
            fis = context.openFileInput(serverFilename);
            try {
                loadData(fis);
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            Log.i(TAG, String.format("init: server file not download or file is bad: %s", serverFilename));
            // 加载assets下资源，并重置服务器数据更新检查点
            if (appContext.deleteFile(serverFilename)) {
                Log.i(TAG, String.format("local file %s deleted", serverFilename));
            }
            // Deleting the bad file and resetting the stage timestamp lets a later update check
            // download the data again.
            SystemTimestampUtils.resetStageTimestamp(appContext);

            AssetManager am = context.getAssets();
            String assetFilename = getAssetFilename();
            try {
                InputStream is = am.open(assetFilename);
                Log.i(TAG, "Loading assets stage data: " + assetFilename);
                try {
                    loadData(is);
                } finally {
                    is.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
                // When the asset fails too, the method returns before preferences load, so
                // firstTime keeps its field default of true.
                return;
            }
        }
        // 加载完毕后初始化容错
        loadPreference();
        // Any runTimes just read from preferences is overwritten here.
        if (isFirstTime()) {
            runTimes = 0;
        } else {
            runTimes = 3;
        }
    }

    /**
     * 加载存储数据，如首次、游戏开始次数
     */
    public void loadPreference() {
        // The defaults are first play and zero runs when the "SeeBobber" preferences have no
        // entries yet.
        if (appContext != null) {
            SharedPreferences sp = appContext.getSharedPreferences(
                    "SeeBobber", Context.MODE_PRIVATE
            );
            firstTime = sp.getBoolean("firstTime", true);
            runTimes = sp.getInt("runTimes", 0);
        }
    }

    /**
     * 存储数据，如首次、游戏开始次数
     */
    public void savePreference() {
        if (appContext != null) {
            SharedPreferences sp = appContext.getSharedPreferences(
                    "SeeBobber", Context.MODE_PRIVATE
            );
            SharedPreferences.Editor editor = sp.edit();

            editor.putBoolean("firstTime", firstTime);
            editor.putInt("runTimes", runTimes);
            // apply writes to disk asynchronously; the in-memory preferences update at once.
            editor.apply();
        }
    }

    /**
     * 加载数据
     *
     * @param stageData 文件输入字节流
     * @throws IOException
     */
    public void loadData(InputStream stageData) throws IOException {
        // 首先解析文件
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(stageData, "UTF-8"));
        // Lines are joined without separators, so the ciphertext is read as one string no matter
        // how it was wrapped.
        StringBuilder builder = new StringBuilder();
        String buffer;
        while ((buffer = reader.readLine()) != null) {
            builder.append(buffer);
        }

        // 数据是DES加密过的，解密才得以使用
        String json;
        try {
            // Decryption failures are rethrown as IOException so that callers only deal with one
            // exception type.
            json = DES.decryptDES(builder.toString(), DES.KEY);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException("stage data decrypt failed", e);
        }
        // 解析JSON文件
        StageData data = JSON.parseObject(json, StageData.class);

        Log.i(TAG, String.format("loadData(): mStages: %d", data.stages.size()));
        // 为Stage生成关键帧并更新数据库
        for (FishStage stage : data.stages) {
            // Key times are computed before each stage is written to FishStageDB, which is what
            // loadStagesByTypes later reads.
            stage.scanKeyTime();
            FishStageDB.update(appContext, stage, true, true);
        }
    }

    public static String getDataFilename() {
        // Lowercased after formatting, so a country code of "CN" gives "fs_cn.dat".
        return String.format("fs_%s.dat", LocaleUtils.getCountry()).toLowerCase();
    }

    public static String getAssetFilename() {
        return "data/" + getDataFilename();
    }

    @Override
    public boolean isFirstTime() {
        return firstTime;
    }

    @Override
    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
        // Persists right away so the flag survives a restart.
        savePreference();
    }

    private float randomBetween(float min, float max) {
        // Returns max when the range is empty or inverted, so (0,0) gives 0; otherwise it returns
        // a uniform value in [min, max), e.g. (3,6) gives 3.0 up to just under 6.0.
        return min >= max ? max : min + (max - min) * random.nextFloat();
    }

    @Override
    public int getCurTakeTime() {
        return takeResult;
    }

    @Override
    public int getCurFishFit() {
        return curFishFit;
    }

    /**
     * 处理提杆动作，主要是脱钩判定
     *
     * @param pond    鱼塘对象，用于获取鱼塘提杆时间，为null时使用默认值
     * @param curBegin 当前时间
     */
    @Override
    public void handleTakeAction(FishPond pond, long curBegin) {
        Log.i("handleTakeAction", String.format("sBegin： %d, keyDelay: %d, curBegin: %d",
                curTimeBegin, curKeyDelay, curBegin));
        // A negative takeTime means the player took before the bite time.
        long takeTime = curBegin - curTimeBegin;
        Log.i("handleTakeAction", "提杆时间：" + Long.valueOf(takeTime).toString());

        int keyDelay = 0;
        int takePerfectTime = 400, takeNormalTime = 600;
        // Only a positive key delay extends the late window; a negative one is used instead as the
        // early tolerance below.
        if (curKeyDelay > 0) {
            keyDelay = curKeyDelay;
        }

        if (pond != null) {
            takePerfectTime = pond.getTakeTimePerfect();
            takeNormalTime = pond.getTakeTimeNormal();
        }
        // 时间独立，最后一起判定
        if (takeTime < 0) { // 提前提杆
            // Example: with key delay -300, taking 200 ms early is OK and taking 300 ms early is
            // EARLY.
            if (curKeyDelay < 0) {
                if (Math.abs(takeTime) < Math.abs(curKeyDelay)) {
                    takeResult = TAKE_IS_OK;
                } else {
                    takeResult = TAKE_IS_EARLY;
                }
            } else {
                // With no negative key delay, the early grace is a fixed 100 ms.
                if (Math.abs(takeTime) < 100) {
                    takeResult = TAKE_IS_OK;
                } else {
                    takeResult = TAKE_IS_EARLY;
                }
            }
        } else {
            // On the first game, any take within 800 ms of the bite is OK, whatever the pond's
            // windows say.
            if (firstTime && takeTime < 800) { // 首次游戏几乎不出现脱钩
                takeResult = TAKE_IS_OK;
            } else if (takeTime - keyDelay <= takePerfectTime) {
                takeResult = TAKE_IS_OK;
            } else if (takeTime - keyDelay < takeNormalTime) {
                // 成功率随延迟时间线性下降
                int successRate = (int) (10 - (takeTime - keyDelay) / 100 - 1);
                // Gives a value from 1 to 10 to compare against successRate.
                int value = Math.abs(random.nextInt()) % 10 + 1;
                if (value <= successRate) {
                    takeResult = TAKE_IS_OK;
                } else {
                    takeResult = TAKE_IS_LATE;
                }
            } else {
                takeResult = TAKE_IS_LATE;
            }
        }

        // 浮漂感应判定
        if (takeResult == TAKE_IS_OK) {
            Bobber bobber = GearManager.getInstance(appContext).getEquippedBobber();
            // A bobber that fails its sensitivity roll (percent chance = bobberSensibility) turns
            // an OK take into a miss; with no bobber, OK stays OK.
            if (bobber != null && !rollPercent(bobber.bobberSensibility)) {
                // The miss direction depends on where the take fell around the middle of the
                // perfect window: take 300, key delay 0, perfect 400 gives 300 - 200 = 100, so
                // LATE.
                long realDelta = takeTime - keyDelay - takePerfectTime/2;
                Log.i(TAG, String.format("bobberSensibility, fish run. timeOffset: %d", realDelta));
                if (realDelta >= 0) {
                    takeResult = TAKE_IS_LATE;
                } else {
                    takeResult = TAKE_IS_EARLY;
                }
            }
        }

        // 判定成功后计算渔具脱钩/损坏结果
        if (takeResult == TAKE_IS_OK) {
            // Gear can only fail on a successful take, judged against the weight computed in
            // initCurStage.
            curFishFit = rollGearFailure(curWeight);
        } else {
            curFishFit = 0;
        }
    }

    /**
     * 获取新Stage
     *
     * @param pond 鱼塘
     * @param bait 饵料
     * @param lure 饵料引诱
     * @return 获取新阶段
     */
    @Override
    public FishStage getNewStage(FishPond pond, Bait bait, Lure lure) {
        pickRandomStage(pond, lure, bait);
        return curStage;
    }

    @Override
    public FishStage getFirstStage(int retryTimes) {
        // retryTimes indexes straight into the little-fish list, so each retry returns the next
        // loaded stage and null once the list runs out.
        if (littleFishStages.size() > retryTimes) {
            return littleFishStages.get(retryTimes);
        } else {
            return null;
        }
    }

    /**
     * 根据鱼类型值加载满足条件的鱼种
     *
     * @param typeValue 鱼种类型
     * @param fishTypes 待加载的鱼种类型列表
     */
    private void loadStagesByTypes(String typeValue, Set<Integer> fishTypes) {
        // An empty or null type string adds nothing, and entries that are not integers are
        // skipped.
        if (!TextUtils.isEmpty(typeValue)) {
            String[] fishes = typeValue.split(",");
            for (String typeStr : fishes) {
                if (!TextUtils.isEmpty(typeStr)) {
                    typeStr = typeStr.trim();
                    int fishType;
                    try {
                        fishType = Integer.parseInt(typeStr);
                    } catch (Exception e) {
                        continue;
                    }
                    // Only types also present in the pond's own set are loaded, so bait or lure
                    // types cannot bring in fish the pond lacks.
                    if (fishTypes.contains(fishType)) {
                        // Stages are appended without removing duplicates, so a type listed by
                        // both the pond and the bait appears twice and is drawn more often.
                        if (FishStage.isBigFish(fishType)) {
                            bigFishStages.addAll(FishStageDB.queryByFish(appContext, fishType));
                        } else {
                            littleFishStages.addAll(FishStageDB.queryByFish(appContext, fishType));
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载适合的鱼种阶段
     *
     * @param pond 鱼塘
     * @param bait 饵料
     * @param lure 引诱
     */
    @Override
    public void loadStages(FishPond pond, Bait bait, Lure lure) {
        // 获得鱼塘鱼种信息
        String[] typeStrs = pond.getFishTypes().split(",");
        // Builds the pond's allowed type set, which also filters the bait and lure lists.
        Set<Integer> fishTypes = new HashSet<>();
        for (String typeStr : typeStrs) {
            if (!TextUtils.isEmpty(typeStr)) {
                typeStr = typeStr.trim();
                int fType;
                try {
                    fType = Integer.parseInt(typeStr.trim());
                } catch (Exception e) {
                    continue;
                }
                fishTypes.add(fType);
            }
        }
        // The lists are cleared only after parsing, so each call rebuilds them from scratch.
        bigFishStages.clear();
        littleFishStages.clear();

        // 1. 加载鱼塘阶段信息
        loadStagesByTypes(pond.getFishTypes(), fishTypes);

        // 2. 加载饵料/引诱阶段信息
        if (bait != null) {
            loadStagesByTypes(bait.fishTypes, fishTypes);
        }
        // A lure adds its types only while its feed effect is active.
        if (lure != null && isFeedValid()) {
            loadStagesByTypes(lure.fishTypes, fishTypes);
        }
        Log.i(TAG, String.format("loadStages(): little: %d, big: %d",
                littleFishStages.size(), bigFishStages.size()));
    }

    /**
     * 随机选取Stage
     *
     * @param pond 鱼塘
     * @param bait 饵料
     * @param lure 引诱
     */
    private void pickRandomStage(FishPond pond, Lure lure, Bait bait) {
        Log.i(TAG, String.format("randomStage(): pond: %s, lure: %s, bait: %s",
                pond.getName(), (lure == null ? "无" : lure.name), bait.name));

        int preId = -1;
        if (curStage != null) {
            preId = curStage.getId();
        }
        // Any non-null lure, active or not, advances the streak by 15 instead of 10; e.g. with
        // getBigFishWait() of 50 and no lure, the fifth pick reaches 50 and forces a big fish.
        littleFishStreak += (lure != null? 15: 10);
        boolean bigFish = rollBigFish(pond, lure, bait);
        Log.i(TAG, String.format("randomStage(): isBig: %b", bigFish));

        // Falls through to the little-fish draw when the big-fish list is empty, so at least one
        // of the two lists must be non-empty.
        if (bigFish || littleFishStreak >= pond.getBigFishWait() || littleFishStages.isEmpty()) {
            if (bigFishStages.size() > 0) { // 大鱼配置数处理
                Log.i(TAG, String.format("randomStage(): bigFish: true"));
                littleFishStreak = 0;
                // A big-fish draw takes any big stage uniformly, with no check against the
                // previous stage.
                int index = Math.abs(random.nextInt()) % bigFishStages.size();
                curStage = bigFishStages.get(index);
                return;
            }
        }
        // Up to five draws; when every draw is rejected, curStage keeps the last stage drawn.
        for (int i = 0; i < 5; ++i) {
            int index = Math.abs(random.nextInt()) % littleFishStages.size();
            Log.i(TAG, String.format("randomStage(): stage index: %d", index));
            curStage = littleFishStages.get(index);
            // 除白天使用饵料1001外，跳过类型2、15、8的阶段
            if (bait.id == 1001 && !isNightNow()) {
            } else if (curStage.getFishType() == 2 || curStage.getFishType() == 15) {
                continue;
            } else if (curStage.getFishType() == 8) {
                continue;
            }
            // 跳过与上一次相同的阶段；类型99的阶段只允许出现一次
            if (curStage.getId() != preId) {
                // retryUsed is never reset in this class, so a type-99 stage can be picked at most
                // once for the life of the manager.
                if (curStage.getFishType() == 99) {
                    if (!retryUsed) {
                        retryUsed = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The pick is returned through curStage, which getNewStage reads.
        return;
    }

    public FishStage getFishStage(int id) {
        // Linear search of the little list first, then the big list; returns null when the id is
        // in neither.
        for (FishStage s: littleFishStages) {
            if (s.getId() == id) {
                return s;
            }
        }
        for (FishStage s: bigFishStages) {
            if (s.getId() == id) {
                return s;
            }
        }
        return null;
    }

    /**
     * 判定是否出大鱼
     * @param pond 鱼塘
     * @param lure 引诱
     * @param bait 饵料
     * @return 是否出大鱼
     */
    private boolean rollBigFish(FishPond pond, Lure lure, Bait bait) {
        // The sum of the pond's two rates is the size of the roll, so together they must be
        // positive.
        int totalLittle = pond.getBigFishRate() + pond.getLittleFishRate();
        float rate = bait.bigFishRate;
        if (lure != null && isFeedValid()) rate *= lure.bigFishRate;
        // Example: big rate 10, little rate 90, bait multiplier 1.5 gives val 15, so a draw from 0
        // to 99 below 15 is a 15% chance.
        int val = (int)(pond.getBigFishRate() * rate);

        int randomVal = Math.abs(random.nextInt()) % totalLittle;
        return randomVal < val;
    }

    /**
     * 根据装备的鱼钩、鱼线、鱼竿判定是否脱钩或损坏
     * @param fishCount 鱼的重量
     * @return 判定结果代码，0为正常
     */
    private int rollGearFailure(int fishCount) {
        // Codes: 0 intact, 1 fish lighter than the hook's range, 2 heavier, 3 hook worn out, 4
        // line broken, 5 rod broken; it starts at 3, so a hook past its bad-fish count keeps 3.
        int result = 3;
        GearManager gearManager = GearManager.getInstance(appContext);
        DataManager dataManager = DataManager.getInstance(appContext);

        // 1. 鱼钩判定
        Hook hook = gearManager.getEquippedHook();
        // With no hook equipped, the hook checks are skipped and the result is 0.
        if (hook != null) {
            int hookNum = gearManager.getGearFishNum(hook.id);
            // 1.1 超出损坏数量时保持结果3
            if (hookNum < hook.hookBadFishNum) {
                // 1.2 未钝化：判定鱼重是否在鱼钩适重区间
                if (hookNum < hook.hookDullFishNum) {
                    // Within its dull-fish count, the hook judges the weight against its min and
                    // max.
                    if (fishCount > hook.hookMaxWeight) {
                        result = 2;
                    } else if (fishCount < hook.hookMinWeight) {
                        result = 1;
                    } else { // 鱼钩正常可用
                        result = 0;
                    }
                    // 不在适重区间时按概率仍可不脱钩
                    if (result != 0) {
                        // A mismatched weight is still kept at 100 minus the mismatch lose rate
                        // percent, e.g. lose rate 40 means a 60% chance of result 0.
                        int rate = 100 - hook.hookMissmatchLoseRate;
                        if (rollPercent(rate)) {
                            result = 0;
                        }
                    }
                } // 1.3 已钝化：按钝化脱钩率判定
                else {
                    // A dulled hook loses the fish with hookDullLoseRate percent and otherwise
                    // clears to 0.
                    int rate = hook.hookDullLoseRate;
                    if (!rollPercent(rate)) {
                        result = 0;
                    }
                }
            }

        } else {
            // Without a hook nothing can slip, so the line and rod checks still run.
            result = 0;
        }

        // 2. 鱼线断线判定
        if (result == 0) {
            Line line = gearManager.getEquippedLine();
            if (line != null) {
                // The line can only break when the fish is over its max weight and the line has
                // already landed at least lineBreakFishNum fish; the broken flag is stored in
                // GearManager.
                if (fishCount > line.lineMaxWeight) {
                    int lineFish = gearManager.getGearFishNum(line.id);
                    if (lineFish >= line.lineBreakFishNum) {
                        if (rollPercent(line.lineBreakRate)) {
                            result = 4;
                            gearManager.setLineBroken(true);
                        }
                    }
                }
            }
        }

        // 3. 鱼竿折断判定
        if (result == 0 &&
                gearManager.getEquippedLine() != null) {
            // The rod is checked only when a line is equipped and the line check left result at 0.
            Rod pole = gearManager.getEquippedRod();

            if (pole != null) {
                // The rod can break only when all four conditions hold: the fish is over the rod's
                // max weight, the rod has landed enough fish, the total score is at least 100, and
                // the roll hits.
                if (fishCount > pole.rodMaxWeight) {
                    int rodFish = gearManager.getGearFishNum(pole.id);
                    if (rodFish >= pole.rodBreakFishNum &&
                            dataManager.getAllScore() >= 100) {
                        if (rollPercent(pole.rodBreakRate)) {
                            result = 5;
                            gearManager.setRodBroken(true);
                        }
                    }
                }
            }
        }
        return result;
    }

    private boolean rollPercent(int percent) {
        // nextInt(100) gives 0 to 99, so a percent of 30 hits on 0 to 29; 0 or less never hits and
        // 100 or more always does.
        return random.nextInt(100) < percent;
    }

    /**
     * 判定是否处于黑夜
     *
     * @return 是否黑夜
     */
    public boolean isNightNow() {
        boolean result = false;
        // With night mode disabled in ConfigManager, it is never night.
        if (ConfigManager.getInstance(appContext).isEnableNightMode()) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            long now = calendar.getTimeInMillis();
            // 五点
            calendar.set(year, month, day, 5, 0, 0);
            long morningStart = calendar.getTimeInMillis();
            // 七点
            calendar.set(year, month, day, 7, 0, 0);
            long morningEnd = calendar.getTimeInMillis();
            // 二十点
            calendar.set(year, month, day, 20, 0, 0);
            long nightStart = calendar.getTimeInMillis();
            // 二十一点
            calendar.set(year, month, day, 21, 0, 0);
            long nightEnd = calendar.getTimeInMillis();
            // Night is local time before 07:00 or after 20:00; the 05:00 and 21:00 values do not
            // affect the result.
            if (now < morningEnd || now > nightStart) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 计算鱼的重量
     *
     * @param stage Stage
     * @param rod   渔竿
     * @param bait  饵料
     * @param lure  引诱
     * @param isBig 是否加重
     * @return 渔获重量
     */
    private int computeFishWeight(FishStage stage, Rod rod, Bait bait, Lure lure, boolean isBig) {
        // The stage's weight range is scaled by the bait multiplier and, while the lure effect is
        // active, the lure multiplier.
        float min = (float) stage.getMinWeight(), max = (float) stage.getMaxWeight();
        // 计算饵料和引诱对鱼重的倍率
        float rate = 1.0f;
        if (bait != null) {
            rate *= bait.fishWeight;
        }
        if (lure != null && isFeedValid()) {
            rate *= lure.fishWeight;
        }
        // 重新计算最小最大范围
        min *= rate; max *= rate;
        float fishWeightInt;


        // Only big-fish stages use the rod's multiplier and length bands, so the rod must be
        // equipped for them.
        if (FishStage.isBigFish(stage.fishType)) {
            // 极小概率提高最大重量
            int rand = Math.abs(random.nextInt(1000000));
            // Out of 1,000,000 draws, one value boosts max by 7%, five values by 5% and twenty by
            // 3%; each boost is truncated to a whole number.
            if (rand == 703) {
                max = (int) (max * 1.07);
            } else if (rand >= 1 && rand <= 5) {
                max = (int) (max * 1.05);
            } else if (rand >= 1001 && rand <= 1020) {
                max = (int) (max * 1.03);
            }

            // Called with isBig, both ends of the range are raised by 2%.
            if (isBig) {
                min *= 1.02f; max *= 1.02f;
            }
            min *= rod.fishWeight; max *= rod.fishWeight;

            // 将重量区间10等分，按鱼竿长度取不同区段
            float delta = (max-min)/10;

            // The range is split into tenths Δ and the rod length picks a band: up to 1.00 gives
            // [min, min+6Δ), up to 1.05 gives [min, min+8Δ), up to 1.1 gives [min+Δ, min+8Δ), and
            // longer rods give [min+2Δ, min+10Δ).
            if (rod.rodLength <= 1.00f) {
                delta *= 6;
                fishWeightInt = min + delta * random.nextFloat();
            } else if (rod.rodLength <= 1.05) {
                delta *= 8;
                fishWeightInt = min + delta * random.nextFloat();
            } else if (rod.rodLength <= 1.1) {
                // Example: min 1000 and max 2000 give Δ 100, so a 1.08 rod draws from 1100 up to
                // just under 1800.
                min += delta; delta *= 7;
                fishWeightInt = min + delta * random.nextFloat();
            } else {
                min += 2 * delta; delta *= 8;
                fishWeightInt = min + delta * random.nextFloat();

                // Only in the longest band, a weight above 5000 that reaches max is reduced by 0
                // to 99.
                if (fishWeightInt > 5000 && fishWeightInt >= max) {
                    fishWeightInt -= Math.abs(random.nextInt() % 100); // 减小很小的数
                }
            }

        } else {
            // Little fish are drawn uniformly over the whole scaled range.
            fishWeightInt = (max - min) * random.nextFloat() + min;
        }
        float fishWeight = fishWeightInt;

        // Truncated toward zero, so 1234.9 becomes 1234.
        return (int)(fishWeight);
    }

    /**
     * 初始化Stage
     *
     * @param stage 提取的一个Stage
     * @param pond  鱼塘
     * @param bait  饵料
     * @param lure  引诱
     * @param isBig 是否加重
     */
    @Override
    public void initCurStage(FishStage stage, FishPond pond, Bait bait, Lure lure, boolean isBig) {
        GearManager gearManager = GearManager.getInstance(appContext);
        // 渔漂到达延迟
        Bobber bobber = gearManager.getEquippedBobber();
        // Requires an equipped bobber; an arrive time of 0.5 gives a 1500 ms base delay.
        float bobberBase = bobber.bobberArriveTime * bobberDelayScale;
        int firstDelay = stage.getFirstDelay();
        curRanDelay = 0;
        // The random wait is skipped on the first game and for stages whose first delay is 0.
        if (!isFirstTime() && firstDelay != 0) {
            curRanDelay = getRanDelay(pond, bait);
        }

        float curTimeBeginFloat = stage.getTimeBegin();
        // Example: bobber base 1500, stage begin 2000 and random delay 3500 give a bite at 7000
        // ms; the fractional part is truncated.
        curTimeBegin = (int) (bobberBase + curTimeBeginFloat + curRanDelay);

        curKeyDelay = stage.getKeyDelay();
        curFishType = stage.getFishType();
        Rod rod = gearManager.getEquippedRod();
        // The weight is computed here, before the take, because handleTakeAction uses curWeight
        // for the gear rolls.
        curWeight = computeFishWeight(stage, rod, bait, lure, isBig);
        curDesc = stage.getDesc();

        Log.i(TAG, String.format("initAnimation, stage: %d, curTimeBegin: %d, curKeyDelay: %d",
                stage.getId(), curTimeBegin, curKeyDelay));
    }

    @Override
    public int getAwardScore(int fishType, int fishLevel, FishPond pond, int fishWeight) {
        // Scoring is delegated entirely to StageUtils.
        return StageUtils.getAwardScore(fishType, fishLevel, pond, fishWeight);
    }

    @Override
    public int getCurRanDelay() {
        return curRanDelay;
    }

    @Override
    public int getCurTimeBegin() {
        return curTimeBegin;
    }

    @Override
    public int getCurKeyDelay() {
        return curKeyDelay;
    }

    @Override
    public int getCurFishType() {
        return curFishType;
    }

    @Override
    public int getCurWeight() {
        return curWeight;
    }

    @Override
    public String getCurDesc() {
        return curDesc;
    }

    /**
     * 计算随机延迟
     *
     * @param pond 鱼塘
     * @param bait 饵料
     * @return 随机延迟
     */
    public int getRanDelay(FishPond pond, Bait bait) {
        float minWaitTime = 0.0f, maxWaitTime = 0.0f;
        GearManager gearManager = GearManager.getInstance(appContext);
        // 按鱼塘类型决定等待时间区间
        switch (pond.getPondType()) {
            // Pond types 1 to 3 each have a wait range in seconds that is shorter while the lure
            // effect is active; any other type gives 0 to 0.
            case 1: {
                if (isFeedValid()) {
                    minWaitTime = 3.0f;
                    maxWaitTime = 6.0f;
                } else {
                    minWaitTime = 4.0f;
                    maxWaitTime = 10.0f;
                }
                break;
            }
            // Type 2 has no wait at all while the lure effect is active, and otherwise up to 1
            // second.
            case 2:
            {
                if (isFeedValid()) {
                    minWaitTime = 0.0f;
                    maxWaitTime = 0.0f;
                } else {
                    minWaitTime = 0.0f;
                    maxWaitTime = 1.0f;
                }
                break;
            }
            case 3:
            {
                if (isFeedValid()) {
                    minWaitTime = 2.0f;
                    maxWaitTime = 5.0f;
                } else {
                    minWaitTime = 3.0f;
                    maxWaitTime = 7.0f;
                }
                break;
            }
        }

        // 根据渔线警觉度调整延迟
        Line line = gearManager.getEquippedLine();
        // 饵料对等待时间的影响
        float baitWeight = 1.0f;
        if (bait != null) {
            baitWeight *= bait.fishWaitTime;
        }
        // 引诱剂对等待时间的影响
        float lureWeight = 1.0f;
        // The wait multiplier comes from the lure currently fed, found by curLureId, not from a
        // lure passed by the caller.
        Lure lure = (Lure) gearManager.getGearById(getCurLureId());
        if (lure != null && isFeedValid()) {
            lureWeight *= lure.fishWaitTime;
        }

        // Requires an equipped line with a positive alertness; it adds 0 up to alertness-1 ms.
        int lineDelay = random.nextInt(line.lineAlertness);
        Log.i(TAG, String.format("lineDelay: %d, lineAlertness: %d",
                lineDelay, line.lineAlertness));
        // The multipliers scale only the pond's seconds range, not the line delay.
        float result = lureWeight * baitWeight * randomBetween(minWaitTime, maxWaitTime);
        // Example: pond type 1 with no active lure, multipliers 1.0, a draw of 5.2 s and a line
        // delay of 300 give 5200 + 300 = 5500 ms.
        int ranDelay = lineDelay + (int)(result * 1000);
        Log.i(TAG, "ranDelay: " + ranDelay);
        return ranDelay;
    }

    @Override
    public boolean isFeedValid() {
        boolean result = false;
        Lure lure = (Lure) GearManager.getInstance(appContext).getGearById(curLureId);
        if (lure != null) {
            long feedTime = System.currentTimeMillis() - feedStartTime;
            // The effect is active from lureValidWaitTime after feeding until lureDuration later;
            // with a 30 s wait and a 600 s duration, it runs from 30 s to 630 s after feeding.
            result = feedTime >= lure.lureValidWaitTime &&
                    feedTime <= lure.lureValidWaitTime + lure.lureDuration;
        }
        return result;
    }

    @Override
    public int getCurLureId() {
        return curLureId;
    }

    @Override
    public void doFeedLure(int lureId) {
        GearManager gm = GearManager.getInstance(appContext);
        Lure lureNew = (Lure) gm.getGearById(lureId);
        // An unknown lure id is ignored: no stock is used and the feed state stays the same.
        if (lureNew != null) {
            Lure lure = (Lure) gm.getGearById(curLureId);
            // One lure is used from stock as soon as the id resolves.
            gm.decMyGear(lureId, 1);
            // 如果原来在喂养，保证喂食效果连续
            // 否则为重新喂养，设置喂食开始时间
            if (isFeeding(-1)) {
                Log.i(TAG, "Repeat feeding, " + lureId);
                // 保证喂食效果连续，至少为饵料延迟之后的时间
                if (feedStartTime < System.currentTimeMillis() - lure.lureValidWaitTime) {
                    // Moves the start back by the previous lure's wait time so that the effect is
                    // already active and has no new warm-up gap.
                    feedStartTime = System.currentTimeMillis() - lure.lureValidWaitTime;
                }
            } else {
                Log.i(TAG, "Start feeding, " + lureId);
                feedStartTime = System.currentTimeMillis();
            }
            // Switched after the isFeeding check, so that check still refers to the previous lure.
            curLureId = lureId;
        }
    }

    public void doFeedLureImmediately(int lureId) {
        Lure lure = (Lure) GearManager.getInstance(appContext).getGearById(lureId);
        if (lure != null) {
            // The start is then moved 10 ms past the wait, so isFeedValid returns true at once.
            doFeedLure(lureId);
            // 开始时立即加载饵料效果
            feedStartTime = System.currentTimeMillis() - lure.lureValidWaitTime - 10;
        }
    }

    @Override
    public boolean isFeeding(int lureId) {
        boolean result = false;
        Lure lure = (Lure) GearManager.getInstance(appContext).getGearById(curLureId);
        if (lure != null) {
            long feedTime = System.currentTimeMillis() - feedStartTime;
            // An id of -1 matches whatever lure is current; the window here runs from the feed
            // start for lureDuration and ignores the wait time that isFeedValid adds.
            if (lureId == curLureId || lureId == -1) {
                result = feedTime >= 0 && feedTime <= lure.lureDuration;
            }
        }
        return result;
    }

    @Override
    public void resetFeeding() {
        // Clears both the lure id and its start time.
        feedStartTime = 0;
        curLureId = 0;
    }

    @Override
    public int getRunTimes() {
        return runTimes;
    }

    @Override
    public void incRunTimes() {
        // Each increment is saved to preferences right away.
        ++runTimes;
        savePreference();
    }
}
