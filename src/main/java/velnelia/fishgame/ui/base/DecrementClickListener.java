package velnelia.fishgame.ui.base;

import android.view.View;

/**
 * The minus button: one less, down to the minimum.
 */
final class DecrementClickListener implements View.OnClickListener {

	final SwNumEdit numEdit;

	DecrementClickListener(SwNumEdit numEdit) {
		this.numEdit = numEdit;
	}

	@Override
	public void onClick(View v) {
		numEdit.setNum(Math.max(numEdit.getNum() - 1, numEdit.minValue));
	}
}
