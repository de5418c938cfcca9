/*
 * Holds a context, string resource id and duration, and shows that resource as a toast when run;
 * Toaster runs it on the UI thread.
 */
package velnelia.fishgame.utils;

import android.content.Context;
import android.widget.Toast;

final class ResourceToastRunnable implements Runnable {
	
	final Context context;
	final int messageResId;
	final int duration;

	ResourceToastRunnable(Context context, int messageResId, int duration) {
		this.context = context;
		this.messageResId = messageResId;
		this.duration = duration;
	}
	
	@Override
	public void run(){
		Toast.makeText(context, messageResId, duration).show();
	}

}
