/*
 * Converts time spans by integer division, so results truncate; 119999 ms gives 1 minute.
 */
package velnelia.fishgame.utils;

public class TimeUtils {

    public static long NanoToMillis(long nano){
        return nano / 1000000;
    }

    public static long MillisToMinutes(long mills){
        return mills / (60 * 1000);
    }

    public static long MillisToSeconds(long mills){
        return mills / 1000;
    }

}
