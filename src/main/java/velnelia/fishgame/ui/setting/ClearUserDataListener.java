/*
 * Dialog button handler that wipes locally stored user data and refreshes the options screen so
 * the cleared values show. It then puts up a progress message and runs
 * OptionsActivity$RestoreUserDataTask.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.UserManager;

class ClearUserDataListener implements DialogInterface.OnClickListener {
    final OptionsActivity activity;

    ClearUserDataListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 清空本地用户数据
        UserManager.clearUserData(activity);
        activity.refreshData();

        activity.setProgressMessage(activity.getString(R.string.data_restore_ing));
        activity.showProgress();

        new OptionsActivity$RestoreUserDataTask(activity).execute();
    }
}
