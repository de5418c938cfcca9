/*
 * Handles the confirm button of the ticket dialog for one pond. It reads the chosen ticket type
 * and tries the purchase through TicketManager. On success it closes the dialog, refreshes the
 * pond list and starts the game.
 */
package velnelia.fishgame.ui.pond;

import android.view.View;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.TicketManager;
import velnelia.fishgame.ui.WaitingActivity;

class BuyTicketConfirmListener implements View.OnClickListener {
    final PondListFragment$PondAdapter adapter;
    final BuyTicketDialog dialog;
    final FishPond pond;

    BuyTicketConfirmListener(PondListFragment$PondAdapter adapter, BuyTicketDialog dialog, FishPond pond) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.pond = pond;
    }

    @Override
    public void onClick(View v) {
        int ticketType = dialog.getSelectedTicketType();
        // 0 表示未选择门票类型
        if (ticketType == 0) {
            return;
        }

        // 购票成功后开始游戏
        if (TicketManager.buyTicket(adapter.fragment.getActivity(), pond, ticketType)) {
            // Only reached when buyTicket returns true; on false the dialog stays open for another
            // try.
            dialog.dismiss();
            adapter.notifyDataSetChanged();
            WaitingActivity.startGame(adapter.fragment, pond);
        }
    }
}
