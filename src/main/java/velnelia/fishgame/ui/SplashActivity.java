/*
 * Splash screen that sets the app-alive flag, sizes the logo, shows the version name, then
 * initializes the external data path, the ponds, and the gear and stage managers. It then posts
 * the data timestamp query and marks MainApp as inited before checkSignature decides whether to
 * move on.
 */
package velnelia.fishgame.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.ExternalData;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.manager.PondManager;
import velnelia.fishgame.manager.StageManager;
import velnelia.fishgame.network.command.CmdQueryDataTimestamps;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.utils.PackageUtils;

/**
 * 启动画面
 *
 */
public class SplashActivity extends BaseActivity {
	
	/**
	 * Milliseconds the splash stays before SplashToMainRunnable runs.
	 */
	private final int delayMillis = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		DummyActivity.isAppAlive = true;
		
		// 设置logo
		ImageView imageView = (ImageView) findViewById(R.id.ImageLogo);
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		// The logo is a square at 20% of screen width, so a 720 px width gives 144.
		lp.height = lp.width = (int) (PubUnit.phoneWidth * 0.2);
		imageView.setLayoutParams(lp);
		// 显示版本号
		TextView txtVersion = (TextView) findViewById(R.id.VersionText);
		txtVersion.setText("V " + PackageUtils.getVersionName(this));

		// 初始化外部数据存储路径
		ExternalData.initExternalDataPath();
		PondManager.initialPonds(this);
		GearManager.getInstance(this);
		StageManager.getInstance(this);
		
		// 启动同步数据时间戳的指令
		CmdQueryDataTimestamps.post(getApplicationContext());		
		((MainApp) getApplication()).setInited(true);
		checkSignature();
	}
	
	/**
	 * Moving on happens only here: with a different package name, no signatures or a failed
	 * lookup, nothing is posted.
	 */
	private void checkSignature() {
		// 验证签名
		if (getPackageName().equals(PubUnit.getPK())) {
			try {
				PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(),
						PackageManager.GET_SIGNATURES);
				Signature[] signatures = pi.signatures;
				if (signatures != null && signatures.length > 0) {
					// Only the first signature is compared; a mismatch ends the process at once,
					// and a match schedules SplashToMainRunnable.
					if (!signatures[0].toCharsString().equals(PubUnit.getSign()))
						System.exit(0);
					else {
						new Handler().postDelayed(new SplashToMainRunnable(this), delayMillis);
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

}
