/*
 * Dialog button handler that opens the waiting screen from a fragment and asks for a result under
 * RequestCodes.START_GAME.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import velnelia.fishgame.game.data.RequestCodes;

final class FragmentStartWaitingClickListener implements DialogInterface.OnClickListener {

	final Fragment fragment;

	FragmentStartWaitingClickListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		FragmentActivity activity = fragment.getActivity();
		Intent intent = new Intent(activity, WaitingActivity.class);
		// Started through the fragment, not its activity, so the result comes back to the
		// fragment's onActivityResult.
		fragment.startActivityForResult(intent, RequestCodes.START_GAME);
	}
}
