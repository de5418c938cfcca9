/*
 * OK button of the no-catch hint. It calls initView, then opens MyGearActivity for result (request
 * code 3, change_broken true) for the first matching cause.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;

import velnelia.fishgame.ui.gear.MyGearActivity;

class RepairRoutingListener implements DialogInterface.OnClickListener {

    private final NoFishHintTask owner;

    RepairRoutingListener(NoFishHintTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // initView runs before and regardless of the branch that follows.
        owner.activity.initView();
        // Checked in order: a fish fit of 3 leads to hooks (2000), otherwise a broken line leads
        // to lines (5000), otherwise a broken rod leads to rods (3000). When none match, only
        // initView has run.
        if (owner.activity.stageManager.getCurFishFit() == 3) {
            Intent intent = new Intent(owner.activity, MyGearActivity.class);
            intent.putExtra("change_broken", true);
            intent.putExtra("category", 2000);
            owner.activity.startActivityForResult(intent, 3);
        } else if ( owner.activity.getGearManager().isLineBroken()) { // 因鱼线损坏
            Intent intent1 = new Intent(owner.activity, MyGearActivity.class);
            intent1.putExtra("change_broken", true);
            intent1.putExtra("category", 5000);
            owner.activity.startActivityForResult(intent1, 3);
        } else if (owner.activity.getGearManager().isRodBroken()) { // 因鱼竿损坏
            Intent intent2 = new Intent(owner.activity, MyGearActivity.class);
            intent2.putExtra("change_broken", true);
            intent2.putExtra("category", 3000);
            owner.activity.startActivityForResult(intent2, 3);
        }
    }
}
