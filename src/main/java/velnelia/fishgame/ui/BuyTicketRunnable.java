/*
 * Runs once the server time sync succeeds: tries to buy the chosen ticket for the pond, and only
 * if the purchase returns true closes the ticket dialog and starts the game.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.manager.TicketManager;

class BuyTicketRunnable implements Runnable {
	final TicketPurchaseClickListener parent;
	final int ticketType;

	BuyTicketRunnable(TicketPurchaseClickListener parent, int ticketType) {
		this.parent = parent;
		this.ticketType = ticketType;
	}

	@Override
	public void run() {
		if (TicketManager.buyTicket(parent.activity, parent.pond, ticketType)) {
			parent.dialog.dismiss();
			WaitingActivity.startGame(parent.activity, parent.pond);
		}
	}
}
