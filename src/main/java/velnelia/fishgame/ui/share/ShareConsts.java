/*
 * Holds the application IDs, keys and secrets registered with third-party services. ShareManager
 * reads QQ_APP_ID and WEIXIN_APP_ID when it creates the QQ and WeChat SDK clients.
 */
package velnelia.fishgame.ui.share;

public class ShareConsts {
    // 百度推送
    public static final String BAIDU_PUSH_APP_KEY = "YOUR_BAIDU_PUSH_APP_KEY";
    public static final String ALI_APP_KEY = "YOUR_ALI_APP_KEY";
    public static final String ALI_APP_SECRET = "YOUR_ALI_APP_SECRET";

    // QQ平台应用申请
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    // 微信/微信朋友圈 应用申请
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    // 新浪微博应用申请
    public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
}
