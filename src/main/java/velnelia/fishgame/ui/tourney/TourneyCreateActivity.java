/*
 * Screen for creating a tournament of the type given in the intent extra, which defaults to 3.
 * onCreate styles the buttons, sets up the pond picker and time picker, and shows a default start
 * time one minute from now. Submitting leads to createTourney, which shows a blocking progress
 * dialog and posts a create command. Its callback receives the tourney. showInviteCodeDialog and
 * enterTourney let the user see the new invite code and then join with it. The activity result
 * stays cancelled unless a later step changes it.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.command.CmdCreateTourney;
import velnelia.fishgame.network.command.CmdEnterTourney;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.base.CustomDialog;
import velnelia.fishgame.ui.base.ViewFinder;

/**
 * 创建锦标赛页面Activity
 */
public class TourneyCreateActivity extends BaseActivity {
    /**
     * 开赛时间默认延迟
     */
    public static final int START_TIME_DELAY = 1;

    /**
     * 最小时长
     */
    public static final int DURATION_MIN = 15;

    /**
     * 最大时长
     */
    public static final int DURATION_MAX = 120;

    /**
     * Bound to this activity's layout. Every button and text lookup below goes through it.
     */
    ViewFinder viewFinder4;
    SimpleDateFormat dateFormat, timeFormat;
    /**
     * Holds the proposed start time. onCreate moves it forward by START_TIME_DELAY minutes, and
     * the time-picker listener receives this activity so it can read and update it.
     */
    Calendar calendar = Calendar.getInstance();
    TourneyPondSelectDialog pondSelectDialog;
    ProgressDialog progressDialog;

    DataManager dataManager;
    /**
     * Null until a pond is picked in pondSelectDialog.
     */
    FishPond selectedPond = null;

    int tourneyType;      //锦标赛类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903050);

        dataManager = DataManager.getInstance(this);

        Intent intent = getIntent();

        // Without a "type" extra the tourney type is 3.
        tourneyType = intent.getIntExtra("type", 3);

        // The result is set to cancelled first, so closing the screen in any way without a later
        // setResult reports cancellation to the caller.
        setResult(Activity.RESULT_CANCELED);

        ImageButton back = (ImageButton) findViewById(R.id.btn_back);
        PubUnit.adjustButtonBack(back);
        back.setOnClickListener(new CreateActivityFinishListener(this));

        viewFinder4 = new ViewFinder(this);

        Button btn = (Button) viewFinder4.find(R.id.btn_positive);
        PubUnit.adjustImageButton(btn);
        btn = (Button) viewFinder4.find(R.id.btn_negative);
        PubUnit.adjustImageButton(btn);
        btn = (Button) viewFinder4.find(R.id.btn_select_pond);
        PubUnit.adjustLittleButton(btn);

        // The pond picker is built once here and reused each time the select-pond button is
        // pressed.
        pondSelectDialog = TourneyPondSelectDialog.createDialog(this);
        pondSelectDialog.setOnPondSelected(new PondSelectListener(this));
        viewFinder4.onClick(R.id.btn_select_pond, new ShowPondDialogListener(this));

        viewFinder4.onClick(R.id.btn_negative, new CreateActivityCloseListener(this));

        //设置默认开赛时间
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        timeFormat = new SimpleDateFormat("HH:mm");

        // Both labels below read the same calendar, so the date follows the minute roll-over. For
        // example, at 23:59 the default time becomes 00:00 and text_date shows the next day.
        calendar.add(Calendar.MINUTE, START_TIME_DELAY);

        viewFinder4.setText(R.id.text_time, timeFormat.format(calendar.getTime()));
        viewFinder4.setText(R.id.text_date, dateFormat.format(calendar.getTime()));
        viewFinder4.onClick(R.id.text_time, new TimePickerClickListener(this));

        viewFinder4.onClick(R.id.btn_positive, new SubmitTourneyClickListener(this));
    }

    /**
     * 创建锦标赛
     */
    void createTourney(Tourney tourney) {
        // The last argument makes the progress bar indeterminate. The dialog is kept in a field so
        // it can be closed once the request finishes.
        progressDialog = ProgressDialog.show(this, getString(2131165597), getString(2131165598), true);

        // The callback is given both this activity and the submitted tourney.
        CmdCreateTourney.post(this, tourney, new CreateTourneyResponseCallback(this, tourney));
    }

    /**
     * 拉入锦标赛
     */
    void enterTourney(int inviteCode) {
        EnterTourneyQueryListener l = new EnterTourneyQueryListener(this);
        // Posts the invite code as an enter request. The listener holds this activity.
        CmdEnterTourney.post(this, inviteCode, l);
    }

    /**
     * 显示邀请码，确定后加入该锦标赛
     */
    void showInviteCodeDialog(int inviteCode) {
        // The invite code is formatted into the tourney_invite_code_created string. The OK
        // listener carries the same code, so it can join that tournament.
        new CustomDialog.Builder(this)
                .setMessage(String.format(getString(R.string.tourney_invite_code_created), inviteCode))
                .setPositiveButton(new InviteCodeOkListener(this, inviteCode)).create().show();
    }


}
