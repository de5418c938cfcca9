/*
 * Runnable that picks one of two one-button prompts based on the data manager's total score. One
 * prompt leads to getting coins; the other leads to the gear shop.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.ui.base.CustomDialog;

/**
 * 显示金币不足提示
 */
class ShowGetCoinsPromptTask implements Runnable {

    final SeeBobberGdxActivity activity;

    ShowGetCoinsPromptTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A total of exactly 0 shows the get-coins prompt. Any other total, including a negative
        // one, shows the prompt whose button opens the gear shop with category 1000.
        if (activity.dataManager.getAllScore() == 0) {
            String lackCoinsMessage = activity.getResources().getString(2131165319);
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setMessage(lackCoinsMessage);
            builder.setPositiveButton(new OpenGetCoinsListener(this));
            builder.create().show();
        } else {
            String lackGearMessage = activity.getResources().getString(2131165322);
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setMessage(lackGearMessage);
            builder.setPositiveButton(new OpenGearShopListener(this));
            builder.create().show();
        }
    }
}
