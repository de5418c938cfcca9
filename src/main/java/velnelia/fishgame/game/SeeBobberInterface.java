/*
 * Contract the Android host implements so the libGDX game can reach app services. It hands out
 * data, config, server-time, gear and stage managers, supplies texts for hints, guides, catches
 * and fish names, and shows toasts and dialogs. It also holds the click actions as Runnables and
 * takes calls to upload or report tourney, pond and lucky-coin data.
 */
package velnelia.fishgame.game;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.intf.ConfigManagerIntf;
import velnelia.fishgame.game.intf.DataManagerIntf;
import velnelia.fishgame.game.intf.GearManagerIntf;
import velnelia.fishgame.game.intf.ServerTimeIntf;
import velnelia.fishgame.game.intf.StageManagerIntf;

/**
 * What the game asks of its Android host.
 */
public interface SeeBobberInterface {
	/**
	 * The game reaches this interface through SeeBobberGame.getGameIntf, which returns null until
	 * the host has called setGameIntf.
	 */
	DataManagerIntf getDataManager();

	ConfigManagerIntf getConfigManager();

	ServerTimeIntf getServerTime();

	GearManagerIntf getGearManager();

	StageManagerIntf getStageManager();

	Runnable getGoodsClickListener();

	Runnable getFishDataClickListener();

	Runnable getMarketClickListener();

	Runnable getBackClickListener();

	String getHintText(int hintCode);

	String getGuideText(int state);

	/**
	 * The catch text is built from the fish type, its weight, the current pond and the bait used.
	 */
	String getTxtGetFish(int fishType, int fishWeight, FishPond curPond, int bait);

	String getTxtClickRod();

	String getTxtMoveNet();

	String getTxtChangeRod();

	String getFishName(int fishType);

	String getInternalGearIconPath(BaseGear gear);

	String getExternalGearIconPath(BaseGear gear);

	void showHintToast(int hintCode);

	/**
	 * Variant of the hint toast with extra arguments passed along with the hint code.
	 */
	void showHintToast(int hintCode, Object... args);

	void showCoinNotEnough();

	void showFarmResults();

	void showLineBreakDialog();

	void showYuganBreakDialog();

	void showNotifyReplaceGearDialog(int category);

	void showNoBaitDialog();

	void showTakeHintDialog();

	void showRepeatFeedHint(int fishPondType);

	void showRestDialog();

	void showFirstDayPaidDialog();

	void showSelectPondDialog();

	void showChangeGearDialog(int category);

	void showTourneyPlayers();

	void showPondPlayers();

	void callDoWithGoods(int goodsId, int goodsNum);

	void uploadTourneyData();

	void uploadTourneyDataSlient();

	void refreshTourneyPlayerNum();

	int getTourneyPlayerNum();

	void refreshPondUserNum();

	int getPondUserNum();

	void reportEnterPondData(int action);

	void reportGetLuckyCoin(int method, int cost);

	/**
	 * The coin count is passed in, and the answer decides whether a continuous-day award applies;
	 * updateContinuousDayAward then records the day count and coins.
	 */
	boolean shouldContinuousDayAward(int luckCoin);

	void updateContinuousDayAward(int continuousDays, int luckCoin);
}
