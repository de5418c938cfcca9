/*
 * Decides what happens when the player picks an item in the change-gear dialog. The check depends
 * on the item's category. For the rod (3000) and the line (5000), a confirmation is shown when the
 * picked id equals the equipped one and that item is not broken. For the hook (2000), it is shown
 * when the picked id equals the equipped hook and its fish count is still below hookDullFishNum.
 * In every other case the item is equipped at once, followed by refreshGearIcon, refreshYuGan and
 * clearing the shake-paused flag. On the confirmation, EquipGearConfirmListener equips and
 * DismissListener closes.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

import velnelia.fishgame.game.data.fishgear.Hook;
import velnelia.fishgame.game.data.fishgear.Line;
import velnelia.fishgame.game.data.fishgear.Rod;
import velnelia.fishgame.game.utils.GearUtils;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.base.CustomDialog;
import velnelia.fishgame.ui.gear.ChangeGearDialog$OnChangeGearClickListener;

class ChangeGearClickListener implements ChangeGearDialog$OnChangeGearClickListener {

    /**
     * Package-visible so that EquipGearConfirmListener can reach the activity through owner.owner.
     */
    final ShowChangeGearTask owner;

    ChangeGearClickListener(ShowChangeGearTask owner) {
        this.owner = owner;
    }

    @Override
    public void onChangeGearClick(DialogInterface dialog, int gearId) {
        // Starts true. Each case clears it when no confirmation is wanted, and the default case
        // clears it for any other category.
        boolean needRecommend = true;
        String suggest = "";
        int category = GearUtils.getCategoryId(gearId);
        int index = GearUtils.getCategoryId(gearId);
        GearManager gearManager = GearManager.getInstance(owner.activity);
        switch (index) {
            case 3000:                //鱼竿
                Rod usingRod = gearManager.getEquippedRod();
                // Example: the picked id equals the equipped rod's id and isRodBroken() is false,
                // so the prompt text is loaded and needRecommend stays true. A different id, no
                // equipped rod, or a broken rod leads to the direct equip.
                if (usingRod == null || usingRod.id != gearId || gearManager.isRodBroken()) {
                    needRecommend = false;
                } else {
                    suggest = owner.activity.getString(2131165830);
                }
                break;
            case 5000:                //鱼线
                Line usingLine = gearManager.getEquippedLine();
                if (usingLine == null || usingLine.id != gearId || gearManager.isLineBroken()) {
                    needRecommend = false;
                } else {
                    suggest = owner.activity.getString(2131165831);
                }
                break;
            case 2000:                //鱼钩
                Hook usingHook = gearManager.getEquippedHook();
                if (usingHook == null || usingHook.id != gearId) {
                    needRecommend = false;
                } else {
                    int num = gearManager.getGearFishNum(gearId);
                    // Example: with hookDullFishNum 10 and 4 fish counted for this hook, 4 < 10,
                    // so the prompt is shown. At a count of 10 or more, the hook is equipped
                    // directly with no prompt.
                    if (num < usingHook.hookDullFishNum) {
                        suggest = owner.activity.getString(2131165832);
                    } else {
                        needRecommend = false;
                    }
                }
                break;
            default:
                needRecommend = false;
                break;
        }
        // The picker closes before either path runs, so the confirmation dialog takes its place.
        dialog.dismiss();
        if (!needRecommend) {
            // Direct path: equip, refresh the gear bar and refreshYuGan, then clear the
            // shake-paused flag.
            gearManager.equipGear(category, gearId);
            owner.activity.seeBobberGame.getGameControlInterface().refreshGearIcon();//更换装备后刷新装备栏
            owner.activity.seeBobberGame.getGameControlInterface().refreshYuGan();
            owner.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
            dialog.dismiss();
            return;
        }

        int finalCategory = category;
        CustomDialog.Builder builder = new CustomDialog.Builder(owner.activity).setMessage(suggest)
                .setPositiveButton(new EquipGearConfirmListener(this, gearManager, finalCategory, gearId))
                .setNegativeButton(new DismissListener(this));
        // When the activity is finishing, no dialog appears. The item then stays unequipped and
        // the shake-paused flag is not cleared.
        if (!owner.activity.isFinishing()) {
            builder.create().show();
        }
    }
}
