/*
 * Failure path of the server time sync before a ticket purchase. It shows a toast saying the time
 * could not be fetched.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class TicketFailToastRunnable implements Runnable {
	final TicketPurchaseClickListener parent;

	TicketFailToastRunnable(TicketPurchaseClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		ToastUtils.show(parent.activity,
				parent.activity.getString(R.string.toast_get_time_error));
	}
}
