/*
 * Compound number input that inflates custom_numedit_layout into itself and sizes its minus and
 * plus buttons from the screen width. It wires the buttons to DecrementClickListener and
 * IncrementClickListener, each given this view, and watches the text with ValueTextWatcher. The
 * bounds, handler and text field are package-visible; inside this class they are only stored or
 * set. getNum parses the current text and substitutes minValue when the text is empty.
 */
package velnelia.fishgame.ui.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

public class SwNumEdit extends LinearLayout {

	private ImageButton minusButton;
	private ImageButton plusButton;
	EditText editText;
	Handler handler = null;
	int minValue = 0;
	/**
	 * Default range is 0 to 9999. This class only stores the bounds; it never checks the text
	 * against them.
	 */
	int maxValue = 9999;

	public SwNumEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.custom_numedit_layout, this);

		minusButton = (ImageButton) findViewById(R.id.numedit_minus);
		plusButton = (ImageButton) findViewById(R.id.numedit_plus);

		// Square buttons at 1/15 of the screen width, with a floor of 15px. For example, width 720
		// gives 48, and width 180 gives 12, which is raised to 15.
		int btnHeight = PubUnit.phoneWidth / 15;
		if (btnHeight < 15)
			btnHeight = 15;
		PubUnit.adjustImageButton(minusButton, btnHeight, btnHeight);
		PubUnit.adjustImageButton(plusButton, btnHeight, btnHeight);

		minusButton.setOnTouchListener(PubUnit.buttonTouchListener);
		minusButton.setOnClickListener(new DecrementClickListener(this));

		plusButton.setOnTouchListener(PubUnit.buttonTouchListener);
		plusButton.setOnClickListener(new IncrementClickListener(this));

		editText = (EditText) findViewById(R.id.numedit_text);
		// Starts at "0" whatever minValue is.
		editText.setText("0");
		editText.addTextChangedListener(new ValueTextWatcher(this));

	}

	public SwNumEdit(Context context) {
		this(context, null);
	}

	public int getNum() {
		// Empty text is replaced by minValue, both in the field and in the result. Text that is
		// not numeric makes parseInt throw NumberFormatException.
		if (editText.getText().toString().equals("")) {
			editText.setText(Integer.toString(minValue));
			return minValue;
		} else
			return Integer.parseInt(editText.getText().toString());
	}

	public Handler getMyHandler() {
		return handler;
	}

	public void setMyHandler(Handler handler) {
		this.handler = handler;
	}

	public void clearNum() {
		editText.setText("0");
	}

	public void setNum(int newNum) {
		// Writes the number as decimal text without applying the bounds.
		editText.setText(Integer.valueOf(newNum).toString());
	}

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int minValue) {
		// Only stored; the current text is left unchanged.
		this.minValue = minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public void setEditable(boolean flag) {
		// Enables or disables only the text field; the buttons stay active.
		editText.setEnabled(flag);
	}

	public static interface OnValueChangedListener {
		/**
		 * @param picker
		 *            The SwNumEdit associated with this listener.
		 */
		void onValueChanged(SwNumEdit picker);
	}

	/**
	 * The callback interface used to indicate the number value has been
	 * adjusted.
	 */
	public OnValueChangedListener mOnValueChangedListener;

	/**
	 * Set the callback that indicates the number has been adjusted by the user.
	 * 
	 * @param listener
	 *            the callback.
	 */
	public void setOnValueChangedListener(OnValueChangedListener listener) {
		// Replaces any earlier listener; passing null clears it.
		mOnValueChangedListener = listener;
	}

}
