/*
 * Opens a user info dialog for a tapped ranking row, but only when the list's adapter is a
 * WeekMoreActivity$RecentAdapter. Privacy-hidden and fish-controlled players get a toast instead.
 */
package velnelia.fishgame.ui.week;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.R;
import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.ui.user.UserInfoDialog;

class MoreItemClickListener implements AdapterView.OnItemClickListener {
	final WeekMoreActivity activity;

	MoreItemClickListener(WeekMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PlayerInfo player = null;
		// For any other adapter, player stays null and the click does nothing.
		if (parent.getAdapter() instanceof WeekMoreActivity$RecentAdapter) {
			player = (PlayerInfo) ((WeekMoreActivity$RecentAdapter) parent
					.getAdapter()).getItem(position);
			if (TextUtils.equals(player.userId, "-1")) {
				activity.showToast(R.string.user_privacy);
				return;
			}
		}

		if (player != null) {
			if (player.loginType == -1) {
				activity.showToast(R.string.player_controled_by_fish);
				return;
			}
			UserInfoDialog dialog = UserInfoDialog.createDialog(activity,
					player.userId);
			dialog.show();
		}
	}
}
