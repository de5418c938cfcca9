/*
 * Runnable wrapper that calls the activity's doUploadTourneyData, for code that needs the upload
 * in Runnable form.
 */
package velnelia.fishgame.ui;

class UploadTourneyDataTask implements Runnable {

    final SeeBobberGdxActivity activity;

    UploadTourneyDataTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.doUploadTourneyData();
    }
}
