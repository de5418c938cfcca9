/*
 * Declares the per-cast fish stage source. loadStages and initCurStage build the current stage
 * from the pond, bait and lure. The getCur getters expose its fish type, fit, weight, delays and
 * timing to the screen tasks.
 */
package velnelia.fishgame.game.intf;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.fishgear.Bait;
import velnelia.fishgame.game.data.fishgear.Lure;
import velnelia.fishgame.game.data.fishstage.FishStage;

public interface StageManagerIntf {

	/**
	 * getCurFishFit returns one of these three codes. The run-check task treats only TAKE_IS_OK as
	 * a hooked fish and passes the late and early codes to handleFishResult.
	 */
	static final int TAKE_IS_OK = 0;
	static final int TAKE_IS_LATE = 1;
	static final int TAKE_IS_EARLY = 2;
	
	void loadStages(FishPond pond, Bait bait, Lure lure);

	int getCurFishType();
	int getCurFishFit();
	int getCurWeight();
	String getCurDesc();
	int getCurLureId();
	int getCurKeyDelay();
	int getCurRanDelay();
	int getCurTimeBegin();
	int getCurTakeTime();
	int getAwardScore(int fishType, int weight, FishPond pond, int result);
	
	int getRunTimes();
	void incRunTimes();
	
	FishStage getFirstStage(int lureId);
	FishStage getNewStage(FishPond pond, Bait bait, Lure lure);
	
	boolean isFeedValid();
	void resetFeeding();
	boolean isFeeding(int lureId);
	void doFeedLure(int lureId);
	
	boolean isFirstTime();
	void setFirstTime(boolean first);

	void initCurStage(FishStage stage, FishPond pond, Bait bait, Lure lure, boolean isFirstTime);
	void handleTakeAction(FishPond pond, long reelUpTimeMilis);
	
}
