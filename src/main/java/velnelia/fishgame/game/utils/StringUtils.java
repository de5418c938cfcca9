/*
 * Small string helpers.
 */
package velnelia.fishgame.game.utils;

public class StringUtils {
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Null elements are appended as "null". For example, {1, 2} with ',' gives "1,2", and an empty
	 * array gives "".
	 */
	public static String join(Object[] items, char separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (i > 0)
				sb.append(separator);
			sb.append(items[i]);
		}
		return sb.toString();
	}
}
