/*
 * Claims a tourney award off the UI thread and reports the outcome. onPreExecute opens a progress
 * dialog, requestAward posts CmdQueryTourneyAward for the activity's tourneyId in the background,
 * and showAwardResult runs on the UI thread to close the progress dialog and branch on the
 * returned amount. A positive amount is credited through DataManager.prizeScore and shown in a
 * dialog with a sound. Zero shows a no-award message, and anything else becomes a failure toast.
 */
package velnelia.fishgame.ui.tourney;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.command.CmdQueryTourneyAward;
import velnelia.fishgame.ui.base.CustomDialog;
import velnelia.fishgame.utils.ToastUtils;

public class TourneyResultsActivity$GetAwardTask extends AsyncTask<Integer, Integer, Integer> {

    ProgressDialog progressDialog;
    final TourneyResultsActivity activity;

    public TourneyResultsActivity$GetAwardTask(TourneyResultsActivity tourneyResultsActivity) {
        super();
        activity = tourneyResultsActivity;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(activity,
                activity.getString(R.string.title_get_award),
                activity.getString(R.string.content_get_award), true);
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        return requestAward(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        showAwardResult(result);
    }

    protected Integer requestAward(Integer... params) {
        // -1 is the failure value: both a null reply and any exception map to it, so
        // showAwardResult never receives null.
        Integer rs = -1;
        try {
            rs = CmdQueryTourneyAward.postDirect(this.activity, this.activity.tourneyId);
            if (rs == null) {
                rs = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            rs = -1;
        }

        return rs;
    }

    protected void showAwardResult(Integer rs) {
        // The progress dialog is dismissed only while the activity is alive, but the award below
        // is still credited when the activity is finishing.
        if (!this.activity.isFinishing() && progressDialog != null) {
            progressDialog.dismiss();
        }

        ConfigManager configMgr = ConfigManager.getInstance(activity);
        DataManager dataMgr = DataManager.getInstance(activity);

        // Example: a reply of 50 credits 50 points through prizeScore and formats 50 into
        // award_award_report.
        if (rs > 0) {
            dataMgr.prizeScore(rs);
            CustomDialog.Builder builder = new CustomDialog.Builder(
                    activity)
                    .setMessage(String.format(
                            activity.getString(R.string.award_award_report), rs))
                    .setPositiveButton(new AwardDialogDismissListener(this));
            if (!activity.isFinishing()) {
                builder.create().show();
            }
            // Sound 15 plays only when music isn't masked and the activity has obtained an
            // ActionSound.
            if (!configMgr.isMaskMusic() && activity.actionSound != null) {
                activity.actionSound.play(15);
            }
        } else if (rs == 0) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity)
                    .setMessage(String.format(activity.getString(R.string.no_tourney_award), rs))
                    .setPositiveButton(new AwardDialogOkListener(this));
            if (!activity.isFinishing()) {
                builder.create().show();
            }
        } else {
            ToastUtils.show(activity, activity.getString(R.string.tourney_info_failed));
        }
    }
}
