/*
 * Checks the creation form of TourneyCreateActivity in a fixed order: pond, start time, duration,
 * name, prize and fee, then award players. It stops with a toast at the first failure. If every
 * check passes, it builds a Tourney from the fields and shows a TourneyFeeDialog. The tourney is
 * not submitted here; the dialog's positive button hands it to CreateTourneyConfirmListener.
 */
package velnelia.fishgame.ui.tourney;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.Calendar;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.utils.ToastUtils;

class CreateTourneyClickListener implements View.OnClickListener {
    final TourneyCreateActivity activity;

    CreateTourneyClickListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The pond is set only through PondSelectedListener, so it stays null until the user picks
        // one.
        if (activity.pond == null) {
            ToastUtils.show(activity, activity.getString(R.string.tourney_create_invalid_pond));
            return;
        }

        // after() is true only when now is strictly later than the chosen start, so a start time
        // equal to the current instant still passes.
        if (Calendar.getInstance().after(activity.calendar)) {
            ToastUtils.show(activity, activity.getString(R.string.tourney_create_invalid_start_time));
            return;
        }

        int duration = 0;
        try {
            // Empty or non-numeric text makes parseInt throw, which shows the duration toast. The
            // parsed value is not range-checked here.
            duration = Integer.parseInt(activity.viewFinder5.editText(R.id.duration_selector)
                    .getText().toString());
        } catch (Exception e) {
            ToastUtils.show(activity, activity.getString(R.string.tourney_create_invalid_duration));
            return;
        }

        String name = activity.viewFinder5.editText(R.id.tourney_name).getText().toString()
                .trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(activity, activity.getString(R.string.tourney_create_invalid_name));
            return;
        }

        int prize = 0;
        int fee = 0;
        // Both fields are parsed before the prize is checked. For example, prize "100" with fee ""
        // fails on the fee parse and shows the combined fee/prize toast, not the prize toast.
        try {
            prize = Integer.parseInt(activity.viewFinder5.editText(R.id.prize_value).getText()
                    .toString());
            fee = Integer.parseInt(activity.viewFinder5.editText(R.id.fee_value).getText()
                    .toString());
            // Prize is checked before fee, so prize "0" returns at once. A negative fee such as
            // "-5" is not rejected; it is stored as 0.
            if (prize <= 0) {
                ToastUtils.show(activity, activity.getString(R.string.tourney_create_invalid_prize));
                return;
            } else if (fee < 0) {
                fee = 0;
            }
        } catch (Exception e) {
            ToastUtils.show(activity, activity.getString(R.string.tourney_create_invalid_fee_prize));
            return;
        }

        int awardPlayers = 0;
        try {
            awardPlayers = Integer.parseInt(activity.viewFinder5.editText(R.id.award_players)
                    .getText().toString());
            // Zero or a negative number of award players is rejected with its own toast.
            // Unparsable text gets the plural-named toast in the catch block instead.
            if (awardPlayers <= 0) {
                ToastUtils.show(activity, activity.getString(R.string.tourney_create_invalid_award_player));
                return;
            }
        } catch (Exception e) {
            ToastUtils.show(activity, activity.getString(R.string.tourney_create_invalid_award_players));
            return;
        }

        Tourney tourney = new Tourney();
        tourney.type = activity.type;
        tourney.name = name.trim();
        // The start time is taken from the activity's Calendar in epoch milliseconds, the same
        // value that passed the future-time check above.
        tourney.startTime = activity.calendar.getTimeInMillis();
        Log.i("TourneyCreateActivity", "StartTime: " + tourney.startTime);
        tourney.duration = duration;
        tourney.prize = prize;
        tourney.fee = fee;
        // The creator is identified by the value SortManager returns from getImei, and the display
        // name comes from the stored user name.
        tourney.creator = SortManager.getInstance(activity).getImei();
        tourney.creatorName = ConfigManager.getInstance(activity).getUserName();
        tourney.pondId = activity.pond.getId();
        // The pond fee copies the selected pond's daily price.
        tourney.pondFee = activity.pond.getPriceDay();
        tourney.awardPlayers = awardPlayers;
        tourney.state = 1;

        // The built tourney goes to both the fee dialog and the confirm listener. The confirm
        // listener later checks the player's score against the fee and submits that same object.
        TourneyFeeDialog feeDialog = new TourneyFeeDialog(tourney);
        feeDialog.setPositiveButtonListener(new CreateTourneyConfirmListener(this, tourney));
        feeDialog.show(activity.getSupportFragmentManager(), "");
    }
}
