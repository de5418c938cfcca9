/*
 * Callback through which the pond dialog hands back the chosen pond together with the dialog it
 * came from.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

import velnelia.fishgame.game.data.FishPond;

public interface SelectPondDialog$PondSelector {
	public void OnPondSelected(DialogInterface dialog, FishPond pond);
}
