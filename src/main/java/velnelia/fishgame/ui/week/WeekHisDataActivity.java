package velnelia.fishgame.ui.week;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.R;
import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.network.command.CmdQueryWeekHisData;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

/**
 * 往期擂台排行，周开始时间由 "time" 传入
 */
public class WeekHisDataActivity extends BaseActivity {
	List<PlayerInfo> players = new ArrayList<PlayerInfo>();
	PlayerAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_week_history);
		viewFinder.onClick(R.id.backButton, new CloseHisDataListener(this));
		adapter = new PlayerAdapter(this);
		ListView listView = (ListView) viewFinder.find(R.id.lv_list_content);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HisDataItemClickListener(this));
		CmdQueryWeekHisData.post(this, getIntent().getLongExtra("time", 0), new HisDataQueryListener(this));
	}

	/** Row: rank, name, weight and count, as in the top-50 list. */
	static class PlayerAdapter extends SingleTypeAdapter<PlayerInfo> {
		PlayerAdapter(Context context) {
			super(context, R.layout.item_week_more);
		}

		@Override
		protected int[] getViewIds() {
			return new int[] { R.id.header_label_rank, R.id.header_label_fishtype, R.id.header_label_fish_size, R.id.header_label_fish_score };
		}

		@Override
		protected void bindItem(int position, PlayerInfo item) {
			setText(0, Integer.toString(position + 1));
			setText(1, item.getName());
			setText(2, Integer.toString(item.getFishWeight()));
			setText(3, Integer.toString(item.getFishNum()));
		}
	}
}
