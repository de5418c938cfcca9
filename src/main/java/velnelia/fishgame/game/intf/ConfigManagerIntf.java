/*
 * Declares the game's configuration contract: loading and saving, the logged-in user's identity,
 * winner contact details, volume, mute and vibration switches, rest hints, and the current pond
 * and tourney. The screen tasks read it before side effects. For example, they check isMaskMusic
 * before playing most sounds and check getCurTourney before allowing a pond switch.
 */
package velnelia.fishgame.game.intf;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;

/**
 * 游戏配置数据接口
 */
public interface ConfigManagerIntf {

	void loadCfg();

	void saveCfg();

	boolean isLogined();

	String getUserName();
	void setUserName(String name);

	String getWinnerName();
	void setWinnerName(String name);

	String getWinnerTel();
	void setWinnerTel(String num);

	String getWinnerAddr();
	void setWinnerAddr(String addr);

	String getWinnerPostCode();
	void setWinnerPostCode(String postCode);

	String getWinnerWords();
	void setWinnerWords(String words);

	int getVolumn();
	void setVolumn(int level);

	boolean isDynamicWater();

	int getRedFishRate();

	float getSeasonFactor();

	// 获取、设置音乐静音
	boolean isMaskMusic();
	void setMaskMusic(boolean mask);

	// 获取、设置背景音乐静音
	boolean isMaskBkMusic();
	void setMaskBkMusic(boolean mask);

	// 获取、设置震动静音
	boolean isMaskVibrator();
	void setMaskVibrator(boolean mask);

	boolean isShowRestHint();
	void setShowRestHint(boolean show);

	int getHintMinutes();
	void setHintMinutes(int minutes);

	boolean isShowNoFishWindow();
	void setShowNoFishWindow(boolean show);

	
	/**
	 * The fling listener compares this pond's type with FishPond.POND_FISH_FARM and offers the
	 * pond dialog only for other pond types.
	 */
	FishPond getCurFishPond();
	
	/**
	 * The fling listener offers the pond dialog only while this returns null.
	 */
	Tourney getCurTourney();
	
	boolean isEnableNightMode();
	
	boolean isShowRepeatFeedHint();

	boolean isSupportShake();
	void setSupportShake(boolean support);
	
	int getShakeSensitivity();
	
	String getUserId();
	
	void setUserId(String id);
	
	String getCustomMusic();
	
	void setCustomMusic(String music);
	
	int getCustomPictureRotation();
}
