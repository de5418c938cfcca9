/*
 * Quantity editor inflated from market_numedit: an EditText that starts at "0", placed between
 * minus and plus buttons. Clicks and text changes are handled by MinusClickListener,
 * PlusClickListener and NumTextWatcher, which receive this view; minValue, maxValue and the
 * handler are stored here for them.
 */
package velnelia.fishgame.market;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

/**
 * 数量编辑
 */
public class SwNumEdit extends LinearLayout {

	Handler handler = null;
	EditText numberEdit = null;
	int minValue = 0;
	/**
	 * The default range is 0 to 9999.
	 */
	int maxValue = 9999;// 即增加或减少按钮所能达到的最大(小)数
	private ImageButton minusButton = null;
	private ImageButton plusButton = null;
	
	public int getMaxValue() {
		return maxValue;
	}

	public int getMinValue() {
		return minValue;
	}

	public Handler getMyHandler() {
		return handler;
	}

	public SwNumEdit(Context context) {
        this(context, null);
    }
	public SwNumEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating into this view attaches the layout's views as children, so the findViewById
		// calls below find them.
		inflater.inflate(R.layout.market_numedit, this);
		minusButton = (ImageButton) findViewById(R.id.minus);
		plusButton = (ImageButton) findViewById(R.id.plus);
		minusButton.setOnTouchListener(PubUnit.buttonTouchListener);
		minusButton.setOnClickListener(new MinusClickListener(this));
		
		plusButton.setOnTouchListener(PubUnit.buttonTouchListener);
		plusButton.setOnClickListener(new PlusClickListener(this));

		numberEdit = (EditText) findViewById(R.id.number);
		numberEdit.setText("0");
		numberEdit.addTextChangedListener(new NumTextWatcher(this));
	}

	public void clearNum()
	{
		numberEdit.setText("0");
	}
	
	/**
	 * Empty text is rewritten to minValue, which is also returned, e.g. "" gives 0 with the
	 * defaults; non-numeric text throws NumberFormatException.
	 */
	public int getNum() {
		int num = minValue;
		if (numberEdit.getText().toString().equals("")){
			numberEdit.setText(Integer.valueOf(this.minValue).toString());
		}else{
			num = Integer.parseInt(numberEdit.getText().toString());
		}
		return num;
	}

	public void setEditable(boolean enable) {
		numberEdit.setEnabled(enable);
	}

	public void setMaxValue(int value) {
		this.maxValue = value;
	}

	public void setMinValue(int value) {
		this.minValue = value;
	}

	public void setMyHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * The value is not clamped to minValue or maxValue here.
	 */
	public void setNum(int value) {
		this.numberEdit.setText(Integer.valueOf(value).toString());
	}
}
