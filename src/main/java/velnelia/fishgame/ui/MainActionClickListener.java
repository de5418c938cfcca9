/*
 * Click handler that starts the login flow on the main activity whenever its view is clicked.
 */
package velnelia.fishgame.ui;

import android.view.View;

class MainActionClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainActionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doLogin();
	}

}
