/*
 * Weibo share button: fetches text for SHARE_TO_WEIBO, passes it to ShareManager.doShare with the
 * same code, and closes the popup; ShareWindow keeps this button hidden.
 */
package velnelia.fishgame.ui.share;

import android.view.View;

class WeiboShareListener implements View.OnClickListener {
    final ShareWindow window;
    final IShareMethod method;

    WeiboShareListener(ShareWindow window, IShareMethod method) {
        this.window = window;
        this.method = method;
    }

    @Override
    public void onClick(View v) {
        String shareStr = method.getShareStr(ShareManager.SHARE_TO_WEIBO);
        window.shareManager.doShare(shareStr, ShareManager.SHARE_TO_WEIBO);
        window.popupWindow.dismiss();
    }
}
