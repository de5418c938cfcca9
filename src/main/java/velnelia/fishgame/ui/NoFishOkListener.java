/*
 * Button handler for the no-fish hint. It re-runs initView and then picks one gear screen to open.
 * A fish-fit value of 3 opens category 2000. Otherwise a broken line opens category 5000 and a
 * broken rod opens category 3000. If none of these apply, nothing is launched.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;

import velnelia.fishgame.ui.gear.MyGearActivity;

class NoFishOkListener implements DialogInterface.OnClickListener {
    final NoFishHintTask parentTask;

    NoFishOkListener(NoFishHintTask parentTask){
        this.parentTask = parentTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        parentTask.activity.initView();

        // This check comes first, so a broken line or rod is not looked at when the fit value is
        // 3.
        if(parentTask.activity.stageManager.getCurFishFit() == 3) {
            Intent intent = new Intent(parentTask.activity, MyGearActivity.class);
            intent.putExtra("change_broken", true);
            intent.putExtra("category", 2000);
            parentTask.activity.startActivityForResult(intent, 3);
        }else{
            //提示用户换断竿或者断线
            if(parentTask.activity.getGearManager().isLineBroken()){
                Intent intent = new Intent(parentTask.activity, MyGearActivity.class);
                intent.putExtra("change_broken", true);
                intent.putExtra("category", 5000);
                parentTask.activity.startActivityForResult(intent, 3);
            }else if(parentTask.activity.getGearManager().isRodBroken()){
                Intent intent = new Intent(parentTask.activity, MyGearActivity.class);
                intent.putExtra("change_broken", true);
                intent.putExtra("category", 3000);
                // Neither broken means no gear screen is started, and the dialog is not dismissed
                // here.
                parentTask.activity.startActivityForResult(intent, 3);
            }

        }
    }
}
