/*
 * Market screen where the player picks amounts of sellable goods. onCreate takes the sellable
 * goods from MarketManager and builds one SwSellTable per item, all sharing one MarketHandler. It
 * then gives the list an adapter that reads both lists by index. refreshMoney sums the tables'
 * money into the money label, and clearSellNums resets every table. The score label is filled at
 * start and refreshed when request 100 returns.
 */
package velnelia.fishgame.ui.market;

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
import java.util.List;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.DataManager;
import velnelia.fishgame.data.GoodsData;
import velnelia.fishgame.data.GoodsManager;

public class MarketActivity extends Activity {
	private ImageButton backButton;
	private Button sellButton;
	private Button clearButton;

	private Button confirmButton;
	TextView scoreText;
	TextView moneyText;
	ListView goodsList;
	/**
	 * Index-aligned with sellTables; MarketActivity$RecentAdapter reads both by the same position.
	 */
	List sellGoodsDatas = null;

	DataManager dataManager = null;
	GoodsManager goodsManager = null;

	private MarketManager marketManager = null;

	private MarketHandler myHandler;

	/**
	 * Filled by the adapter with a holder for every row view it inflates.
	 */
	List recentHolders = null;

	/**
	 * One SwSellTable per sellable goods item, created once in onCreate and moved into whichever
	 * row shows it.
	 */
	List sellTables = null; // 处理卖出

	final void clearSellNums() {
		for (int i = 0; i < sellTables.size(); i++) {
			((SwSellTable) sellTables.get(i)).clearNum();
		}
	}

	Toast toast = null;

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {

		switch (requestCode) {
		// Only request 100 refreshes the total score; other request codes and all result codes are
		// ignored.
		case 100: // 获取总分
			int score = dataManager.getAllScore();
			scoreText.setText(Integer.valueOf(score).toString());
			break;

		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.pf_market);

		recentHolders = new ArrayList();
		sellTables = new ArrayList();

		MainApp app = (MainApp) getApplication();
		dataManager = app.getDataManager();
		goodsManager = app.getGoodsManager();
		marketManager = app.getMarketManager();

		scoreText = (TextView) findViewById(R.id.scoreText);
		moneyText = (TextView) findViewById(R.id.moneyText);
		// 初始化得分
		int score = 0;
		// When the application has no DataManager the score shows 0 instead of failing.
		if (null != dataManager) {
			score = dataManager.getAllScore();
		}

		scoreText.setText(Integer.valueOf(score).toString());
		// Money starts at "0" and changes only when refreshMoney runs.
		moneyText.setText("0");

		sellButton = (Button) findViewById(2131493314);
		clearButton = (Button) findViewById(R.id.bt_clear);
		backButton = (ImageButton) findViewById(R.id.btnBack);

		goodsList = (ListView) this.findViewById(R.id.goodsList);
		goodsList
				.setOnScrollListener(new MarketActivity$MyScrollListener(MarketActivity.this));

		PubUnit.adjustLittleButton(sellButton);
		sellButton.setOnClickListener(new SellClickListener(this));

		PubUnit.adjustLittleButton(clearButton);
		clearButton.setOnClickListener(new ClearClickListener(this));

		confirmButton = (Button) findViewById(R.id.bt_confirm);
		PubUnit.adjustLittleButton(confirmButton);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		// The handler is created before the tables so that each one can be given it as it is
		// built.
		myHandler = new MarketHandler(MarketActivity.this, MarketActivity.this);

		sellGoodsDatas = marketManager.getSellGoodsDatas();
		// The loop builds each table from its item's sub-data in the same order as sellGoodsDatas,
		// which keeps the index pairing the adapter relies on.
		for (GoodsData gd : (List<GoodsData>) sellGoodsDatas) {
			SwSellTable swst = new SwSellTable(MarketActivity.this,
					gd.getSubDatas());
			swst.setMyHandler(myHandler);
			sellTables.add(swst);
		}

		PubUnit.adjustButtonBack(backButton);
		backButton.setOnClickListener(new MarketBackClickListener(this));

		// The adapter is set last because getView reads sellTables, which must already be filled.
		MarketActivity$RecentAdapter adapter = new MarketActivity$RecentAdapter(MarketActivity.this, this); // 初始化适配器
		goodsList.setAdapter(adapter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	/**
	 * Adds every table's caleMoney result; for example, tables giving 30, 0 and 45 make the label
	 * show "75".
	 */
	public void refreshMoney() {
		int money = 0;
		for (int i = 0; i < sellTables.size(); i++) {
			money = money + ((SwSellTable) sellTables.get(i)).caleMoney();
		}
		moneyText.setText(Integer.valueOf(money).toString());
	}
}
