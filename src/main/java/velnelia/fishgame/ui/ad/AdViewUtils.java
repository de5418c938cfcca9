/*
 * Keeps the splash ad as one file, splash.png, in the external ad folder. The methods check that
 * it exists, delete it, or download it into that same file through SplashAdImageHandler.
 */
package velnelia.fishgame.ui.ad;

import java.io.File;

import velnelia.fishgame.data.ExternalData;
import velnelia.fishgame.network.NetworkManager;

/**
 * 开屏广告图片：从服务器下载到外部存储的广告目录
 */
public class AdViewUtils {
	static final String SPLASH_IMAGE = "splash.png";

	static File splashAdImage() {
		return new File(ExternalData.getExternalAdPath(), SPLASH_IMAGE);
	}

	public static boolean isSplashAdExists() {
		return splashAdImage().exists();
	}

	public static void deleteSplashAdImage() {
		splashAdImage().delete();
	}

	public static void downloadSplashAdImage() {
		// The server path and the local file share the same name.
		NetworkManager.client.get(NetworkManager.urlImageSplashAd(SPLASH_IMAGE), new SplashAdImageHandler(splashAdImage()));
	}
}
