/*
 * Opens the current tourney's award page in whatever app handles a view intent, after logging a
 * "visitSponsor" statistics event. The event is sent before the intent is built, so a click is
 * counted even when the page cannot be opened.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.mobstat.StatService;

class AwardLinkClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    AwardLinkClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        // Any exception raised while logging, parsing the award URL or starting the activity is
        // caught and dropped, so a failed click leaves the dialog unchanged.
        try {
            StatService.onEvent(dialog.getActivity(), "visitSponsor", "tourneyPrize", 1);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.tourney.getAwardUrl()));
            dialog.startActivity(i);
        } catch (Exception ignored) {
        }
    }
}
