/*
 * Opens the feedback screen with the player's user id attached to the contact info; the feedback
 * agent is kept in PubUnit and shared by every click after the first.
 */
package velnelia.fishgame.ui;

import android.view.View;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.manager.SortManager;

class FeedbackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    FeedbackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The agent is created and synced only once; later clicks reuse it without syncing again.
        if (PubUnit.feedbackAgent == null) {
            PubUnit.feedbackAgent = new FeedbackAgent(this.activity);
            PubUnit.feedbackAgent.sync();
        }
        UserInfo userInfo = PubUnit.feedbackAgent.getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        Map<String, String> contact = userInfo.getContact();
        if (contact == null) {
            contact = new HashMap();
        }
        // Any earlier "plain" contact entry is replaced by the id line, while other contact keys
        // are kept as they were.
        contact.put("plain", "id：\n" + SortManager.getInstance(this.activity).getUserId());
        userInfo.setContact(contact);
        PubUnit.feedbackAgent.setUserInfo(userInfo);
        PubUnit.feedbackAgent.startFeedbackActivity();
    }
}
