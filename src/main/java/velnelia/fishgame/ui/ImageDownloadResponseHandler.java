/*
 * Handles the download of one image file for the game resource download task. A failed download
 * deletes the partial file. A successful one is checked by decoding it as a bitmap: only a
 * decodable file counts toward the task's progress, while an undecodable one is deleted and
 * cancels the whole task.
 */
package velnelia.fishgame.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;

class ImageDownloadResponseHandler extends FileAsyncHttpResponseHandler {

	final DownloadGameResDialog.DownloadTask task;

	ImageDownloadResponseHandler(DownloadGameResDialog.DownloadTask task, File file) {
		super(file);
		this.task = task;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
		Log.i("DownloadGameResDialog", String.format("Download file failed, %s", file.getName()));
		// A failure here neither cancels the task nor advances doneCount.
		if (file.exists())
			file.delete();// 删除不完整的文件
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		Log.i("DownloadGameResDialog", String.format("Download file ok, %s", file.getName()));

		// 最后尝试检查图像的合法性
		try {
			// A null return means the bytes are not an image the platform can decode.
			Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
			if (bmp == null) {
				file.delete();// 删除错误的文件
				task.cancel(true);
				return;
			}
			// The bitmap is only needed for the check, so its memory is released right away.
			bmp.recycle();
		} catch (Exception e) {
			e.printStackTrace();
			task.cancel(true);
			return;
		}

		task.doneCount++;
		// Progress is a whole percentage by integer division, e.g. 3 of 8 files done gives 300 / 8
		// = 37.
		task.publish(task.doneCount * 100 / task.totalCount);
	}
}
