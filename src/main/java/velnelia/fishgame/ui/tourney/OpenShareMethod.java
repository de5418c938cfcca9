/*
 * Builds share text for the open-tourney share window by filling the localized share template with
 * the tourney's invite code.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.share.IShareMethod;

class OpenShareMethod implements IShareMethod {
    final OpenShareClickListener owner;

    OpenShareMethod(OpenShareClickListener openShareClickListener) {
        this.owner = openShareClickListener;
    }

    @Override // velnelia.fishgame.ui.share.IShareMethod
    public String getShareStr(int shareType) {
        // shareType is ignored. With a null tourney the result is an empty string rather than a
        // half-filled template.
        return this.owner.tourney != null ? String.format(this.owner.adapter.context.getString(R.string.tourney_share_code_content), Integer.valueOf(this.owner.tourney.getInviteCode())) : "";
    }
}
