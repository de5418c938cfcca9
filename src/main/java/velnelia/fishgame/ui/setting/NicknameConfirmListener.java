/*
 * Checks the typed nickname when confirm is pressed. If it passes the local checks, it is sent to
 * the server dirty-word check, and the reply goes to NicknameResponseCallback.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdCheckDirtyWords;
import velnelia.fishgame.ui.base.CustomDialog;

class NicknameConfirmListener implements DialogInterface.OnClickListener {
    final NicknameClickListener parent;
    final EditText input;

    NicknameConfirmListener(NicknameClickListener parent, EditText input) {
        this.parent = parent;
        this.input = input;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        final String name = input.getText().toString();
        // A name containing '&' gets an error dialog instead of a request; an empty name falls
        // through both branches, so nothing is sent and the dialog is not dismissed.
        if (name.indexOf("&") >= 0) {
            CustomDialog.Builder msgBuilder = new CustomDialog.Builder(parent.activity);
            msgBuilder.setMessage(parent.activity.getString(R.string.userid_include_illegal_chars))
                .setPositiveButton(new DirtyWordDismissListener(this)).create().show();
        } else if (!TextUtils.isEmpty(name)) {
            // 判断昵称的合法性
            CmdCheckDirtyWords.post(parent.activity, name, new NicknameResponseCallback(this, name));
            // The progress indicator shown here is dismissed by NicknameResponseCallback when the
            // reply arrives.
            parent.activity.showProgress();
            dialog.dismiss();
        }
    }
}
