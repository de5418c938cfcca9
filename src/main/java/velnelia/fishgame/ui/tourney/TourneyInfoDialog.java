/*
 * DialogFragment that shows every detail of one tournament and offers the actions its state
 * allows. The tourney comes only from the one-argument constructor. onCreateDialog fills the
 * inflated layout from it and decides which parts to show based on type, state, prize and award
 * URL. The click listeners receive this fragment and call back into its showPlayers, showResults
 * and showUserNameDialog methods. The share text and the enter callback also come from here.
 * Restored copies without a tourney set showsDialog to false, so onCreateDialog, which reads the
 * tourney without a null check, is never reached for them.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.ui.base.CustomDialog;
import velnelia.fishgame.ui.base.ViewFinder;
import velnelia.fishgame.ui.share.IShareMethod;
import velnelia.fishgame.utils.ImageLoaderUtils;

/**
 * 锦标赛信息对话框
 */
public class TourneyInfoDialog extends DialogFragment implements IShareMethod {

    /**
     * 参赛按钮
     */
    Button enterButton;

    /**
     * Supplied by the constructor and read by every method here. getShareStr is the only one that
     * handles it being null.
     */
    Tourney tourney;
    ViewFinder viewFinder;
    /**
     * Stays null unless the caller sets it with setOnEnterTourney.
     */
    TourneyInfoDialog$EnterTourneyListener enterTourneyListener = null;

    public TourneyInfoDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system restores has no tourney, so it shows no dialog.
        if (tourney == null) setShowsDialog(false);
    }

    public TourneyInfoDialog(Tourney t) {
        tourney = t;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        dialog = new Dialog(getActivity(), 2131099655);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(2130903085, null);
        viewFinder = new ViewFinder(layout);

        Calendar startDate = Calendar.getInstance();
        // getStartTime is treated as epoch milliseconds.
        startDate.setTimeInMillis(tourney.getStartTime());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String awardName = tourney.getAwardName();
        Log.i("TourneyInfoDialog", String.valueOf(awardName));
        // An empty name or the literal text "null" both fall back to a string resource, so the
        // label is never blank.
        if (TextUtils.isEmpty(awardName) || TextUtils.equals(awardName, "null")) {
            awardName = getString(2131165586);
        }
        viewFinder.setText(R.id.text_award_name, awardName);
        // The award name becomes a link only when an award URL is present.
        if (!TextUtils.isEmpty(tourney.getAwardUrl())) {
            Log.i("TourneyInfoDialog", "Award url: " + tourney.getAwardUrl());
            PubUnit.initLinkTextView(viewFinder.textView(R.id.text_award_name));
            viewFinder.onClick(R.id.text_award_name, new VisitPrizeClickListener(this));
        }
        viewFinder.setText(R.id.text_tourney_title, tourney.getName());
        viewFinder.setText(R.id.text_start_time, dateFormat.format(startDate.getTime()));
        // The duration number is followed by a unit suffix from a string resource.
        viewFinder.setText(R.id.text_duration, Integer.toString(tourney.getDuration()) + getString(2131165228));

        FishPond pond = FishPondDB.queryById(getActivity(), tourney.getPondId());
        if (pond != null) {
            viewFinder.setText(R.id.text_enter_pond_name, pond.getName());
        } else {
            viewFinder.setText(R.id.text_enter_pond_name, "");
        }
        // Unlike TourneyFeeDialog, the fee shown here is the tourney's own fee, not the pond's
        // daily price.
        viewFinder.setText(R.id.text_enter_pond_fee, tourney.getFee() + getString(2131165586));

        viewFinder.setText(R.id.text_award_players, Integer.toString(tourney.getAwardPlayers()));
        viewFinder.setText(R.id.text_award, tourney.getPrize() + getString(2131165586));

        viewFinder.setText(R.id.text_players, Integer.toString(tourney.getPlayerNum()));
        // Tapping the player count calls showPlayers, which does nothing once the state is 4.
        viewFinder.onClick(R.id.text_players, new ShowPlayersClickListener(this));

        PubUnit.initLinkTextView(viewFinder.textView(R.id.text_fullscreen));
        viewFinder.onClick(R.id.text_fullscreen, new ShowResultsClickListener(this));

        // Only score types 0, 1 and 2 set a rule text. Any other value leaves whatever the layout
        // holds.
        switch (tourney.scoreType) {
            case 0:
                viewFinder.setText(R.id.text_rule, 2131165881);
                break;
            case 1:
                viewFinder.setText(R.id.text_rule, 2131165882);
                break;
            case 2:
                viewFinder.setText(R.id.text_rule, 2131165890);
                break;
        }

        Log.i("TourneyInfoDialog", "Tourney State: " + tourney.getState());
        viewFinder.setText(R.id.text_state, TourneyOpenAdapter.getTourneyState(getActivity(), tourney.getState()));

        // Type 1 shows the creator's raw id. It shows the sponsor logo and links only when
        // creatorName is non-empty and not "SERVER". Every other type shows creatorName with the
        // logo hidden.
        if (tourney.getType() == 1) {
            viewFinder.setText(R.id.text_creator_name, tourney.creator);
            if (!TextUtils.isEmpty(tourney.creatorName) && !TextUtils.equals(tourney.creatorName, "SERVER")) {
                ImageLoaderUtils.displayImage(NetworkManager.urlImageSponsorLogoOpenTourney(tourney.creator), (ImageView) viewFinder.find(R.id.img_tourney_creator));
                PubUnit.initLinkTextView(viewFinder.textView(R.id.text_creator_name));
                // One listener instance is shared by the logo and the name, so both open the same
                // sponsor view.
                creatorClickListener = new VisitSponsorClickListener(this);
                viewFinder.onClick(R.id.img_tourney_creator, creatorClickListener);
                viewFinder.onClick(R.id.text_creator_name, creatorClickListener);
            } else {
                viewFinder.setVisibility(R.id.img_tourney_creator, View.GONE);
            }
        } else {
            viewFinder.setText(R.id.text_creator_name, tourney.getCreatorName());
            viewFinder.setVisibility(R.id.img_tourney_creator, View.GONE);
        }

        // The first-award row is hidden when the prize is zero or negative.
        if (tourney.getPrize() <= 0) {
            viewFinder.setVisibility(R.id.layout_first_award, View.GONE);
        }

        TextView textInviteCode = (TextView) viewFinder.find(R.id.btn_share);
        PubUnit.initLinkTextView(textInviteCode);
        // Only type 3 shows the invite code and the share link. For the other types the whole
        // invite-code row is hidden.
        if (tourney.getType() == 3) {
            viewFinder.setText(R.id.text_invite_code, Integer.toString(tourney.getInviteCode()));
            textInviteCode.setVisibility(View.VISIBLE);
            textInviteCode.setOnClickListener(new InviteCodeShareClickListener(this));
        } else {
            viewFinder.setVisibility(R.id.layout_invite_code, View.GONE);
        }

        enterButton = (Button) viewFinder.find(R.id.btn_enter_tourney);
        PubUnit.adjustLittleButton(enterButton);
        enterButton.setOnClickListener(new EnterTourneyClickListener(this));
        // The enter button appears only in states 1 and 2.
        if (tourney.getState() == 1
                || tourney.getState() == 2) {
            enterButton.setVisibility(View.VISIBLE);
        } else {
            enterButton.setVisibility(View.GONE);
        }

        Button btnStandings = (Button) viewFinder.find(R.id.btn_to_standings);
        PubUnit.adjustLittleButton(btnStandings);
        btnStandings.setOnClickListener(new ShowResultsClickListener(this));
        // There are two paths to results. In state 4 the standings button is shown and the
        // full-screen link is hidden; in every other state it is the other way round. Both paths
        // call showResults.
        if (tourney.getState() != 4) {
            btnStandings.setVisibility(View.GONE);
            viewFinder.setVisibility(R.id.text_fullscreen, View.VISIBLE);
        } else {
            viewFinder.setVisibility(R.id.text_fullscreen, View.GONE);
        }

        Button btnOk = (Button) viewFinder.find(R.id.btn_negative);
        PubUnit.adjustLittleButton(btnOk);

        viewFinder.onClick(R.id.btn_negative, new DismissClickListener(this));

        dialog.setContentView(layout);

        return dialog;
    }

    /**
     * Assigned only in the type 1 sponsor branch of onCreateDialog. Otherwise it stays null.
     */
    private View.OnClickListener creatorClickListener;

    final void showUserNameDialog() {
        FragmentActivity context = getActivity();
        // getActivity is null once the fragment is detached, and in that case no dialog is shown.
        if (context != null) {
            ConfigManager configManager = ConfigManager.getInstance(context);
            EditText et = new EditText(context);
            // The edit box starts with the stored user name. The confirm listener receives the
            // box, the context and the ConfigManager, so it can read and store the edited value.
            et.setText(configManager.getUserName());
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(getResources().getString(2131165304)).setContentView(et)
                    .setNegativeButton(new NameCancelListener(TourneyInfoDialog.this))
                    .setPositiveButton(new NameConfirmListener(this, et, context, configManager))
                    .create().show();
        }
    }

    public void showPlayers() {
        // Does nothing once the state is 4. That is the same state in which the standings button
        // is offered instead.
        if (tourney.getState() != 4) {
            TourneyPlayersDialog playerDialog
            = TourneyPlayersDialog.createDialog(getActivity(), tourney);
            playerDialog.setNegativeButtonClickListener(new NoOpDialogListener(this));
            playerDialog.show();
        }
    }

    public void showResults() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TourneyResultsActivity.class);
        intent.putExtra("tourney", tourney);
        startActivity(intent);
        // Dismisses after starting the results screen, so this dialog does not stay behind it.
        this.dismiss();
    }

    @Override
    public String getShareStr(int platform) {
        String s;
        if (tourney != null) {
            s = String.format(getString(2131165621), tourney.getInviteCode());
        } else {
            s = "";
        }
        return s;
    }

    public TourneyInfoDialog$EnterTourneyListener getOnEnterTourney() {
        return enterTourneyListener;
    }

    public void setOnEnterTourney(TourneyInfoDialog$EnterTourneyListener onEnter) {
        this.enterTourneyListener = onEnter;
    }
}
