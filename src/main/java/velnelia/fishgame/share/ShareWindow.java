/*
 * Builds a popup holding four share buttons. Each button's listener receives this window and the
 * IShareMethod that provides the text. The Pengyouquan button is wired up but hidden. The popup
 * size comes from the screen size with minimums applied. show then anchors it below a given view.
 */
package velnelia.fishgame.share;

import android.content.Context;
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
	
	public ShareWindow(Context context, IShareMethod shareMethod){
		contentView = LayoutInflater.from(context).inflate(R.layout.share_view, null);
		
		final Button pengyouquanButton = (Button)contentView.findViewById(R.id.btn_share_pengyouquan);
		PubUnit.adjustImageButton(pengyouquanButton);
		shareManager = new ShareManager(context);
		pengyouquanButton.setOnClickListener(new PengyouquanClickListener(this, shareMethod));
		// Hidden after wiring, so its listener stays attached but cannot be reached.
		pengyouquanButton.setVisibility(View.GONE);
		
		final Button weixinButton = (Button)contentView.findViewById(R.id.btn_share_weixin);
		PubUnit.adjustImageButton(weixinButton);
		weixinButton.setOnClickListener(new WeixinClickListener(this, shareMethod));
		
		final Button weiboButton = (Button)contentView.findViewById(R.id.btn_share_weibo);
		PubUnit.adjustImageButton(weiboButton);
		weiboButton.setOnClickListener(new WeiboClickListener(this, shareMethod));
		
		final Button shareAllButton = (Button)contentView.findViewById(R.id.btn_share_all);
		PubUnit.adjustImageButton(shareAllButton);
		shareAllButton.setOnClickListener(new ShareAllClickListener(this, shareMethod, context));
		
		// Half the screen width, but at least 190 px. The height is 40% of the screen height but
		// never less than the width: a 320x480 screen gives width 190 and height 192.
		int width = (int)(PubUnit.phoneWidth * 0.5);
		if (width < 190)
			width = 190;
		
		int height = (int)(PubUnit.phoneHeight * 0.4);
		if (height < width)
			height = width;
		
		popupWindow = new PopupWindow(contentView, width, height, true);
		// ensure the popupwindow can be canceld by touch outside.
		popupWindow.setFocusable(true);
		// A non-null background is needed for the outside-touch dismissal above to work; the empty
		// bitmap draws nothing.
		BitmapDrawable bmpDraw = new BitmapDrawable(context.getResources());
		popupWindow.setBackgroundDrawable(bmpDraw);
	}
	
	public void show(View view){
		// The popup opens just below the anchor view, aligned to its left edge.
		popupWindow.showAsDropDown(view);
	}
}
