/*
 * Builds a vertical goods table entirely in its constructor: a header row, then one row per
 * GoodsSubData with its name and count. When hasOperType is true, a third column holds a control
 * chosen by the item's operation type. Every column has width 0 with weights 3, 2 and 4, so the
 * columns split each row's width in that ratio and line up with the header. Item names and
 * controls forward touches, clicks and check changes to listener classes that receive this table
 * and the item.
 */
package velnelia.fishgame.market;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

public class SwGoodsTable extends LinearLayout {

	/**
	 * Holds the checkboxes of type 1 and the one-shot buttons of type 3; single-select buttons of
	 * type 2 are not added.
	 */
	List radioButtons = null;
	Handler handler = null;

	public SwGoodsTable(Context context) {
		super(context);
	}
	
	public SwGoodsTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwGoodsTable(Context c, List sub) {
		this(c, sub, false);
	}

	//布局的是哪种格式的Table
	public SwGoodsTable(Context c, List sub, boolean hasOperType) {
		super(c);
		setOrientation(LinearLayout.VERTICAL);
		radioButtons = new ArrayList();

		// titleParam, with a 5-pixel margin on each side, is shared by the header and every item
		// row.
		LinearLayout ll = new LinearLayout(c);
		LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		titleParam.setMargins(5, 5, 5, 5);
		ll.setLayoutParams(titleParam);
		if (hasOperType) {
			// 此时为："物品名称、数量、使用"
			for (int i = 0; i < 3; ++i) {
				TextView tv = new TextView(c);
				tv.setTextColor(-919037);
				tv.setText("");
				// Despite its name this is the column's layout weight, matching the weights that
				// item rows use below.
				float weightSum = 1.0f;
				switch (i) {
				case 0:
					weightSum = 3.0f;
					tv.setText(getResources().getString(R.string.goodsname));
					break;
				case 1:
					weightSum = 2.0f;
					tv.setText(getResources().getString(R.string.goodsnum));
					break;
				case 2:
					weightSum = 4.0f;
					tv.setText(getResources().getString(R.string.goodsused));
					break;
				default:
					break;
				}
				LayoutParams tvParam = new LayoutParams(
						0, LayoutParams.WRAP_CONTENT,
						weightSum);
				tv.setLayoutParams(tvParam);
				ll.addView(tv);
			}
		} else {
			// 此时为："物品名称、数量"
			for (int i = 0; i < 2; ++i) {
				TextView tv = new TextView(c);
				tv.setTextColor(-919037);
				tv.setText("");
				float weightSum = 1.0f;
				switch (i) {
				case 0:
					weightSum = 3.0f;
					tv.setText(getResources().getString(R.string.goodsname));
					break;
				case 1:
					weightSum = 2.0f;
					tv.setText(getResources().getString(R.string.goodsnum));
					break;
				default:
					break;
				}
				LayoutParams tvParam = new LayoutParams(
						0, LayoutParams.WRAP_CONTENT,
						weightSum);
				tv.setLayoutParams(tvParam);
				ll.addView(tv);
			}
		}

		this.addView(ll);

		// sub must not be null; an empty list gives a table with only the header.
		Iterator iterator = sub.iterator();
		while (iterator.hasNext()) {
			GoodsSubData data = (GoodsSubData) iterator.next();

			LinearLayout ll0 = new LinearLayout(c);
			ll0.setLayoutParams(titleParam);
			TextView tv0 = new TextView(c);
			tv0.setText(data.getName());
			PubUnit.initLinkTextView(tv0);
			tv0.setTextColor(-1);
			tv0.setOnTouchListener(new GoodsTouchListener(this, data));

			TextView tv1 = new TextView(c);
			tv1.setText(Integer.valueOf(data.getNum()).toString());

			tv0.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,
					3.0f));// 权重
			ll0.addView(tv0);

			tv1.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,
					2.0f));
			ll0.addView(tv1);

			// Without operation types the row keeps just the two columns matching the two-column
			// header.
			if (!hasOperType) {
				this.addView(ll0);
				continue;
			}
			int type = data.getOperType();
			switch (type) {
			case 1:// 多选
				CheckBox rb0 = new CheckBox(c);
				rb0.setText(getResources().getString(R.string.use));
				// Controls are disabled when the item's count is 0 or less.
				rb0.setEnabled(data.getNum() > 0);
				// The initial checked state is set before the listener is attached, so setting it
				// does not call GoodsCheckedListener.
				rb0.setChecked(data.isInUse());
				radioButtons.add(rb0);
				rb0.setOnCheckedChangeListener(new GoodsCheckedListener(this,
						data));

				rb0.setLayoutParams(new LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 4.0f));
				ll0.addView(rb0);
				break;
			case 2:// 单选
				RadioButton rb1 = new RadioButton(c);
				rb1.setText(getResources().getString(R.string.use));
				// Unlike types 1 and 3, this button is not pre-checked from isInUse.
				rb1.setEnabled(data.getNum() > 0);
				rb1.setOnClickListener(new SingleSelectClickListener(this,
						data));

				rb1.setLayoutParams(new LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 4.0f));
				ll0.addView(rb1);
				break;
			case 3:// 一次性
				RadioButton cb1 = new RadioButton(c);
				cb1.setText(getResources().getString(R.string.makeeffect));
				// The one-shot control's label is drawn underlined.
				cb1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				cb1.setEnabled(data.getNum() > 0);
				cb1.setChecked(data.isInUse());
				cb1.setClickable(true);
				radioButtons.add(cb1);
				cb1.setOnClickListener(new ToggleClickListener(this, data));

				cb1.setLayoutParams(new LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 4.0f));
				ll0.addView(cb1);
				break;
			// Any other operation type gets no third column.
			default:
				break;
			}
			this.addView(ll0);
		}
	}

	public Handler getMyHandler() {
		return handler;
	}

	public void setMyHandler(Handler myHandler) {
		this.handler = myHandler;
	}
}
