/*
 * File filter for the audio browser that accepts directories, so they can be entered, and accepts
 * files whose path ends with one of the dialog's audio extensions.
 */
package velnelia.fishgame.ui.setting;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

class AudioFileFilter implements FileFilter {

	final OpenFileDialog dialog;

	AudioFileFilter(OpenFileDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean accept(File file) {
		if (file.isFile()) {
			// The path is lowercased first, so "SONG.MP3" matches ".mp3".
			String fileName = file.getAbsolutePath().toLowerCase(Locale.ENGLISH);
			for (int i = 0; i < dialog.audioExtensions.length; i++) {
				if (fileName.endsWith(dialog.audioExtensions[i])) {
					return true;
				}
			}
			return false;
		} else if (file.isDirectory()) {
			return true;
		}
		return false;
	}

}
