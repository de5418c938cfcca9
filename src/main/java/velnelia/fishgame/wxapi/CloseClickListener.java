/*
 * Click listener that only finishes the given WXPayEntryActivity, setting no result.
 */
package velnelia.fishgame.wxapi;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private final WXPayEntryActivity activity;

    CloseClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
