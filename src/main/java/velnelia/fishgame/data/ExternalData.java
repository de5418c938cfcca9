/*
 * Builds the storage paths the game uses, all under a SeeBobber folder beneath the root returned
 * by StorageUtils, and creates those folders on demand. The avatar file paths hang off the avatar
 * folder, so initExternalDataPath needs to run before files are written there.
 */
package velnelia.fishgame.data;

import java.io.File;

import velnelia.fishgame.utils.StorageUtils;

public class ExternalData {

	public static String getExternalDataPath() {
		return StorageUtils.getExternalStorageRootPath() + "/SeeBobber";
	}

	public static String getExternalAvatarPath() {
		return StorageUtils.getExternalStorageRootPath() + "/SeeBobber/avatar";
	}

	public static String getExternalPondPath() {
		return StorageUtils.getExternalStorageRootPath() + "/SeeBobber/pond";
	}

	public static String getExternalAdPath() {
		return StorageUtils.getExternalStorageRootPath() + "/SeeBobber/ad";
	}

	public static String getAvatarFile() {
		return getExternalAvatarPath() + "/my_avatar.jpg";
	}

	public static String getAvatarFileTemp() {
		return getExternalAvatarPath() + "/temp_avatar_photo.jpg";
	}

	/**
	 * Creates the base, avatar, pond and ad folders when they are absent; mkdirs also creates
	 * missing parents, so each folder can be made even if the base folder does not exist yet.
	 */
	public static void initExternalDataPath() {
		File dbPath = new File(getExternalDataPath());
		if (!dbPath.exists() || !dbPath.isDirectory()) {
			dbPath.mkdirs();
		}

		File avatarPath = new File(getExternalAvatarPath());
		if (!avatarPath.exists() || !avatarPath.isDirectory()) {
			avatarPath.mkdirs();
		}

		File pondPath = new File(getExternalPondPath());
		if (!pondPath.exists() || !pondPath.isDirectory()) {
			pondPath.mkdirs();
		}

		File adPath = new File(getExternalAdPath());
		if (!adPath.exists() || !adPath.isDirectory()) {
			adPath.mkdirs();
		}
	}
}
