// Stand-in for the Lenovo update service (SUS): there is no update server, so finishing has nothing to stop.
package com.lenovo.lps.sus;

public class SUS {
	public static void finish() {
	}
}
