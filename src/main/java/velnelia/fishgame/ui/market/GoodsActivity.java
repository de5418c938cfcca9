/*
 * Shows the player's goods in a list read from the application's GoodsManager. The intent extra
 * "canOper" (default false) shows or hides the action button and tip text. It and "showGoodsType"
 * (default 0) are also passed to every GoodsListAdapter built here. When request code 1 returns,
 * the data is read again and a new adapter replaces the old one. Pause and resume are reported to
 * the Baidu statistics service.
 */
package velnelia.fishgame.ui.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import java.util.List;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.GoodsManager;

public class GoodsActivity extends Activity {
	ListView goodsList;
	private GoodsListAdapter goodsAdapter;

	GoodsHeaderAdapter headerAdapter;
	Toast toast = null;

	private boolean canOper;
	private ImageButton backButton;
	private Button actionButton;

	private int showGoodsType;
	private TextView tipView;
	private List goodsDatas = null;
	private GoodsManager goodsManager = null;

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {

		// Only request code 1 is handled, and resultCode is not checked, so the list is rebuilt
		// even if the started screen was cancelled.
		switch (requestCode) {
		case 1:
			goodsDatas = goodsManager.getGoodsDatas();

			// The new adapter reuses the canOper and showGoodsType values stored in onCreate, so
			// the list keeps the same mode after it is refreshed.
			goodsAdapter = new GoodsListAdapter(GoodsActivity.this,
					GoodsActivity.this, goodsDatas, canOper, showGoodsType); // 初始化适配器
			goodsList.setAdapter(goodsAdapter);

			break;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.pf_goods);

		MainApp app = (MainApp) getApplication();
		goodsManager = app.getGoodsManager();
		
		backButton = (ImageButton) findViewById(R.id.btnBack);
		PubUnit.adjustButtonBack(backButton);
		backButton.setOnClickListener(new GoodsBackClickListener(this));

		actionButton = (Button) findViewById(2131493314);
		PubUnit.adjustLittleButton(actionButton);
		actionButton.setOnClickListener(new GoodsActionClickListener(this));

		tipView = (TextView) findViewById(R.id.tipView);

		goodsList = (ListView) this.findViewById(R.id.goodsList);

		goodsDatas = goodsManager.getGoodsDatas();

		headerAdapter = new GoodsHeaderAdapter(this);

		// With the extra missing, canOper is false and both the action button and the tip are
		// hidden with GONE, so they take up no space.
		canOper = getIntent().getBooleanExtra("canOper", false);
		if (canOper) {
			actionButton.setVisibility(View.VISIBLE);
			tipView.setVisibility(View.VISIBLE);
		} else {
			actionButton.setVisibility(View.GONE);
			tipView.setVisibility(View.GONE);
		}
		// This value has to be read before the adapter is built below, because the adapter
		// captures it at construction.
		showGoodsType = getIntent().getIntExtra("showGoodsType", 0);

		goodsAdapter = new GoodsListAdapter(GoodsActivity.this,
				GoodsActivity.this, goodsDatas, canOper, showGoodsType); // 初始化适配器
		goodsList.setAdapter(goodsAdapter);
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

}
