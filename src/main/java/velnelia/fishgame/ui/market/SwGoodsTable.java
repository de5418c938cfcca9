/*
 * Builds a vertical table of goods: a header row, then one row per GoodsSubData showing its name
 * and count. When canOper is true, a third column holds a RadioButton whose behaviour depends on
 * the item's operation type, and the buttons for types 1 and 3 are collected in radioButtons. Rows
 * use width 0 with layout weights, so the columns split the width by ratio rather than by content.
 * The handler is only stored here, through a setter and a getter.
 */
package velnelia.fishgame.ui.market;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.GoodsSubData;

public class SwGoodsTable extends LinearLayout {
	/**
	 * Holds only the buttons for operation types 1 and 3. It stays null when either of the first
	 * two constructors is used, because only the list constructor creates it.
	 */
	List<RadioButton> radioButtons = null;

	/**
	 * Stays null until setMyHandler is called; nothing in this class sends to it.
	 */
	Handler myHandler = null;

	public SwGoodsTable(Context context) {
		super(context);

	}

	public SwGoodsTable(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Defaults to read-only mode, which gives two columns and no controls.
	 */
	public SwGoodsTable(Context context, List gsdList) {
		this(context, gsdList, false);
	}

	public SwGoodsTable(Context context, List gsdList, boolean canOper) {
		super(context);

		this.setOrientation(LinearLayout.VERTICAL);

		radioButtons = new ArrayList();

		TextView tviewTmp = null;

		// 首行
		LinearLayout llayout = new LinearLayout(context);

		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// The margins are raw pixels, not density-scaled. The same params object is reused for
		// every row below.
		params1.setMargins(5, 5, 5, 5);
		llayout.setLayoutParams(params1);

		// Each header cell gets the weight set in its switch case. With canOper, the weights 3, 2
		// and 4 give the name column 3/9 of the width; without it, 3 and 2 give 3/5.
		float weight = 1;

		if (canOper) {
			// 头
			for (int i = 0; i < 3; i++) {
				tviewTmp = new TextView(context);
				tviewTmp.setTextColor(0xfff1fa03);
				tviewTmp.setText("");

				switch (i) {
				case 0:
					tviewTmp.setText(getResources().getString(
							R.string.title_goods_name));
					weight = 3;
					break;
				case 1:
					tviewTmp.setText(getResources().getString(
							R.string.title_goods_num));
					weight = 2;
					break;
				case 2:
					tviewTmp.setText(getResources().getString(
							R.string.title_state));
					weight = 4;
					break;
				}

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);

				tviewTmp.setLayoutParams(params);

				llayout.addView(tviewTmp);
			}
		} else {
			// 头
			for (int i = 0; i < 2; i++) {
				tviewTmp = new TextView(context);
				tviewTmp.setTextColor(0xfff1fa03);
				tviewTmp.setText("");

				switch (i) {
				case 0:
					tviewTmp.setText(getResources().getString(
							R.string.title_goods_name));
					weight = 3;
					break;
				case 1:
					tviewTmp.setText(getResources().getString(
							R.string.title_goods_num));
					weight = 2;
					break;
				}

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);

				tviewTmp.setLayoutParams(params);

				llayout.addView(tviewTmp);
			}

		}

		this.addView(llayout);

		// Row cells reuse the header weights (3 for the name, 2 for the count, 4 for the control),
		// so the columns line up with the header.
		for (GoodsSubData gsd : (List<GoodsSubData>) gsdList) {
			llayout = new LinearLayout(context);

			llayout.setLayoutParams(params1);

			tviewTmp = new TextView(context);

			tviewTmp.setText(gsd.getName());
			PubUnit.initLinkTextView(tviewTmp);

			tviewTmp.setTextColor(0xffffffff);

			// The touch listener gets both this table and the row's item.
			tviewTmp.setOnTouchListener(new GoodsNameTouchListener(
					SwGoodsTable.this, gsd));

			TextView tviewNum = new TextView(context);

			tviewNum.setText(Integer.valueOf(gsd.getNum()).toString());

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 3);

			tviewTmp.setLayoutParams(params);
			llayout.addView(tviewTmp);

			params = new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 2);

			tviewNum.setLayoutParams(params);
			llayout.addView(tviewNum);

			if (canOper) {
				// Type 0, and any value other than 1 to 3, adds no control to the row.
				switch (gsd.getOperType()) {
				case 0:
					break;
				// The checked state mirrors isInUse, and the button is enabled only when the count
				// is above zero. Changes are reported through a checked-change listener.
				case 1: // radiobutton
				{
					RadioButton rbutton = new RadioButton(context);
					rbutton.setText(getResources().getString(R.string.use));
					rbutton.setEnabled(gsd.getNum() > 0);
					rbutton.setChecked(gsd.isInUse());

					radioButtons.add(rbutton);

					rbutton.setOnCheckedChangeListener(new GoodsCheckedChangeListener(
							SwGoodsTable.this, gsd));

					params = new LinearLayout.LayoutParams(0,
							ViewGroup.LayoutParams.WRAP_CONTENT, 4);

					rbutton.setLayoutParams(params);

					llayout.addView(rbutton);
				}
					break;
				// A RadioButton acting as a plain button: it responds to clicks, does not reflect
				// isInUse and is not added to radioButtons.
				case 2: // button
				{
					RadioButton rbutton = new RadioButton(context);
					rbutton.setText(getResources().getString(R.string.use));
					rbutton.setEnabled(gsd.getNum() > 0);

					rbutton.setOnClickListener(new GoodsUseClickListener(
							SwGoodsTable.this, gsd));

					params = new LinearLayout.LayoutParams(0,
							ViewGroup.LayoutParams.WRAP_CONTENT, 4);

					rbutton.setLayoutParams(params);

					llayout.addView(rbutton);
				}
					break;
				// A toggle-style RadioButton that reflects isInUse and is added to radioButtons.
				// Unlike type 1, it reacts through a click listener rather than a checked-change
				// listener.
				case 3: // toggle button
				{
					RadioButton rbutton = new RadioButton(context);
					rbutton.setText(getResources()
							.getString(R.string.title_use));
					// setFlags replaces the paint's whole flag set with the underline flag alone,
					// rather than adding to the existing flags.
					rbutton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

					rbutton.setEnabled(gsd.getNum() > 0);

					rbutton.setChecked(gsd.isInUse());
					rbutton.setClickable(true); // 允许点击

					radioButtons.add(rbutton);

					rbutton.setOnClickListener(new GoodsToggleClickListener(
							SwGoodsTable.this, gsd));

					params = new LinearLayout.LayoutParams(0,
							ViewGroup.LayoutParams.WRAP_CONTENT, 4);

					rbutton.setLayoutParams(params);

					llayout.addView(rbutton);
				}
					break;

				}
			}

			this.addView(llayout);

		}
	}

	public Handler getMyHandler() {
		return myHandler;
	}

	public void setMyHandler(Handler myHandler) {
		this.myHandler = myHandler;
	}

}
