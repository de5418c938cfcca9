package velnelia.fishgame.utils;

import android.os.Environment;

public class StorageUtils {

	public static String getExternalStorageRootPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
