/*
 * DialogFragment that shows what entering a tournament costs: the pond name and its daily price,
 * the prize breakdown, and the tournament fee. The fee value comes from TourneyManager. The
 * tourney arrives only through the one-argument constructor. onCreateDialog builds a plain themed
 * Dialog from an inflated layout and connects the negative and positive buttons to listeners that
 * receive this fragment. The positive listener also receives the dialog. positiveButtonListener is
 * a public field with a getter and setter, filled in by the caller.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.ui.base.ViewFinder;

public class TourneyFeeDialog extends DialogFragment {

    ViewFinder viewFinder;

    Tourney tourney;
    /**
     * Set by the caller through the setter or directly, since the field is public.
     */
    public DialogInterface.OnClickListener positiveButtonListener;

    public TourneyFeeDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system restores has no tourney, so it shows no dialog.
        if (tourney == null) setShowsDialog(false);
    }

    /**
     * The tourney comes only through this constructor; onCreateDialog reads it without a null
     * check, and runs only when onCreate found one.
     */
    public TourneyFeeDialog(Tourney t) {
        tourney = t;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = null;
        dialog = new Dialog(getActivity(), 2131099655);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(2130903084, null);
        viewFinder = new ViewFinder(layout);

        // The pond is looked up locally by the tourney's pond id. If it is not found, both pond
        // fields show empty text instead of failing.
        FishPond pond = FishPondDB.queryById(getActivity(), tourney.getPondId());
        if (pond != null) {
            viewFinder.setText(R.id.text_enter_pond_name, pond.getName());
        } else {
            viewFinder.setText(R.id.text_enter_pond_name, "");
        }
        // The entry fee shown here is the pond's daily price followed by a suffix from a string
        // resource.
        viewFinder.setText(R.id.text_enter_pond_fee, pond != null ? pond.getPriceDay() + getString(2131165586) : "");

        // The format receives the prize per player, the number of awarded players, and their
        // product. For example, a prize of 100 for 3 players passes 100, 3 and 300.
        viewFinder.setText(R.id.text_award,
                String.format(getString(2131165642), tourney.getPrize(),
                        tourney.getAwardPlayers(), tourney.getPrize() * tourney.getAwardPlayers()));

        viewFinder.setText(R.id.text_enter_tourney_fee, TourneyManager.getTourneyFee(getActivity(), tourney) + getString(2131165586));

        Button btnNegative = (Button) viewFinder.find(R.id.btn_negative);
        PubUnit.adjustLittleButton(btnNegative);

        viewFinder.onClick(R.id.btn_negative, new FeeDialogDismissListener(this));

        Button btnPositive = (Button) viewFinder.find(R.id.btn_positive);
        PubUnit.adjustLittleButton(btnPositive);

        // Unlike the cancel listener, this one also gets the Dialog.
        viewFinder.onClick(R.id.btn_positive, new FeeDialogPositiveListener(this, dialog));

        dialog.setContentView(layout);

        return dialog;
    }

    public DialogInterface.OnClickListener getPositiveButtonListener() {
        return positiveButtonListener;
    }

    public void setPositiveButtonListener(DialogInterface.OnClickListener positiveButtonListener) {
        this.positiveButtonListener = positiveButtonListener;
    }
}
