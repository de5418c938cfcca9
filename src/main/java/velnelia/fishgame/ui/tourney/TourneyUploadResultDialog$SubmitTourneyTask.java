/*
 * Uploads the user's locally stored tourney score in the background, then updates the owning
 * upload dialog with the outcome. submitInBackground skips the network when the stored record
 * already has the same num and weight with state 2. Otherwise it waits a second, builds a
 * TourneyResult from the record and the user's config, and posts it with CmdReportTourney; a zero
 * reply marks the record with state 2 in TourneyResultLocalDB. On success handleResult dismisses
 * the dialog, shows a success toast and finishes the owner activity; on failure it shows the
 * failure message and the retry button.
 */
package velnelia.fishgame.ui.tourney;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.game.data.TourneyResultLocal;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.command.CmdReportTourney;
import velnelia.fishgame.utils.ToastUtils;

/**
 * 赛事成绩提交异步任务
 */
public class TourneyUploadResultDialog$SubmitTourneyTask extends AsyncTask<TourneyResultLocal, Integer, Boolean> {
    /**
     * Supplies the Context for the config and database calls, and receives the outcome on the UI
     * thread.
     */
    final TourneyUploadResultDialog dialog;

    public TourneyUploadResultDialog$SubmitTourneyTask(TourneyUploadResultDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    protected Boolean doInBackground(TourneyResultLocal... params) {
        return submitInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    protected Boolean submitInBackground(TourneyResultLocal... params) {
        // 上传赛事数据
        boolean success;
        // Only the first argument is used; a null record counts as a failure without any network
        // call.
        TourneyResultLocal resultLocal = params[0];
        if (resultLocal == null) {
            Log.i("UploadTourneyDialog", "doInBackground: tourneyResultLocal is null");
            success = false;
        } else {
            Log.i("UploadTourneyDialog",
                    String.format("SubmitTourneyTask: Submit tourney data: %d, num: %d, weight: %d",
                            resultLocal.getTourneyId(), resultLocal.getNum(), resultLocal.getWeight()));

            ConfigManager configMgr = ConfigManager.getInstance(dialog.getContext());

            // Re-reads the stored record for the same tourney and user to compare it with the one
            // passed in.
            TourneyResultLocal resultOld = TourneyResultLocalDB.queryById(
                    dialog.getContext(), resultLocal.getTourneyId(), configMgr.getUserId());
            // The same num and weight with state 2 means this exact score was already reported, so
            // success is returned without posting again. Example: stored 3 fish at 1200 g with
            // state 2 and a passed record of 3 fish at 1200 g skips the upload; 4 fish posts
            // again.
            if(resultOld !=null &&
                    resultOld.getNum() == resultLocal.getNum() &&
                    resultOld.getWeight() == resultLocal.getWeight() &&
                    resultOld.getState() == 2) {
                Log.i("UploadTourneyDialog", "SubmitTourneyTask: already uploaded. skip");
                success = true;
            } else {
                try {
                    // A cancel(true) from submitTourneyData interrupts this sleep, which lands in
                    // the catch below as a failure.
                    Thread.sleep(1000);

                    TourneyResult result = new TourneyResult();
                    // The result's id carries the tourney id, and the user id goes into the IMEI
                    // field.
                    result.setId(resultLocal.getTourneyId());
                    result.setIMEI(configMgr.getUserId());
                    result.setUsername(configMgr.getUserName());
                    result.setNum(resultLocal.getNum());
                    result.setWeight(resultLocal.getWeight());
                    int rtn = CmdReportTourney.postDirect(this.dialog.getContext(), result);
                    Log.i("UploadTourneyDialog", "submit tourney, return: " + rtn);
                    // Only a zero reply counts as success. The record is then saved with state 2,
                    // so a later submission of the same score is skipped by the check above.
                    if (rtn == 0) {
                        resultLocal.setState(2);
                        TourneyResultLocalDB.update(this.dialog.getContext(), resultLocal, true);
                        success = true;
                    } else {
                        success = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }
            }
        }

        return success;
    }

    protected void handleResult(Boolean success) {
        Log.i("UploadTourneyDialog", "SubmitTourneyTask onPostExecute: " + success);
        // 上传成功, 关闭对话框，显示成功message，关闭activity
        if (success) {
            // With no owner activity, or one already finishing, a successful upload leaves the
            // dialog as it is.
            if (dialog.getOwnerActivity() != null && !dialog.getOwnerActivity().isFinishing()) {
                dialog.dismiss();
                ToastUtils.show(dialog.getOwnerActivity(),
                        dialog.getContext().getString(R.string.tourney_submit_succeed));
                dialog.getOwnerActivity().finish();
            }
        } else {
            // 上传失败, 给出提示，显示"重试"
            if (dialog.viewFinder != null) {
                dialog.viewFinder.setText(R.id.tv_message, dialog.getContext().getString(R.string.tourney_submit_failed));
                dialog.viewFinder.setVisibility(R.id.btn_retry, View.VISIBLE);
            }
            // The task reference is dropped only on failure; after a success it stays set.
            dialog.submitTask = null;
        }
    }
}
