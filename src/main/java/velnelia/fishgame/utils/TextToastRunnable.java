/*
 * Like the resource variant but with literal text: run builds and shows a toast from the stored
 * context, message and duration.
 */
package velnelia.fishgame.utils;

import android.content.Context;
import android.widget.Toast;

final class TextToastRunnable implements Runnable {

	final Context context;
	final String message;
	final int duration;
	
	TextToastRunnable(Context context, String message, int duration) {
		this.context = context;
		this.message = message;
		this.duration = duration;
	}
	
	@Override
	public void run(){
		Toast.makeText(context, message, duration).show();
	}
}
