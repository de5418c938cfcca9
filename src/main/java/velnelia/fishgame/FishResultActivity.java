/*
 * Shows the player's accumulated fishing statistics: total fish, weight, bait and score, this
 * week's and last week's fish and weight, today's gains, whether data has been sent, and a grid
 * with one icon and catch count per fish type. onCreate takes the shared DataManager and
 * GoodsManager from MainApp, sizes widgets from PubUnit's screen dimensions and wires the click
 * listeners. It then builds a full-screen popup for a large picture, fills the grid and writes
 * every value once. Afterwards only the score is refreshed, when a result with request code 100
 * arrives.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.HashMap;

import velnelia.fishgame.market.GoodsManager;

//统计结果界面
public class FishResultActivity extends Activity {
	/**
	 * Widget fields are package-private, so other classes in this package, such as the listeners
	 * given this activity, can reach them.
	 */
	TextView fishNumView;
	TextView weightView;
	TextView baitView;
	TextView scoreView;
	TextView weekWeightView;
	TextView weekFishView;
	TextView lastWeekWeightView;
	TextView lastWeekFishView;
	TextView sendStateView;
	TextView todayWeightView;
	TextView todayScoreView;
	ImageView popupImage;

	GridView fishGrid;
	LinearLayout contentLayout;
	TextView popupTitle;

	View popupView;
	PopupWindow popup;

	Button backButton;

	/**
	 * Screen size is copied from PubUnit in onCreate and used to size the icons and the
	 * full-screen popup.
	 */
	private int phoneWidth;
	private int phoneHeight;

	private DataManager dataManager;
	private GoodsManager goodsManager;
	
	/**
	 * Backing list for the grid's SimpleAdapter. Each entry is a map whose ItemImage and ItemText
	 * keys match the from-array given to the adapter in onCreate.
	 */
	ArrayList fishItems = new ArrayList();
	
	//生成每种鱼的图标和数量
	private void fillFishItems(){
		HashMap item;
		// Clearing first keeps a repeated call from adding a second set of entries. The loop then
		// adds exactly FISH_TYPE_NUM entries, one for each type index from 0 to 14.
		fishItems.clear();
		for(int i = 0; i < FishStage.FISH_TYPE_NUM; i ++){
			item = new HashMap();
			item.put("ItemImage", FishStage.getFishIcon(i));
			
			// The label is the localized fish name, a colon and that type's catch count from
			// DataManager; a type caught 3 times shows its name followed by ": 3".
			item.put("ItemText", getResources().getString(FishStage.getFishName(i)) 
					+ ": "
					+ dataManager.getEveryFishNum(i)
					);
			fishItems.add(item);			
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 100 is handled, by rereading the total score into scoreView. Other
		// request codes, the result code and the intent are ignored.
		switch(requestCode)
        {
            case 100:  //刷新分数
            	int score = dataManager.getAllScore();
        		scoreView.setText(Integer.valueOf(score).toString());   
        		break;
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		// The managers come from the application object, so this screen reads the same instances
		// as the rest of the game. They must be set before fillFishItems and the display code
		// below use them.
		MainApp app = (MainApp) getApplication();
		dataManager = app.getDataManager();
		goodsManager = app.getGoodsManager();

		contentLayout = (LinearLayout) findViewById(R.id.layoutResult);
		phoneWidth = PubUnit.phoneWidth;
		phoneHeight = PubUnit.phoneHeight;

		fishNumView = (TextView) findViewById(R.id.textResultFishNum);
		baitView = (TextView) findViewById(R.id.textResultBait);
		scoreView = (TextView) findViewById(R.id.textResultScore);
		weightView = (TextView) findViewById(R.id.textResultWeight);

		backButton = (Button) findViewById(R.id.btnResultLittleBack);
		PubUnit.adjustLittleButton(backButton);
		backButton.setOnClickListener(new ResultButtonListener(this));

		// The icon side is 3.5% of screen height, truncated, with a floor of 17 pixels. A height
		// of 800 gives 28, while 480 gives 16.8, which truncates to 16 and is raised to 17.
		int itemSize = (int) (phoneHeight * 0.035);
		if(itemSize < 17)
			itemSize = 17;
		
		PubUnit.adjustImage((ImageView)findViewById(R.id.imageResultWeight), itemSize, itemSize);
		PubUnit.adjustImage((ImageView)findViewById(R.id.imageResultFish), itemSize, itemSize);
		PubUnit.adjustImage((ImageView)findViewById(R.id.imageResultBait), itemSize, itemSize);
		PubUnit.adjustImage((ImageView)findViewById(R.id.imageResultThisWeightTitle), itemSize, itemSize);
		PubUnit.adjustImage((ImageView)findViewById(R.id.imageResultLastWeightTitle), itemSize, itemSize);
		PubUnit.adjustImage((ImageView)findViewById(R.id.imageResultTodayTitle), itemSize, itemSize);

		weekWeightView = (TextView) findViewById(R.id.textResultThisWeightWeight);
		weekFishView = (TextView) findViewById(R.id.textResultThisWeightFish);
		lastWeekWeightView = (TextView) findViewById(R.id.textResultLastWeightWeight);
		lastWeekFishView = (TextView) findViewById(R.id.textResultLasetWeightFish);
		sendStateView = (TextView) findViewById(R.id.textResultSendState);

		todayWeightView = (TextView) findViewById(R.id.textResultTodayWeight);
		todayScoreView = (TextView) findViewById(R.id.textResultTodayScore);

		// 鱼的种类列表
		final String fishNames[] = getResources().getStringArray(
				R.array.FishNames);
		fishGrid = (GridView) findViewById(R.id.gridResultFish);
		fishGrid.setOnItemClickListener(new FishGridItemListener(this, fishNames));

		//返回按钮
		ImageButton btnBack = (ImageButton) findViewById(R.id.btnSetBack);
		// This is the activity's own back button. The popup has a separate button with the same
		// id.
		PubUnit.adjustButtonBack(btnBack);
		btnBack.setOnClickListener(new ResultBackListener(this));

		//大图查看界面
		LayoutInflater inflater = LayoutInflater.from(this);
		// The view is inflated without a parent, so it is not part of the activity's content; the
		// PopupWindow created below displays it.
		popupView = inflater.inflate(R.layout.result_pop, null);
		popupView.setBackgroundColor(Color.BLACK);

		popupTitle = (TextView) popupView.findViewById(R.id.tvResultPopTitle);
		popupImage = (ImageView) popupView.findViewById(R.id.imageResultPopKing);
		// This lookup runs on popupView, so it finds the popup's own btnSetBack and not the
		// activity button of the same id found earlier.
		ImageButton btnResultPopupBack = (ImageButton) popupView.findViewById(R.id.btnSetBack);

		PubUnit.adjustButtonBack(btnResultPopupBack);
		btnResultPopupBack.setOnClickListener(new PopupButtonListener(this));

		// The popup covers the whole screen at phoneWidth by phoneHeight. It is focusable, so it
		// takes key and touch input while shown.
		popup = new PopupWindow(popupView, phoneWidth, phoneHeight, true);
		// A non-null background drawable lets PopupWindow dismiss on back-key and outside touches
		// on older platform versions. This BitmapDrawable holds no bitmap.
		popup.setBackgroundDrawable(new BitmapDrawable(getResources()));
		
		// This fills fishItems before the list is handed to the SimpleAdapter and set on the grid.
		fillFishItems();
		//图片至ImageView的映射
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, fishItems, // 数据源
		R.layout.fish_grid, 
		//与Item对应的XML实现
		new String[] {"ItemImage", "ItemText"}, 
		new int[] {R.id.fishImage, R.id.fishName});
		//添加并且显示
		fishGrid.setAdapter(listItemAdapter);	
		
		//显示数据
		int baitNum = goodsManager.getAllBait();
		int num = dataManager.getFishNum();
		int weight = dataManager.getWeightNum(); 
		int score = dataManager.getAllScore();
		// Counts are shown as plain integers. Only the total weight gets a "g" suffix; the weekly
		// weights below are shown without a unit.
		fishNumView.setText(Integer.valueOf(num).toString());
		weightView.setText(Integer.valueOf(weight).toString()+"g");
		baitView.setText(Integer.valueOf(baitNum).toString());
		scoreView.setText(Integer.valueOf(score).toString());
		
		weekFishView.setText(Integer.valueOf(dataManager.getWeekFishNum()).toString());
		weekWeightView.setText(Integer.valueOf(dataManager.getWeekFishWeight()).toString());
		lastWeekFishView.setText(Integer.valueOf(dataManager.getLastWeekFishNum()).toString());
		lastWeekWeightView.setText(Integer.valueOf(dataManager.getLastWeekFishWeight()).toString());
		
		// Both the text and the colour depend on the send state: the sent message in green,
		// otherwise the not-sent message in red.
		if(dataManager.isDataSend()){
			sendStateView.setText(
					getResources().getString(R.string.msgResultSent)
					);
			sendStateView.setTextColor(Color.GREEN);
		}
		else{
			sendStateView.setText(
					getResources().getString(R.string.msgResultNoSent)
					);
			sendStateView.setTextColor(Color.RED);
		}
		
		long[] todayGains = dataManager.getTodayGains();  //0：得分 1：重量
		todayScoreView.setText(Long.valueOf(todayGains[0]).toString());
		todayWeightView.setText(Long.valueOf(todayGains[1]).toString());
	}

	@Override
	protected void onPause() {
		// StatService.onPause here and StatService.onResume in onResume form a pair around each
		// stretch of time the activity is in the foreground.
		StatService.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		StatService.onResume(this);
		super.onResume();
	}
}
