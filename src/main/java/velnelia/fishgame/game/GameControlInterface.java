package velnelia.fishgame.game;

/**
 * What the Android host asks of the game screen.
 */
public interface GameControlInterface {
	int getState();

	void setState(int state);

	void setShakePaused(boolean shakePaused);

	void resetGoodsTimer();

	void userGear(int gearId);

	void initStage();

	void refreshGearIcon();

	void refreshTopBar();

	void updateGearStatus();

	void refreshYuGan();

	void doFeedLureNoHint(int gearCatId);
}
