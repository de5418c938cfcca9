/*
 * Sends share text to WeChat through its SDK. The constructor creates the API object and registers
 * the app id. doShare builds a webpage message from the configured share URL, the game name, the
 * given text and a thumbnail, and sends it either to a chat or to the timeline. Only the two
 * WeChat targets have a case; SHARE_TO_WEIBO and any other value return without sending.
 */
package velnelia.fishgame.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

public class ShareManager{
	public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID"; //weibo
	private Context context;
	private String shareUrl;
	
	// IWXAPI 是第三方app和微信通信的openapi接口
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    private IWXAPI wxApi;
    
	/**
	 * Values for doShare's where argument.
	 */
	public static final int SHARE_TO_PENGYOUQUAN = 1;
	public static final int SHARE_TO_WEIBO = 2;
	public static final int SHARE_TO_WEIXIN = 3;
	
	public static final int SHARE_CUR_GAIN = 1;
	public static final int SHARE_WEEK_SORT = 2;
	public static final int SHARE_ALL_SORT = 3;
	
	public ShareManager(Context context){
		this.context = context;
		shareUrl = context.getResources().getString(R.string.share_url);
		
		wxApi = WXAPIFactory.createWXAPI(context, WEIXIN_APP_ID, false);
		boolean ret = wxApi.registerApp(WEIXIN_APP_ID);
		Log.e("weixin", "reg to wx " + Boolean.valueOf(ret).toString());
	}
	
	/**
     * 构造一个用于唯一标识一个请求的transaction字符串
     * @param type 分享的消息类型，图文、文字、图片、音乐或视频
     */
    private String makeTransaction(final String type) {
    	// Gives "webpage" followed by the current millisecond count; a null type gives the count
    	// alone.
    	return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }
    
	public void doShare(String shareStr, int where){
		switch(where){
			case SHARE_TO_PENGYOUQUAN:
			case SHARE_TO_WEIXIN:
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = shareUrl;
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = PubUnit.GAME_NAME;
				msg.description = shareStr;
				
				Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.weixin_share);
				msg.thumbData = Util.bmpToByteArray(thumb, true);
				
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = makeTransaction("webpage");
				req.message = msg;
				// SHARE_TO_WEIXIN posts to a chat session, and SHARE_TO_PENGYOUQUAN posts to the
				// timeline.
				if (where == SHARE_TO_WEIXIN)
					req.scene = SendMessageToWX.Req.WXSceneSession;
				else
					req.scene = SendMessageToWX.Req.WXSceneTimeline;
				
				// sendReq returning false only shows a toast; the caller is not told.
				boolean ret = wxApi.sendReq(req);
		        if (!ret)
		        	Toast.makeText(context, "分享到微信失败！", Toast.LENGTH_SHORT).show();
				
				break;
			}
	}
}
