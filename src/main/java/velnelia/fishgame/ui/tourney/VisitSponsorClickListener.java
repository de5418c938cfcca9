/*
 * Logs a statistics event and starts a view intent whose URI is built from the tourney's
 * creatorName field. Any exception from parsing or starting it is caught silently.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.mobstat.StatService;

class VisitSponsorClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    VisitSponsorClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            StatService.onEvent(dialog.getActivity(), "visitSponsor", "tourneySponsor", 1);
            Intent i = new Intent("android.intent.action.VIEW",
                    Uri.parse(dialog.tourney.creatorName));
            dialog.startActivity(i);
        } catch (Exception e) {
        }
    }
}
