// Stand-in for the Lenovo update service's string helper.
package com.lenovo.lps.sus.util;

public class StringUtils2 {
	public static boolean isNumeric(String s) {
		return s.matches("\\d+");
	}
}
