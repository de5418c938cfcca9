/*
 * Share button for the Pengyouquan target: gets text for SHARE_TO_PENGYOUQUAN and passes it to the
 * window's ShareManager, which posts it to the WeChat timeline scene, then closes the popup.
 */
package velnelia.fishgame.ui.share;

import android.view.View;

class PengyouquanShareListener implements View.OnClickListener {
    final ShareWindow window;
    final IShareMethod method;

    PengyouquanShareListener(ShareWindow window, IShareMethod method) {
        this.window = window;
        this.method = method;
    }

    @Override
    public void onClick(View v) {
        String shareStr = method.getShareStr(ShareManager.SHARE_TO_PENGYOUQUAN);
        window.shareManager.doShare(shareStr, ShareManager.SHARE_TO_PENGYOUQUAN);
        window.popupWindow.dismiss();
    }
}
