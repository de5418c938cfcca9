/*
 * Callback used by TourneyInfoDialog to pass on which tourney the user chose to enter.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.game.data.Tourney;

/**
 * 进入锦标赛回调接口
 */
public interface TourneyInfoDialog$EnterTourneyListener {

    void enterTourney(Tourney tourney);
}
