/*
 * Posts unsent fish-gain data synchronously, but only if it has not been sent yet and passes
 * dataIsValid. The data manager is checked again afterwards, and an error toast is shown on the UI
 * thread if it is still marked unsent.
 */
package velnelia.fishgame.ui.pay;

import velnelia.fishgame.network.command.CmdReportFishGain;

class FishGainReportTask implements Runnable{
	final PaymentActivity activity;
	
	FishGainReportTask(PaymentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (!activity.dataManager.isDataSend()
				&& activity.dataManager.dataIsValid("PaymentActivity.onActivityResult")) {
			CmdReportFishGain.postSync(activity);

			// A second isDataSend check tells whether postSync managed to send the data.
			if (!activity.dataManager.isDataSend()) {
				activity.runOnUiThread(new ToastTask(this));
			}
		}
	}
}
