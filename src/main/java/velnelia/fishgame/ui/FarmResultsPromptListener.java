/*
 * Positive button of the prompt built by FarmResultsPromptRunnable; pressing it calls the
 * activity's showFarmResults, which takes over from there.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class FarmResultsPromptListener implements DialogInterface.OnClickListener {
    final FarmResultsPromptRunnable runnable;

    FarmResultsPromptListener(FarmResultsPromptRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.runnable.activity.showFarmResults();
    }
}
