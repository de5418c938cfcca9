/*
 * Decides whether in-app payment is offered, based on the distribution channel named in the app's
 * manifest meta-data, and starts the ad-removal purchase. The channel "UPDATE" always enables
 * payment; any other channel must appear in the comma-separated list given to setShowPayButton.
 * The object is a lazily built singleton that holds the application context and that list.
 */
package velnelia.fishgame.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import velnelia.fishgame.network.command.CmdGetPayment;

/**
 * 内购管理器
 */
public class PaymentManager {

    public static final String TAG = "PaymentManager";

    /**
     * Name of the manifest meta-data entry that holds the channel.
     */
    public static final String BAIDU_MOB_AD_CHANNEL = "BaiduMobAd_CHANNEL";

    public static final int PRODUCT_AD_REMOVE = 1000;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PaymentManager instance;

    public static PaymentManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (GearManager.class) {
                // The second null check under the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new PaymentManager(ctx);
                }
            }
        }

        return instance;
    }

    private Context context;
    /**
     * Stays empty until setShowPayButton is called, and while empty only the "UPDATE" channel
     * enables payment.
     */
    private String showPayButton = "";

    private PaymentManager(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * 设置开放支付功能的渠道列表（逗号分隔）
     *
     * @param showPayButton
     */
    public void setShowPayButton(String showPayButton) {
        this.showPayButton = showPayButton;
    }

    /**
     * 是否开放了支付功能
     *
     * @return 当前渠道是否允许支付
     */
    public boolean isPaymentEnabled() {
        // 判断渠道号
        ApplicationInfo appInfo;
        // If the package cannot be looked up, payment is reported as disabled.
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        String baiduAdChannel = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
        Log.i(TAG, String.format("curChannel: %s", baiduAdChannel));

        boolean paymentEnabled = false;
        boolean baiduChannel = TextUtils.equals(baiduAdChannel, "UPDATE");
        if (baiduChannel) {
            paymentEnabled = true;
        } else if (!TextUtils.isEmpty(showPayButton)) {
            // Entries are compared ignoring case but without trimming: with "abc,def" the channel
            // "DEF" matches, but "abc, def" would not match "def".
            String[] values = showPayButton.split(",");
            for (int i = 0; i < values.length; i++) {
                if (baiduAdChannel.equalsIgnoreCase(values[i])) {
                    paymentEnabled = true;
                    break;
                }
            }
        }

        return paymentEnabled;
    }

    /**
     * 去除广告的支付
     *
     * @param context
     */
    public static void startAdRemovePayment(Activity context) {
        // The reply to CmdGetPayment goes to a PaymentQueryListener bound to this activity.
        CmdGetPayment.post(context, new PaymentQueryListener(context));
    }
}
