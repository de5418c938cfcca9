/*
 * Market screen where the player enters how many of each sellable goods item to sell. onCreate
 * takes the shared managers from MainApp, shows the total score, hands the buttons and the title
 * link to listener classes, then builds one SwSellTable per sellable group from MarketManager
 * before attaching the adapter that shows them. sellGoods and sellTables are filled in the same
 * loop, so index i of one matches index i of the other; the adapter and refreshMoney rely on that.
 * All tables share one MarketHandler, which setMyHandler also passes to each table's quantity
 * editors.
 */
package velnelia.fishgame.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import velnelia.fishgame.DataManager;
import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

public class MarketActivity extends Activity {

	TextView scoreText = null;
	TextView moneyText = null;// 卖出金额
	ListView recentList = null;

	List sellGoods = null;// 可出售
	private ImageButton backButton = null;// 返回按钮
	private TextView linkView = null;// 标题
	private MarketHandler handler;
	private Button confirmButton = null;// 确认按钮
	private Button clearButton = null;// 清空按钮
	DataManager dataManager = null;// 数据管理类
	GoodsManager goodsManager = null;// 物品管理类
	private MarketManager marketManager = null;// 市场管理类
	List holders = null;//View 容器
	
	List sellTables = null;
	
	Toast toast = null;
	
	/**
	 * Sets every quantity editor of every table back to 0; moneyText is not changed here.
	 */
	final void clearNums()
	{
		for(int i =0;i<sellTables.size();++i)
		{
			SwSellTable sellTable = (SwSellTable)sellTables.get(i);
			sellTable.clearNum();
		}
	}
	
	/**
	 * Only request code 100 is handled: the total score is read again so the label reflects
	 * changes made by the screen started with that code. resultCode and data are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode)
		{
			case 100:{
				int score = dataManager.getAllScore();
				scoreText.setText(Integer.valueOf(score).toString());
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market);

		// 设置调度及控件
		holders = new ArrayList();
		sellTables = new ArrayList();
		MainApp app = (MainApp) getApplication();
		dataManager = app.getDataManager();
		goodsManager = app.getGoodsManager();
		marketManager = app.getMarketManager();
		scoreText = ((TextView) findViewById(R.id.scoreTextView));
		moneyText = ((TextView) findViewById(R.id.money));
		this.linkView = ((TextView) findViewById(R.id.titleText));
		PubUnit.initLinkTextView(this.linkView);
		this.linkView.setOnClickListener(new TitleClickListener(this));

		// Shows 0 when the application supplies no DataManager.
		int score = 0;
		if (this.dataManager != null)
			score = this.dataManager.getAllScore();
		scoreText.setText(Integer.valueOf(score).toString());
		moneyText.setText("0");
		confirmButton = (Button) findViewById(R.id.btnConfirm);
		clearButton = (Button) findViewById(R.id.btnClear);
		backButton = ((ImageButton) findViewById(R.id.btnBack));
		recentList = (ListView) findViewById(R.id.listViewAll);

		PubUnit.adjustImageButton(confirmButton);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		PubUnit.adjustImageButton(clearButton);
		clearButton.setOnClickListener(new ClearClickListener(this));
		
		// One handler instance is shared by every table created below.
		handler = new MarketHandler(this,this);
		
		//load listView
		sellGoods = marketManager.getSellGoodsDatas();
		Iterator it = sellGoods.iterator();
		while(it.hasNext())
		{
			GoodsData goodsData = (GoodsData)it.next();
			// Each table gets its group's sub items, and it is added in the same order as
			// sellGoods.
			SwSellTable sellTable = new SwSellTable(this, goodsData.getSubDatas());
			sellTable.setMyHandler(handler);
			sellTables.add(sellTable);
		}

		PubUnit.adjustButtonBack(this.backButton);
		backButton.setOnClickListener(new BackClickListener(this));
		// The adapter is created only after sellTables is complete, because getView looks up a
		// table by row position.
		MarketActivity$RecentAdapter adapter = new MarketActivity$RecentAdapter(this, this);
		recentList.setAdapter(adapter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// StatService's onPause and onResume are paired so that the time spent on this screen is
		// recorded.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	
	/**
	 * Adds up price times quantity over all tables, e.g. two tables reporting 30 and 50 show "80".
	 */
	public void refreshMoney()
	{
		int money = 0;
		for(int i =0;i<sellTables.size();++i)
		{
			SwSellTable sellTable = (SwSellTable)sellTables.get(i);
			money += sellTable.caleMoney();
		}
		moneyText.setText(Integer.valueOf(money).toString());
	}
}
