package velnelia.fishgame.game.utils;

public class GearUtils {
	/**
	 * Category codes step by 1000: gear 4001 and slot 6010 are in 4000 and 6000.
	 */
	public static int getCategoryId(int id) {
		return id / 1000 * 1000;
	}
}
