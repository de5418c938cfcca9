/*
 * Declares the contract for the game's configuration store: the difficulty level, hook, pond and
 * tourney in use, display, sound and vibration switches, user identity and winner contact details.
 * Implementations hand out FishStage objects by sort or by fish level, the latter optionally with
 * a minimum weight. Settings are written through setters and persisted or restored through saveCfg
 * and loadCfg, so a setter alone says nothing about whether the change survives a restart.
 */
package velnelia.fishgame.game.data;

public interface ConfigManagerIntf {

    /**
     * Difficulty values are consecutive ints starting at 0, so they can serve as array indexes or
     * be compared by order.
     */
    public static final int LEVEL_EASY = 0;
    public static final int LEVEL_MIDDLE = 1;
    public static final int LEVEL_DIFFCULT = 2;

    public static final int BIG_FISH_WAIT = 40;
    /**
     * Name of the default background resource, used when no other background is chosen.
     */
    public static final String DEFAULT_BK = "bk_1_1";
    /**
     * The default background music is an empty string rather than null.
     */
    public static final String DEFAULT_BKMUSIC = "";

    public FishPond getCurFishPond();
    public Tourney getCurTourney();

    public int getFishhook();
    public int getFpSize();
    public int getHintMinutes();
    public int getLevel();
    public int getLevelTime();
    public String getUserId();
    public String getUserName();
    public float getSeasonFactor();
    public int getVolumn();
    public boolean isSupportShake();
    public boolean isDynamicWater();
    public int getShakeSensitivity();
    public boolean isShowNoFishWindow();
    public boolean isShowHelp();
    public boolean isShowRestHint();
    public int getCustomPictureRotation();
    public boolean isMaskMusic();
    public boolean isMaskBkMusic();
    public boolean isMaskVibrator();
    public boolean isShowRepeatFeedHint();

    public boolean isEnableNightMode();

    public void initStage();
    public void setLevel(int l);
    public void setFishhook(int id);

    /**
     * Looks up a stage by its sort value; the caller must handle whatever an implementation
     * returns for an unknown sort.
     */
    public FishStage getFishStage(int sort);
    public FishStage getFirstStage(int fishLv);
    public FishStage getNewStage(int fishLv);
    /**
     * Overload of getNewStage that also takes min_w, a lower bound on weight for the stage it
     * picks.
     */
    public FishStage getNewStage(int fishLv, int min_w);

    /**
     * Winner details are plain strings with one setter and one getter per field.
     */
    public void setWinnerName(String w_name);
    public void setWinnerTel(String w_tel);
    public void setWinnerAddr(String w_addr);
    public void setWinnerPostCode(String w_postcode);
    public void setWinnerWords(String w_words);
    public void setUserName(String u_name);
    public void setUserId(String u_id);

    public String getWinnerName();
    public String getWinnerTel();
    public String getWinnerAddr();
    public String getWinnerPostCode();
    public String getWinnerWords();

    public void previewBk();
    
    public String getCustomMusic();
    public void setCustomMusic(String fileId);

    public void setFpSize(int sz);

    public void setVolumn(int v);

    /**
     * Writes the current in-memory settings to storage; changes made through the setters are
     * persisted only by this call.
     */
    public void saveCfg();

    public void loadCfg();

    public void setShowNoFishWindow(boolean showNoFish);

    public void setShowHelp(boolean isShow);

    public void setShowRestHint(boolean isShow);

    public void setSupportShake(boolean isSupport);

    public void setMaskMusic(boolean isMask);

    public void setMaskBkMusic(boolean isMask);
    
    public void setMaskVibrator(boolean isMask);

    public void setHintMinutes(int min);

}
