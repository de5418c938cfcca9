/*
 * Shows the invited tourneys through a loader: reloadItems makes sure the server time is in sync,
 * then restarts loader 0, whose ItemLoader result goes straight into the adapter. Joining by
 * invite code shows a modal progress dialog and posts an enter-tourney command with a listener
 * bound to this fragment. All clicks are handled by listener objects that hold a reference back to
 * it.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.network.command.CmdEnterTourney;
import velnelia.fishgame.ui.base.DialogFragment;
import velnelia.fishgame.utils.GameDataUtils;

public class TourneyInvitedFragment extends DialogFragment implements
		LoaderManager.LoaderCallbacks<List<Tourney>>, TourneyRefreshable {
	/**
	 * Also used as the log tag by ItemLoader.
	 */
	public static final String TAG = "TourneyInvitedFragment";

	ListView listView;
	TourneyOpenAdapter adapter;

	ProgressDialog progressDialog;

	TourneyInfoDialog$EnterTourneyListener enterTourneyListener = new InvitedEnterTourneyListener(this);
	/**
	 * Becomes true only after restartLoader has started a load, and is reported through
	 * isRefreshed.
	 */
	private boolean refreshed = false;

	@Override
	public Loader<List<Tourney>> onCreateLoader(int i, Bundle bundle) {
		return new TourneyInvitedFragment$ItemLoader(getActivity());
	}

	@Override
	public void onLoadFinished(Loader<List<Tourney>> tourneyLoader, List<Tourney> tourneys) {
		// Receives null when ItemLoader caught an exception.
		adapter.setItems(tourneys);
	}

	@Override
	public void onLoaderReset(Loader<List<Tourney>> listLoader) {
	}

	void joinTourney(int inviteCode) {
		// Kept in a field rather than a local, so it can still be reached after this method
		// returns while the command is pending.
		progressDialog = ProgressDialog.show(getActivity(), getString(R.string.tip_pls_wait), getString(R.string.tip_submiting), true);
		CmdEnterTourney.post(getActivity(), inviteCode, new InvitedQueryTourneyListener(this));
	}


	public TourneyInvitedFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_tourney_invited, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Button btnInviteCode = (Button) viewFinder.find(R.id.tourney_join_btn);
		PubUnit.adjustLittleButton(btnInviteCode);

		Button btnCreate = (Button) viewFinder.find(R.id.tourney_inv_create_btn);
		PubUnit.adjustImageButton(btnCreate);

		Button btnRefresh = (Button) viewFinder.find(R.id.tourney_inv_reload_btn);
		PubUnit.adjustImageButton(btnRefresh);

		adapter = new TourneyOpenAdapter(getActivity());
		listView = (ListView) viewFinder.find(R.id.tourney_open_listview);
		listView.setAdapter(adapter);

		AdapterView.OnItemClickListener clickListener = new InvitedItemClickListener(this);
		// The same listener serves row taps and the join buttons inside each row.
		listView.setOnItemClickListener(clickListener);
		adapter.setOnJoinClickListener(clickListener);

		viewFinder.onClick(R.id.tourney_inv_create_btn, new InvitedCreateClickListener(this));
		viewFinder.onClick(R.id.tourney_join_btn, new InvitedJoinClickListener(this));
		viewFinder.onClick(R.id.tourney_inv_reload_btn, new InvitedReloadClickListener(this));
	}

	@Override
	public boolean isRefreshed() {
		return refreshed;
	}

	@Override
	public void reloadItems() {
		// Nothing happens while the fragment is detached, since both paths need the activity.
		if (getActivity() != null) {
			ServerTimeManager manager = ServerTimeManager.getInstance(getActivity());
			if (manager.isSyncValid()) {
				restartLoader();
			} else {
				// When the sync is stale, reloading is left to the runnables passed here, one for
				// success and one for failure, instead of restarting directly.
				manager.syncServerTime(new InvitedRestartLoaderRunnable(this, manager), new InvitedToastFailRunnable(this));
			}
		}
	}

	public void restartLoader() {
		if (getActivity() != null) {
			// restartLoader drops any earlier result for id 0 and starts a new ItemLoader through
			// onCreateLoader.
			getLoaderManager().restartLoader(0, null, this);
			refreshed = true;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results reach super here and OK results only through the default branch, so for
		// codes 1 and 100 an OK result never reaches super.
		if (resultCode != Activity.RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data);
		}
		switch (requestCode) {
			case 1:
				// Code 1 only reloads; code 100 also refreshes game data while attached.
				reloadItems();
				break;
			case 100:
				Log.i(TAG, "RequestCodes.START_GAME received");
				reloadItems();
				if (getActivity() != null) {
					GameDataUtils.updateGameDataAsync(getActivity());
				}
				break;
			default:
				if (resultCode == Activity.RESULT_OK) {
					super.onActivityResult(requestCode, resultCode, data);
				}
				break;
		}
	}

}
