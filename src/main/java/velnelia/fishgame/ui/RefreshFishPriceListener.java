/*
 * Dialog button that closes the dialog, shows the sell screen's progress bar and starts a new fish
 * price query.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.view.View;

class RefreshFishPriceListener implements DialogInterface.OnClickListener {

	final SellFishActivity activity;

	RefreshFishPriceListener(SellFishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.progressBar.setVisibility(View.VISIBLE);
		// A new task is built on each click, since an AsyncTask instance can be executed only
		// once.
		new FishPriceQueryTask(activity).execute();
	}
}
