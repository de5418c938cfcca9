/*
 * Switches the password field on the login screen between masked and plain text on each click.
 */
package velnelia.fishgame.ui.user;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import velnelia.fishgame.R;

class LoginPasswordToggleListener implements View.OnClickListener {
    final UserLoginActivity activity;

    LoginPasswordToggleListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText et = (EditText) activity.viewFinder.find(R.id.txt_pass);
        // A null transformation means the text is visible, so this click masks it; otherwise the
        // method is cleared, which reveals it.
        if (et.getTransformationMethod() == null)
            et.setTransformationMethod(new PasswordTransformationMethod());
        else
            et.setTransformationMethod(null);
    }
}
