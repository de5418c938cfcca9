package velnelia.fishgame.ui.week;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdQueryWeekHisList;
import velnelia.fishgame.network.data.WeekHisData;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

/**
 * 往期擂台列表
 */
public class WeekHistoryActivity extends BaseActivity {
	List<WeekHisData> weekList = new ArrayList<WeekHisData>();
	HistoryAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_week_history);
		viewFinder.onClick(R.id.backButton, new CloseHistoryListener(this));
		adapter = new HistoryAdapter(this);
		ListView listView = (ListView) viewFinder.find(R.id.lv_list_content);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
		CmdQueryWeekHisList.post(this, new HistoryQueryListener(this));
	}

	void hideProgress() {
		viewFinder.setVisibility(R.id.progress_query, View.GONE);
	}

	/** Row: start date, sponsor, prize and player count. */
	static class HistoryAdapter extends SingleTypeAdapter<WeekHisData> {
		HistoryAdapter(Context context) {
			super(context, R.layout.item_week_more);
		}

		@Override
		protected int[] getViewIds() {
			return new int[] { R.id.header_label_rank, R.id.header_label_fishtype, R.id.header_label_fish_size, R.id.header_label_fish_score };
		}

		@Override
		protected void bindItem(int position, WeekHisData item) {
			setText(0, new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.weekStarttime * 1000)));
			setText(1, item.sponsorName);
			setText(2, item.prizeName);
			setText(3, Integer.toString(item.num));
		}
	}
}
