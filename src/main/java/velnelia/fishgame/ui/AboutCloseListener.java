/*
 * Closes the about screen on a click by finishing the AboutActivity passed in at construction.
 */
package velnelia.fishgame.ui;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {

    private final AboutActivity activity;

    AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
