/*
 * Distinct int codes 1 to 7 for in-game hints, exposed only as constants.
 */
package velnelia.fishgame.game.data;

public class GameHint {
	public final static int HINT_USE_NEXT_LIGHT=1;
	public final static int HINT_LIGHT_NO_POWER=2;
	public final static int HINT_USE_NEXT_NIGHT_FUPIAO=3;
	public final static int HINT_NO_NIGHT_FUPIAO=4;
	public final static int HINT_SELECT_FUPIAO=5;
    public final static int HINT_ENTER_NIGHT_MODE=6;
	public static final int HINT_NEW_MAX_WEIGHT=7;

	

}
