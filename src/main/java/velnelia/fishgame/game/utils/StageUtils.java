/*
 * Computes a caught fish's award score from its id and weight, returning zero in exercise, tourney
 * and fish-farm ponds.
 */
package velnelia.fishgame.game.utils;

import velnelia.fishgame.game.data.FishPond;

public class StageUtils {
	public static int getAwardScore(int fishId, int weight, FishPond pond, int force) {
		int score = 1;
		if (pond.getPondType() == FishPond.POND_EXERCISE || pond.getPondType() == FishPond.POND_TOURNEY || pond.getPondType() == FishPond.POND_FISH_FARM) {// 这些鱼塘类型不给分
			return 0;
		}

		switch (fishId) {
		case 7:
			score = 10;
			break;
		case 2:
		case 8:
		case 15:
			score = 1;
			break;
		case 0:
		case 14:
		case 23:
			score = 2;
			break;
		case 5:
		case 10:
		case 19:
		case 21:
			score = 3;
			break;
		case 22:
			score = 4;
			break;
		case 1:
		case 3:
		case 4:
		case 6:
		case 9:
		case 11:
		case 12:
		case 13:
		case 16:
		case 17:
		case 18:
		case 20:
			score = 4;
			// Adds one point per full 1000 of weight above 3000, so weight 5500 gives 2500 / 1000
			// = 2 and a score of 6.
			int tmp = (weight - 3000) / 1000;
			if (tmp >= 0) {
				score += tmp;
			}
			break;
		case 99:
			score = 0;
			break;
		}

		// Ids not listed in the switch keep the starting score of 1.
		return score;
	}
}
