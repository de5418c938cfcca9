/*
 * Wraps the activity's doUploadTourneyData in a Runnable so it can be handed to code that takes
 * one.
 */
package velnelia.fishgame.ui;

class UploadTourneyRunnable implements Runnable {
    final SeeBobberGdxActivity activity;

    UploadTourneyRunnable(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.doUploadTourneyData();
    }
}
