/*
 * Runnable that picks one of two dialogs by the player's total score. It shows a get-coins prompt
 * with GetCoinsListener when the score is exactly 0. Otherwise it shows a buy-gear prompt with
 * GearShopListener. Both listeners hold this task to reach the activity.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class CoinsDialogTask implements Runnable {
    final SeeBobberGdxActivity activity;

    CoinsDialogTask(SeeBobberGdxActivity activity){
        this.activity = activity;
    }

    public void run(){
        //没有金币，去获取
        if (activity.dataManager.getAllScore() == 0) {
            String message = activity.getResources().getString(R.string.seebobber_msg_get_coins);

            new CustomDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(new GetCoinsListener(this))
                    .create()
                    .show();
        }else{//有金币，去商城
            String message = activity.getResources().getString(R.string.seebobber_msg_buy_device);

            new CustomDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(new GearShopListener(this))
                    .create()
                    .show();
        }
    }
}
