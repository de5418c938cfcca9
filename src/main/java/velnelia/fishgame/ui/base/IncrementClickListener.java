package velnelia.fishgame.ui.base;

import android.view.View;

/**
 * The plus button: one more, up to the maximum.
 */
final class IncrementClickListener implements View.OnClickListener {

	final SwNumEdit numEdit;

	IncrementClickListener(SwNumEdit numEdit) {
		this.numEdit = numEdit;
	}

	@Override
	public void onClick(View v) {
		numEdit.setNum(Math.min(numEdit.getNum() + 1, numEdit.maxValue));
	}
}
