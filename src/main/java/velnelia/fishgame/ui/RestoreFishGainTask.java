/*
 * Runnable that calls CmdRestoreFishGain.postSync with the activity and a null second argument.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.network.command.CmdRestoreFishGain;

class RestoreFishGainTask implements Runnable {
    final MainActivity activity;

    RestoreFishGainTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        CmdRestoreFishGain.postSync(activity, null);
    }
}
