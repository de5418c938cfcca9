/*
 * Dialog for buying a tournament ticket. createDialog builds it from a Tourney: it inflates the
 * layout, shows the tournament name, and checks the free-ticket option with the tournament fee as
 * its label. Because viewFinder is set only in createDialog, setOnBuyClicked and
 * getSelectedTicketType depend on the dialog having come from there. getSelectedTicketType turns
 * the checked radio button into a numeric ticket type.
 */
package velnelia.fishgame.ui.tourney;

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
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.ui.base.ViewFinder;

/**
 * 锦标赛购买门票的对话框
 */
public class TourneyBuyTicketDialog extends Dialog {

    /**
     * Points into the inflated dialog layout. It is null until createDialog assigns it.
     */
    ViewFinder viewFinder;
    DialogInterface.OnClickListener negativeButtonClickListener;
    View.OnClickListener onBuyClicked = null;

    public TourneyBuyTicketDialog(Context context, int theme) {
        super(context, theme);
    }

    public static TourneyBuyTicketDialog createDialog(Context context, Tourney tourney) {
        // With no tourney there is nothing to label, so callers get null and must check for it.
        if (tourney == null) return null;

        TourneyBuyTicketDialog dialog;
        dialog = new TourneyBuyTicketDialog(context, 2131099655);
        // requestFeature only works before content is added, so this call must come before
        // setContentView below.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(2130903083, null);
        ViewFinder finder = new ViewFinder(layout);
        dialog.viewFinder = finder;

        Button btn = (Button) finder.find(R.id.btn_buy);
        PubUnit.adjustLittleButton(btn);
        btn = (Button) finder.find(R.id.btn_negative);
        PubUnit.adjustLittleButton(btn);
        finder.setText(R.id.text_tourney_name, "(" + tourney.getName() + ")");

        // The cancel button gets a listener that holds this dialog.
        finder.onClick(R.id.btn_negative, new BuyTicketCancelListener(dialog));

        // 设置门票选项
        finder.setVisibility(R.id.radio_ticket_free, View.VISIBLE);
        // Label text is the fee followed by a suffix taken from a string resource.
        finder.setText(R.id.radio_ticket_free, tourney.getFee() + context.getString(2131165586));
        RadioButton rb = (RadioButton) finder.find(R.id.radio_ticket_free);
        // The free option starts checked, so with no user change getSelectedTicketType returns 0.
        rb.setChecked(true);

        dialog.setContentView(layout);

        return dialog;
    }

    public View.OnClickListener getOnBuyClicked() {
        return onBuyClicked;
    }

    public void setOnBuyClicked(View.OnClickListener onBuyClick) {
        this.onBuyClicked = onBuyClick;
        // Binds the listener to the buy button straight away. Calling this on a dialog that
        // createDialog did not build fails, because viewFinder is null.
        viewFinder.onClick(R.id.btn_buy, onBuyClick);
    }

    public DialogInterface.OnClickListener getNegativeButtonClickListener() {
        return negativeButtonClickListener;
    }

    public void setNegativeButtonClickListener(DialogInterface.OnClickListener negativeButtonClickListener) {
        this.negativeButtonClickListener = negativeButtonClickListener;
    }

    /**
     * Cash is checked first, then coins. Cash returns 2, coins returns 1, and anything else,
     * including the free option or no layout, returns 0.
     */
    public int getSelectedTicketType() {
        if (viewFinder == null) return 0;
        RadioButton rb = (RadioButton) viewFinder.find(R.id.radio_ticket_cash);
        if (rb.isChecked()) {
            return 2;
        }
        rb = (RadioButton) viewFinder.find(R.id.radio_ticket_coins);
        if (rb.isChecked()) {
            return 1;
        }
        return 0;
    }
}
