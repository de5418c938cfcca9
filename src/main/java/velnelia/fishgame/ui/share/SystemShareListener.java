/*
 * Shares through the system chooser. It sends an ACTION_SEND plain-text intent with the share
 * dialog title as both subject and chooser title, using the text the IShareMethod gives for the
 * WeChat target.
 */
package velnelia.fishgame.ui.share;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import velnelia.fishgame.R;

class SystemShareListener implements View.OnClickListener {
    final ShareWindow window;
    final IShareMethod method;
    final Context context;

    SystemShareListener(ShareWindow window, IShareMethod method, Context context) {
        this.window = window;
        this.method = method;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("text/plain");
        String shareStr = method.getShareStr(ShareManager.SHARE_TO_WEIXIN);
        it.putExtra(Intent.EXTRA_SUBJECT,
                context.getResources().getString(R.string.share_dialog_title));
        it.putExtra(Intent.EXTRA_TEXT, shareStr);
        context.startActivity(Intent.createChooser(it,
                context.getResources().getString(R.string.share_dialog_title)));
        // The popup is closed once the chooser is launched, whether or not the user picks a
        // target.
        window.popupWindow.dismiss();
    }
}
