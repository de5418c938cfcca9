/*
 * Handles the buy button of the ticket dialog. It reads the selected ticket type, then syncs
 * server time before buying, with BuyTicketRunnable on success and TicketFailToastRunnable on
 * failure.
 */
package velnelia.fishgame.ui;

import android.view.View;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.ui.pond.BuyTicketDialog;

class TicketPurchaseClickListener implements View.OnClickListener {

	final MainActivity activity;
	final BuyTicketDialog dialog;
	final FishPond pond;

	TicketPurchaseClickListener(MainActivity activity, BuyTicketDialog dialog,
			FishPond pond) {
		this.activity = activity;
		this.dialog = dialog;
		this.pond = pond;
	}

	@Override
	public void onClick(View v) {
		int ticketType = dialog.getSelectedTicketType();
		// Type 0 is treated as no selection, so the click does nothing and no sync starts.
		if (ticketType == 0) {
			return;
		}
		ServerTimeManager.getInstance(activity).syncServerTime(
				new BuyTicketRunnable(this, ticketType),
				new TicketFailToastRunnable(this));
	}

}
