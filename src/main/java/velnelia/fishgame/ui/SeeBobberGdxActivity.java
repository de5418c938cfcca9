/*
 * Hosts the libgdx fishing game in a full-screen vertical layout, with an optional banner ad below
 * it, and serves as the game's bridge to Android. The game is given this activity as its
 * SeeBobberInterface. Through it the game reads the manager singletons, gets formatted strings,
 * and asks for dialogs and tasks, which are posted to the UI thread with runOnUiThread. The game's
 * menu buttons are Runnables that start the gear, shop and fish-data screens. Their results return
 * through onActivityResult, which updates gear and tells the game control interface to refresh.
 * onStart binds NotifyService and onStop sends it state -1 before unbinding.
 */
package velnelia.fishgame.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobstat.StatService;

import org.json.JSONObject;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.SeeBobberGame;
import velnelia.fishgame.game.SeeBobberInterface;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.data.TourneyResultLocal;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.intf.ConfigManagerIntf;
import velnelia.fishgame.game.intf.DataManagerIntf;
import velnelia.fishgame.game.intf.GearManagerIntf;
import velnelia.fishgame.game.intf.ServerTimeIntf;
import velnelia.fishgame.game.intf.StageManagerIntf;
import velnelia.fishgame.game.utils.GearUtils;
import velnelia.fishgame.game.utils.StageUtils;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.FishManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.manager.StageManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.ui.base.ActionSound;
import velnelia.fishgame.ui.base.CustomDialog;
import velnelia.fishgame.ui.base.CustomViewDialog;
import velnelia.fishgame.ui.gear.GearShopActivity;
import velnelia.fishgame.ui.gear.MyGearActivity;
import velnelia.fishgame.ui.pond.BuyTicketDialog;
import velnelia.fishgame.ui.service.NotifyService;
import velnelia.fishgame.ui.tourney.TourneyUploadResultDialog;
import velnelia.fishgame.utils.GameDataUtils;
import velnelia.fishgame.utils.ImageLoaderUtils;
import velnelia.fishgame.utils.ToastUtils;

/**
 * 主画面
 */
public class SeeBobberGdxActivity extends AndroidApplication implements
		AdViewListener, SeeBobberInterface {
	public static final String TAG = "SeeBobberGdxActivity";
	/**
	 * Request codes matched in onActivityResult; codes 100 and 4 are also handled there but have
	 * no constants.
	 */
	public static final int REQ_GEAR_SHOP = 2;
	public static final int REQ_MY_GEAR = 3;
	
	ConfigManager configManager = null;
    // 百度联盟
    private AdView adView = null;

    /**
     * Set after the ad-click bait gift is granted, so the gift is given at most once per activity
     * instance.
     */
    private boolean adRewarded = false;   // 广告点击是否奖励过



    /**
     * Cleared by the first initView call and only read there.
     */
    private boolean needInitView = true;

    private LinearLayout rootLayout;

    private Resources resources = null;

    // 初始化时间
    long lastInitTime;
    ActionSound actionSound;

    DataManager dataManager;
    StageManager stageManager;
    SeeBobberGame seeBobberGame;
    
    /**
     * Both task handles are kept so that a still-running task can be cancelled before a
     * replacement is started.
     */
    SubmitTourneyTask tourneyUploadTask;
	private FetchPlayerNumTask tourneyPlayerNumTask;
	/**
	 * Returned by getTourneyPlayerNum; holds 1 until another value is stored.
	 */
	int tourneyPlayerNum = 1;
	/**
	 * Returned by getPondUserNum; holds 0 until another value is stored.
	 */
	int pondUserNum = 0;
	
	boolean pendingFlag = false;
	boolean tourneyResultUploaded = false;
	
	/**
	 * Handed to the game through getGoodsClickListener. It starts the gear screen for a result, so
	 * onActivityResult can apply the item the player picked.
	 */
	private Runnable goodsClickListener = new Runnable() {
		@Override
		public void run() {
			Intent gearIntent = new Intent(SeeBobberGdxActivity.this,
					MyGearActivity.class);
			startActivityForResult(gearIntent, REQ_MY_GEAR);
		}
	};

	private Runnable fishDataClickListener = new Runnable() {
		@Override
		public void run() {
			Intent intent = new Intent(SeeBobberGdxActivity.this,
					CurFishDataActivity.class);
			startActivity(intent);
		}
	};

	private Runnable marketClickListener = new Runnable() {
		@Override
		public void run() {
			// A getShowExchange value of 2 blocks the shop with a toast; any other value opens it
			// for result REQ_GEAR_SHOP.
			if (configManager.getShowExchange() == 2) {
				ToastUtils.show(SeeBobberGdxActivity.this,
						R.string.special_dev_prompt);
			} else {
				Intent marketIntent = new Intent(SeeBobberGdxActivity.this,
						GearShopActivity.class);
				startActivityForResult(marketIntent, REQ_GEAR_SHOP);
			}
		}
	};

	/**
	 * Sends the game's back button through onBackPressed, so the same state and tourney checks
	 * apply as for the hardware key.
	 */
	private Runnable backClickListener = new Runnable() {
		@Override
		public void run() {
			// 模拟BackPressed
			onBackPressed();
		}
	};
	
	/**
	 * Read by sendStateToService, which sends only while serviceBound is true; onStop clears
	 * serviceBound after unbinding.
	 */
	Messenger serviceMessenger = null;
	boolean serviceBound;

    /**
     * Managers are fetched before the game is built because the game reads them through this
     * interface. The window flags and the layout must be set up before setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		MainApp appCtx = (MainApp) getApplication();
		configManager = ConfigManager.getInstance(this);
		dataManager = DataManager.getInstance(this);
		stageManager = StageManager.getInstance(this);
		dataManager.resetCount();

		// The banner is created only when getShowBanner is non-zero; otherwise adView stays null,
		// and every later ad access checks for null.
		if (configManager.getShowBanner() != 0) {
			adView = new AdView(this, "YOUR_BAIDU_AD_PLACE_ID");
			adView.setVisibility(View.VISIBLE);
			adView.setListener(this);
		}

		// 广告使用layout
		rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		// config Android Window
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features such as the no-title request must be requested before setContentView at
		// the end of this method, or Android rejects them.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// create the libgdx View
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Lets the libgdx backend read the accelerometer.
		cfg.useAccelerometer = true;

		seeBobberGame = new SeeBobberGame();
		// The interface is set before initializeForView, so the game already has its callback
		// target when the backend starts it.
		seeBobberGame.setGameIntf(this);

		// 初始化game view
		View gameView = initializeForView(seeBobberGame, cfg);

		// 创建game view layout
		LinearLayout.LayoutParams gameParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, 1);
		// MATCH_PARENT height with weight 1 makes the game view take whatever height is left after
		// the wrap-content ad view.
		rootLayout.addView(gameView, gameParams);

		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		if (adView != null) {
			rootLayout.addView(adView, adParams);
			Log.i(TAG,
					String.format("Ad Width: %d, Height: %d",
							adView.getWidth(), adView.getHeight()));
		}
		setContentView(rootLayout);

		// Makes the hardware volume keys control the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		actionSound = appCtx.getActionSound();
		resources = getResources();

		long tcTime;
		tcTime = System.currentTimeMillis();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen size is stored in static PubUnit fields before initDailyState, because the
		// sign-in dialog sizes its images from phoneWidth.
		PubUnit.phoneWidth = dm.widthPixels;
		PubUnit.phoneHeight = dm.heightPixels;

		initDailyState();
		// Logs the milliseconds spent on the remaining setup since tcTime.
		Log.e("seebobber", Long.valueOf(System.currentTimeMillis() - tcTime)
				.toString());
	}

	/**
	 * Resets the view and game state through initView and records a zero weight for today. It then
	 * shows the sign-in prize dialog only when no prize has been collected for PubUnit.getToday.
	 */
	private void initDailyState() {
		int screenWidth = PubUnit.phoneWidth;
		lastInitTime = System.currentTimeMillis();
		// 初始状态
		initView();
		dataManager.addTodayWeight(0, 0);
		long curDate = PubUnit.getToday();
		// 查看是否领取过领奖了
		if (!dataManager.haveGetContinuePrize(curDate)) {
			showContinuePrizeDialog(curDate);
		}
	}

	/**
	 * Builds seven day cells and highlights the current day. remain = min(dayCount, 7). For
	 * dayCount 3, cells 0 and 1 get the claimed image, cell 2 is drawn in red, and cells 3 to 6
	 * get the locked image. For dayCount 10, remain is 7 and cell 6 is highlighted. For dayCount
	 * 0, no cell matches remain - 1, so all seven cells are locked.
	 */
	private void showContinuePrizeDialog(final long curDate) {
		int dayCount = dataManager.getContinuePrizeDayNum(curDate);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.mylayout_dialog_sign_in,
				rootLayout, false);
		// The sign_days array must have at least seven entries, since idx runs from 0 to 6.
		View[] subLayout = new View[7];
		String[] signDays = getResources().getStringArray(R.array.sign_days);
		/** 金币的递增为：2、8、14、18、22、26、30 */
		final int[] count = new int[] { 2, 8, 14, 18, 22, 26, 30 };
		// Parallel to count, with one goods id per day; both arrays go to the reward listener
		// together with remain.
		final int[] rewardGoodsIds = new int[] { 1011, 1012, 1013, 1014,
				1015, 1016, 1017 };
		int remain = Math.min(dayCount, count.length);

		// The cell is 13% of the screen width, and its height keeps a 98:93 ratio. For a 720 px
		// screen, the width is 93 and the height is 93*93/98 = 88.
		int imgWidth = (int) (PubUnit.phoneWidth * 0.13);
		int imgHeight = (imgWidth * 93) / 98;
		for (int idx = 0; idx < 7; idx++) {
			subLayout[idx] = inflater.inflate(
					R.layout.mylayout_dialog_sign_in_sub, rootLayout, false);
			TextView textDays = (TextView) subLayout[idx]
					.findViewById(R.id.tv_days);
			textDays.setText(signDays[idx]);
			TextView textCount = (TextView) subLayout[idx]
					.findViewById(R.id.tv_count);
			textCount.setText("+" + ((Integer) count[idx]).toString());
			ImageView img = (ImageView) subLayout[idx]
					.findViewById(R.id.iv_sub_bg);
			PubUnit.adjustImage(img, imgWidth, imgHeight);
			if(idx == remain -1){
				img.setBackgroundResource(R.drawable.dialog_signin_11306);
				textDays.setTextColor(Color.RED);
				textCount.setTextColor(Color.RED);
			}else if (idx < remain) {
				img.setBackgroundResource(R.drawable.dialog_signin_11303);
			} else {
				img.setBackgroundResource(R.drawable.dialog_signin_11304);
			}
		}
		LinearLayout lowlayout = (LinearLayout) dialogView
				.findViewById(R.id.layout_low);
		LinearLayout highlayout = (LinearLayout) dialogView
				.findViewById(R.id.layout_high);
		LayoutParams lParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Weight 1 on every cell spreads the cells evenly across each row.
		lParams.weight = 1;

		// Both rows are emptied before the four low cells and three high cells are added, so only
		// these seven cells appear.
		lowlayout.removeAllViews();
		highlayout.removeAllViews();
		for(int idx=0; idx<4; idx++){
			lowlayout.addView(subLayout[idx], lParams);
		}
		for(int idx=4; idx<7; idx++){
			highlayout.addView(subLayout[idx], lParams);
		}

		CustomViewDialog sign_dialog = new CustomViewDialog.Builder(this)
				.setContentView(dialogView)
				.setButton(
						new GetCoinsRewardClickListener(this, curDate,
								remain, count, rewardGoodsIds)).create();
		// Not cancelable, so the dialog can only be closed through the reward button.
		sign_dialog.setCancelable(false);
		sign_dialog.show();
	}

	/**
	 * reportEnterPondData posts its reporter with runOnUiThread, so the action-2 report runs after
	 * this method returns; the config is saved here synchronously.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		Log.i(TAG, "SeeBobberGdxActivity onDestroy()");
		reportEnterPondData(2);
		dataManager.saveCfg();
	}

    /**
     * Refreshes the top bar, then unpauses shake detection and sets game state 2, the state in
     * which onBackPressed allows leaving. Nothing is sent to the game until its control interface
     * exists.
     */
    public void initView() {
		if (needInitView || configManager.isBkModified()) {
			needInitView = false;
		}

		refreshBaitAndWeight();

		if (seeBobberGame != null
				&& seeBobberGame.getGameControlInterface() != null) {
			seeBobberGame.getGameControlInterface().setShakePaused(false);
			seeBobberGame
					.getGameControlInterface()
					.setState(2);
		}
    }

	/**
	 * Restarts the game's goods timer before the request-specific handling. After the switch,
	 * shake is unpaused and the gear icon refreshed for every request code, including codes that
	 * are not listed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (seeBobberGame != null
				&& seeBobberGame.getGameControlInterface() != null) {
			seeBobberGame.getGameControlInterface().resetGoodsTimer();
		}
		switch (requestCode) {
		case REQ_GEAR_SHOP:
			// 钓具商店活动结束
			updateGearStatus();
			initView();
			GameDataUtils.updateGameDataAsync(this);
			break;
		case REQ_MY_GEAR:
			// 我的装备页面返回
			updateGearStatus();

			if (resultCode == Activity.RESULT_OK) {
				// 如果使用了钓饵则需要刷新
				refreshBaitAndWeight();
				// Assumes data is non-null whenever the result is RESULT_OK.
				int subGoodsId = data.getIntExtra("subGoodsId", 0);
				int subGoodsNum = data.getIntExtra("subGoodsNum", 0);
				// 使用物品
				int category = GearUtils.getCategoryId(subGoodsId);
				// A category-6000 item is handed straight to the game, and the break leaves the
				// switch without calling doUseGear. The shake and icon refresh after the switch
				// still runs.
				if (category == 6000) {
					// 打窝钓具，调出鱼塘选择
					if (seeBobberGame != null
							&& seeBobberGame.getGameControlInterface() != null) {
						seeBobberGame.getGameControlInterface().userGear(
								subGoodsId);
					}
					break;
				}
				doUseGear(subGoodsId, subGoodsNum);
			} else {
				// When no item was chosen, the view and the stage are reset instead.
				initView();
				if (seeBobberGame != null
						&& seeBobberGame.getGameControlInterface() != null) {
					seeBobberGame.getGameControlInterface().initStage();
				}
			}
			break;
		// Both of these returns only need the top bar redrawn.
		case 100:
			// 幸运币界面返回
			refreshBaitAndWeight();
			break;
		case 4:// self_info_item fish group
			refreshBaitAndWeight();
			break;
		}

		if (seeBobberGame != null
				&& seeBobberGame.getGameControlInterface() != null) {
			seeBobberGame.getGameControlInterface().setShakePaused(false);
			seeBobberGame.getGameControlInterface().refreshGearIcon();
		}
	}

	/**
	 * Maps the goods id to a category, shows a toast and equips the item. Bait (1000) is first
	 * deducted by goodsNum, and its fish count is reset. For a line (5000), equipGear returning 0
	 * reloads the view and any other code shows an error toast; the "line on" toast is shown
	 * before the result is known. Categories that are not listed change nothing. The stage is
	 * re-initialised at the end in every case.
	 */
	public void doUseGear(int goodsId, int goodsNum) {
		GearManager gearMgr = GearManager.getInstance(this);
		int category = GearUtils.getCategoryId(goodsId);
		switch (category) {
		case 1000:
			// 饵
			ToastUtils.show(this, R.string.bait_on_toast);
			gearMgr.decMyGear(goodsId, goodsNum);
			gearMgr.equipGear(1000, goodsId);
			gearMgr.resetGearFishNum(goodsId);
			break;
		case 5000:
			// 线
			ToastUtils.show(this, R.string.line_on_toast);
			int result = gearMgr.equipGear(5000, goodsId);
			if(result == 0){
				initView();
			}else{
				showGearErrorToast(result);
			}
			break;
		case 3000:
			// 竿
			ToastUtils.show(this, R.string.rod_on_toast);
			gearMgr.equipGear(3000, goodsId);
			initView();
			break;
		case 2000:
		case 4000:
			// 道具
			ToastUtils.show(this, R.string.mask_on_toast);
			gearMgr.equipGear(category, goodsId);
			break;
		case 6000:
			// 打窝钓具
			stageManager.doFeedLure(goodsId);
			break;
		case 7000:
			gearMgr.equipGear(7000, goodsId);
		}

		if (seeBobberGame != null
				&& seeBobberGame.getGameControlInterface() != null) {
			seeBobberGame.getGameControlInterface().initStage();
		}
	}

	/**
	 * Maps the result codes of equipGear for lines to messages. Codes that are not listed, such as
	 * -2, show nothing.
	 */
	void showGearErrorToast(int result){
		switch(result){
		// 下鱼时间
		case -4:
			ToastUtils.show(this, getString(R.string.line_on_failed_now_fish));
			break;
		// 已经装备
		case -3:
			ToastUtils.show(this, getString(R.string.line_on_failed_already_fitup));
			break;
		// 线不足
		case -1:
			ToastUtils.show(this, getString(R.string.line_on_failed_no_line));
			break;
		// 彩蛋线
		case 0:
			ToastUtils.show(this, getString(R.string.line_on_failed_egg_line));
			break;
		}
	}

	/**
	 * Precondition: a current tourney exists. If the local result for this tourney and user
	 * already has state 2, the activity finishes at once. Otherwise the upload dialog is shown,
	 * and its negative button finishes the activity.
	 */
	public void doUploadTourneyData(){
		Tourney tourney = getConfigManager().getCurTourney();
		ConfigManager configMgr = ConfigManager.getInstance(this);
		TourneyResultLocal tResult = TourneyResultLocalDB.queryById(getContext(),	tourney.getId(), configMgr.getUserId());
		if (tResult != null && tResult.getState() == 2) {
			// 数据已经上传，返回
			Log.i(TAG, "SubmitTourneyTask: already uploaded. skip");
			finish();
			return;
		}
		
		TourneyUploadResultDialog dialog = TourneyUploadResultDialog.createDialog(this, tourney);
		dialog.setOwnerActivity(this);
		dialog.setNegativeButtonClickListener(new FinishActivityClickListener(this));
		dialog.show();
	}
	
    @Override
    public void uploadTourneyData() {
    	// runOnUiThread runs the task immediately when already on the UI thread and otherwise
    	// queues it there. Every dialog request from the game below goes through it.
    	this.runOnUiThread(new UploadTourneyDataTask(this));
    }

	/**
	 * Codes without a case return an empty string.
	 */
	@Override
	public String getHintText(int hintCode) {
		String result = "";
		switch (hintCode) {
		case 1:
			result = getString(R.string.haveGetTip);
			break;
		case 2:
			result = getString(R.string.have刀斩FishTip);
			break;
		case 3:
			result = getString(R.string.click_move_rod);
			break;
		case 4:
			result = getString(R.string.click_throawFish);
			break;
		}
		return result;
	}

	@Override
	public void showFarmResults() {
		this.runOnUiThread(new ShowFarmResultDialogTask(this));
	}

	@Override
	public void showCoinNotEnough() {
		this.runOnUiThread(new ShowFarmConfirmTask(this));
	}
    
	@Override
	public void showHintToast(int hintCode) {
		switch (hintCode) {
		case 1:
			ToastUtils.show(this, getString(R.string.feed_congealing_prompt));
			break;
		case 2:
			ToastUtils.show(this, getString(R.string.feed_area_prompt));
			break;
		case 3:
			ToastUtils.show(this, getString(R.string.feed_there_area_prompt));
			break;
		case 4:
			ToastUtils.show(this, getString(R.string.feed_net_area_prompt));
			break;
		case 5:
			// 幸运装备更换提示
			ToastUtils.show(this, getString(R.string.luck_change_prompt));
			break;
		case 6:
			ToastUtils.show(this, getString(R.string.not_available));
			break;
		}
	}

	/**
	 * Only code 7 uses args, as format arguments. Every other code is passed to the one-argument
	 * version, and args is dropped.
	 */
	@Override
	public void showHintToast(int hintCode, Object... args) {
		switch (hintCode) {
		case 7:
			ToastUtils.show(this, getString(R.string.caught_num_fmt), args);
			break;
		default:
			showHintToast(hintCode);
			break;
		}
	}

	/**
	 * Any running upload is cancelled first, even if no new one starts. A new SubmitTourneyTask
	 * runs only when a local result exists and its state is not 2.
	 */
	@Override
	public void uploadTourneyDataSlient() {
		Log.i("seebobber", "uploadTourneyDataSlient()");
		// 后台上传大赛数据
		Tourney tourney = getConfigManager().getCurTourney();
		if (tourney == null) {
			return;
		}
		if (tourneyUploadTask != null
				&& tourneyUploadTask.getStatus() == AsyncTask.Status.RUNNING) {
			tourneyUploadTask.cancel(true);
		}

		ConfigManager configMgr = ConfigManager.getInstance(this);
		TourneyResultLocal tResult = TourneyResultLocalDB.queryById(getContext(),	tourney.getId(), configMgr.getUserId());
		if (tResult != null
				&& tResult.getState() != 2) {
			tourneyUploadTask = new SubmitTourneyTask(this);
			tourneyUploadTask.execute(tResult);
		}
	}
	
	@Override
	public void refreshTourneyPlayerNum() {
		Log.i("seebobber", "refreshTourneyPlayerNum()");
		// A running fetch is cancelled before the tourney check, so leaving a tourney also stops a
		// pending count fetch.
		if(tourneyPlayerNumTask != null && tourneyPlayerNumTask.getStatus() == AsyncTask.Status.RUNNING){
			tourneyPlayerNumTask.cancel(true);
		}
		Tourney tourney = getConfigManager().getCurTourney();
		if (tourney == null){
			Log.i(TAG, "Not in tourney");
			return;
		}
		Log.i(TAG, String.format("tourney: %s", tourney.getName()));
		
		tourneyPlayerNumTask = new FetchPlayerNumTask(this);
		tourneyPlayerNumTask.execute(tourney.getId());
	}

	@Override
	public int getTourneyPlayerNum() {
		return tourneyPlayerNum;
	}

	@Override
	public void showTourneyPlayers() {
		Log.i("seebobber", "showTourneyPlayers()");
		this.runOnUiThread(new ShowTourneyPlayersRunnable(this));
	}
	
	@Override
	public void reportEnterPondData(int action) {
		// The onDestroy call passes action 2.
		this.runOnUiThread(new EnterPondReporter(this, action));
	}
	
	@Override
	public void showPondPlayers() {
        Log.i("seebobber", "showTourneyPlayers()");
		this.runOnUiThread(new ShowPondPlayersTask(this));
	}

	@Override
	public void refreshPondUserNum() {
		this.runOnUiThread(new QueryPondUserCountTask(this));
	}

	@Override
	public int getPondUserNum() {
		return pondUserNum;
	}

	@Override
	public String getInternalGearIconPath(BaseGear gear) {
		return GearManager.getAssetsPath(gear);
	}
	
	/**
	 * Resolves the local cache file for the network image URL built from gear.img.
	 */
	@Override
	public String getExternalGearIconPath(BaseGear gear) {
		return ImageLoaderUtils.getImageCachePath(NetworkManager.urlImageFishGear(gear.img));
	}

	@Override
	public void showChangeGearDialog(int category) {
        Log.i("seebobber", "showChangeGearDialog()");
		this.runOnUiThread(new ShowChangeGearTask(this, category));
		
	}
	
	@Override
	public void reportGetLuckyCoin(int method, int cost) {
		this.runOnUiThread(new ReportGetCoinTask(this, method, cost));
	}

	@Override
	public boolean shouldContinuousDayAward(int luckCoin) {
		return dataManager.shouldContinuousDayAward(luckCoin);
	}

	@Override
	public void updateContinuousDayAward(int continuousDays, int luckCoin) {
		dataManager.setDayHavePaid();
		dataManager.saveCfg();
	}

	@Override
	public String getFishName(int fishType) {
		int	strId = FishManager.getFishName(fishType);
		// FishManager returns -1 for a type with no name string, which gives an empty name.
		String fishName = (strId != -1) ? getString(strId) : "";
		return fishName;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.setVisibility(View.VISIBLE);
		}
		Log.v("seebobber", "AD  Visible");

		// StatService is called in both onResume and onPause, so each visit to this screen is
		// tracked as one page session.
		StatService.onResume(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (adView != null) {
				// The ad is hidden while paused and shown again in onResume.
				adView.setVisibility(View.INVISIBLE);
			}
			Log.v("seebobber", "AD Invisible");
		} catch (Exception e) {
			e.printStackTrace();
		}

		StatService.onPause(this);
	}

	/**
	 * These three helpers forward to the game only after its control interface exists; calls made
	 * earlier are dropped.
	 */
	public void refreshBaitAndWeight() {
		if (seeBobberGame != null
				&& seeBobberGame.getGameControlInterface() != null) {
			seeBobberGame.getGameControlInterface().refreshTopBar();
		}
	}

	public void updateGearStatus() {
		if (seeBobberGame != null
				&& seeBobberGame.getGameControlInterface() != null) {
			seeBobberGame.getGameControlInterface().updateGearStatus();
		}
	}

	public void refreshYuGan() {
		if (seeBobberGame != null
				&& seeBobberGame.getGameControlInterface() != null) {
			seeBobberGame.getGameControlInterface().refreshYuGan();
		}
	}

	/**
	 * For example, fishType 3 with 250 g and score 12 gives "name:250g  " followed by the
	 * score_calc string and 12. A score of -5 appends score_lost and 5, and 0 appends nothing.
	 * Type 99 skips the weight part.
	 */
	@Override
	public String getTxtGetFish(int fishType, int fishWeight, 
			FishPond curPond, int bait) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getString(FishManager.getFishName(fishType)));
		// 99 为物品，不显示重量
		if (fishType != 99) {
			buffer.append(":");
			buffer.append(((Integer) fishWeight).toString() + "g ");
		}

		// 提示
		int score = StageUtils.getAwardScore(fishType, fishWeight, curPond, bait);
		Log.i(TAG, "score: " + score);
		if (score > 0)
			buffer.append(" " + getString(R.string.score_calc) + Integer.toString(score));
		else if (score < 0)
			buffer.append(" " + getString(R.string.score_lost) + Integer.toString(-score));

		return buffer.toString();
	}

	@Override
	public String getTxtClickRod() {
		return resources.getString(R.string.click_rodDesc);
	}

	@Override
	public String getTxtMoveNet() {
		return resources.getString(R.string.move_net);
	}

	@Override
	public String getTxtChangeRod() {
		return resources.getString(R.string.change_rod);
	}

	/**
	 * Without a game control interface, back simply finishes. In state 2, a running tourney asks
	 * to upload first. Otherwise a farm pond with fish shows the harvest results, and any other
	 * case finishes. States 4 and 5 finish directly; every other state ignores back.
	 */
	@Override
	public void onBackPressed() {

		if (seeBobberGame == null || seeBobberGame.getGameControlInterface() == null){
			finish();
			return;
		}
		int state = seeBobberGame.getGameControlInterface().getState();
		switch (state){
		case 2:
			// 可退出，检查大赛
			Tourney tourney = ConfigManager.getInstance(this).getCurTourney();
			if(tourney != null){
				// 参加大赛，上传结果
				CustomDialog dialog = new CustomDialog.Builder(this)
				.setMessage(getString(R.string.upload_tourney_prompt))
				.setPositiveButton(new UploadTourneyListener(this))
				.setNegativeButton(new DismissDialogListener(this)).create();
				dialog.show();
				break;
			}
			// 养殖塘有鱼则显示收获结果
			if (dataManager.isFarmPond() && dataManager.getCurFishNum() > 0) {
				showFarmResults();
				break;
			}
			finish();
			break;
		case 4:
		case 5:
			finish();
			break;
		}

	}

	/**
	 * 百度广告回调
	 */
	@Override
	public void onAdClick(JSONObject info) {
		// The gift of 10 of goods 1001 needs bait below 10 and total score below 30. If these
		// conditions fail, adRewarded stays false, so a later click can still grant the gift.
		StatService.onEvent(this, "adClick", "adClick", 1);
		if (!adRewarded) {
			// 自动化提示
			int bait = getGearManager().getAllBait();
			if (bait < 10 && getDataManager().getAllScore() < 30) {
				Toast toast = Toast.makeText(this,
						getResources().getString(R.string.ad_gift_toast),
						Toast.LENGTH_SHORT);
				toast.show();
				getGearManager().addMyGear(1001, 10);
				refreshBaitAndWeight();
				adRewarded = true;
			}
		}
	}

	@Override
	public void onAdClose(JSONObject info) {
	}

	@Override
	public void onAdFailed(String reason) {
	}

	@Override
	public void onAdReady(AdView view) {
	}

	@Override
	public void onAdShow(JSONObject info) {
	}

	@Override
	public void onAdSwitch() {
	}
	
	@Override
	public String getGuideText(int state) {
		String result = "";
		switch (state) {
		case 1:
			result = resources.getString(R.string.guide_move_net);
			break;
		case 2:
			// The catch guide is shown only on the first run; later runs get an empty string.
			if(stageManager.getRunTimes() == 1){
				result = resources.getString(R.string.guide_get_fish);
			}
			break;
		case 3:
			result = resources.getString(R.string.guide_set_feed);
			break;
		case 4:
			result = resources.getString(R.string.guide_use_tool);
			break;
		case 5:
			result = resources.getString(R.string.guide_swing_rod);
			break;
		case 6:
			result = resources.getString(R.string.guide_get_gold);
			break;
		}
		return result;
	}

	@Override
	public DataManagerIntf getDataManager() {
		// Each getter fetches the singleton again rather than returning the cached field.
		return DataManager.getInstance(this);
	}

	@Override
	public ConfigManagerIntf getConfigManager() {
		return ConfigManager.getInstance(this);
	}

	@Override
	public ServerTimeIntf getServerTime() {
		return ServerTimeManager.getInstance(this);
	}

	@Override
	public GearManagerIntf getGearManager() {
		return GearManager.getInstance(this);
	}

	@Override
	public StageManagerIntf getStageManager() {
		return StageManager.getInstance(this);
	}

	@Override
	public Runnable getGoodsClickListener() {
		return goodsClickListener;
	}

	@Override
	public Runnable getFishDataClickListener() {
		return fishDataClickListener;
	}

	@Override
	public Runnable getMarketClickListener() {
		return marketClickListener;
	}

	@Override
	public Runnable getBackClickListener() {
		return backClickListener;
	}
	
	@Override
	public void showLineBreakDialog() {
		this.runOnUiThread(new LineRepairPromptTask(this));
	}

	@Override
	public void showYuganBreakDialog() {
		this.runOnUiThread(new RodRepairPromptTask(this));
	}

	@Override
	public void showNotifyReplaceGearDialog(int category) {
		this.runOnUiThread(new GearReplacePromptTask(this, category));
	}


	/**
	 * Like the other show methods here, this posts a task instead of touching views directly.
	 */
	@Override
	public void showNoBaitDialog() {
		// 该钓具已经用完了
		this.runOnUiThread(new ShowGetCoinsPromptTask(this));
	}


	@Override
	public void showTakeHintDialog() {
		this.runOnUiThread(new NoFishHintTask(this));
	}


	@Override
	public void callDoWithGoods(int goodsId, int goodsNum) {
		this.runOnUiThread(new UseGearTask(this, goodsId, goodsNum));
	}

	@Override
	public void showRepeatFeedHint(int fishPondType) {
		this.runOnUiThread(new FeedLurePromptTask(this, fishPondType));
	}
	
	@Override
	public void showRestDialog() {
		this.runOnUiThread(new ShowRestDialogTask(this));
	}
	
	@Override
	public void showFirstDayPaidDialog() {
		this.runOnUiThread(new FirstDayPrizeTask(this));
	}
	
	// need buy ticket
	void showBuyTicketDialog(final FishPond pond){
		Log.i(TAG, "need buy ticket: " + pond.getName());
		
		BuyTicketDialog dialog = BuyTicketDialog.createDialog(this, pond);
		dialog.setOnBuyClicked(new BuyTicketClickListener(this, dialog, pond));
		dialog.setNegativeButtonClickListener(new ResumeShakeClickListener(this));
		dialog.show();
	}
	
	@Override
	public void showSelectPondDialog() {
		this.runOnUiThread(new ShowPondSelectDialogTask(this));
	}
    
	@Override
	protected void onStart() {
		super.onStart();
		
		// Binding happens on every start and is paired with the unbind in onStop.
		Intent serviceIntent = new Intent(this, NotifyService.class);
		bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		// The -1 state is sent before unbinding, because sendStateToService returns without
		// sending once serviceBound is false.
		sendStateToService(-1);
		// unbind or the client will leak the connection
        if (serviceBound) {
        	unbindService(serviceConnection);
            serviceBound = false;
        }
	}

	/**
	 * Sends a message with what 1, arg1 newState and arg2 0. It is dropped silently when the
	 * service is not bound, and a RemoteException is only printed.
	 */
	void sendStateToService(int newState) {
		if (!serviceBound) {
             return;
        }
        // Create and send a message to the service, using a supported 'what' value
        Message msg = Message.obtain(null, 1, newState, 0);
        try {
			serviceMessenger.send(msg);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * NotifyService Connection.
	 * 
	 */
	private ServiceConnection serviceConnection = new TourneyServiceConnection(this);
}
