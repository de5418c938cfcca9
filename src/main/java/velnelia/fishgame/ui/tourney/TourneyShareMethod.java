/*
 * Builds share text by inserting the tourney's invite code into the share-tips string. With no
 * tourney it returns an empty string, and the recipient argument does not change the text.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.share.IShareMethod;

class TourneyShareMethod implements IShareMethod {
    final TourneyShareClickListener parentListener;

    TourneyShareMethod(TourneyShareClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public String getShareStr(int shareWho) {
        return parentListener.tourney != null ? String.format(parentListener.adapter.context.getString(R.string.share_tips_tourney), parentListener.tourney.getInviteCode()) : "";
    }
}
