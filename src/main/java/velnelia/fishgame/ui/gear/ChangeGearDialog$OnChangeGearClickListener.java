/*
 * Callback for ChangeGearDialog that receives the dialog interface and an int id.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

public interface ChangeGearDialog$OnChangeGearClickListener {
    void onChangeGearClick(DialogInterface dialogInterface, int id);
}
