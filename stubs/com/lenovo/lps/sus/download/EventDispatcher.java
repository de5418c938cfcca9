// Stand-in for the Lenovo update service's event dispatcher: there is no update service to hand events to.
package com.lenovo.lps.sus.download;

import android.os.Message;

public class EventDispatcher {
	public static void dispatch(Message message) {
	}
}
