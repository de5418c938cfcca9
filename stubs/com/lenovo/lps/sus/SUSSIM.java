// Stand-in for the Lenovo update service's entry points: there is no update server, so no update ever starts.
package com.lenovo.lps.sus;

import android.content.Context;

public class SUSSIM {
	public static boolean isVersionUpdateStarted() {
		return false;
	}

	public static void AsyncStartVersionUpdate(Context context) {
	}

	public static void AsyncStartVersionUpdate_IgnoreUserSettings(Context context) {
	}
}
