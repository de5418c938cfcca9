// Stand-in for the Alibaba feedback SDK: there is no feedback service, so nothing opens.
package com.alibaba.sdk.android.feedback.impl;

import org.json.JSONObject;

public class FeedbackAPI {
	public static void setAppExtInfo(JSONObject extInfo) {
	}

	public static void openFeedbackActivity() {
	}
}
