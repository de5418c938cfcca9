/*
 * Toggles masking on the password field of the forgot-password screen, so each click switches
 * between hidden and plain text.
 */
package velnelia.fishgame.ui.user;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import velnelia.fishgame.R;

class ForgetPassVisibilityListener implements View.OnClickListener {
    final UserForgetPassActivity activity;

    ForgetPassVisibilityListener(UserForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText etPass = (EditText) activity.viewFinder.find(R.id.txt_pass);
        // A null transformation method means the text shows plainly, so this branch masks it;
        // otherwise the mask is removed.
        if (etPass.getTransformationMethod() == null) {
            etPass.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            etPass.setTransformationMethod(null);
        }
    }
}
