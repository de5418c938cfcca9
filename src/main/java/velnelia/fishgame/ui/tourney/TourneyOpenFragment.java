/*
 * Shows the open tourneys. When the view is created it asks the server for type-1 tourneys from
 * start time 0; loadTourneys then corrects stale states, saves every tourney to the local
 * database, takes the first one out as the featured tourney and lists the rest. showRecentTourney
 * fills the featured area with name, dates, sponsor logo, award, creator and state, and marks the
 * tab caption with an asterisk while that tourney has not finished. The featured id is stored in
 * shared preferences, so the cached sponsor logo is cleared once when a different tourney becomes
 * featured. reloadItems syncs server time first when needed.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.db.TourneyDB;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdQueryTourney;
import velnelia.fishgame.network.request.QueryTourneyData;
import velnelia.fishgame.ui.base.DialogFragment;
import velnelia.fishgame.ui.base.TabCaptionUpdater;
import velnelia.fishgame.ui.base.TabsAdapter.TabCaptionUpdateSupporter;
import velnelia.fishgame.utils.GameDataUtils;
import velnelia.fishgame.utils.ImageLoaderUtils;

public class TourneyOpenFragment extends DialogFragment implements
		TabCaptionUpdateSupporter, TourneyRefreshable {
	public final static String TAG = "TourneyOpenFragment";

	/**
	 * Supplied through setCaptionUpdater and may still be null, so every use checks it.
	 */
	TabCaptionUpdater captionUpdater;
	ListView listView;
	TourneyOpenAdapter adapter;

	/**
	 * The first tourney of the last non-empty result, shown in the featured area instead of the
	 * list.
	 */
	Tourney recentTourney;

	TourneyInfoDialog$EnterTourneyListener enterTourneyListener = new TourneyEnterListener(this);
	boolean refreshed = false;

	
	@Override
	public void setCaptionUpdater(TabCaptionUpdater captionUpdater) {
		this.captionUpdater = captionUpdater;
	}

	public void refreshTourneyList() {
        // 去服务器查询比赛信息
		QueryTourneyData tourneyData = new QueryTourneyData();
		tourneyData.tourneyType = 1;
		tourneyData.startTime = 0;
		CmdQueryTourney.post(getActivity(), tourneyData, new TourneyQueryListener(this));
	}

	public void loadTourneys(List<Tourney> tourneys) {
		// Replies arriving after the fragment is detached are dropped.
		if (getActivity() == null) {
			return;
		}
		
		// An empty or null reply leaves recentTourney and the featured texts as they were, only
		// hiding their layout.
		if (tourneys == null || tourneys.size() == 0) {
			adapter.setItems(tourneys);
			viewFinder.setVisibility(R.id.tip_none_tourney, View.VISIBLE);
			viewFinder.setVisibility(R.id.tourney_recent_layout, View.GONE);
		} else {
			viewFinder.setVisibility(R.id.tip_none_tourney, View.GONE);
			viewFinder.setVisibility(R.id.tourney_recent_layout, View.VISIBLE);

			recentTourney = null;
			for (int i = 0; i < tourneys.size(); i++) {
				Tourney tourney = tourneys.get(i);
				// Only stored states up to 2 are recomputed; every tourney, changed or not, is
				// then written to the local database.
				if (tourney.getState() <= 2) {
					int realState = TourneyManager.getRealState(getActivity(), tourney);
					if (realState != tourney.getState()) {
						tourney.setState(realState);
						tourneys.set(i, tourney);
					}
				}
                // 存入本地数据库中
				TourneyDB.update(getActivity(), tourney, true);
			}

			if (tourneys.size() > 0) {
				recentTourney = tourneys.get(0);
				// Removing the first item changes the caller's list, so with three tourneys one is
				// featured and two are listed.
				tourneys.remove(0);
			}

			showRecentTourney();

			adapter.setItems(tourneys);
		}
	}

	final void showRecentTourney() {
		if (recentTourney != null) {
			// 显示赞助商信息
			String logoUrl = NetworkManager.urlImageSponsorLogoOpenTourney(recentTourney.creator);

			// Without an activity or a stored value the id is 0, so a featured tourney with a
			// nonzero id counts as new. In that case the logo cache is cleared, so displayImage
			// below loads it again, and the new id is saved.
			Tourney oldTourney = loadLastTourney();
			// 比赛id不同，
			if (oldTourney.id != recentTourney.id) {
				// 清除这个比赛的缓存
				ImageLoaderUtils.clearCache(logoUrl);
				// 更新
				saveSponsorInfo(recentTourney);
			}

			viewFinder.setText(R.id.tourney_name, recentTourney.getName());
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(recentTourney.getStartTime());
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			viewFinder.setText(R.id.tourney_date, dateFormat.format(calendar.getTime()));
			viewFinder.setText(R.id.tourney_duration, String.format(getString(R.string.format_tourney_duration), recentTourney.getDuration()));
			viewFinder.setText(R.id.tourney_playernum,
					String.format(getString(R.string.format_player_number), recentTourney.getPlayerNum()));
			viewFinder.setVisibility(R.id.tourney_btn_layout, View.VISIBLE);
			viewFinder.setVisibility(R.id.tourney_join_btn, View.VISIBLE);

			// App Sponsor
			ImageLoaderUtils.displayImage(logoUrl, (ImageView) viewFinder.find(R.id.item_sponsor_logo_img));

			// Award
			String award = recentTourney.getAwardName();
			Log.i(TAG, String.valueOf(award));
			// A missing award name, or the literal text null, falls back to the prize plus the
			// merit label; for example prize 50 gives 50 followed by that label.
			if (TextUtils.isEmpty(award) || TextUtils.equals(award, "null")) {
				award = Integer.toString(recentTourney.prize) + getString(R.string.label_amount_merit);
			}
			viewFinder.setText(R.id.item_award, award);

			Log.i(TAG, String.format("recent.getAwardUrl(): %s", recentTourney.getAwardUrl()));
			// The award becomes a link only when an award URL is present.
			if (!TextUtils.isEmpty(recentTourney.getAwardUrl())) {
				PubUnit.initLinkTextView(viewFinder.textView(R.id.item_award));
				awardLinkListener = new AwardClickListener(this);
				viewFinder.onClick(R.id.item_award, awardLinkListener);
			}

			// Creator
			viewFinder.setText(R.id.item_creator, recentTourney.creator);

			// 显示创建者头像
			if (TextUtils.isEmpty(recentTourney.creatorName) || TextUtils.equals(recentTourney.creatorName, "SERVER")) {
				// An empty creator name or SERVER hides the logo; otherwise both the logo and the
				// creator text open the creator handler.
				viewFinder.setVisibility(R.id.item_sponsor_logo_img, View.GONE);
			} else {
				viewFinder.setVisibility(R.id.item_sponsor_logo_img, View.VISIBLE);
				PubUnit.initLinkTextView(viewFinder.textView(R.id.item_creator));
				creatorClickListener = new CreatorClickListener(this);
				viewFinder.onClick(R.id.item_sponsor_logo_img, creatorClickListener);
				viewFinder.onClick(R.id.item_creator, creatorClickListener);
			}

			// 比赛状态
			int realState = TourneyManager.getRealState(getActivity(), recentTourney);
			TextView textState = (TextView) viewFinder.find(R.id.tourney_state_text);
			// The state is recomputed here rather than read from the tourney: 1 and 2 are pink
			// with an asterisk on the caption, and anything else shows finished on blue.
			switch (realState) {
				case 1:
					viewFinder.setText(R.id.tourney_state_text, getString(R.string.btn_tourney_notopen));
					textState.setBackgroundColor(getResources().getColor(R.color.pink));
					if (captionUpdater != null)	captionUpdater.updateCaption(this, getString(R.string.caption_tab_open_tourney) + "*");
					break;
				case 2:
					viewFinder.setText(R.id.tourney_state_text, getString(R.string.btn_tourney_opened));
					textState.setBackgroundColor(getResources().getColor(R.color.pink));
					if (captionUpdater != null)	captionUpdater.updateCaption(this, getString(R.string.caption_tab_open_tourney) + "*");
					break;
				default:
					viewFinder.setText(R.id.tourney_state_text, getString(R.string.btn_tourney_finished));
					textState.setBackgroundColor(getResources().getColor(R.color.blue_overlay));
					if (captionUpdater != null)	captionUpdater.updateCaption(this, getString(R.string.caption_tab_open_tourney));
					break;
			}

		} else {
			viewFinder.setText(R.id.tourney_name, getString(R.string.tip_pls_refresh));
			viewFinder.setText(R.id.tourney_date, "");
			viewFinder.setText(R.id.tourney_duration, "");
			viewFinder.setText(R.id.tourney_playernum, "");
			// INVISIBLE keeps the space of the hidden buttons, so the layout does not shift.
			viewFinder.setVisibility(R.id.tourney_btn_layout, View.INVISIBLE);
			viewFinder.setVisibility(R.id.tourney_join_btn, View.INVISIBLE);
			if (captionUpdater != null)	captionUpdater.updateCaption(this, getString(R.string.caption_tab_open_tourney));
		}
	}

	/**
	 * Held in fields, so the listeners set on the featured views stay referenced by the fragment.
	 */
	private View.OnClickListener awardLinkListener;

	private View.OnClickListener creatorClickListener;

	public TourneyOpenFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_opentourneys, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Button button = (Button) viewFinder.find(R.id.tourney_join_btn);
		PubUnit.adjustLittleButton(button);

		Button btnRefresh = (Button) viewFinder.find(R.id.tourney_inv_reload_btn);
		PubUnit.adjustImageButton(btnRefresh);

		adapter = new TourneyOpenAdapter(getActivity());
		listView = (ListView) viewFinder.find(R.id.tourney_open_listview);
		listView.setAdapter(adapter);

		// The same listener handles row taps and the join buttons inside rows.
		AdapterView.OnItemClickListener clickListener = new TourneyItemClickListener(this);
		listView.setOnItemClickListener(clickListener);
		adapter.setOnJoinClickListener(clickListener);

		viewFinder.onClick(R.id.tourney_inv_reload_btn, new RefreshClickListener(this));
		viewFinder.onClick(R.id.tourney_join_btn, new TourneyInfoClickListener(this));

		// The first query is sent as soon as the views exist, without the server-time check that
		// reloadItems makes.
		refreshTourneyList();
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
                // 刷新比赛列表
				refreshTourneyList();
			} else {
				// Reloading is left to the runnables passed in, one for success and one for
				// failure.
				manager.syncServerTime(new RefreshAfterSyncRunnable(this, manager), new FailureToastRunnable(this));
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A non-OK code-100 result reaches super first; every other code reaches it in the default branch.
		if (resultCode != Activity.RESULT_OK && requestCode == 100) {
			super.onActivityResult(requestCode, resultCode, data);
		}

		switch (requestCode) {
			// Coming back from a game reloads the list and refreshes game data while attached.
			case 100:
				Log.i(TAG, "RequestCodes.START_GAME received");
				reloadItems();
				if (getActivity() != null) {
					GameDataUtils.updateGameDataAsync(getActivity());
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	private void saveSponsorInfo(Tourney recent) {
		if (getActivity() == null) {
			Log.i(TAG, "saveSponsorInfo: getActivity() is null");
			return;
		}

		// Only the id is stored; apply writes it in the background.
		SharedPreferences sp = getActivity().getSharedPreferences("OpenTourneySponsor", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("id", recent.id);

		editor.apply();
	}

	private Tourney loadLastTourney() {
		// Only id is filled in on the returned tourney.
		Tourney recent = new Tourney();
		if (getActivity() == null) {
			Log.i(TAG, "loadLastTourney: getActivity() is null");
		} else {
			SharedPreferences sp = getActivity().getSharedPreferences("OpenTourneySponsor", Context.MODE_PRIVATE);
			recent.id = sp.getInt("id", 0);
		}
		return recent;
	}
}
