/*
 * Contract for tourney views that can reload their items and report whether a refresh has
 * happened.
 */
package velnelia.fishgame.ui.tourney;

public interface TourneyRefreshable {
	void reloadItems();
	boolean isRefreshed();
}
