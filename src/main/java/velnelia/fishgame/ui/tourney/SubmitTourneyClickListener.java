/*
 * Validates the tourney creation form and, when every field passes, builds a Tourney and opens a
 * fee confirmation dialog. Checks run in order and stop at the first failure, each with its own
 * toast: pond chosen, start time not past, duration, name, prize and fee, then number of award
 * places. The confirm listener attached to the fee dialog decides whether the tourney is actually
 * created.
 */
package velnelia.fishgame.ui.tourney;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import java.util.Calendar;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.utils.ToastUtils;

class SubmitTourneyClickListener implements View.OnClickListener {
    final TourneyCreateActivity activity;

    SubmitTourneyClickListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedPond == null) {
            ToastUtils.show(activity, activity.getString(R.string.msg_tourney_pond));
            return;
        }
        Calendar now = Calendar.getInstance();
        // Fails only when the current moment is later than the chosen start; an equal instant
        // passes.
        if (now.after(activity.calendar)) {
            ToastUtils.show(activity, activity.getString(R.string.msg_tourney_wrong_time));
            return;
        }

        // The initial 1 is never used, because a parse failure returns. Any parsed integer,
        // including zero or a negative number, is accepted as the duration.
        int length = 1;
        try {
            length = Integer.parseInt(
                    activity.viewFinder4.editText(R.id.edit_length).getText().toString());
        } catch (Exception e) {
            ToastUtils.show(activity, activity.getString(R.string.msg_tourney_wrong_length));
            return;
        }

        // The name is trimmed before the emptiness check, so a name of only spaces is rejected.
        String nameStr = activity.viewFinder4.editText(R.id.edit_name).getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.show(activity, activity.getString(R.string.msg_tourney_need_name));
            return;
        }

        int prize;
        int fee;
        // Fee is parsed before the prize is checked, so a non-numeric fee shows the combined
        // prize-or-fee message even when the prize is also zero. The prize must be positive. A
        // negative fee is not rejected but set to 0, so entering -5 creates a tourney with no fee.
        try {
            prize = Integer.parseInt(
                    activity.viewFinder4.editText(R.id.edit_prize).getText().toString());
            fee = Integer.parseInt(
                    activity.viewFinder4.editText(R.id.edit_fee).getText().toString());
            if (prize <= 0) {
                ToastUtils.show(activity, activity.getString(R.string.msg_tourney_wrong_prize));
                return;
            }
            if (fee < 0) {
                fee = 0;
            }
        } catch (Exception e) {
            ToastUtils.show(activity, activity.getString(R.string.msg_tourney_wrong_prize_or_fee));
            return;
        }

        int count;
        try {
            count = Integer.parseInt(
                    activity.viewFinder4.editText(R.id.edit_count).getText().toString());
            // Zero or negative award counts get one message, and non-numeric text gets another.
            if (count <= 0) {
                ToastUtils.show(activity, activity.getString(R.string.msg_tourney_wrong_count));
                return;
            }
        } catch (Exception e) {
            ToastUtils.show(activity, activity.getString(R.string.msg_tourney_wrong_count_number));
            return;
        }

        RadioGroup typeGroup = (RadioGroup) activity.viewFinder4.find(R.id.rgroup_type);

        // 所有条件达标，符合数据提交要求
        Tourney tourney = new Tourney();
        tourney.type = activity.tourneyType;
        tourney.name = nameStr.trim();
        // The start is stored as epoch milliseconds from the activity calendar, which the time-set
        // listener updates.
        tourney.startTime = activity.calendar.getTimeInMillis();
        Log.i("TourneyCreateActivity", "StartTime: " + tourney.startTime);
        tourney.duration = length;
        tourney.prize = prize;
        tourney.fee = fee;
        tourney.creator = ConfigManager.getInstance(activity).getUserId();
        tourney.creatorName = ConfigManager.getInstance(activity).getUserName();
        tourney.pondId = activity.selectedPond.getId();
        // The pond fee is taken from the selected pond's daily price.
        tourney.pondFee = activity.selectedPond.getPriceDay();
        tourney.awardPlayers = count;
        tourney.state = Tourney.STATE_READY;
        tourney.timestamp = activity.dataManager.getUpdateTime();
        // When no button is checked, getCheckedRadioButtonId returns -1; that case and any other
        // id fall back to weight scoring, the same as the first button.
        switch (typeGroup.getCheckedRadioButtonId()) {
            case R.id.rrbtn_type0:
                tourney.scoreType = Tourney.SCORE_WEIGHT;
                break;
            case R.id.rbtn_type1:
                tourney.scoreType = Tourney.SCORE_NUMBER;
                break;
            case R.id.rbtn_type2:
                tourney.scoreType = Tourney.SCORE_MAX_WEIGHT;
                break;
            default:
                tourney.scoreType = Tourney.SCORE_WEIGHT;
                break;
        }

        // Nothing is sent here. The confirm listener receives this listener and the built tourney,
        // and it performs the balance check and the creation.
        TourneyFeeDialog dialog = new TourneyFeeDialog(tourney);
        dialog.setPositiveButtonListener(new TourneyFeeConfirmListener(this, tourney));

        dialog.show(activity.getSupportFragmentManager(), "");
    }
}
