/*
 * Builds a vertical market table with a caption row and then one row per goods item, showing the
 * item's name, its price and a SwNumEdit count field. The goods list and the edits list are
 * parallel, with index i in one matching index i in the other, and caleMoney, getBuyGoods and
 * clearNum read the counts back through that pairing. setMyHandler passes a Handler down to every
 * count edit. The first two constructors leave both lists null; only the third constructor fills
 * them.
 */
package velnelia.fishgame.ui.market;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.GoodsSubData;
import velnelia.fishgame.ui.base.SwNumEdit;

public class SwSellTable extends LinearLayout {
	/**
	 * Items are cast to GoodsSubData wherever they are read, so every element must be one.
	 */
	private List goods = null;
	/**
	 * Holds one SwNumEdit per goods item, in the same order as goods.
	 */
	private List edtNums = null;
	Handler myHandler=null;
	public SwSellTable(Context context) {
		super(context);
	}

	public SwSellTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwSellTable(Context context, List Goods) {
		super(context);
		this.edtNums = new ArrayList();
		this.goods = Goods;
		this.setOrientation(VERTICAL);
		LinearLayout llCap = new LinearLayout(context);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the caption row spans the full width.
		LinearLayout.LayoutParams llps = new LinearLayout.LayoutParams(-1, -2);
		llps.setMargins(5, 0, 0, 5);
		llCap.setLayoutParams(llps);
		// caption row: goods, cost, count
		for (int i = 0; i < 3; i++) {
			TextView capTv = new TextView(context);
			capTv.setTextColor(Color.rgb(241, 250, 3));
			capTv.setText("");

			switch (i) {
			case 0:
				capTv.setText(getResources().getString(
						R.string.text_caption_goods));
				capTv
						.setLayoutParams(new LinearLayout.LayoutParams(0,
								LayoutParams.WRAP_CONTENT, 3));
				llCap.addView(capTv);
				break;
			case 1:
				capTv.setText(getResources().getString(
						R.string.text_caption_cost));
				capTv
						.setLayoutParams(new LinearLayout.LayoutParams(0,
								LayoutParams.WRAP_CONTENT, 2));
				llCap.addView(capTv);
				break;
			case 2:
				capTv.setText("    "
						+ getResources().getString(R.string.text_caption_count));
				capTv
						.setLayoutParams(new LinearLayout.LayoutParams(0,
								LayoutParams.WRAP_CONTENT, 4));
				llCap.addView(capTv);
				break;
			}

		}
		this.addView(llCap);
		// Each edit is appended to edtNums as its row is built, which keeps the two lists aligned.
		for (Iterator it = Goods.iterator(); it.hasNext();) {
			GoodsSubData gsd = (GoodsSubData) it.next();

			LinearLayout subLL = new LinearLayout(context);
			TextView tv = new TextView(context);
			PubUnit.initLinkTextView(tv);
			tv.setTextColor(Color.WHITE);
			tv.setOnTouchListener(new GoodsNameTouchListener(this, gsd));
			tv.setText(gsd.getName());
			TextView tvGoodsPrice = new TextView(context);
			tvGoodsPrice.setText(Integer.valueOf(gsd.getPrice()).toString());
			SwNumEdit edtGoodsNum = new SwNumEdit(context);
			tv.setLayoutParams(new LinearLayout.LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 3));
			subLL.addView(tv);
			tvGoodsPrice.setLayoutParams(new LinearLayout.LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 2));
			subLL.addView(tvGoodsPrice);
			edtGoodsNum.setLayoutParams(new LinearLayout.LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 4));
			subLL.addView(edtGoodsNum);
			this.edtNums.add(edtGoodsNum);
			this.addView(subLL);
		}
	}

	/**
	 * Sums count times price over the rows; for example, 3 at 20 plus 1 at 5 gives 65. The loop
	 * runs to goods.size(), so edtNums must be at least as long.
	 */
	public int caleMoney() {
		int m = 0;
		for (int i = 0; i < this.goods.size(); i++) {
			SwNumEdit edtNum = (SwNumEdit) this.edtNums.get(i);
			GoodsSubData gsd = (GoodsSubData) this.goods.get(i);
			int GoodsPrice = gsd.getPrice();
			int Num = edtNum.getNum();
			m += Num * GoodsPrice;
		}
		return m;
	}

	public void clearNum() {
		for (int i = 0; i < this.edtNums.size(); i++) {
			SwNumEdit edtNum = (SwNumEdit) this.edtNums.get(i);
			edtNum.clearNum();
		}
	}

	/**
	 * Returns one {id, count} pair per item in goods order, including items whose count is zero.
	 */
	public int[][] getBuyGoods() {
		int arrs[][] = new int[this.goods.size()][2];
		for (int i = 0; i < this.goods.size(); i++) {
			SwNumEdit edtNum = (SwNumEdit) this.edtNums.get(i);
			GoodsSubData gsd = (GoodsSubData) this.goods.get(i);
			arrs[i][0] = gsd.getId();
			arrs[i][1] = edtNum.getNum();

		}
		return arrs;
	}

	public List getEdtNums() {
		return edtNums;
	}

	public Handler getMyHandler() {
		return myHandler;
	}

	/**
	 * A replacement list must stay index-aligned with goods for the methods above.
	 */
	public void setEdtNums(List edtNums) {
		this.edtNums = edtNums;
	}

	/**
	 * The handler reaches only the edits already in the list, so this must be called after they
	 * exist.
	 */
	public void setMyHandler(Handler myHandler) {
		this.myHandler = myHandler;
		for (Iterator it=edtNums.iterator();it.hasNext();){
			SwNumEdit edtNum=(SwNumEdit)it.next();
			edtNum.setMyHandler(myHandler);
		}
	}
	

}
