/*
 * Runnable that requests the current pond's player count through CmdQueryPondUserCount. The reply
 * is written to pondUserNum by PondUserCountCallback. When there is no current pond, nothing is
 * sent.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.network.command.CmdQueryPondUserCount;

/**
 * 查询当前鱼塘玩家数量
 */
class QueryPondUserCountTask implements Runnable {

    final SeeBobberGdxActivity activity;

    QueryPondUserCountTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FishPond curFishPond = activity.configManager.getCurFishPond();
        if (curFishPond != null) {
            CmdQueryPondUserCount.post(activity, curFishPond.getId(), new PondUserCountCallback(this));
        }
    }
}
