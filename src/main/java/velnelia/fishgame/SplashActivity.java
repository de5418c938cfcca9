/*
 * Shows the start screen for half a second and then hands control to SplashDelayTask through a
 * main-thread Handler. Before that it records the screen width and height in PubUnit's static
 * fields, which the leaderboard's medal sizing reads. It also sizes the logo to a square one fifth
 * of the screen width and shows and stores the installed version name.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * SplashActivity启动界面.
 *
 */
public class SplashActivity extends Activity {
    private final int delayMillis = 500; // 显示Splash界面时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_main);

        // 获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        // Pixel size of the default display. On a 1080-pixel-wide screen the logo below becomes
        // 216 pixels square.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        PubUnit.phoneWidth = dm.widthPixels;
        PubUnit.phoneHeight = dm.heightPixels;

        // 调整图标尺寸
        ImageView logoImage = (ImageView) findViewById(R.id.logo);
        ViewGroup.LayoutParams lp = logoImage.getLayoutParams();
        lp.height = lp.width = (int) (PubUnit.phoneWidth * 0.2);
        logoImage.setLayoutParams(lp);

        // 设置版本号
        TextView version = (TextView) findViewById(R.id.version);
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version.setText("V " + packageInfo.versionName);
            PubUnit.version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is only logged. The version text keeps its
            // layout value and PubUnit.version is left unchanged.
            e.printStackTrace();
        }

        // The Handler binds to this thread's looper, so the task runs on the main thread after
        // delayMillis.
        new Handler().postDelayed(new SplashDelayTask(this), delayMillis);
    }

}
