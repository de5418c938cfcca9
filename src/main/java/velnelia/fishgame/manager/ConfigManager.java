/*
 * Keeps the game's settings and player profile in one process-wide instance, filled from a private
 * SharedPreferences file when the instance is built. Setters change only the in-memory fields, and
 * nothing reaches storage until saveCfg runs. The one exception is switching to a different pond
 * through setCurFishPond, which saves at once. The tournament reminder flag lives in a separate
 * DBPreferenceUtils store and is read and written alongside the main file. Tournament state is
 * held only in memory, and getCurFishPond takes the active tournament's pond before falling back
 * to the held or default pond.
 */
package velnelia.fishgame.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.Serializable;
import java.util.Random;

import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.intf.ConfigManagerIntf;
import velnelia.fishgame.utils.CommonUtils;
import velnelia.fishgame.utils.preference.DBPreferenceUtils;

/**
 * 应用程序相关配置管理器
 */
public class ConfigManager implements Serializable, ConfigManagerIntf {

    /**
     * Pond id that loadCfg uses when no fishPondId is stored, and the row getCurFishPond queries
     * when no pond is held.
     */
    public static final int DEFAULT_POND_ID = 10001;
    public static final String DEFAULT_BK = "bk_1_1";
    public static final String DEFAULT_BKMUSIC = "";

    /**
     * Fields that have a key in loadCfg and saveCfg survive restarts. Their initial values here
     * are replaced by loadCfg's defaults, because the constructor always loads before any caller
     * can read them.
     */
    private boolean maskBkMusic = false;
    private boolean maskMusic = false;
    private boolean maskVibrator = false;
    private String customMusic = "";// 用户自定义音乐背景
    private String userId = "";
    private String userName = "";
    private String userSelfWords = "";
    private String userEmail = "";
    private String userQQ = "";
    private String userCountry = "";
    private String userProvince = "";
    /**
     * Starts at 0 but becomes -1 after loadCfg when nothing is stored, since -1 is loadCfg's
     * default.
     */
    private int userRegType = 0;
    private boolean showHelp = true;
    /**
     * loadCfg's default is 1, so a fresh install reads 1 here, not 0.
     */
    private int volumn = 0;
    private int fishhook = 0;// 当前使用的鱼钩

    private String winnerName = "";
    private String winnerAddr = "";
    private String winnerTel = "";
    private String winnerPostCode = "";
    private String winnerWords = "";// 获奖者留言
    private boolean showNoFishWindow = true;
    private boolean bkModified = true;// 背景是否修改
    private boolean showRestHint = true;// 显示休息提示框
    /**
     * Overwritten by the constructor's loadCfg, whose default is 10, so callers never see 7.
     */
    private int hintMinutes = 7;// 显示休息提示的时间间隔
    private boolean supportShake = true;// 支持摇动甩鱼
    private int shakeSensitivity = 2;// 摇动灵敏度
    private boolean showRepeatFeedHint = true;// 显示重复使用饵料提示
    private boolean dynamicWater = true;// 是否显示动态水面
    private boolean enableNightMode = false;// 是否使用夜间模式
    private boolean leftyMode = false;// 是否惯用左手
    /**
     * Persisted; setLogined(false) also resets showBanner to 1.
     */
    private boolean logined = false;// 是否已经登录

    // 锦标赛相关
    private boolean enableTourenyNotify = true; // 开启锦标赛开赛提醒的通知信息
    /**
     * avatarUpload and the two tournament fields below have no keys in loadCfg or saveCfg, so each
     * new process starts with these initial values.
     */
    private boolean avatarUpload = false;// 是否开启头像上传功能
    private Tourney curTourney = null;
    private Tourney lastTourney = null;

    /**
     * Stored only when it is 0, because saveCfg removes the key for any other value. Example:
     * setShowBanner(2), saveCfg and a reload give 1.
     */
    private int showBanner = 1;// 是否显示广告条
    private int showExchange = 1;// 为2时游戏中不打开商店

    private int redFishRate = 100000; // 中大奖概率

    /**
     * Last pond chosen outside a tournament; its id is what saveCfg stores as fishPondId.
     * getCurFishPond may drop it or replace it.
     */
    private FishPond curFishPond;

    public boolean isBkModified() {
        return bkModified;
    }

    private Context context;

    private Random random;

    /**
     * Created by the first getInstance call and reused for the rest of the process.
     */
    private static ConfigManager instance = null;

    /**
     * The context matters only when the instance is first built; later calls return the existing
     * object and ignore it. Only the application context is kept, so no activity is held.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null)
            instance = new ConfigManager(context.getApplicationContext());
        return instance;
    }

    /**
     * Private, so every caller goes through getInstance, and fields reflect storage from the first
     * call on.
     */
    private ConfigManager(Context context) {
        Log.i("ConfigManager", "configManager created: " + toString());
        this.context = context.getApplicationContext();
        random = new Random(System.currentTimeMillis());

        // Must run before the userId check, which tests the value just loaded.
        loadCfg();
        if (userId.equals("")) {// 判断是否存在设备ID，如不存在则生成一个已设备ID为准
            userId = CommonUtils.getDeviceId(context);
            // Saving right away stores the device id, so later launches load it and skip this
            // branch.
            saveCfg();
        }
    }

    @Override
    public boolean isMaskBkMusic() {
        return maskBkMusic;
    }

    @Override
    public void setMaskBkMusic(boolean maskBkMusic) {
        this.maskBkMusic = maskBkMusic;
    }

    @Override
    public boolean isMaskMusic() {
        return maskMusic;
    }

    @Override
    public void setMaskMusic(boolean maskMusic) {
        this.maskMusic = maskMusic;
    }

    @Override
    public boolean isMaskVibrator() {
        return maskVibrator;
    }

    @Override
    public void setMaskVibrator(boolean maskVibrator) {
        this.maskVibrator = maskVibrator;
    }

    /**
     * Keeps at most the first 20 characters: a 25-character name is cut to its first 20. A null
     * argument throws at length().
     */
    @Override
    public void setUserName(String userName) {
        if (userName.length() > 20)
            this.userName = userName.substring(0, 20);
        else
            this.userName = userName;
    }

    /**
     * @return the userName
     */
    @Override
    public String getUserName() {
        return userName;
    }

    /**
     * @return the showHelp
     */
    public boolean isShowHelp() {
        return showHelp;
    }

    /**
     * @param showHelp
     *            the showHelp to set
     */
    public void setShowHelp(boolean showHelp) {
        this.showHelp = showHelp;
    }

    @Override
    public void loadCfg() {
        // Each read falls back to the given default when the key is absent. Several defaults
        // differ from the field initialisers, and the loaded value wins.
        SharedPreferences prefs = context.getSharedPreferences("SeeBobber", Context.MODE_PRIVATE);
        maskBkMusic = prefs.getBoolean("maskBkMusic", false);
        maskMusic = prefs.getBoolean("maskMusic", false);
        maskVibrator = prefs.getBoolean("maskVibrator", false);
        userId = prefs.getString("userId", "");
        userName = prefs.getString("userName", "");
        userSelfWords = prefs.getString("userSelfWords", "");
        userEmail = prefs.getString("userEmail", "");
        userQQ = prefs.getString("userQQ", "");
        userCountry = prefs.getString("userCountry", "");
        userProvince = prefs.getString("userProvince", "");
        userRegType = prefs.getInt("userRegType", -1);
        showHelp = prefs.getBoolean("showHelp", true);
        volumn = prefs.getInt("volumn", 1);

        setFishhook(prefs.getInt("fishhook", 0));

        winnerName = prefs.getString("winnerName", "");
        winnerAddr = prefs.getString("winnerAddr", "");
        winnerTel = prefs.getString("winnerTel", "");
        winnerPostCode = prefs.getString("winnerPostCode", "");
        winnerWords = prefs.getString("winnerWords", "");

        showNoFishWindow = prefs.getBoolean("showNoFishWindow", true);
        showRestHint = prefs.getBoolean("showRestHint", true);
        hintMinutes = prefs.getInt("hintMinutes", 10);
        customMusic = prefs.getString("customMusic", "");
        supportShake = prefs.getBoolean("supportShake", true);
        // customPictureRotation is declared further down; it is loaded and saved like the others,
        // with a default of 0.
        customPictureRotation = prefs.getInt("customPictureRotation", 0);

        showRepeatFeedHint = prefs.getBoolean("showRepeatFeedHint", true);
        shakeSensitivity = prefs.getInt("shakeSensitivity", 2);
        dynamicWater = prefs.getBoolean("dynamicWater", true);
        enableNightMode = prefs.getBoolean("enableNightMode", false);

        leftyMode = prefs.getBoolean("leftyMode", false);
        logined = prefs.getBoolean("logined", false);

        // The default of 1 pairs with saveCfg, which removes this key for every non-zero value.
        showBanner = prefs.getInt("showBanner", 1);
        redFishRate = prefs.getInt("redFishRate", 100000);

        // This flag is kept in a DBPreferenceUtils store rather than SharedPreferences, so saveCfg
        // writes it there as well.
        DBPreferenceUtils dbpref = DBPreferenceUtils.getInstance(context, "SeeBobber");
        enableTourenyNotify = dbpref.getBoolean("enableTourenyNotify", true);

        // 恢复上次使用的鱼塘
        int pondId = prefs.getInt("fishPondId", DEFAULT_POND_ID);
        // setCurFishPond ignores null, so an ID missing from the database keeps the pond already
        // held. A different pond triggers saveCfg, so every value it writes is read above.
        setCurFishPond(FishPondDB.queryById(context, pondId));
    }

    @Override
    public void saveCfg() {
        // Writes every persisted field through one editor. Each key must match the one in loadCfg,
        // or the next load reads the default instead.
        SharedPreferences prefs = context.getSharedPreferences("SeeBobber", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("maskBkMusic", maskBkMusic);
        editor.putBoolean("maskMusic", maskMusic);
        editor.putBoolean("maskVibrator", maskVibrator);
        editor.putString("userId", userId);
        editor.putString("userName", userName);
        editor.putString("userSelfWords", userSelfWords);
        editor.putString("userEmail", userEmail);
        editor.putString("userQQ", userQQ);
        editor.putString("userCountry", userCountry);
        editor.putString("userProvince", userProvince);
        editor.putInt("userRegType", userRegType);
        editor.putBoolean("showHelp", showHelp);
        editor.putInt("volumn", volumn);
        editor.putInt("fishhook", fishhook);
        editor.putString("winnerName", winnerName);
        editor.putString("winnerAddr", winnerAddr);
        editor.putString("winnerTel", winnerTel);
        editor.putString("winnerPostCode", winnerPostCode);
        editor.putString("winnerWords", winnerWords);
        editor.putBoolean("showNoFishWindow", showNoFishWindow);
        editor.putBoolean("showRestHint", showRestHint);
        editor.putInt("hintMinutes", hintMinutes);
        editor.putString("customMusic", customMusic);
        editor.putBoolean("supportShake", supportShake);
        editor.putInt("customPictureRotation", customPictureRotation);
        editor.putBoolean("showRepeatFeedHint", showRepeatFeedHint);
        editor.putInt("shakeSensitivity", shakeSensitivity);
        editor.putBoolean("dynamicWater", dynamicWater);
        editor.putBoolean("enableNightMode", enableNightMode);
        editor.putBoolean("leftyMode", leftyMode);
        editor.putBoolean("logined", logined);
        if (showBanner != 0) {
            editor.remove("showBanner");
        } else {
            // 只在不显示广告条时保存，否则删除该项，读取时默认显示
            editor.putInt("showBanner", showBanner);
        }
        editor.putInt("redFishRate", redFishRate);

        // 保存上次鱼塘
        if (curFishPond != null)
            editor.putInt("fishPondId", curFishPond.getId());
        // commit writes synchronously on the calling thread. So saveCfg does disk I/O wherever it
        // is called, including from setCurFishPond and the constructor.
        editor.commit();

        // The tournament flag is committed after the main file, to its own store.
        SharedPreferences.Editor dbpref = DBPreferenceUtils.getInstance(context, "SeeBobber").edit();
        dbpref.putBoolean("enableTourenyNotify", enableTourenyNotify);
        dbpref.commit();
    }

    @Override
    public void setVolumn(int volumn) {
        this.volumn = volumn;
    }

    @Override
    public int getVolumn() {
        return volumn;
    }

    @Override
    public String getWinnerName() {
        return winnerName;
    }

    @Override
    public void setWinnerName(String winnerName) {
        this.winnerName = winnerName;
    }

    @Override
    public String getWinnerAddr() {
        return winnerAddr;
    }

    @Override
    public void setWinnerAddr(String winnerAddr) {
        this.winnerAddr = winnerAddr;
    }

    @Override
    public String getWinnerTel() {
        return winnerTel;
    }

    @Override
    public void setWinnerTel(String winnerTel) {
        this.winnerTel = winnerTel;
    }

    @Override
    public String getWinnerPostCode() {
        return winnerPostCode;
    }

    @Override
    public void setWinnerPostCode(String winnerPostCode) {
        this.winnerPostCode = winnerPostCode;
    }

    @Override
    public String getWinnerWords() {
        return winnerWords;
    }

    @Override
    public void setWinnerWords(String winnerWords) {
        this.winnerWords = winnerWords;
    }

    @Override
    public boolean isShowNoFishWindow() {
        return showNoFishWindow;
    }

    @Override
    public void setShowNoFishWindow(boolean showNoFishWindow) {
        this.showNoFishWindow = showNoFishWindow;
    }

    /**
     * @return the fishhook
     */
    public int getFishhook() {
        return fishhook;
    }

    /**
     * @param fishhook
     *            the fishhook to set
     */
    public void setFishhook(int fishhook) {
        this.fishhook = fishhook;
    }

    @Override
    public boolean isShowRestHint() {
        return showRestHint;
    }

    @Override
    public void setShowRestHint(boolean showRestHint) {
        this.showRestHint = showRestHint;
    }

    @Override
    public boolean isSupportShake() {
        return supportShake;
    }

    @Override
    public void setSupportShake(boolean supportShake) {
        this.supportShake = supportShake;
    }

    @Override
    public int getHintMinutes() {
        return hintMinutes;
    }

    @Override
    public void setHintMinutes(int hintMinutes) {
        this.hintMinutes = hintMinutes;
    }

    @Override
    public String getCustomMusic() {
        return customMusic;
    }

    @Override
    public void setCustomMusic(String customMusic) {
        this.customMusic = customMusic;
    }

    /**
     * Constant 1.0, so this implementation applies no seasonal scaling.
     */
    @Override
    public float getSeasonFactor() {
        return 1.0F;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Persisted under customPictureRotation; loadCfg defaults it to 0.
     */
    private int customPictureRotation;

    /**
     * 获取自定义图片旋转角度
     */
    @Override
    public int getCustomPictureRotation() {
        return customPictureRotation;
    }

    /**
     * 设置自定义图片旋转角度
     * 
     * @param customPictureRotation
     *            the customPictureRotation to set
     */
    public void setCustomPictureRotation(int customPictureRotation) {
        this.customPictureRotation = customPictureRotation;
    }

    /**
     * An active tournament overrides everything: its pond is queried on each call and never stored
     * in curFishPond, so the player's own pond is still held afterwards. Without a tournament the
     * held pond is returned after the fixes below. The result is null if the database has no
     * matching row.
     */
    @Override
    public FishPond getCurFishPond() {
        if (getCurTourney() != null) {
            return FishPondDB.queryById(context, getCurTourney().getPondId());
        } else {
            // A held pond of type 9 is not kept once no tournament is active; clearing it sends
            // control to the default pond below.
            if (curFishPond != null && curFishPond.getPondType() == 9)
                curFishPond = null;

            // Falls back to DEFAULT_POND_ID. This path assigns the field but does not call
            // saveCfg.
            if (curFishPond == null) {
                curFishPond = FishPondDB.query(context, "id=?", new String[] {
                        Integer.toString(DEFAULT_POND_ID)
                });
            } else if (curFishPond.getId() == 19999) {// 手动鱼塘时重新从数据库读取
                curFishPond = FishPondDB.queryById(context, 19999);
            }
            return curFishPond;
        }
    }

    // 测试所有鱼塘之间的切换
    public void setCurFishPondForTest(FishPond fishPond) {
        int[] pondIds = {
                10001, 10002, 10003, 10004, 10005, 10006, 10007, 10008,
                10009, 10010, 10011, 10012, 10013, 10014, 10015, 10016,
                20001, 20002, 30001, 30002, 30003, 30004
        };

        for (int i = 0; i < pondIds.length; i++) {
            FishPond pond = FishPondDB.queryById(context, pondIds[i]);
            setCurFishPond(pond);
        }
    }

    /**
     * Null is ignored and the held pond is kept. Ponds are compared by id, not by object, so a
     * fresh copy of the held pond neither replaces it nor saves. Only a different id, or a first
     * pond, is stored and saved at once.
     */
    public void setCurFishPond(FishPond curFishPond) {
        if (curFishPond == null)
            return;

        if (this.curFishPond == null || this.curFishPond.getId() != curFishPond.getId()) {
            this.curFishPond = curFishPond;
            saveCfg();// 切换鱼塘，保存设置
        }
    }

    @Override
    public boolean isShowRepeatFeedHint() {
        return showRepeatFeedHint;
    }

    public void setShowRepeatFeedHint(boolean showRepeatFeedHint) {
        this.showRepeatFeedHint = showRepeatFeedHint;
    }

    @Override
    public int getShakeSensitivity() {
        return shakeSensitivity;
    }

    public void setShakeSensitivity(int shakeSensitivity) {
        this.shakeSensitivity = shakeSensitivity;
    }

    @Override
    public Tourney getCurTourney() {
        return curTourney;
    }

    /**
     * 设置当前锦标赛
     * 
     * @param curTourney
     */
    public void setCurTourney(Tourney curTourney) {
        // The previous tournament moves to lastTourney even when the new one is null: setting A
        // and then null leaves curTourney null and lastTourney A. Setting the same object twice
        // makes it both current and last.
        lastTourney = this.curTourney;
        this.curTourney = curTourney;
    }

    /**
     * 设置上一次参加的锦标赛
     * 
     * @param lastTourney
     */
    public void setLastTourney(Tourney lastTourney) {
        this.lastTourney = lastTourney;
    }

    /**
     * 获取上一次参加的锦标赛
     */
    public Tourney getLastTourney() {
        return lastTourney;
    }

    @Override
    public boolean isDynamicWater() {
        return dynamicWater;
    }

    public void setDynamicWater(boolean dynamicWater) {
        this.dynamicWater = dynamicWater;
    }

    @Override
    public boolean isEnableNightMode() {
        return enableNightMode;
    }

    public void setEnableNightMode(boolean enableNightMode) {
        this.enableNightMode = enableNightMode;
    }

    public boolean isLeftyMode() {
        return leftyMode;
    }

    public void setLeftyMode(boolean leftyMode) {
        this.leftyMode = leftyMode;
    }

    @Override
    public boolean isLogined() {
        return logined;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;

        // 未登录时恢复显示广告条
        if (!logined) {
            // Only the field changes; it reaches storage on the next saveCfg, which removes the
            // key so it reads back as 1.
            setShowBanner(1);
        }
    }

    public String getUserSelfWords() {
        return userSelfWords;
    }

    public void setUserSelfWords(String userSelfWords) {
        this.userSelfWords = userSelfWords;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserQQ() {
        return userQQ;
    }

    public void setUserQQ(String userQQ) {
        this.userQQ = userQQ;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public String getUserProvince() {
        return userProvince;
    }

    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    public int getUserRegType() {
        return userRegType;
    }

    public void setUserRegType(int userRegType) {
        this.userRegType = userRegType;
    }

    public boolean isEnableTourenyNotify() {
        return enableTourenyNotify;
    }

    /**
     * saveCfg writes this to the DBPreferenceUtils store, not to SharedPreferences.
     */
    public void setEnableTourenyNotify(boolean enableTourenyNotify) {
        this.enableTourenyNotify = enableTourenyNotify;
    }

    public boolean isAvatarUpload() {
        return avatarUpload;
    }

    public void setAvatarUpload(boolean avatarUpload) {
        this.avatarUpload = avatarUpload;
    }

    public int getShowExchange() {
        return showExchange;
    }

    public int getShowBanner() {
        return showBanner;
    }

    public void setShowBanner(int showBanner) {
        this.showBanner = showBanner;
    }

    /**
     * Reads the stored id straight from SharedPreferences without building the singleton. It
     * returns "" before the first save and does not see an unsaved setUserId on the instance.
     */
    public static String staticGetUserId(Context context) {
        SharedPreferences pref = context.getSharedPreferences("SeeBobber", Context.MODE_PRIVATE);
        String userId = pref.getString("userId", "");
        return userId;
    }

    @Override
    public int getRedFishRate() {
        return redFishRate;
    }

    public void setRedFishRate(int redFishRate) {
        this.redFishRate = redFishRate;
    }

}
