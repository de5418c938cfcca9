/*
 * Logs a statistics event, then opens the tourney's award URL with a view intent. Any exception
 * from parsing the URL or starting the activity is caught silently, so the click then has no
 * visible effect.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.mobstat.StatService;

class VisitPrizeClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    VisitPrizeClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            StatService.onEvent(dialog.getActivity(), "visitSponsor", "tourneyPrize", 1);
            Intent i = new Intent("android.intent.action.VIEW",
                    Uri.parse(dialog.tourney.getAwardUrl()));
            dialog.startActivity(i);
        } catch (Exception e) {
        }
    }
}
