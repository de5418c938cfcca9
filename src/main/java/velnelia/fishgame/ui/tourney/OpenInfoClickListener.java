package velnelia.fishgame.ui.tourney;

import android.view.View;

class OpenInfoClickListener implements View.OnClickListener {
    final TourneyOpenFragment fragment;

    OpenInfoClickListener(TourneyOpenFragment tourneyOpenFragment) {
        this.fragment = tourneyOpenFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Does nothing until a tourney is selected. Otherwise it shows that tourney's info dialog,
        // wired to the fragment's enterTourneyListener.
        if (this.fragment.recentTourney != null) {
            TourneyInfoDialog tourneyInfoDialog = new TourneyInfoDialog(this.fragment.recentTourney);
            tourneyInfoDialog.setOnEnterTourney(this.fragment.enterTourneyListener);
            tourneyInfoDialog.show(this.fragment.getFragmentManager(), "");
        }
    }
}
