package velnelia.fishgame.ui.ad;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.File;

/**
 * Writes the splash ad image into its file; a failed download leaves no file.
 */
final class SplashAdImageHandler extends FileAsyncHttpResponseHandler {

	SplashAdImageHandler(File file) {
		super(file);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
		file.delete();
	}
}
