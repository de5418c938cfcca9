/*
 * Receives weekly-ranking results on the thread whose looper this Handler is bound to and updates
 * TourneyWeekFragment. WeekQueryThread sends code 0 after a successful fetch and 1 after all
 * retries fail. Code 2 carries a WeekDataBO in obj to display, and code 3 reports a load failure
 * and hides the progress bar.
 */
package velnelia.fishgame.ui.tourney;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.week.WeekDataBO;

class WeekDataHandler extends Handler {
    final TourneyWeekFragment fragment;

    WeekDataHandler(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                fragment.fillInfo();
                break;
            // On failure, the toast and the fallback fillInfo both run only while the fragment is
            // attached; otherwise the message is ignored.
            case 1:
                if (fragment.getActivity() != null) {
                    Toast.makeText(
                            fragment.getActivity(),
                            fragment.getResources()
                                    .getString(R.string.progress_load_failed),
                            Toast.LENGTH_LONG).show();
                    fragment.fillInfo();
                }
                break;
            case 2:
                // The cast assumes the sender put a WeekDataBO in obj; any other object type would
                // throw ClassCastException.
                WeekDataBO data = (WeekDataBO) message.obj;
                fragment.showWeekData(data);
                break;
            case 3:
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(),
                            fragment.getResources()
                                    .getString(R.string.progress_load_failed),
                            Toast.LENGTH_LONG).show();
                }
                // Unlike the toast, hiding the progress bar does not wait for an attached
                // activity, so the spinner is cleared in either case.
                fragment.progressBar.setVisibility(View.GONE);
                break;
        }
        super.handleMessage(message);
    }
}
