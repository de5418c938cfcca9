/*
 * Receives the result of an asynchronous pond file download. On success it logs and shows the
 * image at targetFile in imageView. On failure it logs the request URI and deletes whatever file
 * was written.
 */
package velnelia.fishgame.ui.pond;

import android.util.Log;
import android.widget.ImageView;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;

import velnelia.fishgame.utils.ImageLoaderUtils;

final class PondFileDownloadHandler extends FileAsyncHttpResponseHandler {
    final File targetFile;
    final ImageView imageView;

    /**
     * file is passed to the library as the download target, while targetFile is only used as the
     * image path shown on success.
     */
    PondFileDownloadHandler(File file, File targetFile, ImageView imageView) {
        super(file);
        this.targetFile = targetFile;
        this.imageView = imageView;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        Log.i("PondUIUtils", String.format("Get pond file from server failed. %s", this.getRequestURI()));
        // Deleting on failure keeps a leftover file from a failed request off disk.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        Log.i("PondUIUtils", String.format("Get pond file from server ok. %s", file.getAbsolutePath()));
        ImageLoaderUtils.displayImage("file://" + targetFile.getAbsolutePath(), imageView);
    }
}
