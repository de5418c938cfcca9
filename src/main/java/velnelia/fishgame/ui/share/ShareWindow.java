/*
 * Builds the share popup: it inflates the button layout and sizes a focusable PopupWindow from the
 * screen size. Each target button gets a listener that reads text from the given IShareMethod and
 * closes this popup. show drops the popup below an anchor view.
 */
package velnelia.fishgame.ui.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

public class ShareWindow {
    PopupWindow popupWindow;
    View contentView;

    ShareManager shareManager;

    public ShareWindow(Context context, IShareMethod method) {
        LayoutInflater lin = LayoutInflater.from(context);
        contentView = lin.inflate(R.layout.btn_share_to, null);

        // 新浪微博
        Button btnWeibo = (Button) contentView.findViewById(R.id.weibo_share_yuyin);
        PubUnit.adjustImageButton(btnWeibo);
        // Creating the window also creates the ShareManager singleton if needed, so the first
        // window's context becomes the one ShareManager keeps.
        shareManager = ShareManager.getInstance(context);
        btnWeibo.setOnClickListener(new WeiboShareListener(this, method));
        // The Weibo button is fully wired but hidden, so it takes no clicks.
        btnWeibo.setVisibility(View.GONE); // 隐藏新浪微博
        // 朋友圈
        Button btnPengyouquan = (Button) contentView.findViewById(R.id.weixin_friend_share_yuyin);
        PubUnit.adjustImageButton(btnPengyouquan);
        btnPengyouquan.setOnClickListener(new PengyouquanShareListener(this, method));
        // 微信好友
        Button btnWeixin = (Button) contentView.findViewById(R.id.weixin_share_yuyin);
        PubUnit.adjustImageButton(btnWeixin);
        btnWeixin.setOnClickListener(new WeixinShareListener(this, method));
        // 系统分享
        Button btnSystem = (Button) contentView.findViewById(R.id.system_share_yuyin);
        PubUnit.adjustImageButton(btnSystem);
        btnSystem.setOnClickListener(new SystemShareListener(this, method, context));
        // QQ
        Button btnQQ = (Button) contentView.findViewById(R.id.qq_share_yuyin);
        PubUnit.adjustImageButton(btnQQ);
        btnQQ.setOnClickListener(new QQShareListener(this, method));

        // Each side starts at half the screen, with width at least 190 and height at least the
        // width. For example, a 300x340 screen gives 150 then 190 wide, and 170 then 190 high.
        int width = (int) (PubUnit.phoneWidth * 0.5), height = (int) (PubUnit.phoneHeight * 0.5);
        width = width < 190 ? 190 : width;
        height = height < width ? width : height;
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setFocusable(true);
        Resources res = context.getResources();
        // An empty background drawable lets the popup be dismissed by outside touches and the back
        // key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(res));
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
