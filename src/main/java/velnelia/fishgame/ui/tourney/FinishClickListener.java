/*
 * Click handler that closes the given tourney activity by finishing it on any tap.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final TourneyActivity activity;

	FinishClickListener(TourneyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
