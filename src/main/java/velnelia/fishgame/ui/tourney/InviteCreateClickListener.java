/*
 * Gates opening the tourney creation screen behind login and user level, showing a toast that
 * names whichever check fails first.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.RequestCodes;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.UserManager;
import velnelia.fishgame.utils.ToastUtils;

class InviteCreateClickListener implements View.OnClickListener
{
	final TourneyInvitedFragment fragment;

	InviteCreateClickListener(TourneyInvitedFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		// Returns early when the fragment is detached, since every later step needs its activity.
		if (fragment.getActivity() == null)
			return;
		ConfigManager cfg = ConfigManager.getInstance(fragment.getActivity());
		if (!cfg.isLogined())
		{
			ToastUtils.show(fragment.getActivity(),
					fragment.getString(R.string.invite_nologin_error));
		}
		else
		{
			DataManager dmgr = DataManager.getInstance(fragment.getActivity());
			// The level is derived from the stored fish count; only a level of 3 or more passes,
			// so a user at level 2 gets the level error toast.
			int level = UserManager.getUserLevel(dmgr.getFishNum());
			if (level > 2)
			{
				Intent intent = new Intent(fragment.getActivity(),TourneyCreateActivity.class);
				intent.putExtra("type", 3);
				// Starting from the fragment sends the CREATE_TOURNEY result back to the
				// fragment's own onActivityResult.
				fragment.startActivityForResult(intent, RequestCodes.CREATE_TOURNEY);
			} else
			{
				ToastUtils.show(
						fragment.getActivity(),
						fragment.getString(R.string.invite_level_create_error));
			}
		}
	}
}
