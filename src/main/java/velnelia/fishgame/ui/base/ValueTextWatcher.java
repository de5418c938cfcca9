/*
 * Connects an SwNumEdit's text to its value listener; only afterTextChanged acts, passing the
 * SwNumEdit itself.
 */
package velnelia.fishgame.ui.base;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells the SwNumEdit's listener of each change of the number.
 */
final class ValueTextWatcher implements TextWatcher {

	final SwNumEdit numEdit;

	ValueTextWatcher(SwNumEdit numEdit) {
		this.numEdit = numEdit;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The field is read on each change, so the listener may be set or replaced after this
		// watcher is attached; while it is null, changes are ignored.
		if (numEdit.mOnValueChangedListener != null)
			numEdit.mOnValueChangedListener.onValueChanged(numEdit);
	}
}
