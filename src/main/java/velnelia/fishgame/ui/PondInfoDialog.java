/*
 * Shows a pond's name, description, ticket price, remaining ticket time, province, area, bonus
 * type, location and image in a titleless dialog with enter and cancel buttons. The pond comes
 * through the constructor and the enter listener through setOnEnterClicked. Both must be set
 * before the fragment builds its dialog, because onCreateDialog reads them then. An instance
 * recreated through the no-argument constructor has no pond, so onCreate turns dialog display off.
 */
package velnelia.fishgame.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.TicketManager;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.base.ViewFinder;

public class PondInfoDialog extends DialogFragment {
    ViewFinder finder;
    /**
     * Held only in a field and never placed in the arguments, which is why a recreated instance
     * has none.
     */
    FishPond pond;

    /**
     * Read once in onCreateDialog; setting it after the dialog is built does not reach the button.
     */
    View.OnClickListener enterClickListener = null;

    public PondInfoDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system restores has no pond, so it shows no dialog.
        if (pond == null) setShowsDialog(false);
    }

    public PondInfoDialog(FishPond pond) {
        this.pond = pond;
    }

    /**
     * Bonus 0 gives the classic text; every other value, negatives included, gives the normal
     * text.
     */
    private String getBonusText(int bonus) {
        switch(bonus) {
            case 0:
                return this.getString(R.string.str_bonus_classic);
            default:
                return this.getString(R.string.str_bonus_normal);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        // set the custom dialog components - text, image and button
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_pondinfo, null);
        finder = new ViewFinder(layout);

        Button enterButton = (Button)finder.find(R.id.btn_pond_enter2);
        PubUnit.adjustLittleButton(enterButton);
        // A null listener leaves the enter button without a click handler.
        enterButton.setOnClickListener(enterClickListener);

        // cancel button
        Button btnCancel = (Button)finder.find(R.id.btn_cancel);
        PubUnit.adjustLittleButton(btnCancel);
        finder.onClick(R.id.btn_cancel, new CancelClickListener(this));

        // Without a pond, no content is set and no dialog is returned; onCreate has already turned
        // display off for that case.
        if (pond == null) {
            dialog = null;
        } else {
            finder.setText(R.id.tv_ponddesc_title, pond.getName());
            finder.setText(R.id.tv_ponddesc, pond.getDesc());
            // TicketManager supplies both the price text and the text for the ticket held for this
            // pond.
            finder.setText(R.id.tv_ticketprice, TicketManager.getPriceText(getActivity(), pond));
            finder.setText(R.id.tv_ticketremaintime, TicketManager.getTicketText(getActivity(),
                    TicketManager.getTicket(getActivity(), pond)));
            finder.setText(R.id.tv_province, pond.getProvince());
            finder.setText(R.id.tv_area, pond.getArea());
            finder.setText(R.id.tv_bonus, getBonusText(pond.getBonus()));
            finder.setText(R.id.tv_location, pond.getLocation());
            ImageLoader.getInstance().displayImage(FishPond.getPondAssetsImagePath(pond),
                    new ImageViewAware(finder.imageView(R.id.iv_pond), false));
            dialog.setContentView(layout);
        }

        return dialog;
    }

    public void setOnEnterClicked(View.OnClickListener l) {
        enterClickListener = l;
    }
}
