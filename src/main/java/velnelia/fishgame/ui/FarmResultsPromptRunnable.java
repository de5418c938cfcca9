/*
 * Shows a one-button prompt about the farm results; its positive button,
 * FarmResultsPromptListener, calls showFarmResults, so the results appear only after the player
 * confirms.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class FarmResultsPromptRunnable implements Runnable {
    final SeeBobberGdxActivity activity;

    FarmResultsPromptRunnable(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new CustomDialog.Builder(this.activity)
                .setMessage(this.activity.getString(R.string.farm_results_prompt))
                .setPositiveButton(new FarmResultsPromptListener(this)).create().show();
    }
}
