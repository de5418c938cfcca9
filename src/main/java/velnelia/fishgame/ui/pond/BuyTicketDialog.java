/*
 * Builds a fullscreen, untitled ticket-purchase dialog for one pond and offers a radio option only
 * for each ticket kind whose price is above zero. It must be built through createDialog, which
 * fills viewFinder; setOnBuyClicked and getSelectedTicketType both read that field. The caller
 * attaches the buy action with setOnBuyClicked, then shows the dialog and reads the choice back
 * through getSelectedTicketType. The cancel button is wired inside createDialog.
 */
package velnelia.fishgame.ui.pond;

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
	 * Set only by createDialog; it stays null for a dialog built with the constructor alone.
	 */
	ViewFinder viewFinder;

	DialogInterface.OnClickListener negativeButtonListener;
	View.OnClickListener onBuyClickedListener;

	public BuyTicketDialog(Context context, int theme) {
		super(context, theme);

		onBuyClickedListener = null;
	}

	/**
	 * Returns null when pond is null, but the layout is inflated and the cancel button wired
	 * before that check.
	 */
	static public BuyTicketDialog createDialog(Context context, FishPond pond) {

		BuyTicketDialog dialog = new BuyTicketDialog(
				context,
				R.style.DialogThemeFullscreen);

		// The no-title feature has to be requested before setContentView, which runs at the end of
		// the non-null branch.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.dlg_buy_ticket, null);
		ViewFinder viewFinder = new ViewFinder(layout);
		dialog.viewFinder = viewFinder;

		PubUnit.adjustLittleButton((Button) viewFinder.find(R.id.btnOK));
		PubUnit.adjustLittleButton((Button) viewFinder.find(R.id.btnCancel));

		viewFinder.onClick(R.id.btnCancel, new BuyTicketCancelListener(dialog));

		if (pond == null) {
			dialog = null;
		} else {
			viewFinder.setText(R.id.tvCaption, "(" + pond.getName() + ")");

			// Day ticket

			if (pond.getPriceDay() > 0) {
				viewFinder.setVisibility(R.id.rbTicketDay, View.VISIBLE);

				String dayCaption = String.format(
						context.getString(R.string.txt_ticket_day),
						pond.getPriceDay());
				viewFinder.setText(R.id.rbTicketDay, dayCaption);

				RadioButton rbDay = (RadioButton) viewFinder.find(R.id.rbTicketDay);
				rbDay.setChecked(true);
			} else {
				viewFinder.setVisibility(R.id.rbTicketDay, View.GONE);
			}

			// Year ticket

			if (pond.getPriceYear() > 0) {
				viewFinder.setVisibility(R.id.rbTicketYear, View.VISIBLE);

				String yearCaption = String.format(
						context.getString(R.string.txt_ticket_year),
						pond.getPriceYear());
				viewFinder.setText(R.id.rbTicketYear, yearCaption);
			} else {
				viewFinder.setVisibility(R.id.rbTicketYear, View.GONE);
			}

			dialog.setContentView(layout);
		}

		return dialog;
	}

	public View.OnClickListener getOnBuyClicked() {
		return onBuyClickedListener;
	}

	/**
	 * This also binds the listener to the OK button, so it must run after createDialog has set
	 * viewFinder.
	 */
	public void setOnBuyClicked(View.OnClickListener onBuyClicked) {
		this.onBuyClickedListener = onBuyClicked;
		viewFinder.onClick(R.id.btnOK, onBuyClicked);
	}

	public DialogInterface.OnClickListener getNegativeButtonClickListener() {
		return negativeButtonListener;
	}

	public void setNegativeButtonClickListener(
			DialogInterface.OnClickListener negativeButtonListener) {
		this.negativeButtonListener = negativeButtonListener;
	}

	/**
	 * 选中的门票类型
	 *
	 * @return 0：未选中，1：年票，2：日票
	 */
	public int getSelectedTicketType() {
		if (viewFinder == null) {
			return 0;
		}

		if (((RadioButton) viewFinder.find(R.id.rbTicketDay)).isChecked()) {
			return 2;
		}
		if (((RadioButton) viewFinder.find(R.id.rbTicketYear)).isChecked()) {
			return 1;
		}

		return 0;
	}

}
