/*
 * Opens the nickname editor: a CustomDialog whose content is an EditText prefilled with the
 * current user name, wired to cancel and confirm handlers.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;
import android.widget.EditText;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class NicknameClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    NicknameClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same EditText instance is passed to NicknameConfirmListener, which reads its text
        // when the confirm button is pressed.
        final EditText input = new EditText(activity);
        input.setText(activity.configManager.getUserName());

        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.nickname))
            .setContentView(input)
            .setNegativeButton(new NicknameCancelListener(this))
            .setPositiveButton(new NicknameConfirmListener(this, input))
            .create().show();
    }
}
