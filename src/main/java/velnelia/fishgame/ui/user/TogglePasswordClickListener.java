package velnelia.fishgame.ui.user;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import velnelia.fishgame.R;

class TogglePasswordClickListener implements View.OnClickListener {
	final UserRegisterActivity activity;
	
	TogglePasswordClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EditText passwordInput = (EditText) this.activity.viewFinder.find(R.id.txtPassword);
		// A null transformation means the password is shown in plain text. Each tap switches
		// between masked and plain.
		if (passwordInput.getTransformationMethod() == null) {
			passwordInput.setTransformationMethod(new PasswordTransformationMethod());
		}
		else {
			passwordInput.setTransformationMethod(null);
		}
	}
}
