/*
 * Loads a list of tourneys in the background from SortManager, passing 2 and the stored timestamp.
 * Any tourney whose stored state is at most STATE_PLAYING is checked against
 * TourneyManager.getRealState, and its state is raised when the real state is higher. Any
 * exception makes the loader return null.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Context;
import android.util.Log;

import java.util.List;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.ui.base.AsyncLoader;

public class TourneyNormalFragment$ItemLoader extends AsyncLoader<List<Tourney>> {

	Context context;
	long timestamp;
	public TourneyNormalFragment$ItemLoader(Context context, long timestamp) {
		super(context);
		this.context = context;
		this.timestamp = timestamp;
	}

	@Override
	public List<Tourney> loadInBackground() {
		Log.i("TourneyNormalFragment", "TourneyNormalFragment.ItemLoader.loadInBackground()");
		List<Tourney> tourneys = null;
		try {
			tourneys = SortManager.getInstance(getContext()).getTourney(2, timestamp);
			if(null != tourneys) {
				for(int i=0;i<tourneys.size();i++) {
					Tourney tourney = tourneys.get(i);
					// Only tourneys not yet past STATE_PLAYING are checked, so finished ones skip
					// the extra lookup.
					if(tourney.getState() <= Tourney.STATE_PLAYING) {
						// The tourney state may has been changed, verify it.
						int realState = TourneyManager.getRealState(context, tourney);
						// A state is only ever raised, never lowered.
						if(tourney.getState() < realState) {
							Log.i("TourneyNormalFragment", String.format("Tourney state not correct, change %d to %d", tourney.getState(), realState));
							tourney.setState(realState);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failure partway through discards the whole list rather than returning partly
			// corrected entries.
			tourneys = null;
		}
		return tourneys;
	}
}
