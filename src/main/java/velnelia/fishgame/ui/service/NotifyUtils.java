/*
 * Holds the service timing constants and stores the set of notified tourney IDs in a preference
 * file as one '|'-separated string. NotifyService loads the set before each comparison and saves
 * it afterwards.
 */
package velnelia.fishgame.ui.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import velnelia.fishgame.game.utils.StringUtils;
import velnelia.fishgame.utils.preference.DBPreferenceUtils;

public class NotifyUtils {
	
	/**
	 * Milliseconds between checks: 10 s.
	 */
	public static final int REFRESH_INTERVAL = 10 * 1000;
	
	/**
	 * Look-ahead window in milliseconds: 3 × 60 × 1000 = 180000, three minutes.
	 */
	public static final int NOTIFY_PERIOD = 3 * 60 * 1000;
	
	public static final String TAG = "NotifyUtils";
	
	public static final String SERVICE_PREFERENCE_FILE = "service_notify_file";
	
	public static final String NOTIFIED_TOURNEYS = "NotifiedTourneys";
	
	public static void saveNotifiedTourneys(Context ctx, Set<Integer> notifiedTourneys) {
		String prefString = StringUtils.join(notifiedTourneys.toArray(), '|');
		Log.i(TAG, "saveNotifiedTourneys(): " + prefString);
		
        SharedPreferences sp = DBPreferenceUtils.getInstance(ctx, SERVICE_PREFERENCE_FILE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(NOTIFIED_TOURNEYS, prefString);
        editor.commit();
	}
	
	public static Set<Integer> loadNotifiedTourneys(Context ctx) {
		Set<Integer> prefSet = new HashSet<Integer>();
		
		SharedPreferences sp = DBPreferenceUtils.getInstance(ctx, SERVICE_PREFERENCE_FILE);
		// A missing or empty value splits into one empty token, which fails to parse and leaves
		// the set empty.
		String prefString = sp.getString(NOTIFIED_TOURNEYS, "");
		String[] ids = prefString.split("\\|");
		for (int i = 0; i < ids.length; i++) {
			// Any token that is not an integer is skipped silently, so "7|x|9" loads as {7, 9}.
			try {
				int t = Integer.parseInt(ids[i]);
				prefSet.add(t);
			} catch (Exception e) {
			}
		}
		return prefSet;
	}

}
