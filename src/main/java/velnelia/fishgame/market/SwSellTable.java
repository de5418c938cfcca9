/*
 * Sell form for one goods group: a header row of name, price and quantity, then one row per
 * GoodsSubData showing its name, unit price and a SwNumEdit. numEdits is filled in the same order
 * as subDatas, so index i pairs an editor with its item; caleMoney and getBuyGoods depend on that
 * pairing. setMyHandler passes the handler down to every editor.
 */
package velnelia.fishgame.market;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

public class SwSellTable extends LinearLayout {

	private List subDatas = null;// 某一组物品具体的子列表
	private List numEdits = null;
	Handler handler = null;

	/**
	 * These constructors leave subDatas and numEdits null; the methods below need the list
	 * constructor.
	 */
	public SwSellTable(Context context) {
		super(context);
	}

	public SwSellTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 只有一种布局方式
	public SwSellTable(Context c, List sub) {
		super(c);
		numEdits = new ArrayList();
		subDatas = sub;
		setOrientation(LinearLayout.VERTICAL);

		LinearLayout llTitle = new LinearLayout(c);
		LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		titleParam.setMargins(5, 0, 0, 5);
		llTitle.setLayoutParams(titleParam);
		for (int i = 0; i < 3; ++i) {
			TextView tv = new TextView(c);
			tv.setTextColor(-919037);
			tv.setText("");
			switch (i) {
			case 0:
				tv.setText(getResources().getString(R.string.goodsname));
				tv.setLayoutParams(new LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 3.0f));
				llTitle.addView(tv);
				break;
			case 1:
				tv.setText(getResources().getString(R.string.buymoney));
				tv.setLayoutParams(new LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 2.0f));
				llTitle.addView(tv);
				break;
			case 2:
				// The leading spaces shift the quantity heading toward the editor in that column.
				tv.setText("    " + getResources().getString(R.string.goodsnum));
				tv.setLayoutParams(new LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 4.0f));
				llTitle.addView(tv);
				break;
			default:
				break;
			}

		}

		this.addView(llTitle);

		Iterator iterator = sub.iterator();
		while (iterator.hasNext()) {
			GoodsSubData data = (GoodsSubData) iterator.next();
			LinearLayout llItem0 = new LinearLayout(c);
			TextView tv0 = new TextView(c);
			PubUnit.initLinkTextView(tv0);
			tv0.setTextColor(-1);
			tv0.setOnTouchListener(new SellTouchListener(this, data));
			tv0.setText(data.getName());
			TextView tv1 = new TextView(c);
			tv1.setText(Integer.valueOf(data.getPrice()).toString());
			SwNumEdit sn = new SwNumEdit(c);
			tv0.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,
					3.0f));
			llItem0.addView(tv0);
			tv1.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,
					2.0f));
			llItem0.addView(tv1);
			sn.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,
					4.0f));
			llItem0.addView(sn);
			numEdits.add(sn);
			this.addView(llItem0);
		}
	}

	/**
	 * 计算一组数据应得到的金额
	 * 
	 * @return
	 */
	public int caleMoney() {
		// E.g. prices 10 and 25 with quantities 3 and 2 give 10 * 3 + 25 * 2 = 80.
		int money = 0;
		// this.subDatas, this.numEdits一一对应
		for (int i = 0; i < subDatas.size(); ++i) {
			SwNumEdit numEdit = (SwNumEdit) numEdits.get(i);
			GoodsSubData subData = (GoodsSubData) subDatas.get(i);
			int price = subData.getPrice();
			money += numEdit.getNum() * price;
		}
		return money;
	}
	
	public void clearNum()
	{
		for(int i = 0;i < numEdits.size();++i)
		{
			SwNumEdit edit = (SwNumEdit) numEdits.get(i);
			edit.clearNum();
		}
	}
	/**
	 * 得到具体的NumEdits值
	 * 
	 * @return 每行为物品id和数量
	 */
	public int[][] getBuyGoods() {
		// One row per sub item, including items with quantity 0, e.g. {{2001, 3}, {2002, 0}}.
		int[][] goods = new int[subDatas.size()][2];

		for (int i = 0; i < subDatas.size(); ++i) {
			SwNumEdit numEdit = (SwNumEdit) numEdits.get(i);
			GoodsSubData subData = (GoodsSubData) subDatas.get(i);
			int goodsId = subData.getId();
			int goodsNum = numEdit.getNum();
			goods[i][0] = goodsId;
			goods[i][1] = goodsNum;
		}
		return goods;
	}

	public List getEdtNums() {
		return this.numEdits;
	}

	public Handler getMyHandler() {
		return handler;
	}

	/**
	 * A replacement list must keep one editor per sub item in the same order, since caleMoney and
	 * getBuyGoods index both lists by i.
	 */
	public void setEdtNums(List numEdits) {
		this.numEdits = numEdits;
	}

	/**
	 * Only editors already in numEdits receive the handler, so this must be called after the list
	 * constructor has built the rows.
	 */
	public void setMyHandler(Handler handler) {
		this.handler = handler;
		Iterator iteratorNumEdit = numEdits.iterator();
		while (iteratorNumEdit.hasNext()) {
			SwNumEdit edit = (SwNumEdit) iteratorNumEdit.next();
			edit.setMyHandler(handler);
		}
	}
}
