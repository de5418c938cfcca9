/*
 * Receives the outcome messages posted by the week sort thread and refreshes the week fragment's
 * view from its loaded data.
 */
package velnelia.fishgame.ui.tourney;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import velnelia.fishgame.R;

class TourneyWeekHandler extends Handler {
    final TourneyWeekFragment fragment;

    TourneyWeekHandler(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // what 0 means the query succeeded and 1 means every retry failed; both refill the view.
        switch (msg.what) {
            case 0:
                fragment.fillInfo();
                break;
            case 1:
                // On failure, the toast and the refill run only while the fragment is attached to
                // an activity; a detached fragment gets neither. The success case has no such
                // check.
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(
                            R.string.msg_network_error), Toast.LENGTH_LONG).show();
                    fragment.fillInfo();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
