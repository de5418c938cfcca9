/*
 * Makes a dialog ignore the back key while every other key keeps its default handling.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyBlockListener implements DialogInterface.OnKeyListener {

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

}
