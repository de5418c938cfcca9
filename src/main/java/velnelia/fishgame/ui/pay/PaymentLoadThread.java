/*
 * Loads the payment list through SortManager on its own thread and stores it in activity.payments,
 * then sends message 4 to PaymentHandler. On any exception it clears the list to null and sends
 * message 5 instead.
 */
package velnelia.fishgame.ui.pay;

import android.os.Message;

import velnelia.fishgame.manager.SortManager;

class PaymentLoadThread extends Thread{
	final PaymentActivity activity;
	
	PaymentLoadThread(PaymentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {

		try {
			Message msg = new Message();

			activity.payments =  SortManager.getInstance(activity).getPayment();

			msg.what = 4;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			activity.payments = null;
			
			Message msg = new Message();
			msg.what = 5;
			activity.handler.sendMessage(msg);
		}
	}
}
