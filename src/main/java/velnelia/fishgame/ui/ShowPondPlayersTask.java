/*
 * Runnable that opens PondPlayersDialog for the current pond's id, with a negative button that
 * clears the shake-paused flag.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.pond.PondPlayersDialog;

/**
 * 显示鱼塘玩家
 */
class ShowPondPlayersTask implements Runnable {

    final SeeBobberGdxActivity activity;

    ShowPondPlayersTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FishPond changePond = activity.configManager.getCurFishPond();
        // getCurFishPond must return a pond here, because its result is dereferenced without a
        // check.
        PondPlayersDialog dialog = PondPlayersDialog.createDialog(activity, changePond.getId());
        dialog.setNegativeButtonClickListener(new ResumeShakeListener(this));
        dialog.show();
    }
}
