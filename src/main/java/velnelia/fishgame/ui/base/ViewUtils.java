package velnelia.fishgame.ui.base;

import android.util.DisplayMetrics;

class ViewUtils {

	/**
	 * Converts density-independent pixels to pixels for the given screen density (dpi).
	 */
	static int transformToDensityPixel(int dip, float densityDpi) {
		return (int) (dip * densityDpi / DisplayMetrics.DENSITY_DEFAULT + 0.5f);
	}
}
