/*
 * Lists normal tourneys in pages fetched from the server: refreshTourneyList records the requested
 * start time and posts a type-2 query whose listener hands the result to loadTourneys. A start
 * time of 0 means a fresh first page, which clears the list, updates the empty-list tip and
 * scrolls to the top; any other value appends to what is shown. After every load lastTimestamp
 * holds the earliest start time in the whole list. reloadItems, run as soon as the view is
 * created, syncs server time first if needed.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.RequestCodes;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.network.command.CmdQueryTourney;
import velnelia.fishgame.network.request.QueryTourneyData;
import velnelia.fishgame.ui.base.DialogFragment;
import velnelia.fishgame.utils.GameDataUtils;

public class TourneyNormalFragment extends DialogFragment implements TourneyRefreshable {

	TourneyOpenAdapter adapter;
	ListView listView;
	/**
	 * Accumulates all pages loaded since the last first-page request; the adapter is always given
	 * this same list.
	 */
	List<Tourney> tourneys = new ArrayList<Tourney>();
	int selectedPosition;

	TourneyInfoDialog$EnterTourneyListener enterTourneyListener = new NormalEnterTourneyListener(this);
	boolean refreshed = false;

	public final static String TIMESTAMP = "timestamp";

	/**
	 * Stays Long.MAX_VALUE whenever the list is empty.
	 */
	long lastTimestamp = Long.MAX_VALUE;

	/**
	 * Start time of the latest request, read later by loadTourneys; 0 marks a first-page load.
	 */
	long startTime = 0;


	public void loadTourneys(List<Tourney> newTourneys) {
		// The tip is only toggled for a first page, so an empty later page leaves the list
		// visible.
		if (startTime == 0) {
			if (newTourneys == null || newTourneys.size() == 0) {
				viewFinder.setVisibility(R.id.tip_none_tourney, View.VISIBLE);
				viewFinder.setVisibility(R.id.tourney_open_listview, View.GONE);
			} else {
				viewFinder.setVisibility(R.id.tip_none_tourney, View.GONE);
				viewFinder.setVisibility(R.id.tourney_open_listview, View.VISIBLE);
			}
		}

		if (startTime == 0) {
			tourneys.clear();
		}
		if (newTourneys != null) {
			tourneys.addAll(newTourneys);
		}

		lastTimestamp = Long.MAX_VALUE;

		// Recomputed over the whole list, not just the new page: start times 500, 300 and 900 give
		// 300.
		for (int i = 0; i < tourneys.size(); i++) {
			Tourney tourney = tourneys.get(i);
			if (tourney.getStartTime() < lastTimestamp) {
				lastTimestamp = tourney.getStartTime();
			}
		}
		Log.i("TourneyNormalFragment", "lastTimestamp " + lastTimestamp);
		adapter.setItems(tourneys);
		// Only a first page jumps back to the top; appended pages keep the scroll position.
		if (tourneys.size() > 0 && startTime == 0) {
			listView.setSelectionAfterHeaderView();
		}
	}

	public void refreshTourneyList(long startTime) {
		// Stored before the reply arrives, so loadTourneys uses the start time of the most recent
		// request.
		this.startTime = startTime;
		// 去服务器查询比赛信息
		QueryTourneyData tourneyData = new QueryTourneyData();
		tourneyData.tourneyType = 2;
		tourneyData.startTime = this.startTime;
        // 异步执行命令，使用回调(Callback)通知执行结果
		CmdQueryTourney.post(getActivity(), tourneyData, new NormalQueryTourneyListener(this));
	}

	public TourneyNormalFragment() {
		super();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_allopentourneys, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Button btnCreate = (Button) viewFinder.find(R.id.tourney_inv_create_btn);
		PubUnit.adjustImageButton(btnCreate);

		Button btnRefresh = (Button) viewFinder.find(R.id.tourney_inv_reload_btn);
		PubUnit.adjustImageButton(btnRefresh);

		adapter = new TourneyOpenAdapter(getActivity());
		listView = (ListView) viewFinder.find(R.id.tourney_open_listview);
		listView.setAdapter(adapter);

        // 点击list实行的事件
		AdapterView.OnItemClickListener clickListener = new NormalItemClickListener(this);
		listView.setOnItemClickListener(clickListener);
		listView.setOnScrollListener(new NormalScrollListener(this));

		adapter.setOnJoinClickListener(clickListener);

		viewFinder.onClick(R.id.tourney_inv_reload_btn, new NormalReloadClickListener(this));
		viewFinder.onClick(R.id.tourney_inv_create_btn, new NormalCreateClickListener(this));
		// Loads the first page right away, once the views and listeners exist.
		reloadItems();
	}

	@Override
	public boolean isRefreshed() {
		return refreshed;
	}

	@Override
	public void reloadItems() {
		if (getActivity() != null) {
			ServerTimeManager manager = ServerTimeManager.getInstance(getActivity());
			if (manager.isSyncValid()) {
				refreshTourneyList(0);
			} else {
				manager.syncServerTime(new NormalTimeSyncRefreshRunnable(this, manager), new NormalToastFailRunnable(this));
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("TourneyNormalFragment", String.format("onActivityResult(): requestCode: %d, resultCode: %d", requestCode, resultCode));
		switch (requestCode) {
			case RequestCodes.CREATE_TOURNEY:
				reloadItems();
				break;
			case RequestCodes.START_GAME:
				Log.i("TourneyNormalFragment", "RequestCodes.START_GAME received");
				reloadItems();
				if (getActivity() != null) {
					GameDataUtils.updateGameDataAsync(getActivity());
					Tourney tourney = ConfigManager.getInstance(getActivity()).getCurTourney();
					if (tourney != null) {
						// After a game, the results screen opens only when the current tourney's
						// computed state is 3 or more.
						if (TourneyManager.getRealState(getActivity(), tourney) >= 3) {
							Intent intent = new Intent();
							intent.setClass(getActivity(), TourneyResultsActivity.class);
							intent.putExtra("tourney", tourney);
							startActivity(intent);
						}
					} else {
						Log.i("TourneyNormalFragment", "tourney is null");
					}
				}
				break;
			default:
				// Every other request code, whatever the result, goes to super.
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}
}
