/*
 * Reads the invite code typed into the join field, checks that it is present and numeric, and
 * hands the parsed number to the fragment's join method. A blank field and a bad number each show
 * their own toast.
 */
package velnelia.fishgame.ui.tourney;

import android.text.TextUtils;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class InvitedJoinClickListener implements View.OnClickListener {
    final TourneyInvitedFragment fragment;

    InvitedJoinClickListener(TourneyInvitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String codeText = fragment.viewFinder.getEditText(R.id.private_invitecode_edit);
        // isEmpty catches both null and zero-length text. A space-only entry is not empty, so it
        // reaches parseInt, which rejects it with the invalid-code toast.
        if (TextUtils.isEmpty(codeText)) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.invite_info));
            return;
        }

        // A non-numeric or out-of-range code, e.g. "12a" or "99999999999", shows the invalid-code toast.
        // parseInt accepts a sign, so "-5" passes.
        try {
            int code = Integer.parseInt(codeText);
            fragment.joinTourney(code);
        } catch (NumberFormatException e) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.invalid_invitecode));
        }
    }
}
