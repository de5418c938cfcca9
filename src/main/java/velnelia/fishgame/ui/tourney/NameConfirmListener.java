/*
 * Confirm-button handler for the user-name prompt shown from the tourney info dialog. A name
 * containing an ampersand is refused with an error dialog. A non-empty name is sent to the
 * dirty-words check, whose response saves the name and retries entry.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.command.CmdCheckDirtyWords;
import velnelia.fishgame.ui.base.CustomDialog;

class NameConfirmListener implements DialogInterface.OnClickListener {
    final TourneyInfoDialog infoDialog;
    final EditText nameEditText;
    final Activity activity;
    final ConfigManager configManager;

    NameConfirmListener(TourneyInfoDialog infoDialog, EditText nameEditText, Activity activity,
            ConfigManager configManager) {
        this.infoDialog = infoDialog;
        this.nameEditText = nameEditText;
        this.activity = activity;
        this.configManager = configManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String userName = nameEditText.getText().toString();
        // Checked before the emptiness test, so even "&" alone shows the error dialog; this branch
        // does not dismiss the prompt.
        if (userName.indexOf("&") >= 0) {
            new CustomDialog.Builder(activity).setMessage(infoDialog.getString(R.string.network_err_username)).setPositiveButton(new DismissDialogListener(this)).create().show();
            return;
        }
        if (!TextUtils.isEmpty(userName)) {
            CmdCheckDirtyWords.post(activity, userName, new UserNameSaveResponse(this, userName));
            // The prompt closes as soon as the check is posted, before its result arrives. An
            // empty name does nothing in this handler.
            dialog.dismiss();
        }
    }
}
