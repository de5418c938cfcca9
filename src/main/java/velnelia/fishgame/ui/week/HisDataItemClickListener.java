/*
 * Handles taps on rows of the past-week ranking list. The tapped position indexes
 * activity.players, the same list HisDataQueryListener fills, and the chosen player is either
 * refused with a toast or opened in a user info dialog.
 */
package velnelia.fishgame.ui.week;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.R;
import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.ui.user.UserInfoDialog;

class HisDataItemClickListener implements AdapterView.OnItemClickListener {
	final WeekHisDataActivity activity;

	HisDataItemClickListener(WeekHisDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PlayerInfo player = activity.players.get(position);
		// A userId of "-1" gets the privacy toast; because this check runs first, such a row never
		// reaches the loginType check or the dialog.
		if (TextUtils.equals(player.userId, "-1")) {
			activity.showToast(R.string.user_privacy);
			return;
		}
		if (player.loginType == -1) {
			activity.showToast(R.string.player_controled_by_fish);
			return;
		}
		UserInfoDialog dialog = UserInfoDialog.createDialog(activity,
				player.userId);
		dialog.show();
	}
}
