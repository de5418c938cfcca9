package velnelia.fishgame.game;

import com.badlogic.gdx.Gdx;

import java.util.Locale;

/**
 * Background image files of a pond, as FishPond names them.
 */
public class BackgroundManager {
	public static final int DYNAMIC_FRAMES = 10;

	/**
	 * One picture, or with dynamic water the frames 0 to 9 of a pond that has them (where GameScreen
	 * looks: bk/ or the downloaded ponds). Null for an invalid pond id.
	 */
	public static String[] getPondBackgroundFiles(int pondId, boolean dynamicWater) {
		if (pondId <= 0) {
			return null;
		}
		String first = String.format(Locale.ROOT, "pond_%d_0.jpg", pondId);
		if (!dynamicWater || !Gdx.files.internal("bk/" + first).exists()
				&& !Gdx.files.external("/SeeBobber/pond/" + first).exists()) {
			return new String[] { String.format(Locale.ROOT, "pond_%d.jpg", pondId) };
		}
		String[] files = new String[DYNAMIC_FRAMES];
		for (int i = 0; i < files.length; i++) {
			files[i] = String.format(Locale.ROOT, "pond_%d_%d.jpg", pondId, i);
		}
		return files;
	}
}
