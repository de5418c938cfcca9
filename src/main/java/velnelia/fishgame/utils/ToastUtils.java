package velnelia.fishgame.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows a short toast from any thread; the text may carry String.format arguments.
 */
public class ToastUtils {

	public static void show(Context context, String text) {
		if (context != null && !TextUtils.isEmpty(text))
			new Handler(Looper.getMainLooper()).post(new TextToastRunnable(context.getApplicationContext(), text, Toast.LENGTH_SHORT));
	}

	public static void show(Context context, int resId) {
		if (context != null)
			show(context, context.getString(resId));
	}

	public static void show(Context context, String pattern, Object... args) {
		show(context, String.format(pattern, args));
	}

	public static void show(Context context, int resId, Object... args) {
		if (context != null)
			show(context, context.getString(resId, args));
	}
}
