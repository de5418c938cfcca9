/*
 * Builds a titleless dialog that offers up to two ticket types for one pond. Each type is shown
 * only when its price is above zero, and its label comes from a formatted price string. The static
 * factory inflates the layout, keeps its ViewFinder on the instance and wires the cancel button to
 * dismiss the dialog. A null pond gives null instead of a dialog. Callers then register the buy
 * handler with setOnBuyClicked and read the user's choice through getSelectedTicketType.
 */
package velnelia.fishgame.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.base.ViewFinder;

public class BuyTicketDialog extends Dialog {

    /**
     * Set only by createDialog; getSelectedTicketType treats a null finder as no selection.
     */
    ViewFinder finder;
    DialogInterface.OnClickListener negativeButtonClickListener;
    View.OnClickListener onBuyClickListener = null;

    public BuyTicketDialog(Context context, int theme) {
        super(context, theme);
    }

    public static BuyTicketDialog createDialog(Context context, FishPond pond) {
        BuyTicketDialog dialog = new BuyTicketDialog(context, R.style.Dialog);
        // requestFeature has to run before any content is set, which is why it comes ahead of
        // setContentView further down.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        // set the custom dialog components - text, image and button
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_buyticket, null);
        final ViewFinder finder = new ViewFinder(layout);
        dialog.finder = finder;

        PubUnit.adjustLittleButton((Button)finder.find(R.id.btn_buy));
        PubUnit.adjustLittleButton((Button)finder.find(R.id.btn_cancel));

        // The cancel button is wired before the pond check, so it is attached even on the path
        // that returns null.
        finder.onClick(R.id.btn_cancel, new DismissDialogListener(dialog));

        if (pond == null) {
            dialog = null;
        } else {
            finder.setText(2131492876, "(" + pond.getName() + ")");
            // When a day price exists the day option is also preselected. With priceDay 0 and
            // priceYear 300, day is hidden and year is shown unchecked, so the selected type stays
            // 0 until the user taps it.
            if (pond.getPriceDay() > 0) {
                finder.setVisibility(R.id.rb_tickettype_day, View.VISIBLE);
                finder.setText(R.id.rb_tickettype_day,
                        String.format(context.getString(R.string.str_buy_tickettype_day),
                                pond.getPriceDay()));
                ((RadioButton)finder.find(R.id.rb_tickettype_day)).setChecked(true);
            } else {
                finder.setVisibility(R.id.rb_tickettype_day, View.GONE);
            }
            // The year option is shown but never preselected.
            if (pond.getPriceYear() > 0) {
                finder.setVisibility(R.id.rb_tickettype_year, View.VISIBLE);
                finder.setText(R.id.rb_tickettype_year,
                        String.format(context.getString(R.string.str_buy_tickettype_year),
                                pond.getPriceYear()));
            } else {
                finder.setVisibility(R.id.rb_tickettype_year, View.GONE);
            }
            dialog.setContentView(layout);
        }

        return dialog;
    }

    public DialogInterface.OnClickListener getNegativeButtonClickListener() {
        return negativeButtonClickListener;
    }

    public View.OnClickListener getOnBuyClicked() {
        return onBuyClickListener;
    }

    /**
     * The day button is checked first. Day gives 2, year gives 1, and no checked button or no
     * finder gives 0.
     */
    public int getSelectedTicketType() {
        if (finder == null) {
            return 0;
        }
        if (((RadioButton)finder.find(R.id.rb_tickettype_day)).isChecked()) {
            return 2;
        } else if (((RadioButton)finder.find(R.id.rb_tickettype_year)).isChecked()) {
            return 1;
        }
        return 0;
    }

    public void setNegativeButtonClickListener(
            DialogInterface.OnClickListener negativeButtonClickListener) {
        this.negativeButtonClickListener = negativeButtonClickListener;
    }

    /**
     * Binds the listener straight to the buy button through finder, so this needs a dialog made by
     * createDialog.
     */
    public void setOnBuyClicked(View.OnClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
        this.finder.onClick(R.id.btn_buy, onBuyClickListener);
    }
}
