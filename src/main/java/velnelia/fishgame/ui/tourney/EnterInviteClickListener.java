/*
 * Handles a tap on the invite-code entry control by reading the code typed into the fragment's
 * edit text and either starting an async task to join the tourney with it or showing an error
 * toast.
 */
package velnelia.fishgame.ui.tourney;

import android.text.TextUtils;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class EnterInviteClickListener implements View.OnClickListener
{
	final TourneyInvitedFragment fragment;

	EnterInviteClickListener(TourneyInvitedFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		String invitecode = fragment.viewFinder.getEditText(R.id.editTextVipId);
		// A null or empty code never reaches the task; only non-empty text is sent on.
		if (!TextUtils.isEmpty(invitecode))
		{
			TourneyInvitedFragment$EnterInviteTourneyTask task = new TourneyInvitedFragment$EnterInviteTourneyTask(fragment);
			task.execute(invitecode);
		} else
		{
			ToastUtils.show(fragment.getActivity(),
					fragment.getString(R.string.tourney_invitecode_error));
		}
	}
}
