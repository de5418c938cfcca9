/*
 * onCreate sets up the list screen, the back button and an item click listener, gives the four
 * header labels one fixed text colour, then starts a WeekMoreQueryThread with the argument 50.
 * fillMoreInfo hides the progress bar and, when weekData is set, shows its winnerByWeight players
 * through a new RecentAdapter.
 */
package velnelia.fishgame.ui.week;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.ui.base.BaseActivity;

/**
 * 擂台赛的扩展页面
 */
public class WeekMoreActivity extends BaseActivity {
	
	/**
	 * Not assigned in this class; fillMoreInfo only reads it.
	 */
	WeekDataBO weekData = null;
	private ListView listView = null;
	ProgressBar progressBar;
	DataManager dataManager;
	SortManager sortManager;
	WeekMoreHandler recentLoader = null;
	private ImageButton backButton;
    private WeekMoreQueryThread moreLoader;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_week_more);
		recentLoader = new WeekMoreHandler(this);
		dataManager = DataManager.getInstance(this);
    	sortManager = SortManager.getInstance(this);
		progressBar = (ProgressBar) findViewById(R.id.more_progress_bar);
		backButton = (ImageButton) findViewById(R.id.backButton);
		PubUnit.adjustButtonBack(backButton);
		backButton.setOnClickListener(new WeekMoreCloseListener(this));
		listView = (ListView) this.findViewById(R.id.huodeListView);
		listView.setOnItemClickListener(new MoreItemClickListener(this));
		
		((TextView)findViewById(R.id.header_label_rank)).setTextColor(0xfff1fa03);
		((TextView)findViewById(R.id.header_label_fishtype)).setTextColor(0xfff1fa03);
		((TextView)findViewById(R.id.header_label_fish_size)).setTextColor(0xfff1fa03);
		((TextView)findViewById(R.id.header_label_fish_score)).setTextColor(0xfff1fa03);
		
		// Started last, after the list, the handler and the managers are set up.
		moreLoader = new WeekMoreQueryThread(this, 50);
		moreLoader.start();
	}
	
	public void fillMoreInfo() {
		this.progressBar.setVisibility(View.GONE);
		// A null weekData leaves the list with no adapter, so only the header shows; a null
		// winners array gives an empty list through getCount.
		if(weekData!=null){
			PlayerInfo[] result = weekData.getWinnerByWeight();
			
			WeekMoreActivity$RecentAdapter infoAdapter = new WeekMoreActivity$RecentAdapter(
					this, this, result);
			listView.setAdapter(infoAdapter);
		}
	}
}
