/*
 * Opens a mail app addressed to the contact address from resources, with a prefilled feedback
 * subject and body.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import velnelia.fishgame.R;

class FeedbackEmailClickListener implements View.OnClickListener {

	final AboutActivity activity;

	FeedbackEmailClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// ACTION_SENDTO with a mailto URI lets only mail handlers take the intent.
			Intent data = new Intent(Intent.ACTION_SENDTO);
			data.setData(Uri.parse("mailto:"
					+ activity.getResources().getString(R.string.contact_email)));
			data.putExtra(Intent.EXTRA_SUBJECT,
					activity.getResources().getString(R.string.feedback_subject));
			data.putExtra(Intent.EXTRA_TEXT,
					activity.getResources().getString(R.string.feedback_content));
			activity.startActivity(data);
		} catch (Exception e) {
			// If no app can handle the intent, startActivity throws, and the click does nothing
			// beyond the logged trace.
			e.printStackTrace();
		}
	}
}
