package velnelia.fishgame.ui;

import android.content.Intent;

class WaitingToBobberTask implements Runnable {

	final WaitingActivity activity;

	WaitingToBobberTask(WaitingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, SeeBobberGdxActivity.class);
		// The game's result goes to whoever started the waiting screen for a result.
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		activity.startActivity(intent);
		// Finishing removes the waiting screen so that back does not return to it.
		activity.finish();
	}
}
