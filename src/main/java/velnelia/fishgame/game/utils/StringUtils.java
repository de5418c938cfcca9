package velnelia.fishgame.game.utils;

public class StringUtils {
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}
}
