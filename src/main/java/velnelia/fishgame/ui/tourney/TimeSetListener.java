/*
 * Applies a picked time to the creation activity's start calendar. Only hour and minute change, so
 * the date and seconds stay as they were. The result is then shown in the time text view using the
 * activity's time format.
 */
package velnelia.fishgame.ui.tourney;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import velnelia.fishgame.R;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerClickListener parent;

    TimeSetListener(TimePickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        parent.activity.calendar.set(Calendar.HOUR_OF_DAY, hour);
        parent.activity.calendar.set(Calendar.MINUTE, minute);
        parent.activity.viewFinder4.setText(R.id.text_time, parent.activity.timeFormat
                .format(parent.activity.calendar.getTime()));
    }
}
