// Stand-in for the Lenovo update service's event codes, used by the two download threads of its SDK in src/main/java.
package com.lenovo.lps.sus.event;

public enum EventCode {
	SUS_DOWNLOADTHREAD_FINISH, SUS_DOWNLOADTHREAD_NOTIFICATIONDOWNLOADPROGRESS, SUS_DOWNLOAD_EXCEPTION_EVENT,
	SUS_DOWNLOAD_REQUESTSTART_EVENT;

	public static int getCode(EventCode code) {
		return code.ordinal();
	}
}
