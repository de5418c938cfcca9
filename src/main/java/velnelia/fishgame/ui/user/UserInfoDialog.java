package velnelia.fishgame.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdQueryUserFullInfo;

/**
 * Another player's card: public profile and catch, queried from the server by user id.
 */
public class UserInfoDialog extends Dialog {

	public UserInfoDialog(Context context) {
		super(context);
		if (context instanceof Activity) {
			setOwnerActivity((Activity) context);
		}
	}

	public static UserInfoDialog createDialog(Context context, String userId) {
		UserInfoDialog dialog = new UserInfoDialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_user_info);
		dialog.findViewById(R.id.btnClose).setOnClickListener(new UserInfoDialogCloseListener(dialog));
		CmdQueryUserFullInfo.post(context, userId, new UserInfoQueryListener(dialog));
		return dialog;
	}
}
