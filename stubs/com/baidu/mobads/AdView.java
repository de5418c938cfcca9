// Stand-in for the Baidu Mobads SDK's banner view: an empty view that shows no ad and never calls its listener.
package com.baidu.mobads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	public AdView(Context context, String placeId) {
		super(context);
	}

	public static void setAppSid(Context context, String sid) {
	}

	public static void setAppSec(Context context, String sec) {
	}

	public void setListener(AdViewListener listener) {
	}
}
