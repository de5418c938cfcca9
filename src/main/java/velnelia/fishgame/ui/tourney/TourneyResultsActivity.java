/*
 * Screen that lists a tourney's standings and the current user's own result, loaded page by page
 * through CmdQueryTourneyResult. onCreate reads the Tourney extra and wires the close, award,
 * reload, scroll and item listeners. It then either starts a once-a-second countdown timer for a
 * tourney that isn't closed or loads the first page at once for a closed one. restartLoader
 * records the page index in loadOrder and clears results on index 0. The listeners, handler and
 * timer task all hold this activity and share its fields; GetAwardTask reads tourneyId and
 * actionSound.
 */
package velnelia.fishgame.ui.tourney;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.command.CmdQueryTourneyResult;
import velnelia.fishgame.network.request.QueryTourneyResult;
import velnelia.fishgame.ui.base.ActionSound;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.base.ViewFinder;
import velnelia.fishgame.ui.share.IShareMethod;

/**
 * 查询赛事战绩.
 */
public class TourneyResultsActivity extends BaseActivity implements IShareMethod {

	/**
	 * Fallback medal count, used only until onCreate copies the tourney's own award count.
	 */
	public static final int DEFAULT_AWARD_PLAYERS = 3;

    /**
     * Starting value for refreshCountdown; the timer started in onCreate ticks once per second.
     */
    public static final int REFRESH_INTERVAL = 30; // 刷新时间间隔30秒
    public static final int RELOAD_DELAY = 30000;
    public static final int MSG_TIMER = 1;
    ViewFinder viewFinder;
	ListView resultList;
	ActionSound actionSound;
	TourneyResultsActivity$TourneyResultAdapter resultAdapter;
    TourneyResult myResult;
	int tourneyId;
	int tourneyType;
    int awardPlayers = DEFAULT_AWARD_PLAYERS;
    int extraCount;
	Tourney tourney;
	String creatorId;
	/**
	 * Accumulates loaded pages; it is cleared only when a load restarts at index 0.
	 */
	List<TourneyResult> results = new ArrayList<TourneyResult>();

	// 加载分页器索引。为0为首页
	int loadOrder = 0;

    int refreshCountdown = REFRESH_INTERVAL;
    /**
     * java.util.Timer runs its task on its own thread, not the UI thread; the handler and the task
     * both receive this activity.
     */
    Handler reloadHandler = new CountdownHandler(this);
    TimerTask reloadTask = new CountdownTimerTask(this);
    Timer reloadTimer = new Timer();

    @Override
	public String getShareStr(int shareType) {
		// Share text needs the user's own result; without one it is an empty string.
		if (myResult != null) {
			return String.format(
					getString(R.string.tourney_share),
					tourney.getName(),
					myResult.place);
		} else
			return "";
	}

    final void refreshMyResult() {
        // With no result yet the summary shows no-ranking text and zeros, and the award button is
        // hidden.
        if (myResult == null) {
            Log.i("TourneyResultsActivity", "myResult is null");
            viewFinder.setText(R.id.tv_my_place, getString(R.string.no_ranking));
            viewFinder.setText(R.id.my_num, "0");
            viewFinder.setText(R.id.my_weight, "0");
            viewFinder.setVisibility(R.id.btn_award_info, View.GONE);
        } else {
            Log.i("TourneyResultsActivity",
                    String.format("myResult: %d, %s, %s, %d",
                            myResult.id, myResult.IMEI, myResult.username, myResult.place));
            // Only a positive place gets the formatted place text and a share link; otherwise the
            // share link is hidden.
            if (myResult.place > 0) {
                viewFinder.setText(R.id.tv_my_place,
                        String.format(getString(R.string.tourney_place), myResult.place));
                viewFinder.setVisibility(R.id.tv_share_place, View.VISIBLE);
                PubUnit.initLinkTextView(viewFinder.textView(R.id.tv_share_place));
                viewFinder.onClick(R.id.tv_share_place, new ShareClickListener(this));
            } else {
                viewFinder.setText(R.id.tv_my_place, getString(R.string.no_ranking));
                viewFinder.setVisibility(R.id.tv_share_place, View.GONE);
            }
            viewFinder.setText(R.id.my_num, String.format("%d", myResult.num));
            viewFinder.setText(R.id.my_weight, String.format("%dg", myResult.weight));

            String myImei = ConfigManager.getInstance(this).getUserId();
            Log.i("TourneyResultsActivity", "My imei: " + myImei + ", creator: " + creatorId);
            // The award button shows for the tourney's creator whatever their place, or for a
            // player placed from 1 to awardPlayers. Example: with awardPlayers at 3, place 2 shows
            // it, while place 5 or 0 hides it unless this user created the tourney.
            if (TextUtils.equals(myImei, creatorId)
                    || (myResult.place <= awardPlayers && myResult.place > 0)) {
                viewFinder.setVisibility(R.id.btn_award_info, View.VISIBLE);
            } else {
                viewFinder.setVisibility(R.id.btn_award_info, View.GONE);
            }
        }
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tourney_results);
        actionSound = ((MainApp) getApplication()).getActionSound();

		// The launching intent must carry a Serializable Tourney under "tourney"; every field set
		// below is read from it.
		tourney = (Tourney) getIntent().getSerializableExtra("tourney");
        Log.i("TourneyResultsActivity", "Tourney Name: " + tourney.getName()
                + "creator: " + tourney.getCreatorName());
        tourneyId = tourney.getId();
        awardPlayers = tourney.getAwardPlayers();
		creatorId = tourney.getCreator();
		tourneyType = tourney.getType();

		viewFinder = new ViewFinder(this);
        viewFinder.setText(R.id.header_title, tourney.getName());
        ImageButton closeButton = (ImageButton)viewFinder.find(R.id.btn_close);
        PubUnit.adjustButtonBack(closeButton);
        closeButton.setOnClickListener(new CloseClickListener(this));

        Button btnAwardInfo = (Button) viewFinder.find(R.id.btn_award_info);
        PubUnit.adjustLittleButton(btnAwardInfo);
        btnAwardInfo.setOnClickListener(new AwardInfoClickListener(this));

        viewFinder.onClick(R.id.btn_reload, new ReloadClickListener(this));

        // Max-weight tourneys relabel the item_num header column as a fish category.
        if(tourney.getScoreType() == Tourney.SCORE_MAX_WEIGHT){
            viewFinder.setText(R.id.item_num, getString(R.string.fish_category));
        }

		resultList = (ListView) viewFinder.find(R.id.lv_list_content);
        resultAdapter = new TourneyResultsActivity$TourneyResultAdapter(this, awardPlayers, tourney.scoreType);
		resultList.setAdapter(resultAdapter);
		resultList.setOnScrollListener(new ResultsScrollListener(this));
		resultList.setOnItemClickListener(new ResultItemClickListener(this));

        // 显示刷新tip，开始倒计时
        if(tourney.getState() < Tourney.STATE_CLOSE) {
            // A tourney whose state is below STATE_CLOSE shows the refresh tip and schedules the
            // timer to fire after 1 s and then every 1 s. A closed tourney hides the tip (keeping
            // its space) and loads page 0 immediately.
            viewFinder.setVisibility(R.id.tv_tip_refresh, View.VISIBLE);
            refreshCountdown = REFRESH_INTERVAL;
            reloadTimer.schedule(reloadTask, 1000, 1000);
        } else {
            viewFinder.setVisibility(R.id.tv_tip_refresh, View.INVISIBLE);
            restartLoader();
        }
	}

	public void restartLoader() {
		// Shortcut that reloads from the first page.
		this.restartLoader(0);
	}

    /**
     * 刷新索引
     * @param index 索引
     */
	public void restartLoader(int index) {
        Log.i("seebobber", String.format("restartLoader(), order: %d", index));
		// 索引为0,清空结果列表，重新加载
        if(index == 0) {
            // Index 0 starts over, so old rows are dropped before the request; any other index
            // keeps the rows already loaded.
            results.clear();
        }
        loadOrder = index;

		ConfigManager configMgr = ConfigManager.getInstance(this);
        // Each page request carries the tourney id, the page index and the current user id.
        QueryTourneyResult condition = new QueryTourneyResult();
        condition.tourneyId = tourneyId;
        condition.order = index;
		condition.userId = configMgr.getUserId();

        CmdQueryTourneyResult.post(this, condition, new ResultsQueryListener(this));
    }
}
