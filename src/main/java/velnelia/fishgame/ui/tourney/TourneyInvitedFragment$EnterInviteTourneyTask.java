/*
 * Enters a tourney by invite code without blocking the UI thread. onPreExecute shows an
 * indeterminate progress dialog. doInBackground asks SortManager to enter with the code and saves
 * the first returned tourney through TourneyDB. onPostExecute dismisses the dialog, then either
 * toasts a failure or reloads the fragment's list and hands the tourney to TourneyManager. The
 * dialog is created in onPreExecute and dismissed in onEnterResult, so it relies on AsyncTask
 * running those steps in that order.
 */
package velnelia.fishgame.ui.tourney;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.List;

import velnelia.fishgame.R;
import velnelia.fishgame.db.TourneyDB;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.utils.ToastUtils;

public class TourneyInvitedFragment$EnterInviteTourneyTask extends AsyncTask<String, Integer, Tourney> { 

	final TourneyInvitedFragment fragment;
	ProgressDialog progressDialog;

	public TourneyInvitedFragment$EnterInviteTourneyTask(TourneyInvitedFragment fragment) {
		super();
		this.fragment = fragment;
	}

	protected Tourney enterTourneyByCode(String... params) {
		// The invite code is taken from the first argument passed to execute.
		String code = params[0];

		Tourney tourney = null;
		try {
			List<Tourney> tourneys = SortManager.getInstance(fragment.getActivity()).enterTourney(code);
			// A null or empty result leaves tourney null, which onEnterResult reports as a failed
			// entry.
			if(tourneys != null && (! tourneys.isEmpty())) {
				tourney = tourneys.get(0);

				TourneyDB.update(fragment.getActivity(), tourney, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including one from the database update, is reported to the user as a
			// failed entry.
			tourney = null;
		}

		return tourney;
	}

	@Override
	protected Tourney doInBackground(String... params) {
		return enterTourneyByCode(params);
	}

	protected void onEnterResult(Tourney result) {

		progressDialog.dismiss();

		if(null == result) {
			ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.enter_tourney_fail));
			return;
		}
		else {
			// The fragment is its own loader callback, so restarting loader 0 refreshes its list
			// to show the entered tourney.
			fragment.getLoaderManager().restartLoader(0, null, fragment);

			TourneyManager.enterTourney(fragment.getActivity(), result);
		}
	}

	@Override
	protected void onPostExecute(Tourney result) {

		onEnterResult(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(fragment.getActivity(), 
				fragment.getString(R.string.enter_tourney_title), 
				fragment.getString(R.string.enter_tourney_content), true);
	}
}
