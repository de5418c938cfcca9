package velnelia.fishgame.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

	/**
	 * Moves the file; where renaming fails (another file system) it is copied, then deleted.
	 */
	public static void moveFile(File src, File dest) throws IOException {
		if (src.renameTo(dest))
			return;
		InputStream in = new FileInputStream(src);
		OutputStream out = null;
		try {
			out = new FileOutputStream(dest);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; )
				out.write(buf, 0, n);
		} finally {
			in.close();
			if (out != null)
				out.close();
		}
		if (!src.delete())
			throw new IOException("Cannot delete " + src);
	}
}
