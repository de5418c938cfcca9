/*
 * Network result callback that resets local state when a restore fails. Any nonzero stateCode logs
 * the user out locally and replaces the gear data with defaults, while zero changes nothing.
 */
package velnelia.fishgame.manager;

import velnelia.fishgame.network.command.NetCmdResultRunnable;

final class LogoutRestoreCallback implements NetCmdResultRunnable {
    final DataManager dataManager;
    final GearManager gearManager;
    LogoutRestoreCallback(DataManager dataManager, GearManager gearManager) {
        this.dataManager = dataManager;
        this.gearManager = gearManager;
    }

    @Override
    public void run(int stateCode) {
        if (stateCode != 0) {
            // 还原失败，重置本地数据
            dataManager.doLogout();
            gearManager.loadMyGearDataDefault();
            // Saving after the defaults load persists the reset gear, not the previous gear.
            gearManager.saveMyGearData();
        }
    }
}
