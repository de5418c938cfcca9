/*
 * Positive button of the replace confirmation that MyGearUseConfirmListener shows. It equips that
 * listener's gear id under the category passed in, then reloads the gear list.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

class MyGearConfirmListener implements DialogInterface.OnClickListener {
    final MyGearUseConfirmListener useListener;
    final int category;
    MyGearConfirmListener(MyGearUseConfirmListener useListener, int category) {
        this.useListener = useListener;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        useListener.myGearActivity.equipGear(category, useListener.gearId);
        useListener.myGearActivity.loadMyGears();
        // equipGear or loadMyGears can leave the activity finishing, and in that case the dialog
        // is not dismissed.
        if (!useListener.myGearActivity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
