/*
 * Process-wide application object. When the process starts it sets up the image loader, and it
 * holds state that screens share through it: a flag written by setInited, a list of activities
 * kept by addActivity and removeActivity, and one ActionSound instance.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.app.Application;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.ui.base.ActionSound;
import velnelia.fishgame.utils.ImageLoaderUtils;

public class MainApp extends Application {

	private boolean inited;
	/**
	 * Not checked for duplicates: adding the same activity twice keeps two entries, and
	 * removeActivity drops only the first match.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();
	private ActionSound actionSound;

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity is created, so image loading is ready on
		// every screen.
		ImageLoaderUtils.initImageLoader(this);
	}

	public void setInited(boolean inited) {
		this.inited = inited;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void setActionSound(ActionSound actionSound) {
		this.actionSound = actionSound;
	}

	/**
	 * MainActivity sets the sounds; a screen opened without it gets them made here.
	 */
	public ActionSound getActionSound() {
		if (actionSound == null)
			actionSound = new ActionSound(this, (AudioManager) getSystemService(AUDIO_SERVICE));
		// The sound object built on first need is kept, so later calls return the same one unless
		// setActionSound replaces it.
		return actionSound;
	}
}
