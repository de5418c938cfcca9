/*
 * Shows statistics for the current fishing session held in DataManager's CurFishData: a
 * FishResultAdapter list of per-species counts and a two-column SimpleAdapter list of totals and
 * rates. onCreate reads the data once, so both lists show the values present when the screen
 * opens. A full-screen popup is built up front and closed through its back button listener, while
 * the per-species item listener receives the activity and the category names. During a tourney the
 * sell-fish button is hidden, and getShareStr formats count, weight and time for sharing.
 */
package velnelia.fishgame.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.FishResult;
import velnelia.fishgame.game.data.CurFishData;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.FishManager;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.share.IShareMethod;
import velnelia.fishgame.utils.ToastUtils;

public class CurFishDataActivity extends BaseActivity implements IShareMethod {
	LinearLayout container;
	
	/**
	 * Taken from DataManager in onCreate; stays null if onCreate returns before that point.
	 */
	CurFishData curFishData;
	
	private ListView resultList;
	FishResultAdapter adapter;
	/**
	 * Backing list handed to adapter; refilled in place by loadFishResults.
	 */
	List<FishResult> fishResults = new ArrayList<FishResult>();
	
    ListView fishList;
    /**
     * Rows for the stats list, each a map whose ItemTitle and ItemText keys match the
     * SimpleAdapter's from array.
     */
    ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
    
    View popupView;
    PopupWindow popupWindow;
    TextView popupTitle;
    ImageView popupIcon;
    
	private DataManager dataManager;
	private ConfigManager configManager;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fishdata);
        
        container = (LinearLayout) findViewById(R.id.fl_curfish_data_main);
        String [] categories = getResources().getStringArray(R.array.fish_category);
        
        MainApp app = (MainApp) getApplication();
        // Without the application object only the layout is set: no listeners, popup or lists.
        if (app == null) {
			ToastUtils.show(this, R.string.data_load_exception);
			return;
		}
        dataManager = DataManager.getInstance(this);
        configManager = ConfigManager.getInstance(this);
        String lang = getResources().getConfiguration().locale.getLanguage();
        boolean isZh = lang.endsWith("zh");
        
        fishList = (ListView) findViewById(R.id.listView_fishdata);
        
        ImageButton btnClose = (ImageButton) findViewById(R.id.ib_fishdata_close);
        PubUnit.adjustButtonBack(btnClose);
        btnClose.setOnClickListener(new CurFishDataCloseListener(this));
        
		Button btnShare = (Button) findViewById(R.id.btn_share);
		PubUnit.adjustImageButton(btnShare);
		btnShare.setOnClickListener(new CurFishDataShareListener(this));
		
		Button btnSellFish = (Button) findViewById(R.id.btn_sellfish);
		PubUnit.adjustImageButton(btnSellFish);
		btnSellFish.setOnClickListener(new OpenSellFishClickListener(this));
		
		 // Inflated against container only for its layout params (attachToRoot false), then
		 // painted opaque black.
		 popupView = LayoutInflater.from(this).inflate(R.layout.popup_fishdata, container, false);
		 popupView.setBackgroundColor(0xff000000);		 
		 popupTitle = (TextView) popupView.findViewById(R.id.title);
		 popupIcon = (ImageView) popupView.findViewById(R.id.img_logo);
		 
		 ImageButton btnBack = (ImageButton) popupView.findViewById(R.id.ib_back_close);
		 PubUnit.adjustButtonBack(btnBack);
		 btnBack.setOnClickListener(new DismissPopupClickListener(this));
		 
		// Focusable popup sized to the full screen dimensions stored in PubUnit.
		popupWindow = new PopupWindow(popupView, PubUnit.phoneWidth, PubUnit.phoneHeight, true);
		// An empty BitmapDrawable gives the popup a non-null background.
		Drawable background = new BitmapDrawable();
		popupWindow.setBackgroundDrawable(background);
		
        // Reached with buttons and popup already wired, so returning here leaves them active while
        // neither list gets an adapter.
        if (dataManager == null) {
			ToastUtils.show(this, R.string.data_load_exception);
			return;
		}
        
        curFishData = dataManager.getCurFishData();
        
        // Must follow the read of curFishData, since each row copies a count out of curAllFish.
        loadFishResults();
        
        adapter = new FishResultAdapter(this);
        adapter.setItems(fishResults);
		resultList = (ListView) viewFinder.find(R.id.lvFishEve);
		resultList.setAdapter(adapter);
		// The listener gets this activity and the fish_category strings read at the top of
		// onCreate.
		resultList.setOnItemClickListener(new FishResultItemClickListener(this, categories));
		
		if(configManager.getCurTourney() != null){
			btnSellFish.setVisibility(View.GONE);
		}
        // loadStats reads configManager, so it needs the ConfigManager fetched above and a current
        // pond from it.
        loadStats();

		SimpleAdapter adapter2 = new SimpleAdapter(this, items, R.layout.fish_list_item,
		new String[] { "ItemTitle", "ItemText" },
		new int[] { R.id.ItemTitle, R.id.ItemText });
		fishList.setAdapter(adapter2);
		// Has to run after setAdapter; with no adapter the helper returns without changing the
		// height.
		setListViewHeightBasedOnChildren(fishList);
        
    }
    
    /**
     * Clears first so repeat calls do not duplicate rows, then builds 25 rows for fish types 0 to
     * 27 without 21, 22 and 23; a row's position equals its fishType only below 21, e.g. type 24
     * sits at position 21. curAllFish needs at least 28 entries.
     */
    private void loadFishResults(){
    	fishResults.clear();
        for (int i = 0; i < 28; i++) {
			if (i >= 21 && i <= 23)
				continue;
			FishResult fishResult = new FishResult();
			fishResult.fishType = i;
			fishResult.resId = FishManager.getFishIcon(i);
			fishResult.fishName = getString(FishManager.getFishName(i));
			fishResult.count = curFishData.curAllFish[i];
			fishResults.add(fishResult);
		}
    }
    
  	/**
  	 * Rows appear in the order added, not by map number: map5 (catch count) comes before map4
  	 * (percent). Ponds whose type is not POND_EXERCISE get two more rows for today's count and
  	 * weight, 10 rows instead of 8.
  	 */
  	private void loadStats(){
		items.clear();
		HashMap<String, Object> map0 = new HashMap<String, Object>();
		map0.put("ItemTitle", getResources().getString(R.string.curfishdata_time) );
		map0.put("ItemText", curFishData.fishTime + getResources().getString(R.string.curfishdata_minute));
		items.add(map0);

		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("ItemTitle", getResources().getString(R.string.curfishdata_fish_weight));
		map1.put("ItemText", curFishData.curWeightNum + "g");
		items.add(map1);
		
		HashMap<String, Object> map2 = new HashMap<String, Object>();
		map2.put("ItemTitle", getResources().getString(R.string.curfishdata_fish_num));
		map2.put("ItemText", curFishData.curFishNum);
		items.add(map2);
		
		HashMap<String, Object> map3 = new HashMap<String, Object>();
		map3.put("ItemTitle", getResources().getString(R.string.curfishdata_fish_hint            ));
		map3.put("ItemText", curFishData.curTakeNum);
		items.add(map3);

		HashMap<String, Object> map5 = new HashMap<String, Object>();
		map5.put("ItemTitle", getResources().getString(R.string.curfishdata_fish_catch                ));
		map5.put("ItemText", curFishData.curTakeOkNum);
		items.add(map5);
		
		HashMap<String, Object> map4 = new HashMap<String, Object>();
		map4.put("ItemTitle", getResources().getString(R.string.curfishdata_percent));
		map4.put("ItemText", curFishData.takeOkPercent);
		items.add(map4);
		
		HashMap<String, Object> map6 = new HashMap<String, Object>();
		map6.put("ItemTitle", getResources().getString(R.string.curfishdata_mean_count));
		// String.format uses the default locale, so 3.456 shows as 3.46, or as 3,46 where the
		// comma is the decimal mark.
		map6.put("ItemText", String.format("%.2f", curFishData.fishNumPerMin));
		items.add(map6);
		
		HashMap<String, Object> map7 = new HashMap<String, Object>();
		map7.put("ItemTitle", getResources().getString(R.string.curfishdata_mean_weight));
		map7.put("ItemText", String.format("%.2f", curFishData.fishWeightPerMin)+"g");
		items.add(map7);
		
		if(configManager.getCurFishPond().getPondType() != FishPond.POND_EXERCISE ){
			HashMap<String, Object> map8 = new HashMap<String, Object>();
			map8.put("ItemTitle", getResources().getString(R.string.fishday_count));
			map8.put("ItemText", curFishData.todayNum);
			items.add(map8);
			
			HashMap<String, Object> map9 = new HashMap<String, Object>();
			map9.put("ItemTitle", getResources().getString(R.string.fishday_fish_weight));
			map9.put("ItemText", curFishData.todayWeight + "g");
			items.add(map9);

		}
		
	}
  	
  	@Override
	public String getShareStr(int type) {
		// Arguments are passed in the order count, weight, time.
		return String.format(getResources().getString(R.string.share_fishdata_content), curFishData.curFishNum, curFishData.curWeightNum, curFishData.fishTime);
	}
	
    /**
     * Sets the list's height to the sum of every row's measured height plus one divider between
     * each pair, so all rows show at full height; e.g. 10 rows of 40px with 1px dividers give 400
     * + 9 = 409px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
    	ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
    		return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
        	// Each row is built fresh, with no recycled view, only to be measured.
        	View listItem = listAdapter.getView(i, null, listView);
        	// Measure specs of 0 mean UNSPECIFIED, so each row reports its natural height.
        	listItem.measure(0, 0);
        	totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
