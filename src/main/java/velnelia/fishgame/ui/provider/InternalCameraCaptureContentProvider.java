/*
 * Only openFile does real work. It opens a file named by the URI's last path segment, directly
 * inside the app's files directory. query, insert, delete and update change nothing and report no
 * rows, and getType answers image/jpeg for every URI.
 */
package velnelia.fishgame.ui.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Lets the camera write its picture into the app's internal files when there is no external storage.
 */
public class InternalCameraCaptureContentProvider extends ContentProvider {
	public static final Uri CONTENT_URI = Uri.parse("content://velnelia.fishgame.camera/temp_avatar_photo.jpg");

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File dir = getContext().getFilesDir();
		File file = new File(dir, uri.getLastPathSegment());
		try {
			// The name must resolve to a file whose parent is the files directory itself. A
			// segment that leads elsewhere or into a subfolder ends in FileNotFoundException.
			if (!dir.getCanonicalPath().equals(file.getCanonicalFile().getParent())) {
				throw new FileNotFoundException(uri.toString());
			}
		} catch (IOException e) {
			// openFile may only throw FileNotFoundException, so a failed path lookup is reported
			// the same way.
			throw new FileNotFoundException(uri.toString());
		}
		// The file is created if it is missing and opened for both reading and writing, so the
		// camera can write into it.
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
