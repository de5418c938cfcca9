/*
 * Handles a tap on a pond row of the pond list adapter. The row's view tag gives its position, and
 * TicketManager decides whether to ask for a ticket first or start the game at once.
 */
package velnelia.fishgame.ui.pond;

import android.util.Log;
import android.view.View;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.TicketManager;
import velnelia.fishgame.ui.WaitingActivity;

// 点击项目，需要门票时弹出购票窗口，否则开始游戏。
class PondAdapterClickListener implements View.OnClickListener {
    final PondListFragment$PondAdapter adapter;

    PondAdapterClickListener(PondListFragment$PondAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be an Integer holding the row position in the adapter.
        Integer position = (Integer) v.getTag();
        FishPond pond = adapter.getItem(position);
        if (TicketManager.needTicket(adapter.fragment.getActivity(), pond)) {
            adapter.showBuyTicketDialog(pond);
        } else {
            Log.i("PondListFragment", "no need ticket: " + pond.getName());
            WaitingActivity.startGame(adapter.fragment, pond);
        }
    }
}
