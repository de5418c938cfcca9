/*
 * Helpers over AssetManager for checking whether an entry exists, listing a directory sorted by
 * name and reading a whole asset as text.
 */
package velnelia.fishgame.utils;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class AssetUtils {

	/**
	 * Lists path and compares each entry's name exactly with relPath.
	 */
	public static boolean exists(String relPath, String path, AssetManager am) throws IOException {
		String[] list = am.list(path);
		for (String item : list)
			if (item.equals(relPath))
				return true;
		return false;
	}

	/* 列出relPath目录下的文件列表，按文件名排序 */
	public static String[] list(String relPath, AssetManager am) throws IOException {
		String[] ret = am.list(relPath);
		Arrays.sort(ret);
		return ret;
	}

	/* 读取relPath文件内容 */
	public static String readFile(String relPath, AssetManager am) throws IOException {
		InputStream is = am.open(relPath);
		// One read into a buffer sized by available(), decoded with the platform default charset.
		byte[] b = new byte[is.available()];
		is.read(b);
		is.close();
		return new String(b);
	}
}
