/*
 * Creates the pond selection dialog and attaches PondSelectedListener for a pick and
 * CancelPondSelectClickListener for cancel. It shows the dialog unless the activity is finishing,
 * then sizes the dialog's window.
 */
package velnelia.fishgame.ui;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;

import velnelia.fishgame.ui.pond.SelectPondDialog;

class ShowPondSelectDialogTask implements Runnable {

    final SeeBobberGdxActivity activity;

    ShowPondSelectDialogTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SelectPondDialog dialog = SelectPondDialog.createDialog(activity);
        dialog.setOnPondSelected(new PondSelectedListener(this));
        dialog.setNegativeButtonClickListener(new CancelPondSelectClickListener(this));
        if (!activity.isFinishing())
            dialog.show();

        // The window is set to 90% of the screen width and 60% of its height, truncated to int.
        // Example: on a 1080 x 1920 screen that gives 972 x 1152.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Window mWindow = dialog.getWindow();
        Log.i("SeeBobberGdxActivity", String.format("Dialog: %d, %d", screenWidth, screenHeight));
        mWindow.setLayout((int) (screenWidth * 0.9), (int) (screenHeight * 0.6));
        mWindow.setGravity(Gravity.CENTER);
    }
}
