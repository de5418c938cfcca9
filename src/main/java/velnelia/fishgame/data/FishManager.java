/*
 * Maps fish type numbers to icon and name resource ids, returning -1 when a type has no entry.
 */
package velnelia.fishgame.data;

import velnelia.fishgame.R;

public class FishManager {
	private static int[] fishIconIds = {
			};
	private static int[] fishNameIds = { R.string.hotdog, R.string.fat_herring,
			R.string.mud_carp, R.string.roisedfish, R.string.carp,
			R.string.crucian, R.string.goldfish, R.string.grass_carp,
			R.string.flatfish, R.string.wavefish, R.string.silverfish,
			R.string.sardine, R.string.silverfish_, R.string.bigmouth,
			R.string.bigthroatfish, R.string.oblong_carp,
			R.string.oblong_carp_, R.string.icefish, R.string.chubfish,
			R.string.bluefish, R.string.wavefish_ };

	public static int getFishIcon(int type) {
		int iconId = -1;
		// 图标表为空时不越界，直接返回 -1
		if (type >= 0 && type < fishIconIds.length) {
			iconId = fishIconIds[type];
		}
		return iconId;
	}

	public static int getFishName(int type) {
		int nameId = -1;
		// Types 0 to 20 index the name table directly. Types 21 to 23 share R.string.guys, 99 maps
		// to R.string.change_fish, and any other type stays -1.
		if (type >= 0 && type < fishNameIds.length) {
			nameId = fishNameIds[type];
		} else {
			switch (type) {
			case 21:
			case 22:
			case 23:
				nameId = R.string.guys;
				break;
			case 99:
				nameId = R.string.change_fish;
				break;
			}
		}
		return nameId;
	}
}
