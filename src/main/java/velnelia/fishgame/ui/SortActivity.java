/*
 * Shows the leaderboard screen: the player's own weight rank and its change since the last view,
 * plus three tabs ranking by weight, by fish count and by max fish. onCreate hides the rank, share
 * and table widgets, disables the more and refresh buttons, builds the tabs and starts
 * SortDataLoadThread with the progress bar shown. fillSelfInfo reveals the player's rank and
 * stores it as the new last rank. fillMoreInfo fills the three lists from sortResult, or enables
 * refresh when it is null. getShareStr builds share text from what fillSelfInfo displayed.
 */
package velnelia.fishgame.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.MaxFishBO;
import velnelia.fishgame.data.SortItemBO;
import velnelia.fishgame.data.SortResult;
import velnelia.fishgame.data.SortResultBO;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.share.IShareMethod;

public class SortActivity extends BaseActivity implements IShareMethod{
	
	/**
	 * Null until a load result is stored; fillMoreInfo checks it to choose between filling the
	 * lists and offering refresh.
	 */
	SortResultBO sortResult = null;
	SortResultHandler updateHandler = null;
	ProgressBar progressBar;
	DataManager dataManager;
	ConfigManager configManager;
	SortManager sortManager;
	Button moreButton;
	ImageButton refreshButton;
	private TableLayout tableLayout = null;
	private TextView weightRankText;
	private TextView rankDiffText;
	private TextView rankHintText;
	private ListView weightListView;
	private ListView numListView;
	private ListView maxFishListView;
	/**
	 * One adapter lasts for the whole activity life and fillMoreInfo hands it new items, whereas
	 * the other two lists get a fresh adapter each time.
	 */
	private SortActivity$MaxFishAdapter maxFishAdapter;
	private ImageButton backButton;
	SortDataLoadThread loadThread;
	private Button shareButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sort);
		
		updateHandler = new SortResultHandler(this);
		dataManager = DataManager.getInstance(this);
		configManager = ConfigManager.getInstance(this);
		sortManager = SortManager.getInstance(this);
		weightRankText = (TextView)findViewById(R.id.temp_sort_weight_rank);
		// The rank widgets start hidden, and only fillSelfInfo with a non-null result shows them.
		weightRankText.setVisibility(View.GONE);
		rankDiffText = (TextView)findViewById(R.id.temp_sort_rank_diff);
		rankDiffText.setVisibility(View.GONE);
		rankHintText = (TextView)findViewById(R.id.temp_sort_rank_hint);
		rankHintText.setVisibility(View.GONE);
		shareButton = (Button)findViewById(R.id.temp_btn_share);
		PubUnit.adjustLittleButton(shareButton);
		shareButton.setVisibility(View.GONE);
		shareButton.setOnClickListener(new SortShareClickListener(this));
		moreButton = (Button)findViewById(R.id.temp_btn_more);
		PubUnit.adjustLittleButton(moreButton);
		// More and refresh stay disabled while loading; fillMoreInfo enables more, and enables
		// refresh only when no result arrived.
		moreButton.setEnabled(false);
		moreButton.setOnClickListener(new SortSearchClickListener(this));
		refreshButton = (ImageButton)findViewById(R.id.btn_refresh);
		refreshButton.setEnabled(false);
		int iBtnWidth = (int) (PubUnit.phoneHeight * 0.06);
		PubUnit.adjustImageButton(refreshButton, iBtnWidth, iBtnWidth);
		refreshButton.setOnClickListener(new SortRefreshClickListener(this));
		progressBar = (ProgressBar)findViewById(R.id.progress_bar);
		backButton = (ImageButton)findViewById(R.id.btn_title_back);
		PubUnit.adjustButtonBack(backButton);
		backButton.setOnClickListener(new SortFinishClickListener(this));
		tableLayout = (TableLayout)findViewById(R.id.sort_item_layout);
		tableLayout.setVisibility(View.GONE);
		weightListView =  (ListView)findViewById(R.id.sort_weight_listview);
		numListView =  (ListView)findViewById(R.id.sort_num_listview);
		maxFishListView = (ListView)findViewById(R.id.sort_maxfish_listview);
		maxFishAdapter = new SortActivity$MaxFishAdapter(this, this);
		maxFishListView.setAdapter(maxFishAdapter);
		// Colors the four column text views inside the weight and count tab layouts, looked up by
		// the same ids the list row layout uses.
		TextView tex = (TextView)findViewById(R.id.sort_layout_tab1).findViewById(R.id.sort_recent_fishname);
		tex.setTextColor(0xFFF1FA03);
		tex = (TextView)findViewById(R.id.sort_layout_tab1).findViewById(R.id.sort_recent_price);
		tex.setTextColor(0xFFF1FA03);
		tex = (TextView)findViewById(R.id.sort_layout_tab1).findViewById(R.id.sort_recent_weight);
		tex.setTextColor(0xFFF1FA03);
		tex = (TextView)findViewById(R.id.sort_layout_tab1).findViewById(R.id.sort_recent_time);
		tex.setTextColor(0xFFF1FA03);
		tex = (TextView)findViewById(R.id.sort_layout_tab2).findViewById(R.id.sort_recent_fishname);
		tex.setTextColor(0xFFF1FA03);
		tex = (TextView)findViewById(R.id.sort_layout_tab2).findViewById(R.id.sort_recent_price);
		tex.setTextColor(0xFFF1FA03);
		tex = (TextView)findViewById(R.id.sort_layout_tab2).findViewById(R.id.sort_recent_weight);
		tex.setTextColor(0xFFF1FA03);
		tex = (TextView)findViewById(R.id.sort_layout_tab2).findViewById(R.id.sort_recent_time);
		tex.setTextColor(0xFFF1FA03);
		
		TabHost tabHost=(TabHost)findViewById(R.id.sort_tabhost);
		// TabHost.setup must run before addTab when the host is found by id rather than owned by a
		// TabActivity.
		tabHost.setup();

		LayoutInflater inflater = LayoutInflater.from(this);
		View tabView = inflater.inflate(R.layout.tabitem, tabHost, false);
		TextView tabText = (TextView)tabView.findViewById(R.id.text_tab);
		String str = getResources().getString(R.string.sort_weight_title);
		tabText.setText(str);
		
		// Each tab label takes a third of the screen width and a twentieth of its height, at least
		// 30 px. A 720x480 screen gives 240 by 30, since 24 is raised to 30, and a 720x1280 screen
		// gives 240 by 64.
		int width = PubUnit.phoneWidth/3;
        int balanceHeight = PubUnit.phoneHeight/ 20;
        if (balanceHeight < 30)
            balanceHeight = 30;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, balanceHeight);
        
		tabView.setLayoutParams(params);
		tabHost.addTab(tabHost.newTabSpec("tab1")
				.setIndicator(tabView)
				.setContent(R.id.sort_layout_tab1));
		
		tabView = inflater.inflate(R.layout.tabitem, tabHost, false);
		tabText = (TextView)tabView.findViewById(R.id.text_tab);
		str = getResources().getString(R.string.sort_num_title);
		tabText.setText(str);
		tabView.setLayoutParams(new ViewGroup.LayoutParams(width, balanceHeight));
		tabHost.addTab(tabHost.newTabSpec("tab2")
				.setIndicator(tabView)
				.setContent(R.id.sort_layout_tab2));
		
		tabView = inflater.inflate(R.layout.tabitem, tabHost, false);
		tabText = (TextView)tabView.findViewById(R.id.text_tab);
		str = getResources().getString(R.string.sort_max_wait_fish);
		tabText.setText(str);
		tabView.setLayoutParams(new ViewGroup.LayoutParams(width, balanceHeight));
		tabHost.addTab(tabHost.newTabSpec("tab3")
				.setIndicator(tabView)
				.setContent(R.id.sort_layout_tab3));
		
		//注册item的点击事件
		numListView.setOnItemClickListener(new SortRecentItemClickListener(this));
		weightListView.setOnItemClickListener(new SortRecentItemDialogListener(this));
		maxFishListView.setOnItemClickListener(new SortMaxFishItemClickListener(this));
		
		
		progressBar.setVisibility(View.VISIBLE);
		
		// The progress bar shown here is hidden again in fillSelfInfo and fillMoreInfo.
		loadThread = new SortDataLoadThread(this);
		loadThread.start();
	}
	
	public void fillSelfInfo(SortResult selfInfo)
	{
		progressBar.setVisibility(View.GONE);

		if(selfInfo != null)
		{
			moreButton.setVisibility(View.GONE);
			weightRankText.setVisibility(View.VISIBLE);
			String strRanks;
			int curRank = selfInfo.getSortByWeight();
			// Ranks 1 to 3 use their string resources; any other rank, including 0 or a negative
			// value, is shown as the plain number.
			switch(curRank)
			{
			case 1: strRanks = getResources().getString(R.string.sort_rank1);break;
			case 2: strRanks = getResources().getString(R.string.sort_rank2);break;
			case 3: strRanks = getResources().getString(R.string.sort_rank3);break;
			default: strRanks = Integer.valueOf(curRank).toString(); break;
			}
			weightRankText.setText(strRanks);
			
			// A stored last rank of 0 is treated as having no earlier rank, so the change is shown
			// as 0.
			int lastSort = dataManager.getLastSort();
			if(lastSort == 0)
			{
				rankDiffText.setText("0");
			}
			else
			{
				// A positive value means the player moved up: last rank 10 with current rank 7
				// shows 3, and last rank 5 with current rank 8 shows -3.
				int rankDiff = lastSort - curRank;
				rankDiffText.setText(Integer.valueOf(rankDiff).toString());
			}
			// The config is written only when the rank changed.
			if(lastSort != curRank){
				dataManager.setLastSort(curRank);
				dataManager.saveCfg();
			}
			
			weightRankText.setVisibility(View.VISIBLE);
			
			shareButton.setVisibility(View.VISIBLE);
			rankDiffText.setVisibility(View.VISIBLE);
			rankHintText.setVisibility(View.VISIBLE);
		}		
	}
	
	public void fillMoreInfo()
	{
		progressBar.setVisibility(View.GONE);
		moreButton.setEnabled(true);
		tableLayout.setVisibility(View.VISIBLE);
		// A null result leaves the lists as they were and lets the user press refresh.
		if(sortResult == null)
		{
			refreshButton.setEnabled(true);
		}
		else
		{
			refreshButton.setEnabled(false);
			//排序后的鱼
			SortItemBO[] infos = sortResult.getSortByWeight();
			// The weight and count tabs each get a new RecentAdapter over the arrays from
			// sortResult.
			SortActivity$RecentAdapter adapter = new SortActivity$RecentAdapter(this, this, infos);
			weightListView.setAdapter(adapter);		
			
			//count排序的鱼
			infos = sortResult.getSortByNum();
			SortActivity$RecentAdapter adapter2 = new SortActivity$RecentAdapter(this, this, infos);
			numListView.setAdapter(adapter2);
			

			//等待时间最久的鱼
			MaxFishBO[] maxFishes = sortResult.getSortByMaxFish();
			Log.i("SortActivity", String.format("maxfish_infos: %d", maxFishes.length));
			maxFishAdapter.setItems(maxFishes);			
		}		
	}
	
	@Override
	public String getShareStr(int num)
	{
		// Reads the rank and difference texts currently shown, so the result reflects the last
		// fillSelfInfo call, together with the fish count and weight from DataManager.
		String res = String.format(getResources().getString(R.string.share_sort_content), weightRankText.getText().toString(), rankDiffText.getText().toString(), dataManager.getFishNum(), dataManager.getWeightNum());
    	return res;
	}
}
