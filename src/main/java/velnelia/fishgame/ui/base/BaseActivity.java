/*
 * Base activity that, on first creation in the process, measures the screen and stores derived
 * button, medal and decoration sizes, a Chinese-locale flag, a text size and a typeface in static
 * PubUnit fields for other screens to read. Each instance then gets a ViewFinder bound to itself,
 * toast shortcuts that forward to ToastUtils, and statistics calls in onResume and onPause.
 */
package velnelia.fishgame.ui.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.utils.ToastUtils;

public class BaseActivity extends FragmentActivity {

    public ViewFinder viewFinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A phoneHeight of 10 or less is taken to mean the screen has not been measured yet, so
        // this block runs once per process.
        if (PubUnit.phoneHeight <= 10) {
            DisplayMetrics display = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(display);

            PubUnit.phoneWidth = display.widthPixels;
            PubUnit.phoneHeight = display.heightPixels;
            // 按钮尺寸
            PubUnit.buttonWidth = (int)(PubUnit.phoneWidth * 0.4);
            // Keeps a 272:79 ratio. For example, width 1080 gives buttonWidth 432 and height
            // 432*79/272 = 125 after integer division.
            PubUnit.buttonHeight = PubUnit.buttonWidth * 79 / 272;
            // 奖章尺寸
            PubUnit.medalWidth = (int)(PubUnit.phoneWidth * 0.1);
            // Keeps a 69:116 ratio. For example, width 1080 gives medalWidth 108 and height
            // 108*116/69 = 181.
            PubUnit.medalHeight = PubUnit.medalWidth * 116 / 69;
            // 背景装饰图片尺寸
            PubUnit.bmpBackWidth = (int)(0.1 * PubUnit.phoneWidth);
            // For example, width 1080 gives bmpBackWidth 108 and height 108*100/120 = 90.
            PubUnit.bmpBackHeight = PubUnit.bmpBackWidth * 100 / 120;
            // 获取当前区域
            PubUnit.isZh = getResources().getConfiguration().locale.getLanguage().endsWith("zh");
            PubUnit.buttonTextSize = PubUnit.getTextSize();
            PubUnit.selfFont = Typeface.createFromAsset(getAssets(), "hw.ttf");
        }

        viewFinder = new ViewFinder(this);
    }

    public void showToast(final String text) {
        ToastUtils.show(this, text);
    }

    public void showToast(final int resId) {
        ToastUtils.show(this, resId);
    }

    public void showToast(final String text, Object... args) {
        ToastUtils.show(this, text, args);
    }

    public void showToast(final int resId, Object... args) {
        ToastUtils.show(this, resId, args);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
