/*
 * Builds and shows the pond selection dialog, wiring pond selection to a ShowPondSelectDialogTask
 * and cancel to PondCancelListener, then sizes the dialog window relative to the screen.
 */
package velnelia.fishgame.ui;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;

import velnelia.fishgame.ui.pond.SelectPondDialog;

class PondSelectorRunnable implements Runnable {
    final SeeBobberGdxActivity activity;

    PondSelectorRunnable(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SelectPondDialog dialog = SelectPondDialog.createDialog(this.activity);
        dialog.setOnPondSelected(new PondSelectedListener(new ShowPondSelectDialogTask(this.activity)));
        dialog.setNegativeButtonClickListener(new PondCancelListener(this));
        // The dialog is shown only if the activity is not finishing, but the window is sized
        // either way.
        if (!this.activity.isFinishing()) {
            dialog.show();
        }
        DisplayMetrics dm = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Window dialogWindow = dialog.getWindow();
        Log.i("SeeBobberGdxActivity", String.format("Dialog: %d, %d", Integer.valueOf(screenWidth), Integer.valueOf(screenHeight)));
        // 90% of the width and 60% of the height, centred (17 is Gravity.CENTER); a 1080 x 1920
        // screen gives 972 x 1152.
        dialogWindow.setLayout((int) (((double) screenWidth) * 0.9d), (int) (((double) screenHeight) * 0.6d));
        dialogWindow.setGravity(17);
    }
}
