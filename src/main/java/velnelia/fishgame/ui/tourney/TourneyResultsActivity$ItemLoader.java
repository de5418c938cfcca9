/*
 * Loads a tourney's result list off the main thread by asking SortManager for the results of the
 * given tourney id in the given order.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Context;
import android.util.Log;

import java.util.List;

import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.ui.base.AsyncLoader;

public class TourneyResultsActivity$ItemLoader extends AsyncLoader<List<TourneyResult>>
{
	Context context;
	private int tourneyId;
	String imei;
	int order;
	public TourneyResultsActivity$ItemLoader(Context context, int tourneyId, String imei,int order)
	{
		super(context);
		this.context = context;
		this.tourneyId = tourneyId;
		this.imei = imei;
		this.order = order;
	}

	@Override
	public List<TourneyResult> loadInBackground()
	{
		Log.i("TourneyResultsActivity", String.format("TourneyResultsActivity.ItemLoader.loadInBackground(), tourneyId: %d", tourneyId));
		List<TourneyResult> results = null;
		// Any exception is printed and swallowed, so callers receive null instead of an error and
		// must handle a null list.
		try
		{
			results = SortManager.getInstance(context).getTourneyResult(
					tourneyId, order);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return results;
	}

}
