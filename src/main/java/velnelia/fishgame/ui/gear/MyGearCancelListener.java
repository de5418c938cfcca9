/*
 * Negative button of the replace confirmation: it only dismisses the dialog, so no equip takes
 * place.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

class MyGearCancelListener implements DialogInterface.OnClickListener {
    /**
     * Stored but not read by onClick.
     */
    final MyGearUseConfirmListener useListener;

    MyGearCancelListener(MyGearUseConfirmListener useListener) {
        this.useListener = useListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
