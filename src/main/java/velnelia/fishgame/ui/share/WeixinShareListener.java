/*
 * WeChat chat share button: fetches text for SHARE_TO_WEIXIN and has ShareManager send it as a
 * webpage message to the WeChat session scene, then closes the popup.
 */
package velnelia.fishgame.ui.share;

import android.view.View;

class WeixinShareListener implements View.OnClickListener {
    final ShareWindow window;
    final IShareMethod method;

    WeixinShareListener(ShareWindow window, IShareMethod method) {
        this.window = window;
        this.method = method;
    }

    @Override
    public void onClick(View v) {
        String shareStr = method.getShareStr(ShareManager.SHARE_TO_WEIXIN);
        window.shareManager.doShare(shareStr, ShareManager.SHARE_TO_WEIXIN);
        window.popupWindow.dismiss();
    }
}
