/*
 * Shows a prompt about replacing gear in one category. It looks up the id equipped in that
 * category and how many of that item the player owns, then picks a message by category. With more
 * than one owned, EquipGearListener re-equips the same id. Otherwise a different message is shown,
 * and OpenMyGearListener opens the gear screen for the category.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.game.utils.GearUtils;
import velnelia.fishgame.ui.base.CustomDialog;

/**
 * 装备替换提示
 */
class GearReplacePromptTask implements Runnable {

    final SeeBobberGdxActivity activity;
    private final int category;

    GearReplacePromptTask(SeeBobberGdxActivity activity, int category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void run() {
        // The constructor's category only selects the message. Both listeners instead receive
        // categoryId, which is recomputed from the equipped id by GearUtils.
        int equippedId = activity.getGearManager().getGearEquipped(category);
        int myGearCount = activity.getGearManager().getMyGearCount(equippedId);
        int categoryId = GearUtils.getCategoryId(equippedId);
        String replacementTips = activity.getString(2131165871);
        switch (category) {
            case 3000:
                replacementTips = activity.getString(2131165876);
                break;
            case 5000:
                replacementTips = activity.getString(2131165875);
                break;
            case 2000:
                replacementTips = activity.getString(2131165874);
                break;
            default:
                break;
        }
        // Example: a count of 2 means a spare exists, so the positive button re-equips the same
        // id. A count of 1 or 0 falls through to the gear-screen prompt.
        if (myGearCount > 1) {
            final CustomDialog.Builder replaceDialog = new CustomDialog.Builder(activity);
            replaceDialog.setMessage(replacementTips)
                    .setPositiveButton(new EquipGearListener(this, categoryId, equippedId))
                    .setNegativeButton(new CancelGearReplaceListener(this))
                    .create()
                    .show();
        } else {
            // This overwrites the category-specific text chosen by the switch.
            replacementTips = activity.getString(2131165873);
            final CustomDialog.Builder replaceDialog = new CustomDialog.Builder(activity);
            replaceDialog.setMessage(replacementTips)
                    .setPositiveButton(new OpenMyGearListener(this, categoryId))
                    .setNegativeButton(new DismissGearPromptListener(this))
                    .create()
                    .show();
        }
    }
}
