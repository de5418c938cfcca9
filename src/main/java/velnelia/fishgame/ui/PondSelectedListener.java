/*
 * Handles a pond picked in the selection dialog. It closes the dialog and checks that pond 19999
 * has an existing file location. If a ticket is needed but not held, it shows the buy-ticket
 * dialog. If no ticket is needed, it enters the pond at once and resumes shaking.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import java.io.File;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.TicketManager;
import velnelia.fishgame.ui.pond.SelectPondDialog;
import velnelia.fishgame.utils.ToastUtils;

class PondSelectedListener implements SelectPondDialog.PondSelector {
    final ShowPondSelectDialogTask task;

    PondSelectedListener(ShowPondSelectDialogTask task) {
        this.task = task;
    }

    @Override
    public void OnPondSelected(DialogInterface dialog, FishPond pond) {
        if (!task.activity.isFinishing())
            dialog.dismiss();
        // For id 19999, an empty location or a missing file shows a toast and returns, so the
        // current pond stays unchanged.
        if (pond.getId() == 19999) {
            if (TextUtils.isEmpty(pond.getLocation())) {
                ToastUtils.show(task.activity, R.string.msg_pond_need_publish);
                return;
            } else {
                File f = new File(pond.getLocation());
                if (!f.exists()) {
                    ToastUtils.show(task.activity, R.string.msg_pond_file_not_exist);
                    return;
                }
            }
        }
        // 判断是否需要门票
        if (TicketManager.needTicket(task.activity, pond)) {
            // When a ticket is needed and already held, this branch does nothing more: the pond is
            // not switched and shaking is not resumed here.
            if (TicketManager.getTicket(task.activity, pond) == null) { // 没有门票
                task.activity.showBuyTicketDialog(pond);
            }
        } else {
            task.activity.reportEnterPondData(2);
            task.activity.configManager.setCurFishPond(pond);
            if (task.activity.seeBobberGame != null
                    && task.activity.seeBobberGame.getGameControlInterface() != null)
                task.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
