// Stand-in for the Umeng feedback SDK: there is no feedback service, so syncing does nothing.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {
	public FeedbackAgent(Context context) {
	}

	public void sync() {
	}
}
