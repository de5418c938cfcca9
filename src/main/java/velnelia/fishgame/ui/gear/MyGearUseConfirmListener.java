/*
 * Decides how to equip a chosen owned gear. For category 2000, 3000 and 5000, selecting the piece
 * that is already equipped, while it is still usable, first shows a confirmation whose buttons are
 * MyGearConfirmListener and MyGearCancelListener. Every other case equips at once and reloads the
 * list. The category is derived from the gear id and is handed on, so the confirmed path equips
 * under the same category.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.fishgear.Hook;
import velnelia.fishgame.game.data.fishgear.Line;
import velnelia.fishgame.game.data.fishgear.Rod;
import velnelia.fishgame.game.utils.GearUtils;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.base.CustomDialog;

class MyGearUseConfirmListener implements DialogInterface.OnClickListener {
    final MyGearActivity myGearActivity;
    final int gearId;

    MyGearUseConfirmListener(MyGearActivity myGearActivity, int gearId) {
        this.myGearActivity = myGearActivity;
        this.gearId = gearId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int category = GearUtils.getCategoryId(gearId);
        // Stays false unless one of the three cases finds the same gear equipped and not yet worn
        // out.
        boolean needConfirm = false;
        GearManager gearManager = GearManager.getInstance(myGearActivity);
        String message = "";
        switch (category) {
        case 2000:
            Hook hook = gearManager.getEquippedHook();
            // The hook case asks only while the recorded fish count is below hookDullFishNum, e.g.
            // a limit of 10 with 4 fish asks, while 10 fish equips directly.
            if (hook != null && hook.id == gearId) {
                int fishNUm = gearManager.getGearFishNum(gearId);
                if (fishNUm < hook.hookDullFishNum) {
                    needConfirm = true;
                    message = myGearActivity.getString(R.string.change_to_unused_gear_hook_normal);
                }
            }
            break;
        case 3000:
            Rod rod = gearManager.getEquippedRod();
            // A rod that isBrokenRod reports as broken equips without asking; an intact equipped
            // rod asks first.
            if (rod != null && rod.id == gearId) {
                boolean isRodBroken = gearManager.isRodBroken();
                if (!isRodBroken) {
                    needConfirm = true;
                    message = myGearActivity.getString(R.string.change_to_unused_gear_rod);
                }
            }
            break;
        case 5000:
            Line line = gearManager.getEquippedLine();
            // The line case follows the same rule, using isLineBroken.
            if (line != null && line.id == gearId) {
                boolean isLineBroken = gearManager.isLineBroken();
                if (!isLineBroken) {
                    needConfirm = true;
                    message = myGearActivity.getString(R.string.change_to_unused_gear_line);
                }
            }
            break;
        default:
            break;
        }
        // The selection dialog is closed before either path runs, so at most the confirmation
        // dialog remains.
        dialog.dismiss();
        if (needConfirm) {
            CustomDialog.Builder builder = new CustomDialog.Builder(myGearActivity);
            builder.setMessage(message)
                    .setPositiveButton(new MyGearConfirmListener(this, category))
                    .setNegativeButton(new MyGearCancelListener(this));
            // The confirmation is not shown while the activity is finishing; in that case nothing
            // is equipped.
            if (!myGearActivity.isFinishing()) {
                builder.create().show();
            }
        } else {
            myGearActivity.equipGear(category, gearId);
            myGearActivity.loadMyGears();
        }
    }
}
