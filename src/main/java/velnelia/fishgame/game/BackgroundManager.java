package velnelia.fishgame.game;

/**
 * Background image files of a pond, as FishPond names them.
 */
public class BackgroundManager {
	public static final int DYNAMIC_FRAMES = 10;

	/**
	 * One picture, or with dynamic water the frames 0 to 9. Null for an invalid pond id.
	 */
	public static String[] getPondBackgroundFiles(int pondId, boolean dynamicWater) {
		if (pondId <= 0) {
			return null;
		}
		if (!dynamicWater) {
			return new String[] { String.format("pond_%d.jpg", pondId) };
		}
		String[] files = new String[DYNAMIC_FRAMES];
		for (int i = 0; i < files.length; i++) {
			files[i] = String.format("pond_%d_%d.jpg", pondId, i);
		}
		return files;
	}
}
