/*
 * Shows the error_can_not_buy toast in the fragment's activity. BuyTicketClickListener2 passes it
 * as the second callback of the server time sync.
 */
package velnelia.fishgame.ui.pond;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class ShowToastRunnable implements Runnable {
    final BuyTicketClickListener2 outer;

    ShowToastRunnable(BuyTicketClickListener2 buyTicketClickListener2) {
        this.outer = buyTicketClickListener2;
    }

    @Override
    public void run() {
        ToastUtils.show(outer.adapter.fragment.getActivity(), outer.adapter.fragment.getString(R.string.error_can_not_buy));
    }
}
