package velnelia.fishgame.ui;

import android.content.DialogInterface;

/**
 * Any press closes the game activity.
 */
class FinishActivityClickListener implements DialogInterface.OnClickListener {

    final SeeBobberGdxActivity activity;

    FinishActivityClickListener(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
