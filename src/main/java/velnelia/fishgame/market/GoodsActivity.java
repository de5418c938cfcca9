/*
 * List screen of goods taken from the application's GoodsManager and shown through a
 * GoodsListAdapter. Two intent extras steer it: canOper shows or hides the operation button and
 * its hint and is passed to the adapter, and showGoodsType is passed to the adapter unchanged.
 * When a child activity started with request code 1 returns, the list is fetched again and a new
 * adapter replaces the old one.
 */
package velnelia.fishgame.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import java.util.List;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

public class GoodsActivity extends Activity {
	private ImageButton backButton;
	private boolean canOperate;
	List goodsDatas = null;
	GoodsManager goodsManager = null;
	private GoodsListAdapter goodsAdapter;
	ListView goodsListView;
	GoodsItemListener goodsListener;
	private ImageButton operButton;
	private TextView operHintView;
	Toast toast = null;
	private int showGoodsType;
	
	/**
	 * Only request code 1 triggers a reload; resultCode and data are ignored, so a cancelled child
	 * screen still refreshes the list.
	 */
	@Override
	 protected void onActivityResult(int requestCode,
			int resultCode, Intent data){
		 switch (requestCode) {
		case 1 :{
			// The data is fetched from the manager again and wrapped in a new adapter, so changes
			// made by the child screen appear.
			goodsDatas = goodsManager.getGoodsDatas();
			goodsAdapter = new GoodsListAdapter(this, this, this.goodsDatas, canOperate, showGoodsType);
			goodsListView.setAdapter(goodsAdapter);
			break;
		  }
		default:
			break;
		}

	  }


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pb_goods);
		goodsManager = ((MainApp) this.getApplication()).getGoodsManager();

		backButton = (ImageButton) this.findViewById(R.id.back);
		PubUnit.adjustButtonBack(backButton);
		backButton.setOnClickListener(new GoodsBackListener(this));

		operButton = (ImageButton) this.findViewById(R.id.oper);
		// Both dimensions use the back-button bitmap height, giving a square button as tall as the
		// back button.
		PubUnit.adjustImageButton(operButton , PubUnit.bmpBackHeight, PubUnit.bmpBackHeight);
		operButton.setOnClickListener(new GoodsOperListener(this));


		operHintView = (TextView)this.findViewById(R.id.oper_hint);
		goodsListView = (ListView) this.findViewById(R.id.goods_list);
		goodsDatas = goodsManager.getGoodsDatas();
		goodsListener = new GoodsItemListener(this, this);
		// Without the extra this is false, and the operation button and hint stay hidden.
		canOperate = this.getIntent().getBooleanExtra("canOper", false);
		if (canOperate) {
			operButton.setVisibility(View.VISIBLE);
			operHintView.setVisibility(View.VISIBLE);
		} else {
			operButton.setVisibility(View.GONE);
			operHintView.setVisibility(View.GONE);
		}

		showGoodsType = this.getIntent().getIntExtra("showGoodsType", 0);
		goodsAdapter = new GoodsListAdapter(this, this, this.goodsDatas, canOperate, showGoodsType);
		goodsListView.setAdapter(goodsAdapter);

	}

	@Override
	protected void onPause() {
		// Here super runs before the statistics call, which is the reverse of the order used in
		// the other activities.
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
