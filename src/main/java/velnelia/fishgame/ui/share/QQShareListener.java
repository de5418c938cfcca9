/*
 * Share button for QQ: fetches the share text from the IShareMethod, hands it to the window's
 * ShareManager with SHARE_TO_QQ, then closes the popup window.
 */
package velnelia.fishgame.ui.share;

import android.view.View;

class QQShareListener implements View.OnClickListener {
    final ShareWindow window;
    final IShareMethod method;

    QQShareListener(ShareWindow window, IShareMethod method) {
        this.window = window;
        this.method = method;
    }

    @Override
    public void onClick(View v) {
        String shareStr = method.getShareStr(ShareManager.SHARE_TO_WEIXIN);
        window.shareManager.doShare(shareStr, ShareManager.SHARE_TO_QQ);
        window.popupWindow.dismiss();
    }
}
