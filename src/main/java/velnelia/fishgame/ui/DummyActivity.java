/*
 * Passes straight through: on every resume it opens the package's launch activity when the static
 * isAppAlive flag is false, then finishes itself either way.
 */
package velnelia.fishgame.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class DummyActivity extends Activity {
	public static boolean isAppAlive = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("DummyActivity", "DummyActivity created");
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(!isAppAlive){
			Intent intent = getPackageManager().getLaunchIntentForPackage("velnelia.fishgame");
			if(intent != null){
				startActivity(intent);
			}
		}
		finish();
	}
}
