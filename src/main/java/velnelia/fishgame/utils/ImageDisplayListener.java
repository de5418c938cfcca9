package velnelia.fishgame.utils;

import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Logs an image that failed to load; the view keeps its image.
 */
final class ImageDisplayListener extends SimpleImageLoadingListener {

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		Log.w("ImageLoaderUtils", "load failed: " + imageUri + " " + failReason.getType());
	}
}
