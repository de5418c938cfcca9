/*
 * Sends shares to WeChat or QQ through the Tencent SDKs, using one process-wide instance built
 * from the first context passed in. The constructor reads the share link and a "#hotword#" title
 * from resources and registers the WeChat API once. doShare then builds either a webpage message
 * for WeChat chat or timeline, or a parameter bundle for QQ. The object is also the QQ result
 * listener, and its callbacks ignore every outcome.
 */
package velnelia.fishgame.ui.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import velnelia.fishgame.R;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.ui.pay.weixin.Util;

public class ShareManager implements IUiListener {
    /**
     * The sort and gain codes reuse the values of the SHARE_TO_ target codes; for example, 3 is
     * both SHARE_ALL_SORT and SHARE_TO_WEIXIN, so doShare must only receive target codes.
     */
    public static final int SHARE_ALL_SORT = 3;
    public static final int SHARE_WEEK_SORT = 2;
    public static final int SHARE_CUR_GAIN = 1;
    public static final int SHARE_TO_WEIXIN = 3;
    public static final int SHARE_TO_PENGYOUQUAN = 1;
    public static final int SHARE_TO_WEIBO = 2;
    public static final int SHARE_TO_QQ = 4;
    public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";

    /**
     * The first Context passed to getInstance is kept for the life of the process and used for
     * resources, toasts and the QQ Activity cast.
     */
    private static ShareManager instance = null;
    private Context context = null;
    private IWXAPI wxApi = null;

    private String title = null;
    private String shareUrl = null;

    private ShareManager(Context context) {
        this.context = context;
        shareUrl = context.getResources().getString(R.string.share_url);
        title = "#" + context.getResources().getString(R.string.app_hotword) + "#";

        wxApi = WXAPIFactory.createWXAPI(context,
                ShareConsts.WEIXIN_APP_ID, false);
        boolean reg = wxApi.registerApp(ShareConsts.WEIXIN_APP_ID);
        Log.e("weixin", "reg to wx " + Boolean.valueOf(reg).toString());
    }

    /**
     * Lazily creates the singleton without locking, so it expects calls from one thread; later
     * calls return the same instance and ignore their context argument.
     */
    public static ShareManager getInstance(Context c) {
        if (instance == null)
            instance = new ShareManager(c);
        return instance;
    }

    public void doShare(String shareStr, int shareTo) {
        switch (shareTo) {
            case SHARE_TO_PENGYOUQUAN:
            case SHARE_TO_WEIXIN:
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = shareStr;

                // For Pengyouquan the text replaces the title; a WeChat chat message keeps the
                // #hotword# title and carries the text only as its description.
                if (shareTo == SHARE_TO_PENGYOUQUAN) {
                    msg.title = shareStr;
                }

                Bitmap thumb = BitmapFactory
                        .decodeResource(context.getResources(), R.drawable.weixin_icon);
                msg.thumbData = Util.bmpToByteArray(thumb, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransactionId("webpage");
                req.message = msg;
                if (shareTo == SHARE_TO_WEIXIN) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                // A false return from sendReq triggers the failure toast; nothing else is
                // reported.
                boolean ok = wxApi.sendReq(req);
                if (!ok)
                    Toast.makeText(context, "分享到微信失败！", Toast.LENGTH_SHORT).show();

                break;
            // QQ sharing needs the kept context to be an Activity because of the cast below; a new
            // Tencent client is created on every share, and its results go to this object's empty
            // callbacks. Codes without a case are ignored.
            case SHARE_TO_QQ:

                Tencent mTencent = Tencent.createInstance(ShareConsts.QQ_APP_ID,
                        context);
                Bundle params = new Bundle();
                params.putInt("req_type", 6);
                params.putString("title", title);
                params.putString("summary", shareStr);
                params.putString("imageUrl",
                        NetworkManager.nameSpace + "Seebobbserver/gamedata/fishshare.png");
                params.putString("appName", title);
                mTencent.shareToQQ((Activity) context, params, this);

                break;
        }
    }

    /**
     * With type "webpage" this yields "webpage" followed by the current time in milliseconds; a
     * null type yields the milliseconds alone.
     */
    private String buildTransactionId(String type) {
        return ((type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object arg0) {
    }

    @Override
    public void onError(UiError arg0) {
    }

}
