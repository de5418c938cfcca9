/*
 * Reacts to the result code of a fish-gain restore: any nonzero code logs the user out and resets
 * the saved gear to its defaults, while 0 leaves everything as it is.
 */
package velnelia.fishgame.manager;

import velnelia.fishgame.network.command.NetCmdResultRunnable;

final class RestoreFishGainListener implements NetCmdResultRunnable {
    final DataManager dataManager;
    final GearManager gearManager;

    RestoreFishGainListener(DataManager dataManager, GearManager gearManager) {
        this.dataManager = dataManager;
        this.gearManager = gearManager;
    }

    @Override
    public void run(int i) {
        if (i != 0) {
            // 收获恢复账户错误，需要把用户恢复到客户端的状态
            dataManager.doLogout();

            // Defaults are loaded before saving so that the stored gear matches the reset state.
            gearManager.loadMyGearDataDefault();
            gearManager.saveMyGearData();
        }
    }
}
