/*
 * Opens a 24-hour time picker preset to the hour and minute of the activity's start calendar. The
 * chosen time is written back by TimeSetListener, which reaches the activity through this
 * listener.
 */
package velnelia.fishgame.ui.tourney;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

class TimePickerClickListener implements View.OnClickListener {
    final TourneyCreateActivity activity;

    TimePickerClickListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new TimePickerDialog(activity, new TimeSetListener(this),
                activity.calendar.get(Calendar.HOUR_OF_DAY),
                activity.calendar.get(Calendar.MINUTE), true).show();
    }
}
