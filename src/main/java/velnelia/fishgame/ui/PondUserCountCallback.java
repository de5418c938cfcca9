/*
 * Callback for the pond user count query. It stores resp.num in the activity's pondUserNum field
 * and updates nothing else, so the value is read from that field later.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.network.command.CmdQueryPondUserCount;
import velnelia.fishgame.network.data.PondUserCount;

class PondUserCountCallback implements CmdQueryPondUserCount.OnQueryPondUserCountListener {

    private final QueryPondUserCountTask owner;

    PondUserCountCallback(QueryPondUserCountTask owner) {
        this.owner = owner;
    }

    @Override
    public void onQueryDone(PondUserCount resp) {
        owner.activity.pondUserNum = resp.num;
    }
}
