/*
 * Closes the options screen only when saveConfig returns true; if saving reports false, the
 * activity stays open.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    ExitClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.saveConfig())
            activity.finish();
    }
}
