/*
 * Uploads a local tourney result in the background, then reacts on the main thread.
 * submitTourneyResult skips a result already stored in state 2 with the same num and weight.
 * Otherwise it posts the result, and on server code 0 marks the local row as state 2.
 * onTourneySubmitted clears the activity's upload task. Then, unless a result is already recorded
 * as uploaded, it either pauses shaking and offers retry or reset, or resumes shaking and sets
 * tourneyResultUploaded.
 */
package velnelia.fishgame.ui;

import android.os.AsyncTask;
import android.util.Log;

import velnelia.fishgame.R;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.game.data.TourneyResultLocal;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.command.CmdReportTourney;
import velnelia.fishgame.ui.base.CustomDialog;

class SubmitTourneyTask extends AsyncTask<TourneyResultLocal, Integer, Boolean> {

    final SeeBobberGdxActivity activity;

    SubmitTourneyTask(SeeBobberGdxActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 在子线程运行，完成网络同步数据操作
     */
    @Override
    protected Boolean doInBackground(TourneyResultLocal... params) {
        return submitTourneyResult(params);
    }

    /**
     * 回到主线程，处理提交结果
     */
    @Override
    protected void onPostExecute(Boolean result) {
        onTourneySubmitted(result);
    }

    /**
     * 向服务器提交锦标赛成绩，在子线程执行
     */
    protected Boolean submitTourneyResult(TourneyResultLocal... params) {
        TourneyResultLocal trLocal = params[0];
        // success starts true and becomes false only for a null argument, a nonzero error code or
        // an exception.
        Boolean success = true;
        if (trLocal == null) {
            success = false;
        } else {
            Log.i("SeeBobberGdxActivity", String.format(
                    "SubmitTourneyTask: Submit tourney data: %d, num: %d, weight: %d",
                    trLocal.getTourneyId(), trLocal.getNum(), trLocal.getWeight()));
            ConfigManager configManager = ConfigManager.getInstance(activity);
            // 防止重复上传
            TourneyResultLocal lastTR = TourneyResultLocalDB.queryById(activity,
                    trLocal.getTourneyId(), configManager.getUserId());
            // A stored row with the same num and weight in state 2 counts as done, and true is
            // returned with no network call. Example: num 3 and weight 1500 already stored as
            // state 2.
            if (lastTR != null && lastTR.getNum() == trLocal.getNum()
                    && lastTR.getWeight() == trLocal.getWeight()
                    && lastTR.getState() == 2) {
                Log.i("SeeBobberGdxActivity", "SubmitTourneyTask: already uploaded. skip");
                return true;
            }
            try {
                // 上传竞赛结果
                TourneyResult tourneyResult = new TourneyResult();
                tourneyResult.setId(trLocal.getTourneyId());
                tourneyResult.setIMEI(configManager.getUserId());
                tourneyResult.setUsername(configManager.getUserName());
                tourneyResult.setNum(trLocal.getNum());
                tourneyResult.setWeight(trLocal.getWeight());
                int errCode = CmdReportTourney.postDirect(activity, tourneyResult);
                Log.i("SeeBobberGdxActivity", "SubmitTourneyTask: submit tourney, return: " + errCode);
                if (errCode == 0) { // 返回成功才认为上传成功
                    // State 2 is what the duplicate check above looks for on the next submit.
                    trLocal.setState(2);
                    TourneyResultLocalDB.update(activity, trLocal, true);
                } else {
                    success = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
        }
        return success;
    }

    /**
     * 在主线程中执行，处理提交锦标赛后的操作
     */
    protected void onTourneySubmitted(Boolean success) {
        // Cleared before any early return, so it is reset on every path.
        activity.tourneyUploadTask = null;
        // Once a non-empty result has been accepted, later callbacks do nothing.
        if (activity.tourneyResultUploaded)
            return;
        // Without a current tourney, no dialog is shown and shaking is left unchanged.
        Tourney tourney = activity.getConfigManager().getCurTourney();
        if (tourney != null) {
            TourneyResultLocal trLocal = TourneyResultLocalDB.queryById(
                    activity.getContext(), tourney.getId(),
                    activity.getConfigManager().getUserId());
            if (!success) {
                // 上传失败，则提示重试或放弃
                if (activity.seeBobberGame != null
                        && activity.seeBobberGame.getGameControlInterface() != null)
                    activity.seeBobberGame.getGameControlInterface().setShakePaused(true);

                CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                builder.setMessage(R.string.msg_upload_tourney_result_error);
                builder.setPositiveButtonLabel(activity.getString(R.string.msg_retry));
                builder.setPositiveButton(new TourneyUploadRetryClickListener(this));
                // The reset listener receives the row read above, which it zeroes before finishing
                // the activity.
                builder.setNegativeButton(new TourneyResetClickListener(this, trLocal));
                CustomDialog dialog = builder.create();
                dialog.show();
            } else {
                // 上传成功，则恢复晃动
                if (activity.seeBobberGame != null
                        && activity.seeBobberGame.getGameControlInterface() != null)
                    activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
                // An all-zero result, such as one reset by TourneyResetClickListener, still
                // resumes shaking but leaves tourneyResultUploaded unset. Later callbacks can
                // therefore still handle a result.
                if (trLocal.getNum() == 0 && trLocal.getWeight() == 0)
                    return;
                activity.tourneyResultUploaded = true;
            }
        }
    }

}
