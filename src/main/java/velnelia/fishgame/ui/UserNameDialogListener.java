/*
 * Checks the name typed in the dialog. A name containing '&' is rejected with an error dialog, and
 * the name dialog stays open. Otherwise a non-empty name is saved, the stored name is copied to
 * the sort manager, and the sort screen opens.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class UserNameDialogListener implements  DialogInterface.OnClickListener {
    final MainActivity activity;
    final EditText nameInput;

    UserNameDialogListener(MainActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String rsName = nameInput.getText().toString();
        // Any '&' anywhere in the name triggers this branch, and dismiss is not called on the name
        // dialog.
        if(rsName.indexOf("&") >= 0){
            new CustomDialog.Builder(activity).setMessage(activity.getString(R.string.home_msg_special_character)).setPositiveButton(new UserNameErrorDismissListener(this)).create().show();
        }else {
            // An empty entry keeps the previously stored name rather than clearing it.
            if (!rsName.equals("")) {
                activity.configManager.setUserName(rsName);
                activity.configManager.saveCfg();
            }
            Intent intent = new Intent(activity, SortActivity.class);
            // The name is read back after the save above, so it is the new name or the one already
            // stored.
            activity.sortManager.setUserName(activity.configManager.getUserName());
            activity.startActivity(intent);
            dialog.dismiss();
        }
    }
}
