/*
 * Positive button of the prompt shown when no spare of the equipped item is owned. It dismisses
 * the dialog, then opens MyGearActivity for result with request code 3, change_broken true and the
 * given category.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;

import velnelia.fishgame.ui.gear.MyGearActivity;

class OpenMyGearListener implements DialogInterface.OnClickListener {

    private final GearReplacePromptTask owner;
    /**
     * Holds the category id derived by GearUtils from the equipped gear id, not the task's raw
     * category.
     */
    private final int category;

    OpenMyGearListener(GearReplacePromptTask owner, int category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(owner.activity, MyGearActivity.class);
        intent.putExtra("change_broken", true);
        intent.putExtra("category", category);
        owner.activity.startActivityForResult(intent, 3);
    }
}
