// Stand-in for the Lenovo update service's logger: writes to the Android log.
package com.lenovo.lps.sus.util;

import android.util.Log;

public class SusLog {
	public static void debug(String msg) {
		Log.d("SUS", msg);
	}

	public static void error(String msg) {
		Log.e("SUS", msg);
	}
}
