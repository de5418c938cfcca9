/*
 * Shows toasts from any thread: each public method resolves a string resource or formats a
 * MessageFormat pattern, and the post helpers hand a runnable, built with the application context,
 * to the activity's UI thread. A null activity, or a null or empty text message, shows nothing.
 */
package velnelia.fishgame.utils;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.MessageFormat;

public class Toaster {
	
	private static void postResourceToast(Activity act, final int resId, final int duration){
        if(act != null){
            Application application = act.getApplication();
            act.runOnUiThread(new ResourceToastRunnable(application, resId, duration));
        }
	}
	
	private static void postTextToast(Activity act, final String text, final int duration){
        // A pattern that formats to an empty string is also dropped here.
        if(act != null && !TextUtils.isEmpty(text)){
            Application application = act.getApplication();
            act.runOnUiThread(new TextToastRunnable(application, text, duration));
        }
	}

	public static void showLong(Activity act, int resId) {
		postResourceToast(act, resId, Toast.LENGTH_LONG);
	}
	public static void showShort(Activity act, int resId) {
		postResourceToast(act, resId, Toast.LENGTH_SHORT);
	}

	public static void showLong(Activity act, String msg) {
		postTextToast(act, msg, Toast.LENGTH_LONG);
	}
	public static void showShort(Activity act, String msg) {
		postTextToast(act, msg, Toast.LENGTH_SHORT);
	}

	/**
	 * MessageFormat fills {0}, {1} and so on from the arguments, so "Caught {0} fish" with 3 gives
	 * "Caught 3 fish"; a single quote starts quoted text.
	 */
	public static void showLong(Activity act, String pattern, Object... arguments) {
		String msg = MessageFormat.format(pattern, arguments);
		postTextToast(act, msg, Toast.LENGTH_LONG);
	}
	public static void showShort(Activity act, String pattern, Object... arguments) {
		String msg = MessageFormat.format(pattern, arguments);
		postTextToast(act, msg, Toast.LENGTH_SHORT);
	}
	
	/**
	 * The resource is read as a pattern and formatted, unlike showLong(Activity, int), which shows
	 * it as is.
	 */
	public static void showLong(Activity act, int resId, Object... arguments) {
		if(act != null){
			String patten = act.getString(resId);
			showLong(act, patten, arguments);
		}
	}
	public static void showShort(Activity act, int resId, Object... arguments) {
		if(act != null){
			String patten = act.getString(resId);
			showShort(act, patten, arguments);
		}
	}

}
