/*
 * Persists the four long timestamps of a SystemTimestamps object in one private SharedPreferences
 * file, one key per field. Each reset method loads all four, zeroes one and saves all four back,
 * so it also rewrites the other three with their current values.
 */
package velnelia.fishgame.utils;

import android.content.Context;
import android.content.SharedPreferences;

import velnelia.fishgame.network.data.SystemTimestamps;

public class SystemTimestampUtils {

    public static final String SEEBOBER_SYSTEM_PROPERTY = "SeeboberSystemProperty";
    public static final String FISH_STAGE_TIMESTAMP = "fish_stage_timestamp";
    public static final String FISH_POND_TIMESTAMP = "fish_pond_timestamp";
    public static final String FISH_GEAR_TIMESTAMP = "fish_gear_timestamp";
    public static final String GAME_DATA_TIMESTAMP = "game_data_timestamp";

    /**
     * A key never saved reads as 0, so a reset timestamp and a missing one look the same to
     * callers.
     */
    public static SystemTimestamps loadSystemProperties(final Context context){
        final SystemTimestamps sp = new SystemTimestamps();
        final SharedPreferences pref = context.getSharedPreferences(SEEBOBER_SYSTEM_PROPERTY, Context.MODE_PRIVATE);
        sp.fishStageTimestamp = pref.getLong(FISH_STAGE_TIMESTAMP, 0);
        sp.fishPondTimestamp = pref.getLong(FISH_POND_TIMESTAMP, 0);
        sp.gameDataTimestamp = pref.getLong(GAME_DATA_TIMESTAMP, 0);
        sp.fishGearTimestamp = pref.getLong(FISH_GEAR_TIMESTAMP, 0);
        return sp;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * load straight after sees the new values.
     */
    public static void saveSystemProperties(final Context context, final SystemTimestamps systemProperties){
        final SharedPreferences pref = context.getSharedPreferences(SEEBOBER_SYSTEM_PROPERTY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putLong(FISH_STAGE_TIMESTAMP, systemProperties.fishStageTimestamp);
        editor.putLong(FISH_POND_TIMESTAMP, systemProperties.fishPondTimestamp);
        editor.putLong(GAME_DATA_TIMESTAMP, systemProperties.gameDataTimestamp);
        editor.putLong(FISH_GEAR_TIMESTAMP, systemProperties.fishGearTimestamp);
        editor.apply();
    }

    public static void resetPondTimestamp(final Context context){
        final SystemTimestamps props = loadSystemProperties(context);
        props.fishPondTimestamp = 0;
        saveSystemProperties(context, props);
    }

    public static void resetGearTimestamp(final Context context){
        final SystemTimestamps props = loadSystemProperties(context);
        props.fishGearTimestamp = 0;
        saveSystemProperties(context, props);
    }

    public static void resetStageTimestamp(final Context context){
        final SystemTimestamps props = loadSystemProperties(context);
        props.fishStageTimestamp = 0;
        saveSystemProperties(context, props);
    }

}
