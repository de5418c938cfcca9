package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.mobstat.StatService;

class OpenPrizeClickListener implements View.OnClickListener {
    final TourneyOpenFragment fragment;

    OpenPrizeClickListener(TourneyOpenFragment tourneyOpenFragment) {
        this.fragment = tourneyOpenFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The event is logged first. Any exception, as from a null recentTourney or award URL or
        // no app to open it, ends the click silently.
        try {
            StatService.onEvent(this.fragment.getActivity(), "visitSponsor", "tourneyPrize", 1);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.fragment.recentTourney.getAwardUrl()));
            this.fragment.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
