/*
 * Click handler on the about screen. It attaches the user id as extra info through the Alibaba
 * feedback SDK and then opens the SDK's feedback screen.
 */
package velnelia.fishgame.ui;

import android.view.View;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;

import org.json.JSONException;
import org.json.JSONObject;

import velnelia.fishgame.manager.ConfigManager;

class OpenFeedbackListener implements View.OnClickListener {

    private final AboutActivity activity;

    OpenFeedbackListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //将用户ID传给服务端
        JSONObject extInfo = new JSONObject();
        // A JSONException only drops the id. The feedback screen still opens, with an extra-info
        // object that holds nothing.
        try {
            extInfo.put("userId", ConfigManager.getInstance(activity).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FeedbackAPI.setAppExtInfo(extInfo);

        FeedbackAPI.openFeedbackActivity();
    }
}
