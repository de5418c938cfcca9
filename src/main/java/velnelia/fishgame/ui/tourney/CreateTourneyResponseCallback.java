/*
 * Handles the server reply to a create-tourney request from the creation activity. On code 0 it
 * charges the creation fee locally and reports fish-gain data. It then either shows an invite code
 * for type-3 tourneys or shows a success message and closes with RESULT_OK. Any other code shows
 * the mapped error message.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.ResponseIntData;
import velnelia.fishgame.network.command.CmdReportFishGain;
import velnelia.fishgame.network.command.CmdRestoreFishGain;
import velnelia.fishgame.network.command.NetCmdResponseRunnable;
import velnelia.fishgame.utils.ToastUtils;

class CreateTourneyResponseCallback implements NetCmdResponseRunnable {

    final TourneyCreateActivity activity;
    final Tourney tourney;

    CreateTourneyResponseCallback(TourneyCreateActivity activity, Tourney tourney) {
        this.activity = activity;
        this.tourney = tourney;
    }

    @Override
    public void run(int responseCode, String response) {
        // The progress dialog is dismissed before any branch, so it closes whether the request
        // succeeded or failed.
        activity.progressDialog.dismiss();
        Log.i("TourneyCreateActivity", "create tourney, return: " + responseCode);
        if (responseCode == 0) {// 返回值代表成功
            // 扣除浪币
            activity.dataManager.spendMoney(TourneyManager.getTourneyFee(activity, tourney));
            CmdReportFishGain.postSync(activity);
            // Type-3 tourneys keep the activity open: the response body is parsed for an integer
            // data field, and that invite code is shown in a dialog instead of finishing.
            if (activity.tourneyType == 3) {
                Log.i("TourneyCreateActivity", String.format("run(): response: %s", response));
                ResponseIntData intData = JSON.parseObject(response, ResponseIntData.class);
                int code = intData.data;
                Log.i("TourneyCreateActivity", "create tourney successful. invite code: " + code);
                activity.showInviteCodeDialog(code);
            } else {
                ToastUtils.show(activity, activity.getString(R.string.msg_tourney_upload_success));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else {
            // Response code 9 also posts a fish-gain restore with no listener before the error
            // toast; other error codes only show the toast.
            if (responseCode == 9) {
                CmdRestoreFishGain.post(activity, null);
            }
            activity.showToast(NetworkManager.getErrorMessageId(responseCode));
        }
    }
}
