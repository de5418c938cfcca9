package velnelia.fishgame.game;

public class GameConsts {
	/** Gear categories: bait, hook, rod, bobber, line, lure, light. */
	public static final int[] gearCategories = { 1000, 2000, 3000, 4000, 5000, 6000, 7000 };

	/** Equipment slots; lures have a slot per style (6000 and 6001 for style 1). */
	public static final int[] gearSlots = { 1000, 2000, 3000, 4000, 5000, 6000, 6001, 6010, 6020, 7000 };
}
