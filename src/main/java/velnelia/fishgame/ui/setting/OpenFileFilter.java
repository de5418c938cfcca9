package velnelia.fishgame.ui.setting;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Keeps directories so the user can browse into them, plus files whose path ends with an entry of
 * audioExtensions.
 */
class OpenFileFilter implements FileFilter {
	final OpenFileDialog dialog;

	OpenFileFilter(OpenFileDialog dialog) {
		this.dialog = dialog;
    }

	@Override
	public boolean accept(File file) {
		boolean ret = false;
		if (file.isFile()) {
			// Lower-cased with Locale.ENGLISH so "SONG.MP3" matches ".mp3". Entries in
			// audioExtensions must be lower case to match.
			String strFilePath = file.getAbsolutePath().toLowerCase(
					Locale.ENGLISH);
			for (int i = 0; i < dialog.audioExtensions.length; i++) {
				if (strFilePath.endsWith(dialog.audioExtensions[i])) {
					return true;
				}
			}
		} else if (file.isDirectory()) {
			return true;
		}

		return ret;
	}
}
