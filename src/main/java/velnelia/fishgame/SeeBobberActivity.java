/*
 * Runs one fishing game screen: a cast sinks the bait with a stage-driven animation, a water swipe
 * or device tilt pulls the rod, the line swings by fish weight, and the player drags a dipnet to
 * scoop the fish and drop it at the target. actionState drives the flow and handleAction advances
 * it: stateHooked (ready to cast) goes to stateIdle (bait in water) and then to stateReeling
 * (pulled), and initView returns it to stateHooked. The touch listener, the sensor listener and
 * the action button all feed handleAction. Counters, goods and settings live in managers taken
 * from the application object, and each finished animation starts the next one through its
 * listener.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobstat.StatService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

import velnelia.fishgame.market.GoodsManager;
import velnelia.fishgame.setting.ConfigManager;

/**
 * Acts as its own gesture listener, which uses flings only, to switch backgrounds, and as the ad
 * listener, which uses ad clicks only, for a one-time bait reward.
 */
public class SeeBobberActivity extends Activity implements GestureDetector.OnGestureListener, AdViewListener {

	/**
	 * When true, the fish description is toasted at the end of the get-fish animation.
	 */
	static boolean debugMode = false;
	static long lastPauseTime;

	LinearLayout rootLayout;
	ImageView actionButtonImage;
	ImageView item6001Button;
	ImageView item6002Button;
	ImageView flyImage;
	ImageView menuIcon1;
	ImageView menuIcon2;
	ImageView menuIcon3;
	ImageView menuIcon4;
	ImageView backgroundImage;
	ImageView fishImage;
	DipnetImageView dipnet;
	ImageView targetImage;
	ImageView waterImage;
	ImageView lineImage;
	ImageView baitImage;
	TextView scoreText;
	TextView fishCountText;
	TextView weightLabel;
	// 显示背包中的饵料数
	TextView baitCountText;
	TextView hintView;
	TextView getFishText;
	TranslateAnimation getFishTextAnim;

	// popup window
	PopupWindow popWindow;
	TextView popFishCount;
	TextView popTakeCount;
	TextView popOkRate;
	TextView hintText;
	TextView weightText;
	TextView popTitle;
	View popView;

	// 页面布局参数
	// frame layout
	private RelativeLayout topLayout;
	RelativeLayout middleLayout;
	RelativeLayout bottomLayout;

	// config info
	private int lastYugan; //上一次使用的鱼竿
	/**
	 * Counts scripted casts: while it is below 3, the next cast uses the stage whose index equals
	 * this count. doOnCreate sets it to 0 on a first run and to 3 otherwise.
	 */
	int firstHookCount = 3;
	/**
	 * Set by handleAction for a scripted cast, then read and cleared by initAnimation so that the
	 * random hook delay is skipped for that one cast only.
	 */
	boolean scriptedCast; // 当前为指定的首次鱼

	// 状态标识
	boolean canTouch;
	/**
	 * stateHooked means ready to cast, and it is the only state in which the back key works.
	 * stateIdle means the bait is in the water and a pull is awaited. stateReeling means the rod
	 * has been pulled.
	 */
	private final int stateIdle = 1;
	private final int stateHooked = 2;
	private final int stateReeling = 3;
	/**
	 * Compared with the swipe value the water touch listener computes; a move above it counts as a
	 * pull.
	 */
	private final int pullThreshold = 400; // 大于此值视为提杆

	private final int biteDelayMs = 3*1000;

	private final int zeroValue = 0;

	private final int oneValue = 1;

	long lastHookTime;
	long lastBiteTime;
	/**
	 * Also written by the sensor listener, so touch moves and sensor events share one 20 ms
	 * throttle.
	 */
	long lastEventTime; //上一次onTouch事件时间
	/**
	 * Derived in initView from the screen height, the bottom bar and the fish area height, and
	 * reused by most of the animation geometry.
	 */
	int lineEndY; // 浮漂处于水面静态位置的时候纵坐标
	ConfigManager configManager;
	DataManager dataManager;
	GoodsManager goodsManager;
	ActionSound actionSound;
	AnimationSet hookAnim;
	AnimationSet lineAnim;
	AnimationSet spareAnim;
	TranslateAnimation spareMoveAnim;
	AnimationSet getFishAnim;
	AnimationDrawable fishFrameAnim;

	SensorManager sensorManager;
	Vibrator vibrator;
	private Random random;
	private GestureDetector gestureDetector;
	int screenWidth;
	int screenHeight;
	private float hookWidth; // 捞网的宽度
	private float hookHeight; // 捞网的高度
	/**
	 * Replaced in doOnCreate by 10% of the screen height, with a minimum of 40.
	 */
	int bottomBarHeight = 80; //底部区域高度
	/**
	 * Measured on the same clock as hookAnim: 3000 ms of sinking plus the random delay plus the
	 * stage's begin time. It is passed to handleTakeAction with the wait time.
	 */
	int biteTime; // 咬钩的时间
	int keyDelay; // 提杆延迟
	int fishWeight; // 鱼的重量
	int fishType; // 鱼的种类
	long startTime;
	String fishDesc; // 描述
	float rodAngleStart; // 钓竿起始角度
	float rodAngleEnd; // 钓竿结束角度
	float lineLength; // 鱼线长度
	float lineLengthEnd; // 鱼线长度
	/**
	 * Set when the bait becomes visible. takeEndTime is set on every handleAction call, and their
	 * difference is the wait time reported on a pull.
	 */
	long takeStartTime; // 提杆开始时间
	long takeEndTime; // 结束时间
	int popSize; // 浮窗大小
	int baitOffset;
	int hookOffset;
	private int baitHeight; // 鱼饵高度
	int targetOffset;
	int menuIconSize; //第二排文字图标尺寸
	int buttonHeight; //菜单按钮高度
	int floatWidth;
	int lineHeight;
	/**
	 * The item windows start 30 s after use (minWaitMs) and last 3 or 6 minutes. isItemActive
	 * instead measures the duration from the moment of use, with no wait.
	 */
	private final int minWaitMs = 30000;
	private final int fastBaitMs6001 = 180000; //3分钟
	private final int fastBaitMs6002 = 360000; //6分钟
	/**
	 * Indexed 0 to 2 by the float in use (4001 to 4003) in initView. Entry 0 also fixes
	 * baitHeight.
	 */
	private Bitmap[] baitBitmaps = new Bitmap[3];
	/**
	 * Pixel slack used both for scooping at the bobber and for dropping at the target.
	 */
	private int touchTolerance = 20; //抄网与浮漂的触发误差
	int fishAreaWidth;
	int fishAreaHeight;
	protected boolean dragging; //抄网拖动标志
	float fishDepth;
	/**
	 * Starts as stateHooked, so the first action is a cast.
	 */
	int actionState = stateHooked; //动作状态
	int selectedStage; //选择的鱼类
	int curBkIndex;
	float floatOffset;
	float fishScale;
	Bitmap curBkBitmap;

	/**
	 * Indexed by getFishTier, so heavier fish get a later frame (0, 1 or 2).
	 */
	Drawable[] rodFrames; //各个阶段鱼竿背景图
	Drawable fishDrawable;
	Drawable normalWater;
	Drawable brokenWater; //断线时背景
	Drawable idleRodDrawable;
	Bitmap fastBaitBitmap; //鱼饵
	Bitmap slowBaitBitmap; //鱼饵

	// slide layout
	private int screenDpi = 160;

	private int targetWidth;
	AdView adView;
	LinearLayout adContainer;

	Handler mainHandler;
	Handler bkHandler;
	MainApp app;
	private Resources resources;
	BkMusic bkMusic; //背景音乐
	
	/**
	 * Set when the request-1 result returns a stage. The next cast then uses selectedStage, skips
	 * the hint animations and leaves the score out of the catch text. It is cleared after the
	 * pull.
	 */
	boolean skipGame = false; //使用选择的鱼类

	/**
	 * Makes the first initView load the background even when the config reports no change.
	 */
	private boolean firstWindowChange = true;
	/**
	 * Limits the ad-click bait reward to one per activity instance.
	 */
	boolean adRewarded; //当前会话广告已送过饵料 
	
	/**
	 * Shows the dipnet at the bottom centre, starts the blue-point hint and bobs the fish and the
	 * line. It runs at the end of the get-fish animation, after startLineAnimation has set
	 * rodAngleStart and rodAngleEnd.
	 */
	final void showBobber() {
		dipnet.setBackgroundResource(R.drawable.first_dipnet);
		dipnet.setState(0);
		// Integer division; for a width of 721 this gives 360.
		float x = screenWidth / 2;
		int y = (int) (screenHeight - bottomBarHeight - hookHeight);
		placeView(dipnet, x, y);
		dipnet.setVisibility(View.VISIBLE);
		startHintAnim(1);
		
		float curY = lineEndY;
		// A 5% rise: with lineEndY 712 the fish bobs between 712 and 676.4.
		float toY = (float) (lineEndY * 0.95);
		TranslateAnimation fishAnim = new TranslateAnimation(0, 0, curY, toY);
		fishAnim.setStartOffset(0);
		fishAnim.setDuration(1000);
		// Ten repeats in REVERSE mode give 11 one-second runs, about 11 s of bobbing, unless the
		// listener stops it.
		fishAnim.setRepeatCount(10);
		fishAnim.setRepeatMode(Animation.REVERSE);
		fishAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// The dipnet leaves state 0 once it scoops the fish in onTouchEvent, so bobbing
				// stops at the next repeat.
				if (dipnet.getState() != 0)
					fishImage.clearAnimation();
			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});
		fishImage.startAnimation(fishAnim);

		AnimationSet bobberRotateAnim = new AnimationSet(true);
		bobberRotateAnim.setFillBefore(true);
		// The pivot is the line image's right edge (x 1f) and top (y 0), which is where
		// startLineAnimation places the rod tip. The line therefore swings between the two angles
		// computed there.
		RotateAnimation rotateAnim = new RotateAnimation(rodAngleStart,
				rodAngleEnd, RotateAnimation.RELATIVE_TO_SELF, 1f,
				RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 旋转
		rotateAnim.setDuration(1000);
		rotateAnim.setRepeatCount(10);
		rotateAnim.setRepeatMode(Animation.REVERSE);
		bobberRotateAnim.addAnimation(rotateAnim);

		ScaleAnimation scaleAnim = new ScaleAnimation(1, 0.9f, 1, 0.9f,
				RotateAnimation.RELATIVE_TO_SELF, 1f,
				RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 拉伸
		scaleAnim.setDuration(1000);
		scaleAnim.setRepeatCount(10);
		scaleAnim.setRepeatMode(Animation.REVERSE);
		bobberRotateAnim.addAnimation(scaleAnim);

		lineImage.startAnimation(bobberRotateAnim);
	}
	

	/**
	 * getFishLevel:根据重量获取级别
	 *
	 * @return 1到4级
	 */
	private int getFishLevel(int weight){
		int level = 1;
		// Thresholds match vibrateByWeight: 149 g gives level 1, 150 g gives 2, 500 g gives 3 and
		// 1500 g gives 4.
		if(weight < 150){
			level = 1;
		}
		else {
			if(weight < 500){
				level = 2;
			}
			else {
				if(weight < 1500){
					level = 3;
				}
				else {
					level = 4;
				}
			}
		}
		return level;
	}
	
	/**
	 * getFishTier:根据重量获取鱼竿阶段
	 * @return 鱼竿阶段0,1,2
	 */
	private int getFishTier(int weight){
		// Bounds are inclusive: 100 g gives tier 0, 101 to 300 g give 1, and 301 g gives 2.
		if (weight <= 100) {
			return 0;
		} else {
			if (weight <= 300) {
				return 1;
			} else {
				return 2;
			}
		}
	}

	/**
	 * 振动，200ms震动，300ms不动
	 * */
	private void vibrateByWeight(int weight) {
		// Patterns start with a 0 ms delay and then alternate vibration and pause times; -1 plays
		// them once. Heavier bands add more 200/300 ms pairs before the final 50 ms pulse.
		if (configManager.isMaskVibrator() == false) {
			if (weight < 150) {
				vibrator.vibrate(new long[] { 0, 200, 300, 200, 300, 50 }, -1);
			} else if (weight < 500) {
				vibrator.vibrate(new long[] { 0, 200, 300, 200, 300, 200, 300,
						200, 300, 200, 300, 200, 300, 50 }, -1);
			} else if (weight < 1500) {
				vibrator.vibrate(new long[] { 0, 200, 300, 200, 300, 200, 300,
						200, 300, 200, 300, 200, 300, 200, 300, 200, 300, 200,
						300, 200, 300, 200, 300, 200, 300, 200, 300, 200, 300,
						50 }, -1);
			} else if (weight >= 1500) {
				vibrator.vibrate(new long[] { 0, 200, 300, 200, 300, 200, 300,
						200, 300, 200, 300, 200, 300, 200, 300, 200, 300, 200,
						300, 200, 300, 200, 300, 200, 300, 200, 300, 200, 300,
						50 }, -1);
			}
		}
	}

	/**
	 * Moves the cast state machine one step. In stateHooked it may show a rest hint or a
	 * broken-line notice; otherwise it takes one bait, picks a stage, builds hookAnim and switches
	 * to stateIdle, or it shows a no-bait dialog. In stateIdle it ends the wait, reports timings
	 * to dataManager and plays either the catch line animation or an empty splash.
	 */
	public void handleAction() {

		waterImage.clearAnimation();
		// Recorded on every call but used only in the stateIdle branch, as the end of the bait
		// wait.
		takeEndTime = System.currentTimeMillis();

		// 隐藏提示信息
		if (hintView.getVisibility() == View.VISIBLE) {
			hintView.clearAnimation();
			hintView.setVisibility(View.INVISIBLE);
		}

		// A single 400 ms pulse confirms every action, in addition to the weight pattern later.
		if (configManager.isMaskVibrator() == false) {
			vibrator.vibrate(new long[] { 0, 400 }, -1);
		}

		if (actionState == stateHooked) {
			// Playtime runs from startTime, set in doOnCreate. With 30 hint minutes the limit is
			// 30 × 60 × 1000 = 1,800,000 ms. The dialog replaces the cast, so the state stays
			// stateHooked.
			if (configManager.isShowRestHint()
					&& System.currentTimeMillis() - startTime > configManager
							.getHintMinutes() * 60 * 1000) {
				String msg = getResources().getString(R.string.title_rest_hint)
						+ configManager.getHintMinutes()
						+ getResources().getString(R.string.title_minute) + ","
						+ getResources().getString(R.string.msg_is_continue_play);
				CustomDialog.Builder dBuilder = new CustomDialog.Builder(this);
				dBuilder.setMessage(msg).setPositiveButton(
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				CustomDialog myDialog = dBuilder.create();
				myDialog.show();
			} else {
				if (dataManager.isLineBroken()) {
					String lineSelectedName = getResources().getString(
							R.string.title_line_broken_hint);
					CustomDialog.Builder dBuilder = new CustomDialog.Builder(this);
					dBuilder.setMessage(lineSelectedName)
							.setPositiveButton(
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});
					CustomDialog myDialog = dBuilder.create();
					myDialog.show();
				} else {
					// Only an id above 0 counts as a bait taken; that id is also passed to
					// getNewStage.
					int bid = goodsManager.getOneBait();
					if (bid > 0) {
						int pendingStage;
						// Stage choice order: the stage picked in the other screen; then, after
						// the scripted casts, a config-chosen stage that is biased by the active
						// item while inside its window; otherwise the scripted stages 0, 1 and 2.
						if (skipGame){
							pendingStage = selectedStage;
						}else {
							if (firstHookCount >= 3) {
								if (isItemInWindow()){
									pendingStage = configManager.getNewStage(bid, activeItem);
								} else {
									pendingStage = configManager.getNewStage(bid);									
								}
							} else {
								// Trace: a count of 0 gives stage 0 and a count of 1. At stage 2
								// the count reaches 3 and the first-time flag is cleared, so the
								// next launch starts at 3 in doOnCreate.
								pendingStage = firstHookCount; // 初始指定3条鱼
								scriptedCast = true;
								++firstHookCount;
								if (firstHookCount >= 3){
									dataManager.setFirstTime(false);
								}
							}
						}

						// 获取即将产生的鱼
						initAnimation(pendingStage);

						// initAnimation has just replaced hookAnim, which the delayed runnable
						// starts. Switching to stateIdle makes later swipes and tilts count as a
						// pull.
						actionState = stateIdle;
						waterAnim.start();
						// The delay is 2 × 250 + 250 = 750 ms. takeStartTime is taken when the
						// bait appears, so the reported wait starts there and not at the tap.
						mainHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								baitImage.setVisibility(View.VISIBLE);
								baitImage.startAnimation(hookAnim);
								takeStartTime = System.currentTimeMillis();
								if (!skipGame){
									startHintAnim(0);
								}
							}
						}, 2 * 250L + 250);
					} else {
						// With no bait and a score of 0, the player is sent to the store and this
						// screen finishes. Otherwise the bag opens with request 100, and the
						// counters refresh on return.
						if (dataManager.getAllScore() == 0) {
							String mustString = getResources().getString(
									R.string.msg_must_buybait);
							CustomDialog.Builder dBuilder = new CustomDialog.Builder(
									this);
							dBuilder.setMessage(mustString).setPositiveButton(
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											startActivity(new Intent(
													SeeBobberActivity.this,
													StoreActivity.class));
											finish();
										}
									});
							CustomDialog myDialog = dBuilder
									.create();
							myDialog.show();
						} else {
							String mustString = getResources().getString(
									R.string.msg_send_bait);
							CustomDialog.Builder dBuilder = new CustomDialog.Builder(
									this);
							dBuilder.setMessage(mustString).setPositiveButton(
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											startActivityForResult(
											new Intent(SeeBobberActivity.this,
													BagActivity.class), 100);
										}
									});
							CustomDialog myDialog = dBuilder
									.create();
							myDialog.show();
						}
					}
				}
			}
		} else if (actionState == stateIdle) {
			// stateReeling blocks further actions: the sensor listener ignores events in this
			// state, and the touch listener acts only in stateIdle.
			actionState = stateReeling;
			baitImage.clearAnimation();
			// Wait from the bait becoming visible to the pull; for example, a bait shown at t =
			// 10,000 and pulled at t = 18,500 gives 8,500 ms.
			long waitTime = takeEndTime - takeStartTime;
			dataManager.handleTakeAction(biteTime, keyDelay, waitTime,
					fishWeight, goodsManager);

			// handleTakeAction decides curTakeTime. A value of 0 leads to the weight-tier rod
			// frame and the line animation, which ends in the catch; any other value records an
			// empty catch and plays the splash.
			if (dataManager.getCurTakeTime() == 0) { // 提杆1
				waterImage.setBackgroundDrawable(rodFrames[getFishTier(fishWeight)]);
				startLineAnimation();
			} else { // 提杆2
				dataManager.refreshFishData(false, 0, 0);// 无鱼时空抄一次
				if (configManager.isMaskMusic() == false) {
					actionSound.play(13);
				}
				startNoFishAnim();
			}
			// Cleared so that the next cast goes back to normal stage selection.
			skipGame = false;
		}
	}
	
	/**
	 * Returns the extra wait before the bite in whole seconds. Only 6001 and 6002 can be in
	 * window, so the item branch covers exactly those two.
	 */
	private int randomHookDelay(){
		int rdmDelay = Math.abs(random.nextInt());
		int afterDelay = 0;
		if (isItemInWindow()){
			if (activeItem == 6001) {
				afterDelay = (rdmDelay%4+2)*1000;	
			} else {	
				afterDelay = (rdmDelay%3+1)*1000;
			}
		} else {
			int lineid = goodsManager.getLineInUse();
			afterDelay = (rdmDelay%5+2)*1000; //5001
			switch (lineid) {
				case 5002:
					afterDelay = (rdmDelay%6+2)*1000;
					break;
				case 5003:
					afterDelay = (rdmDelay%5+3)*1000;
					break;
				case 5004:
					afterDelay = (rdmDelay%7+3)*1000;
					break;
			}
		}
		return afterDelay;
	}
	
	/**
	 * Played over the water view at 150 ms per frame and once only; handleAction starts it at each
	 * cast.
	 */
	SceneAnimation waterAnim;
	private SceneAnimation idleAnim;
	private SceneAnimation backgroundAnim;
	/**
	 * Frame ids handed to SceneAnimation as they stand; waterAnim plays them when a cast starts.
	 */
	int[] waterFrames = new int[] {2130837688, 2130837689, 2130837690, 2130837691, 2130837692};
	int[] idleFrames = new int[] {R.drawable.idle_scene000, R.drawable.idle_scene001, R.drawable.idle_scene002, R.drawable.idle_scene003, R.drawable.idle_scene004};
	/**
	 * Needs mainHandler and waterImage, so onCreate calls it after doOnCreate.
	 */
	private void initWaterAnim(){
		waterAnim = new SceneAnimation(mainHandler, waterImage, waterFrames, 150);
		waterAnim.setOneShot(true);
	}
	
	private void initIdleAnim(){
		idleAnim = new SceneAnimation(mainHandler, waterImage, idleFrames, 150);
		idleAnim.setOneShot(true);
	}
	
	/**
	 * Keeps a single background animation on bkHandler at 350 ms per frame. Later calls stop it
	 * and swap in the frames instead of starting a second animation on the same image.
	 */
	private void playBkFrames(int[] frameIds){
		if (backgroundAnim == null){
			backgroundAnim = new SceneAnimation(bkHandler, backgroundImage, frameIds, 350);
		}else {
			backgroundAnim.stop();
			backgroundAnim.setFrame(frameIds);
		}
		backgroundAnim.start();
	}
	
	/**
	 * Builds hookAnim for one cast: the bait sinks for 3 s, then each FishAction of the stage runs
	 * in turn after the base time. It also fixes the cast's biteTime, keyDelay, fishType,
	 * fishWeight and fishDesc, which the pull, the line animation and the catch text read later.
	 */
	public void initAnimation(int starIndex) {
		hookAnim = new AnimationSet(true); // 入水动画
		FishStage stage = configManager.getFishStage(starIndex);
		int deeplevel = stage.getFirstDelay();
		// Both ends are measured from lineEndY less bait-height offsets, so the sink stops where
		// the bait rests at the water line.
		int startY = lineEndY - hookOffset;
		int bx = lineEndY - baitOffset;
		// A stage with a first delay of 0 ends 15 px higher and never gets a random delay.
		if (deeplevel == 0){
			bx = bx - 15;
		}
		TranslateAnimation upAnim = new TranslateAnimation(0, 0, startY, bx);
		upAnim.setDuration(3000);
		hookAnim.addAnimation(upAnim);

		int endTime = 3000;
		int rdmDelay = 0;
		// The random delay applies only to unscripted casts after the first three.
		if (firstHookCount >= 3 && !scriptedCast && deeplevel != 0){
			rdmDelay = randomHookDelay();
		}
		// Cleared here so the scripted flag affects only the cast just built.
		scriptedCast = false;
		endTime += rdmDelay;
		ArrayList<FishAction> actions = stage.getActionList();
		// Actions are scheduled back to back: each adds its delay and then its duration. For
		// example, endTime 5000 and an action with delay 500 and duration 300 gives a start at
		// 5500, and the next action counts from 5800.
		int elapsedTime = endTime;
		float seasonOffset = configManager.getSeasonFactor();
		for (int i = 0; i < actions.size(); i++) {
			FishAction action = actions.get(i);
			// Directions 1, 2 and 4 move the bait vertically, with 1 upward (negative) and 2 and 4
			// downward; direction 4 also tilts it 15 degrees for 500 ms.
			if (action.getDir() == 2 || action.getDir() == 1
					|| action.getDir() == 4) {
				// The pixel offset scales with bait height and season. For example, size 60 and
				// baitHeight 150 with a factor of 1.0 give 30 px.
				int offset = (int) (action.getSize() * baitHeight/300 * seasonOffset);
				float tmpOffset = 0;
				if (action.getDir() == 1) {
					tmpOffset = 0 - offset;
				} else {
					tmpOffset = offset;
				}
				elapsedTime += action.getDelay();
				int startTime = elapsedTime;
				if (action.getDir() == 4){
					float upOffset = 0 - offset;
					RotateAnimation rotateAnim = new RotateAnimation(0, 15, 0, bx); // 原点
					rotateAnim.setStartOffset(startTime);
					rotateAnim.setDuration(500);
					hookAnim.addAnimation(rotateAnim);
				}
				TranslateAnimation downAnim = new TranslateAnimation(0, 0, 0, tmpOffset);
				downAnim.setDuration(action.getDuring());
				downAnim.setStartOffset(startTime);
				elapsedTime += action.getDuring();
				hookAnim.addAnimation(downAnim);
			} else {
				int size = action.getSize();
				elapsedTime += action.getDelay();
				int startTime = elapsedTime;
				RotateAnimation rotateAnim = new RotateAnimation(0, size, 0, baitHeight / 2 + bx); // 原点
				rotateAnim.setStartOffset(startTime);
				rotateAnim.setDuration(action.getDuring());
				elapsedTime += action.getDuring();
				hookAnim.addAnimation(rotateAnim);
			}
		}
		// Example: a stage begin time of 2000 plus a delay of 4000 gives 9000 ms from the start of
		// hookAnim.
		biteTime = stage.getTimeBegin() + 3000 + rdmDelay;
		keyDelay = stage.getKeyDelay();
		fishType = stage.getFishType();
		// The weight depends on the rod in use, and it later selects the vibration, the rod frame,
		// the line swing and the fish size.
		fishWeight = pickWeight(stage, random, goodsManager.getYuganInUse());
		fishDesc = stage.getDesc();
		// Clears any view animation left on the water view when the bait animation repeats or
		// ends.
		hookAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				waterImage.clearAnimation();
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				waterImage.clearAnimation();
			}
		});
	}

	/**
	 * pickWeight:根据使用的鱼竿产生鱼的重量
	 */
	private int pickWeight(FishStage stage, Random rdm, int whichYuGan) {
		int weight = 0;
		int minWeight = stage.getMinWeight();
		int maxWeight = stage.getMaxWeight();
		// Trace with min 100 and max 400: average is 250 and third is 100. Rod 3001 gives 100 plus
		// |r % 150| floored to tens, which is 100 to 240. Rod 3002 gives 200 to 340, rod 3003
		// gives 250 to 390, and any other rod gives exactly 100.
		int average = (maxWeight - minWeight) / 2 + minWeight;//平均重量
		int third = (maxWeight - minWeight) / 3;
		switch (whichYuGan) {
		case 3001:
			weight = minWeight + Math.abs((rdm.nextInt() % (average - minWeight))) / 10 * 10;
			break;
		case 3002:
			weight = (minWeight + third) + Math.abs((rdm.nextInt() % (average - minWeight))) / 10 * 10;
			break;
		case 3003:
			weight = average + Math.abs((rdm.nextInt() % (maxWeight - average))) / 10 * 10;// 重量在(average~maxWeight)区间波动
			break;
		default: 
			weight = minWeight;
			break;
		}
		return weight;
	}

	/**
	 * Lifts the fish from lineEndY to 30% of it in 1.5 s with a sound, slides it sideways and down
	 * for 1 s, then drops it for 0.8 s. At the end it shows the bobber and dipnet. It also builds
	 * a looping frame animation at 300 ms per frame when the stage has frames.
	 */
	public void initGetFishAnim() {
		getFishAnim = new AnimationSet(true);// 入水动画
		int bx = lineEndY;
		int by = (int) (lineEndY * 0.3);
		TranslateAnimation upAnim = new TranslateAnimation(0, 0, bx, by);
		upAnim.setDuration(1500);
		upAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				actionSound.play(10);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		getFishAnim.addAnimation(upAnim);
		// Example: width 720 and floatWidth 216 give a shift of -252 px.
		int tmpOffset = (floatWidth - screenWidth) / 2;
		// Uses floatOffset, the fish height set in startLineAnimation, so this must run after that
		// method.
		int lineHeightOffset = (int) (screenHeight - bottomBarHeight - lineHeight - by
				- 30 - floatOffset);
		TranslateAnimation moveAnim = new TranslateAnimation(0, tmpOffset, 0,
				lineHeightOffset);
		moveAnim.setStartOffset(1500);
		moveAnim.setDuration(1000);

		getFishAnim.addAnimation(moveAnim);

		TranslateAnimation downAnim = new TranslateAnimation(0, 0, 0, 30
				+ floatOffset + lineHeight);
		downAnim.setStartOffset(2500);
		downAnim.setDuration(800);

		getFishAnim.addAnimation(downAnim);
		getFishAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				fishImage.clearAnimation();
				showBobber();

				if (debugMode){
					Toast.makeText(SeeBobberActivity.this, fishDesc, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		String packageName = getPackageName();
		// When there are no frames, fishFrameAnim stays null and the static fish drawable from
		// startLineAnimation remains.
		Drawable[] animDrawables = FishStage.getAnimFrame(getResources(), fishType, packageName);
		if (animDrawables != null){
			fishFrameAnim = new AnimationDrawable();
			for (int i = 0; i < animDrawables.length; ++i){
				fishFrameAnim.addFrame(animDrawables[i], 300);
			}
			fishFrameAnim.setOneShot(false);
			fishImage.setBackgroundDrawable(fishFrameAnim);
		}else{
			fishFrameAnim = null;
		}
	}

	/**
	 * Chooses the hint text first by curTakeTime (0, 1 or 2) and, for 0, by the fit value (0 to
	 * 4); any other combination keeps the previous text. It then fills the counters and total bait
	 * and shows the popup centred on rootLayout.
	 */
	public void initPopWindow(Context context) {
		int pop = goodsManager.getAllBait();
		int curTime = dataManager.getCurTakeTime();
		int fit = dataManager.getCurFishFit();
		// 提示信息
		if (curTime == 2) {
			hintText.setText(getResources().getString(R.string.msg_two_nofish));
		} else if (curTime == 1) {
			hintText.setText(getResources()
					.getString(R.string.msg_again_nofish));
		} else if (curTime == 0) {
			if (fit == 1) {
				hintText.setText(getResources().getString(
						R.string.msg_cannot_broken));
			} else if (fit == 2) {
				hintText.setText(getResources().getString(
						R.string.msg_lucky_tip));
			} else if (fit == 0) {
				hintText.setText(getResources().getString(
						R.string.msg_weight_zero));
			} else if (fit == 3) {
				hintText.setText(getResources().getString(
						R.string.msg_avg_continue));
			} else if (fit == 4) {
				hintText.setText(getResources().getString(
						R.string.msg_max_continue));
			}
		}

		refreshNum();

		TextView sumCount = (TextView) popView
				.findViewById(R.id.tv_sum_bait_num);
		sumCount.setText(Integer.valueOf(pop).toString());

		popWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * Text reads name:weight g, plus the score unless skipGame is set. It slides in from the right
	 * edge after 0.5 s and stays because of fillAfter. At the end it runs hint state 2, which
	 * keeps the current hint text and ends at x 0.
	 */
	public void initTxtGetFishAnim() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getResources().getString(
				FishStage.getFishName(fishType)));
		buffer.append(":");
		buffer.append(Integer.valueOf(fishWeight).toString() + "g ");
		if (!skipGame){
			buffer.append(" "
				+ getResources().getString(R.string.txt_fish_score)
				+ Integer.valueOf(dataManager.getCurScore()).toString());
		}
		getFishText.setText(buffer);
		getFishTextAnim = new TranslateAnimation(screenWidth, 0, 5, 0);
		getFishTextAnim.setStartOffset(500);
		getFishTextAnim.setDuration(1000);
		getFishTextAnim.setFillAfter(true);
		getFishTextAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (!skipGame){
					startHintAnim(2);
				}
			}
		});
	}

	/**
	 * Prepares the screen for a new cast: a first-day praise dialog, water area size, water
	 * background, lineEndY, background, bait image and offset, layouts, counters and item buttons.
	 * It ends in stateHooked with touch enabled. Activity results, background flings and consumed
	 * bait call it again.
	 */
	public void initView() {
		if (dataManager.isFirstDayPaid() == false) {
			long today = PubUnit.getToday();
			// Shown only while the first-day reward is unpaid, today is the first day and today's
			// weight is at least 500.
			if (today == dataManager.getFirstDay()
					&& dataManager.getDayWeight(today) >= 500) {
				String msgSay = getResources().getString(
						R.string.dialog_title_praise);
				CustomDialog.Builder dBuilder = new CustomDialog.Builder(this);
				dBuilder.setMessage(msgSay).setPositiveButton(
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				CustomDialog myDialog = dBuilder.create();
				myDialog.show();
			}
		}

		int inUseYugan = goodsManager.getYuganInUse();
		// lastYugan starts at 0, so the first call sizes the area unless the rod id is 0; later
		// calls resize only when the rod changes.
		if (lastYugan != inUseYugan){
				// Example with height 1280: rod 3001 gives 512 px, 3002 gives 550, and other rods
				// give 576.
				float areaRatio = 0.45f;

				if (inUseYugan == 3001) {
					areaRatio = 0.40f;
				} else if (inUseYugan == 3002) {
					areaRatio = 0.43f;
				}
				fishAreaHeight = (int) (screenHeight * areaRatio);
				fishAreaWidth = (int) (screenWidth * 0.583);
				FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) waterImage
						.getLayoutParams();
				frameParams.height = fishAreaHeight;
				frameParams.width = fishAreaWidth;
				waterImage.setLayoutParams(frameParams);
		}
		
		// A broken line keeps the broken background until a line is consumed in consumeItem.
		if (dataManager.isLineBroken()) {
			waterImage.setBackgroundDrawable(brokenWater);
		} else {
			waterImage.setBackgroundDrawable(normalWater);
		}
		// Example: 1280 − 128 − 576 × 0.763 = 712.512, which is cast to 712.
		lineEndY = (int) (screenHeight - bottomBarHeight - fishAreaHeight * 0.763);
		// 背景图
		if (firstWindowChange || (configManager.isBkModified() == true)) {
			firstWindowChange = false;
			int[] backgroundFrames = configManager.getAnimCurBk();
			if (backgroundFrames != null){
				playBkFrames(backgroundFrames);
			} else {
					if (backgroundAnim != null){
						backgroundAnim.stop();
					}
					curBkBitmap = configManager.getCurBK();
					if (curBkBitmap != null){
						backgroundImage.setBackgroundDrawable(new BitmapDrawable(curBkBitmap));
					}
			}
		}

		switch (goodsManager.getFpInUse()) {
		case 4001:
			baitImage.setImageBitmap(baitBitmaps[0]);
			// Example with baitHeight 106: 4001 gives 14, 4002 gives 21 and 4003 gives 27. Any
			// other float leaves the previous image and offset.
			baitOffset = (int) (baitHeight * 1.45 / 10.6);
			break;
		case 4002:
			baitImage.setImageBitmap(baitBitmaps[1]);
			baitOffset = (int) (baitHeight * 2.18 / 10.6);
			break;
		case 4003:
			baitImage.setImageBitmap(baitBitmaps[2]);
			baitOffset = (int) (baitHeight * 2.78 / 10.6);
			break;
		}

		// Top and middle areas end at the water line, and onTouchEvent and animateDrop change the
		// middle one while scooping.
		PubUnit.adjustLayout(topLayout, LayoutParams.MATCH_PARENT, lineEndY);
		PubUnit.adjustLayout(middleLayout, LayoutParams.MATCH_PARENT, lineEndY);

		refreshBaitAndWeight();
		
		refreshItemButtons();

		getFishText.clearAnimation();
		getFishText.setVisibility(View.INVISIBLE);
		
		// Back key works again, and the next action casts.
		actionState = stateHooked; // 标识为出杆
		canTouch = true;
		lastYugan = inUseYugan;
	}

	/**
	 * Slides the hint bubble horizontally for 2 s and shows it only while moving. State 0 sets the
	 * red-point text, state 1 the blue-point text, and other states keep the text and end at x 0.
	 * fishAreaWidth must already be set by initView.
	 */
	public void startHintAnim(int state) {
		AnimationSet hintAnim = new AnimationSet(true); // 动画
		// Example with width 720: 216 − (720 − 144) = −360.
		float bx = floatWidth - (screenWidth - targetWidth);
		float by = 0;
		// Example state 0 with fishAreaWidth 419 ends at −104.75; state 1 with hookWidth 288 gives
		// 144 − (360 − 62.27) ≈ −153.7.
		if (state == 0) {
			by = (float) (0 - fishAreaWidth * 0.25);
			hintView.setText(resources.getString(R.string.msg_red_point));
		} else if (state == 1) {
			by = (float) (targetWidth - (screenWidth / 2 - hookWidth * 1.6 / 7.4));
			hintView.setText(resources.getString(R.string.msg_blue_point));
		}
		TranslateAnimation regAnim = new TranslateAnimation(bx, by, 0, 0);
		regAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				hintView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				hintView.setVisibility(View.INVISIBLE);
			}

		});
		regAnim.setDuration(2000);
		hintAnim.addAnimation(regAnim);
		// fillAfter keeps the final offset although the end listener hides the view.
		hintAnim.setFillAfter(true);
		hintView.startAnimation(hintAnim);
	}

	/**
	 * Request codes: 1 is the lead button's screen returning a stage, 2 reinitialises, 3 is the
	 * menu store with a consumed goods id and count, 100 is the bag, and 4 is the popup store.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case Activity.RESULT_OK:
				// A missing "setStage" gives −1, so nothing changes except re-enabling touch.
				int result = data.getIntExtra("setStage", -1);
				if (result > -1) {
					selectedStage = result;
					skipGame = true;
					initView();
				}

				canTouch = true;
				break;
			}
			break;
		case 2:
			initView();
			break;
		case 3: // 道具
			// On OK the returned goods are consumed here; any other result only reinitialises the
			// view.
			if (resultCode == Activity.RESULT_OK) {
				refreshBaitAndWeight();
				int subGoodsId = data.getIntExtra("subGoodsId", 0);
				int subGoodsNum = data.getIntExtra("subGoodsNum", 0);
				consumeItem(subGoodsId, subGoodsNum);
			} else {
				initView();
			}

			break;
		case 100:
			refreshBaitAndWeight();
			break;
		case 4:
			refreshBaitAndWeight();
			break;
		}
	}

	/**
	 * Item set by consumeItem for 6001 or 6002, with the time of use; 0 means none.
	 */
	private int activeItem = 0; //生效的道具
	private long itemStartTime = 0; //生效时间
	
	/**
	 * Example for 6001: elapsed 29,999 ms is false; 30,000 to 210,000 ms is true; 210,001 ms is
	 * false. For 6002 the upper bound is 390,000 ms.
	 */
	private boolean isItemInWindow(){
		long now = System.currentTimeMillis();
		long tms = now - itemStartTime;
		boolean inWindow = false;
		switch (activeItem) {
			case 6001:
				if (tms >= minWaitMs && tms <= (minWaitMs + fastBaitMs6001)){//有效窗口
					inWindow = true;
				}			
				break;
			case 6002:
				if (tms >= minWaitMs && tms <= (minWaitMs + fastBaitMs6002)) {
					inWindow = true;
				}			
				break;
		}
		return inWindow;
	}
	
	/**
	 * Item −1 asks whether any item is active; another id is active only when it is the current
	 * item. Example: 6001 used 200,000 ms ago is no longer active, so its button returns, but it
	 * is still in window for stage choice.
	 */
	private boolean isItemActive(int item){
		long now = System.currentTimeMillis();
		long tms = now - itemStartTime;
		boolean bActive = true;
		if (item == activeItem || item == -1){
			switch (activeItem) {
				case 6001:
					if (tms < 0 || tms > fastBaitMs6001){//有效窗口
						bActive = false;
					}
					break;
				case 6002:
					if (tms < 0 || tms > fastBaitMs6002){
						bActive = false;
					}					
					break;
				default:
					bActive = false; //默认为失效
					break;
			}
		} else {
			bActive = false;
		}
		return bActive;
	}
	
	/**
	 * A button is hidden when the player owns none of that item or when that item is active.
	 */
	private void refreshItemButtons(){
		//显示道具		
		if (goodsManager.getGoodsNum(6002) <= 0 || isItemActive(6002)) {
			item6002Button.setVisibility(View.INVISIBLE);
		} else {
			item6002Button.setVisibility(View.VISIBLE);	
		}
		
		if (goodsManager.getGoodsNum(6001) <= 0 || isItemActive(6001)) {
			item6001Button.setVisibility(View.INVISIBLE);
		} else {
			item6001Button.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Undoes the margins that placeView set once the dipnet is put away.
	 */
	private void resetMargins(View target){
		FrameLayout.LayoutParams tmpParams = (FrameLayout.LayoutParams) target.getLayoutParams();
		tmpParams.rightMargin = 0;
		tmpParams.bottomMargin = 0;
		target.setLayoutParams(tmpParams);		
	}
	
	/**
	 * Uses the dipnet size as the offsets, so x and y are its top-left corner.
	 */
	private void placeView(View target, float x, float y){
		float offsetX = hookWidth;
		float offsetY = hookHeight;
		placeViewAt(target, x, y, offsetX, offsetY);
	}

	/**
	 * Positions by right and bottom margins, so a view of offsetX × offsetY ends up with its
	 * top-left at (x, y) inside the area above the bottom bar. Example on 720 × 1280 with bottom
	 * bar 128, x 360, y 700 and offsets 288 × 208: right margin 72, bottom margin 244.
	 */
	private void placeViewAt(View target, float x, float y, float offsetX, float offsetY) {
		FrameLayout.LayoutParams tmpParams = (FrameLayout.LayoutParams) target.getLayoutParams();
		tmpParams.rightMargin = (int) (screenWidth - x - offsetX);
		tmpParams.bottomMargin = (int) (screenHeight - bottomBarHeight - y - offsetY);
		target.setLayoutParams(tmpParams);
	}

	/**
	 * Both animations are rebuilt first, because they depend on this cast's fish type, weight and
	 * size.
	 */
	public void startGetFishAnim() {
		initGetFishAnim();
		initTxtGetFishAnim();
		getFishText.startAnimation(getFishTextAnim);
		fishImage.startAnimation(getFishAnim);
		if (fishFrameAnim != null){
			fishFrameAnim.start();
		}
	}

	/**
	 * Swaps in the full-water frame drawable, which the cast requires to be an AnimationDrawable,
	 * plays it, and restores the normal water after 800 ms.
	 */
	public void startNoFishAnim() {
		waterImage.clearAnimation();
		waterImage.setBackgroundResource(R.drawable.full_water);
		AnimationDrawable waterAnim = (AnimationDrawable) waterImage
				.getBackground();
		waterAnim.start();
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				waterImage.setBackgroundDrawable(normalWater);
			}
		}, 800);
	}

	/**
	 * Same splash as the empty pull, but it leaves the broken-line background afterwards.
	 */
	public void startLineBreakAnim() {
		waterImage.clearAnimation();
		waterImage.setBackgroundResource(R.drawable.full_water);
		AnimationDrawable waterAnim = (AnimationDrawable) waterImage
				.getBackground();
		waterAnim.start();
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				waterImage.setBackgroundDrawable(brokenWater);
			}
		}, 800);
	}

	/**
	 * Sizes the fish by type and weight, builds the line from the rod tip at the water area's top
	 * centre to the bobber at screen centre on lineEndY, and stores rodAngleStart, rodAngleEnd and
	 * both lengths. It then plays a swing that depends on the weight level and starts the get-fish
	 * animation when done.
	 */
	public void startLineAnimation() {
		
		// A separate generator seeded from the clock varies the swing without touching the game's
		// random stream.
		Random rnd = new Random(System.currentTimeMillis());
		int level = getFishLevel(fishWeight);
		
		if (configManager.isMaskVibrator() == false) {
			vibrateByWeight(fishWeight);
		}
		
		if (configManager.isMaskMusic() == false) {
			actionSound.play(14);
		}
		
		float rate = getSizeScale(fishType, fishWeight);
		fishDrawable = FishStage.getFishDrawable(getResources(), fishType);
		// The 240/dpi factor cancels in the height/width ratio, so only the drawable's aspect
		// ratio matters.
		float fishWidth = 240*fishDrawable.getIntrinsicWidth()/screenDpi;
		float fishHeight = 240*fishDrawable.getIntrinsicHeight()/screenDpi;
		// Example: width 720 and rate 0.12 give a fish 86.4 px wide, with its height scaled by the
		// same aspect ratio.
		fishScale = screenWidth*rate;
		floatOffset = (int) (fishScale * fishHeight/fishWidth);
		ViewGroup.LayoutParams fishParams = fishImage.getLayoutParams();
		fishParams.width = (int) fishScale; //根据重量自适应大小
		fishParams.height = (int) floatOffset;
		fishImage.setLayoutParams(fishParams);
		fishImage.setBackgroundDrawable(fishDrawable);
		
		// The rod tip is at the horizontal centre of the water area, slightly below its top.
		float initX = (waterImage.getLeft() + fishAreaWidth / 2);
		float initY = (float) (waterImage.getTop() + fishAreaHeight * 0.295 / 4.22);
		float endY = lineEndY;
		// 求半径，即线段长度
		double powX = Math.pow(Math.abs(initX - screenWidth / 2), 2);
		double powY = Math.pow(Math.abs(initY - endY), 2);
		// Example: a tip at (500, 100) and the bobber at (360, 712) give sqrt(140² + 612²) ≈
		// 627.8. The start angle is then asin(140 / 627.8) ≈ 12.9 degrees.
		lineLength = (float) Math.sqrt(powX + powY);
		PubUnit.adjustImage(lineImage, 1, (int) lineLength);
		float lineWidth = initX - screenWidth /2;
		// 求起始角度
		rodAngleStart = (float) (Math.asin(lineWidth / lineLength) * 180.0 / Math.PI);
		
		// The same geometry at 95% of lineEndY gives rodAngleEnd, which showBobber uses to make
		// the line follow the bobbing fish.
		float tmpY = (float) (lineEndY*0.95);
		lineLengthEnd = (float) Math.sqrt(Math.pow(Math.abs(initX - screenWidth/2),2)+ Math.pow(Math.abs(initY - tmpY),2));
		rodAngleEnd = (float) (Math.asin(lineWidth / lineLengthEnd) * 180.0 / Math.PI);
		
		lineAnim = new AnimationSet(true); // 旋转类型的多重动画
		lineAnim.setFillBefore(true);
		lineAnim.setFillAfter(false);
		lineImage.clearAnimation();
		
		//将竿柄位置指定下
		FrameLayout.LayoutParams lineParams = (FrameLayout.LayoutParams) lineImage.getLayoutParams();
		// The line's margins put the rod tip at its top-left, matching the pivot used by every
		// rotation and scale here.
		lineParams.setMargins((int) initX, (int) initY, 0, 0);
		lineImage.setLayoutParams(lineParams);
		lineImage.setVisibility(View.VISIBLE);
		
		// Level 1 swings to 30 to 59 degrees while stretching to 150% to 249%. Level 2 swings and
		// then swings back while growing and shrinking. Levels 3 and 4 run four 1 to 2 s phases
		// that end on the start angle.
		switch (level){
		case 1: //水平旋转一定角度，保持高度不变伸缩到150%到250%,持续时间1000毫秒
			// Example: a value of 47 gives 47 % 30 + 30 = 47 degrees.
			int srandom = Math.abs(rnd.nextInt())%30+30; //水平转动角度
			RotateAnimation rotateAnim1 = new RotateAnimation(rodAngleStart, srandom, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 旋转
			rotateAnim1.setStartOffset(0);
			rotateAnim1.setDuration(1000);
			lineAnim.addAnimation(rotateAnim1);
			
			srandom = Math.abs(rnd.nextInt())%100+150;
			ScaleAnimation scaleAnim = new ScaleAnimation(1, 1, 1f, srandom/100f, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 拉伸
			scaleAnim.setStartOffset(0);
			scaleAnim.setDuration(1000);
			lineAnim.addAnimation(scaleAnim);
			break;
		case 2: //水平旋转一定角度，再反向转动一定角度，同时伸缩
			// Level 2 starts from a fixed 30 degrees instead of rodAngleStart.
			int bite = Math.abs(rnd.nextInt())%40+30;
			RotateAnimation rotateAnim2 = new RotateAnimation(30, bite, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 旋转
			rotateAnim2.setStartOffset(0);
			rotateAnim2.setDuration(1000);
			lineAnim.addAnimation(rotateAnim2);
			
			int twiceAng = Math.abs(rnd.nextInt())%40;
			RotateAnimation rotateAnim3 = new RotateAnimation(0, -30-twiceAng, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 旋转
			rotateAnim3.setStartOffset(1000);
			rotateAnim3.setDuration(2000);
			lineAnim.addAnimation(rotateAnim3);
			
			ScaleAnimation scaleAnim2 = new ScaleAnimation(1, 1.5f, 1f, 2.5f, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 拉伸
			scaleAnim2.setStartOffset(0);
			scaleAnim2.setDuration(1000);
			lineAnim.addAnimation(scaleAnim2);
			
			ScaleAnimation scaleAnim3 = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 缩小
			scaleAnim3.setStartOffset(1000);
			scaleAnim3.setDuration(2000);
			lineAnim.addAnimation(scaleAnim3);
			break;
		case 3:
		case 4: //竿转一定角度、再反向转，再转回，最后归零
			// Level 3 and 4 trace: with start 13, prev 5, first 10 and second 20, spare is −18.
			// The phases reach −5, then +50 to 45, then −90 to −45, and the last phase adds −(−18
			// + 50 − 90) = 58, ending at 13.
			int prev = Math.abs(rnd.nextInt())%20;
			RotateAnimation rotateAnim4 = new RotateAnimation(rodAngleStart, 0-prev, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 旋转
			float spare = 0.0f - rodAngleStart - prev; //结束时多余的角度
			rotateAnim4.setStartOffset(0);
			rotateAnim4.setDuration(1000);
			lineAnim.addAnimation(rotateAnim4);
			
			int first = Math.abs(rnd.nextInt())%30;
			RotateAnimation rotateAnim5 = new RotateAnimation(0, 40+first, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 旋转
			rotateAnim5.setStartOffset(1000);
			rotateAnim5.setDuration(2000);
			lineAnim.addAnimation(rotateAnim5);
			
			int second = Math.abs(rnd.nextInt())%30;
			RotateAnimation rotateAnim6 = new RotateAnimation(0, -70-second, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 旋转
			rotateAnim6.setStartOffset(3000);
			rotateAnim6.setDuration(2000);
			lineAnim.addAnimation(rotateAnim6);
			
			//最后一次折叠多余角度
			RotateAnimation rotateAnimSpare = new RotateAnimation(0, 0.0f - (spare + (first + 40) + (-70 - second)), RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 旋转
			// This correction always brings the summed rotation back to rodAngleStart, whatever
			// the three random values are.
			rotateAnimSpare.setStartOffset(5000);
			rotateAnimSpare.setDuration(2000);
			lineAnim.addAnimation(rotateAnimSpare);
			
			// The four length factors multiply to 1.25 × 0.8 × 1.5 × 2/3 = 1, so the line ends at
			// its original length.
			ScaleAnimation lineScale0 = new ScaleAnimation(1, 1, 1f, 1.25f, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 长度伸展到125%
			lineScale0.setStartOffset(0);
			lineScale0.setDuration(1000);
			lineAnim.addAnimation(lineScale0);
			
			ScaleAnimation lineScale1 = new ScaleAnimation(1, 1, 1f, 0.8f, RotateAnimation.RELATIVE_TO_SELF, 1f,
							RotateAnimation.RELATIVE_TO_SELF, zeroValue); // 长度缩到80%
			lineScale1.setStartOffset(1000);
			lineScale1.setDuration(2000);
			lineAnim.addAnimation(lineScale1);
			
			ScaleAnimation lineScale2 = new ScaleAnimation(1, 1, 1f, 1.5f, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue);
			lineScale2.setStartOffset(3000);
			lineScale2.setDuration(2000);
			lineAnim.addAnimation(lineScale2);
			ScaleAnimation lineScale3 = new ScaleAnimation(1, 1, 1f, 2f/3, RotateAnimation.RELATIVE_TO_SELF, 1f,
					RotateAnimation.RELATIVE_TO_SELF, zeroValue);
			lineScale3.setStartOffset(5000);
			lineScale3.setDuration(2000);
			lineAnim.addAnimation(lineScale3);
			break;
		}
		
		lineAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			// Chains the catch: the fish rises only after the swing ends.
			@Override
			public void onAnimationEnd(Animation animation) {
				startGetFishAnim();
			}
		});
		
		lineImage.startAnimation(lineAnim); // 开始旋转
	}
	
	/**根据种类、重量获取图片缩放比例
	 */
	private float getSizeScale(int type, int weight){
		// Types 8, 2, 23 and 22 have fixed sizes; other types grow with weight, for example 300 g
		// gives 0.12 of the screen width.
		float rate = 0.08f;
		if (type == 8){
			rate = 0.2f;
		}else if (type == 2 || type == 23 || type == 22){
			rate = 0.18f;
		}else{
			if (weight <= 50){
				rate = 0.08f;
			}else if (weight <= 100){
				rate = 0.1f;
			}else if (weight <= 250){
				rate = 0.11f;
			}else if (weight <= 500){
				rate = 0.12f;
			}else if (weight <= 1500){
				rate = 0.15f;
			}else{
				rate = 0.16f;
			}	
		}
		return rate;
	}

	/**
	 * Measures sizes, finds and sizes the views, wires the listeners, builds the popup, runs
	 * initView and may show the daily prize. It relies on PubUnit.phoneWidth, PubUnit.phoneHeight
	 * and resources, which onCreate sets first.
	 */
	public void doOnCreate() {
		screenHeight = PubUnit.phoneHeight;
		screenWidth = PubUnit.phoneWidth;
		startTime = System.currentTimeMillis();
		
		// Example: height 1280 gives 128, 44 and 76 px for the bar, icons and buttons; small
		// screens use the minimums 40, 17 and 30.
		bottomBarHeight = (int) (screenHeight*0.1);
		if (bottomBarHeight < 40) {
			bottomBarHeight = 40;
		}
		
		menuIconSize = (int) (screenHeight*0.035);
		if (menuIconSize < 17){
			menuIconSize = 17;
		}

		buttonHeight = (int) (screenHeight*0.06);
		if (buttonHeight < 30){
			buttonHeight = 30;
		}
		
		rootLayout = (LinearLayout) findViewById(R.id.ll_root_layout);
		backgroundImage = (ImageView) findViewById(R.id.iv_background);
		PubUnit.adjustImage(backgroundImage, screenWidth, screenHeight-bottomBarHeight);

		// 图像
		baitImage = (ImageView) findViewById(R.id.iv_bait);
		baitImage.setVisibility(View.INVISIBLE); // 初始为隐藏

		lineImage = (ImageView) findViewById(R.id.iv_line);
		fishImage = (ImageView) findViewById(R.id.iv_fish);
		fishImage.setVisibility(View.INVISIBLE);
		baitBitmaps[0] = BitmapFactory.decodeResource(resources,
				R.drawable.yugan_0);
		baitBitmaps[1] = BitmapFactory.decodeResource(resources,
				R.drawable.yugan_1);
		baitBitmaps[2] = BitmapFactory.decodeResource(resources,
				R.drawable.yugan_2);
		// Every bait offset derives from this height; with 106 px, hookOffset is 55.
		baitHeight = baitBitmaps[0].getHeight();
		hookOffset = (int) (baitHeight * 5.5 / 10.6);

		actionButtonImage = (ImageView) findViewById(R.id.iv_action_button);
		int scaleWidth = (int) (screenWidth * 0.3);
		// Keeps a 285:233 aspect ratio; width 720 gives 216 × 176.
		int scaleHeight = scaleWidth * 233 / 285;
		PubUnit.adjustImage(actionButtonImage, scaleWidth, scaleHeight);
		actionButtonImage.setOnClickListener(clickListenerA);

		//道具按钮放在按钮两侧
		flyImage = (ImageView) findViewById(R.id.iv_item_fly);
		int itemHeight = (int) (screenWidth * 0.06);
		
		item6001Button = (ImageView) findViewById(R.id.btn_item_6001);
		item6002Button = (ImageView) findViewById(R.id.btn_item_6002);
		fastBaitBitmap = PubUnit.getBitmapByWidth(resources, itemHeight, R.drawable.fast_bait);
		slowBaitBitmap = PubUnit.getBitmapByWidth(resources, itemHeight, R.drawable.slow_bait);
		PubUnit.adjustImage(item6002Button, itemHeight, itemHeight);
		PubUnit.adjustImage(item6001Button, itemHeight, itemHeight);
		
		// The two item buttons sit symmetrically left and right of the screen centre by scaleWidth
		// × 2.35 / 4.35 / 2, vertically level with part of the action button.
		int offsetY = (int) (PubUnit.phoneHeight - scaleHeight*3.8/7 - itemHeight/2) - bottomBarHeight;
		int offsetX1 = (int) (PubUnit.phoneWidth/2 - scaleWidth*2.35/4.35/2.0 - itemHeight/2);
		int offsetX2 = (int) (PubUnit.phoneWidth/2 + scaleWidth*2.35/4.35/2.0 - itemHeight/2);
		placeViewAt(item6002Button, offsetX1, offsetY, itemHeight, itemHeight);
		placeViewAt(item6001Button, offsetX2, offsetY, itemHeight, itemHeight);
		
		OnClickListener itemClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tag holds the item id, so both buttons share one listener that consumes one
				// unit.
				Integer itemID = (Integer) v.getTag();
				consumeItem(itemID, 1);
			}
		};
		item6002Button.setTag(6002);
		item6001Button.setTag(6001);
		item6002Button.setOnClickListener(itemClickListener);
		item6001Button.setOnClickListener(itemClickListener);
		
		getFishText = (TextView) findViewById(R.id.tv_fish_text);
		getFishText.setVisibility(View.INVISIBLE);
		getFishText.setTextColor(Color.BLACK);

		menuIcon1 = (ImageView) findViewById(R.id.iv_brilliant);
		PubUnit.adjustImage(menuIcon1, menuIconSize, menuIconSize);
		baitCountText = (TextView) findViewById(R.id.tv_brilliant);
		menuIcon1.setOnClickListener(clickListenerA);
		baitCountText.setOnClickListener(clickListenerA);

		menuIcon2 = (ImageView) findViewById(R.id.iv_fish_text);
		PubUnit.adjustImage(menuIcon2, menuIconSize, menuIconSize);
		menuIcon2.setOnClickListener(clickListenerB);
		fishCountText = (TextView) findViewById(R.id.tv_fish_num);
		fishCountText.setOnClickListener(clickListenerB);
		menuIcon3 = (ImageView) findViewById(R.id.iv_fish_text1);
		PubUnit.adjustImage(menuIcon3, menuIconSize, menuIconSize);
		menuIcon3.setOnClickListener(clickListenerB);
		weightLabel = (TextView) findViewById(R.id.tv_fish_num1);
		weightLabel.setOnClickListener(clickListenerB);

		menuIcon4 = (ImageView) findViewById(R.id.iv_fish_text2);
		PubUnit.adjustImage(menuIcon4, menuIconSize, menuIconSize);
		menuIcon4.setOnClickListener(clickListenerC);

		scoreText = (TextView) findViewById(R.id.tv_bait_num);
		scoreText.setOnClickListener(clickListenerC);

		targetImage = (ImageView) findViewById(R.id.iv_target);
		
		ImageButton menuButton = (ImageButton) findViewById(R.id.btn_menu);
		PubUnit.adjustImageButton(menuButton, (int)(buttonHeight*120/100), buttonHeight);
		menuButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(SeeBobberActivity.this,
						StoreActivity.class), 3);
			}
		});

		ImageButton leadButton = (ImageButton) findViewById(R.id.btn_lead);
		PubUnit.adjustImageButton(leadButton, (int)(buttonHeight*100/100), buttonHeight);
		leadButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(SeeBobberActivity.this,
						PetActivity.class), 1);
			}
		});
		
		RelativeLayout adWindow = (RelativeLayout) findViewById(R.id.lay_top_info);
		adWindow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonHeight));
		// A first run plays three scripted casts before random stages begin.
		if (dataManager.isFirstTime()) {
			firstHookCount = 0;
		} else {
			firstHookCount = 3;
		}
		// Target size is 30% of the width at 128:85; width 720 gives 216 × 143, and targetOffset
		// is then 38.
		floatWidth = (int) (screenWidth * 0.3);
		lineHeight = floatWidth * 85 / 128;
		PubUnit.adjustImage(targetImage, floatWidth, lineHeight);

		targetOffset = lineHeight * 8 / 30;	

		targetImage.setOnClickListener(clickListenerB);

		// 水面
		waterImage = (ImageView) findViewById(R.id.iv_water);
		rodFrames = new Drawable[3];
		normalWater = resources.getDrawable(R.drawable.water_normal);
		rodFrames[0] = resources.getDrawable(R.drawable.water_30);
		rodFrames[1] = resources.getDrawable(R.drawable.water_55);
		rodFrames[2] = resources.getDrawable(R.drawable.water_95);
		idleRodDrawable = resources.getDrawable(R.drawable.idle_water);
		brokenWater = resources.getDrawable(R.drawable.water_broken);
		// Shared by the water and hint views. On water in stateIdle, a move counts as a pull when
		// its value exceeds pullThreshold: the touch y in orientation mode, or the touch x × 10 in
		// gyroscope mode. The gesture detector always receives the event, so flings still work.
		OnTouchListener tLinstener = new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (!canTouch){
					return gestureDetector.onTouchEvent(event);
				} else if (v == waterImage) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: // 按下瞬间
						lastEventTime = 0; //重置时间
						break;
					case MotionEvent.ACTION_MOVE: // 滑动
						if (actionState == stateIdle) {
							long curTime = System.currentTimeMillis();
							// lastEventTime is updated on every move, so moves that keep arriving
							// under 20 ms apart are all skipped.
							if (curTime - lastEventTime < 20) { // 滑动间隔太短
							} else {
								int velocity = 0;
								if (sensorType == 0) {
									velocity = (int) Math.abs(event.getY());
								} else {
									velocity = (int) (event.getX() * 10);
								}
								if (velocity > pullThreshold) {
									handleAction();
								}
							}

							lastEventTime = curTime;
						}
						break;
					case MotionEvent.ACTION_UP:
						break;
					}
				} else if (v == hintView) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: // 按下瞬间
						hintView.clearAnimation();
						hintView.setVisibility(View.INVISIBLE);
						break;
					case MotionEvent.ACTION_MOVE: // 滑动
						break;
					case MotionEvent.ACTION_UP:
						break;
					}
				}

				return gestureDetector.onTouchEvent(event);
			}
		};
		waterImage.setOnTouchListener(tLinstener);
		
		targetWidth = (int) (screenWidth * 0.2);
		int targetHeight = targetWidth * 70 / 120;
		hintView = (TextView) findViewById(R.id.tv_tip_info);
		PubUnit.adjustImage(hintView, targetWidth, targetHeight);
		hintView.setTextSize(12);
		hintView.setOnTouchListener(tLinstener);

		lineImage.setVisibility(View.INVISIBLE); // 钓竿默认隐藏

		dipnet = (DipnetImageView) findViewById(R.id.iv_dip_net);
		// Example: width 720 gives a 288 × 208 dipnet.
		hookWidth = (float) (screenWidth * 0.4);
		hookHeight = (float) (hookWidth * 0.7238);
		
		FrameLayout.LayoutParams layParams = (FrameLayout.LayoutParams) dipnet
				.getLayoutParams();
		layParams.height = (int) hookHeight;
		layParams.width = (int) hookWidth;
		dipnet.setLayoutParams(layParams);
		
		// Only starts a drag in states 0 and 1 and ends it on release in state 2. It returns false
		// so the view does not claim the event; the dragging itself is done in onTouchEvent.
		dipnet.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (dipnet.getState() != 2){
					if (action == MotionEvent.ACTION_DOWN){
						dragging = true;
					}
				} else {
					if (action == MotionEvent.ACTION_UP){
						dragging = false;
					}
				}
				return false;
			}
		});
		dipnet.setVisibility(View.INVISIBLE);
		
		popView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
		hintText = (TextView) popView.findViewById(R.id.tv_bait_selected);
		popTitle = (TextView) popView.findViewById(R.id.tv_sub_bait_num_txt);

		popFishCount = (TextView) popView.findViewById(R.id.tv_fish_count);
		popTakeCount = (TextView) popView.findViewById(R.id.tv_take_count);
		popOkRate = (TextView) popView.findViewById(R.id.tv_ok_rate);
		weightText = (TextView) popView.findViewById(R.id.tv_mound_weight);
		// 70% of the width with a floor of 190; the popup is 50 px taller than wide.
		popSize = (int) (screenWidth * 0.7);
		if(popSize < 190){
			popSize = 190;
		}
		popWindow = new PopupWindow(popView, popSize, popSize + 50, true);
		popWindow.setFocusable(true);

		Button subButton = (Button) popView.findViewById(R.id.btn_sub);
		PubUnit.adjustLittleButton(subButton);

		Button addButton = (Button) popView.findViewById(R.id.btn_add);
		PubUnit.adjustLittleButton(addButton);

		subButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});	

		addButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(SeeBobberActivity.this, StoreActivity.class), 4);
			}
		});

		initView();

		dataManager.addTodayWeight(0, 0);
		long today = PubUnit.getToday();
		// The prize dialog appears when today's continuous prize has not yet been received.
		if (!dataManager.haveGetContinuePrize(today)){
			showContinuePrizeDialog(today);
		}
	
	}

	/**显示连续奖励
	 */
	private void showContinuePrizeDialog(long today) {
		// Builds seven day cells in a 4 + 3 layout and highlights the current streak day. The
		// button grants the matching prize to goods 1001.
		int ndays = dataManager.getContinuePrizeDayNum(today);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_prize, null);
		View[] views = new View[7];
		TextView weekText, dayText;
		ImageView weekStatus;
		String[] weekdays = getResources().getStringArray(R.array.prize_days);
		final int[] prizeds = new int[]{2,4,8,12,16,18,20};
		// Streaks longer than seven days use the last prize.
		ndays = Math.min(ndays, prizeds.length);
		
		int scaleWidth = (int) (PubUnit.phoneWidth*0.13);
		int scaleHeight = scaleWidth * 93 / 98;
		for (int i = 0; i < views.length; ++i){
			views[i] = inflater.inflate(R.layout.list_prize_item, null);
			weekText = (TextView) views[i].findViewById(R.id.tv_week);
			weekText.setText(weekdays[i]);
			dayText = (TextView) views[i].findViewById(R.id.tv_prize_day);
			dayText.setText("+"+Integer.valueOf(prizeds[i]).toString());

			weekStatus = (ImageView) views[i].findViewById(R.id.iv_week_status);
			PubUnit.adjustImage(weekStatus, scaleWidth, scaleHeight);
			// Example: ndays 3 marks cells 0 and 1 as done, cell 2 red and the rest empty; a count
			// of 0 marks no cell.
			if (i == ndays - 1){
				weekStatus.setBackgroundResource(R.drawable.bored);
				weekText.setTextColor(Color.RED);
				dayText.setTextColor(Color.RED);
			}else if (i < ndays){
				weekStatus.setBackgroundResource(R.drawable.week_fished);
			}else {
				weekStatus.setBackgroundResource(R.drawable.nofish);
			}

		}
		
		LinearLayout col1 = (LinearLayout) layout.findViewById(R.id.ll_col_1);
		LinearLayout col2 = (LinearLayout) layout.findViewById(R.id.ll_col_2);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); 
		params.weight = 1;

		col1.removeAllViews();
		col2.removeAllViews();
		for (int i = 0; i < 4; ++i){	
			col1.addView(views[i], params);
		}
		for (int i = 4; i < 7; ++i){	
			col2.addView(views[i], params);
		}
		
		final int prizeDays = ndays;
		CustomViewDialog.Builder dialogBuilder = new CustomViewDialog.Builder(SeeBobberActivity.this);
		CustomViewDialog dialog = dialogBuilder.setContentView(layout).setButton(new ViewDialogInterface.OnClickListener() {
			
			@Override
			public void onClick(View view, CustomViewDialog dialog) {
				// Example: ndays 3 grants prizeds[2], which is 8. A count of 0 grants nothing.
				if (prizeDays > 0) {
					goodsManager.addGoodsNum(1001, prizeds[prizeDays - 1]);
					refreshBaitAndWeight();
				}
				dialog.dismiss();
			}
		}).create();
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Dispatches on the id group. The hook group and the line group are consumed and set in use;
	 * the line group also repairs a broken line. 6001 and 6002 start a timed item unless one is
	 * active. Any other id is treated as bait and reinitialises the view.
	 */
	private void consumeItem(int subGoodsId, int subGoodsNum) {
		switch (subGoodsId){
			case 2001:
			case 2002:
			case 2003: //消耗浮漂
				Toast.makeText(SeeBobberActivity.this, getResources().getString(R.string.msg_mosaic_bobber) ,
						Toast.LENGTH_SHORT).show();
				goodsManager.addGoodsNum(subGoodsId, 0-subGoodsNum);
				goodsManager.setGoodsInUse(subGoodsId);
				dataManager.changeHook();
				break;
			case 5001:
			case 5002:
			case 5003:
			case 5004: //消耗鱼线
				Toast.makeText(SeeBobberActivity.this, getResources().getString(R.string.msg_mosaic_line) ,
						Toast.LENGTH_SHORT).show();
				goodsManager.addGoodsNum(subGoodsId, 0-subGoodsNum);
				goodsManager.setGoodsInUse(subGoodsId);
				dataManager.setLineBroken(false);
				waterImage.setBackgroundDrawable(normalWater);
				break;
			case 6001:
			case 6002:
				// While any item is active the dialog only explains this, and nothing is consumed.
				if (isItemActive(-1)) { //表示已有道具生效
					CustomDialog.Builder dbBuilder = new CustomDialog.Builder(this);
					dbBuilder.setMessage(getResources().getString(R.string.item_active)).setPositiveButton(new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					CustomDialog newDialog = dbBuilder.create();
					newDialog.show();
				} else {
					goodsManager.addGoodsNum(subGoodsId, 0-subGoodsNum);
					goodsManager.setGoodsInUse(subGoodsId);
					flyBait(subGoodsId);
					// Setting the item and its start time opens both the active period and, after
					// 30 s, the stage-choice window.
					activeItem = subGoodsId;
					itemStartTime = System.currentTimeMillis();
					refreshItemButtons(); //需马上隐藏道具图片
				}
				break;
			default: //消耗了饵料
				goodsManager.addGoodsNum(subGoodsId, 0-subGoodsNum);
				goodsManager.setGoodsInUse(subGoodsId);
				initView();
				break;
		}
	}

	/**
	 * Each listener receives this activity to act on it.
	 */
	OnClickListener clickListenerA = new BaitClickListener(this);
	OnClickListener clickListenerB = new RecordClickListener(this);
	OnClickListener clickListenerC = new ScoreClickListener(this);
	
	/**
	 * Drops the fish from the dipnet to 3 px above the bottom bar in 1 s, then hides the dipnet,
	 * resets it to state 0 and restores the middle area to full height.
	 */
	private void animateDrop(final float dipnetX, final float dipnetY){
		// From and to x are equal, giving a constant shift; width 720 and dipnetX 460 give 100.
		float toX = -(screenWidth / 2 - dipnetX);
		float toY = screenHeight-bottomBarHeight-3;
		TranslateAnimation fishOutAnim = new TranslateAnimation(toX,
				toX, dipnetY, toY);
		fishOutAnim.setStartOffset(0);
		fishOutAnim.setDuration(1000);
		fishOutAnim.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				fishImage.setVisibility(View.INVISIBLE);
				dipnet.setState(0);
				dipnet.setVisibility(View.INVISIBLE);
				dipnet.setBackgroundResource(R.drawable.dipnet_normal);
				resetMargins(dipnet);
				PubUnit.adjustLayout(middleLayout, LayoutParams.MATCH_PARENT, screenHeight - bottomBarHeight); //重置抄网
			}
		});
		fishImage.startAnimation(fishOutAnim);
	}
	/**flyBait:抛出的效果
	 */
	private void flyBait(int type){
		
		// Flies the item icon from its button to half of lineEndY in 800 ms, then down to lineEndY
		// in 400 ms, and refreshes the item buttons when it lands.
		float fromX;
		float fromY;
		if (type == 6001){
			flyImage.setImageBitmap(fastBaitBitmap);
			fromX = item6001Button.getLeft();
			fromY = item6001Button.getTop();
		} else {
			flyImage.setImageBitmap(slowBaitBitmap);
			fromX = item6002Button.getLeft();
			fromY = item6002Button.getTop();
		}

		AnimationSet flyAnim = new AnimationSet(true);
		// Both icons are centred using the fast icon's width.
		float toX = (screenWidth-fastBaitBitmap.getWidth())/2;
		float toY = (float) (lineEndY * 0.5);
		TranslateAnimation fly1Anim = new TranslateAnimation(fromX, toX, fromY, toY);
		fly1Anim.setDuration(800);
		fly1Anim.setStartOffset(0);
		fly1Anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				flyImage.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
			}
		});

		flyAnim.addAnimation(fly1Anim);
		// Becomes the remaining distance; lineEndY 712 gives 356 then 356.
		toY = lineEndY-toY;
		TranslateAnimation fly2Anim =new TranslateAnimation(0, 0, 0, toY);
		fly2Anim.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				flyImage.setVisibility(View.GONE);
				refreshItemButtons();
				
			}
		});
		fly2Anim.setStartOffset(800);
		fly2Anim.setDuration(400);
		flyAnim.addAnimation(fly2Anim);
		
		flyImage.startAnimation(flyAnim);
	}

	/**
	 * Order matters: the screen metrics go into PubUnit, and the managers, handlers and layouts
	 * are fetched before doOnCreate reads them. The hint starts last because it needs
	 * fishAreaWidth from initView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root);
		resources = getResources();
		createTime = System.currentTimeMillis();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		PubUnit.phoneWidth = dm.widthPixels;
		PubUnit.phoneHeight = dm.heightPixels;
		screenDpi = dm.densityDpi;
		app = (MainApp) getApplication();
		// 定义监听手势
		gestureDetector = new GestureDetector(this, this);
		sensorManager = (SensorManager) getSystemService(Service.SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		random = new Random(System.currentTimeMillis());
		configManager = app.getCfgManager();
		dataManager = app.getDataManager();
		// Per-session counters start from zero for each activity.
		dataManager.resetCount(); // 重置各种次数
		goodsManager = app.getGoodsManager();
		actionSound = app.getActionSound();
		if (!configManager.isMaskBkMusic()) {
			bkMusic = new BkMusic(this, configManager.getCustomMusic());
		}

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mainHandler = new Handler();
		bkHandler = new Handler();

		// The ad view may come from the application and still sit in an earlier container. A view
		// can have only one parent, so it is detached first, and a fresh one is used if adding
		// fails.
		adView = app.getAdView();
		if (adView == null){
			adView = new AdView(this);
		}
		adView.setListener(this);
		adContainer = (LinearLayout) findViewById(R.id.lay_ad_container);
		try{
			LinearLayout prevContainer = (LinearLayout) adView.getParent();
			if (prevContainer != null){
				prevContainer.removeView(adView);
			}
		}catch(Exception e){

		}
		try{
			adContainer.addView(adView);
		} catch(Exception e){
			adView = new AdView(this);
			adView.setListener(this);
			adContainer.addView(adView);
			Log.e("seebobber","add adview failed");
			e.printStackTrace();
		}
		
		adContainer.invalidate();
		topLayout = (RelativeLayout) findViewById(R.id.lay_top);
		middleLayout = (RelativeLayout) findViewById(R.id.lay_middle);
		bottomLayout = (RelativeLayout) findViewById(R.id.lay_bottom);
		doOnCreate();
		initWaterAnim();
		initIdleAnim();
		// Starts the red-point hint at launch; this depends on the sizes set by doOnCreate.
		startHintAnim(0);
		Log.e("seebobber", Long.valueOf(System.currentTimeMillis()-createTime).toString());
	}

	/**
	 * Saves data and goods, releases music, detaches the ad view so it can be re-added elsewhere,
	 * and stops the background frames.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		dataManager.saveCfg();
		goodsManager.saveGoods();
		if (bkMusic != null){
			bkMusic.release();
			bkMusic = null;
		}
		adContainer.removeView(adView);
		
		if (backgroundAnim != null){
			backgroundAnim.stop();
		}
		backgroundImage.clearAnimation();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back works only in stateHooked; during a wait or a reel it is swallowed and does not
		// reach the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (actionState == stateHooked) {
				return super.onKeyDown(keyCode, event);
			}
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// 1 and 3 are stateIdle and stateReeling, so the background cannot change while a cast is
		// under way or the dipnet is being dragged.
		if (actionState == 1 || actionState == 3 || dragging == true) { // 等待咬钩和提杆时不可切换
			
		} else if (!configManager.isCustomBk()) {
			if (e1 != null && e2 != null) {
				// A horizontal fling over 120 px selects the next or previous background, and
				// initView redraws it.
				if (e1.getX() - e2.getX() > 120) {
					configManager.ChangeBk(true);
					initView();
				} else if (e1.getX() - e2.getX() < -120) {
					configManager.ChangeBk(false);
					initView();
				}
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Drives the dipnet drag inside the screen above the bottom bar. In state 0, reaching the
	 * bobber scoops the fish: the state becomes 1, the fish is recorded and the catch text is
	 * shown. In state 1, reaching the target centre moves to state 2 and drops the fish. A release
	 * always ends dragging.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (dragging == true && dipnet.getState() != 2 && event.getAction() == MotionEvent.ACTION_MOVE) {
			float x = event.getX();
			float y = event.getY();
			if (x > 0 && x < screenWidth && y > 0 && y < screenHeight-bottomBarHeight){ //边界内才处理
				dipnet.setLocation((int) x, (int) y);
				if (dipnet.getState() == 0) {
					//当前抄网位置在浮漂附近时
					float distance = Math.abs(dipnet.getTop() - lineEndY);
					// Scoop test example: centre 360 and dipnet width 288 accept a top within 20
					// px of lineEndY and a left edge from 73 to 379.
					float ax = dipnet.getLeft() - screenWidth / 2;
					//捕鱼
					if (distance < touchTolerance && (ax < 0 && Math.abs(ax) < dipnet.getWidth() || (ax >=0 && ax < touchTolerance))) {
						dipnet.setState(1);
						fishImage.clearAnimation();
						fishImage.setVisibility(View.INVISIBLE);
						PubUnit.adjustLayout(middleLayout, LayoutParams.MATCH_PARENT, screenHeight - bottomBarHeight - targetOffset);
						lineImage.clearAnimation();
						lineImage.setVisibility(View.INVISIBLE);
				
						waterImage.setBackgroundDrawable(normalWater);
						dipnet.setVisibility(View.INVISIBLE);
						// The dipnet image now shows the caught fish type until it reaches the
						// target.
						dipnet.setBackgroundResource(FishStage.getFishChaowang(fishType));
						placeView(dipnet, (int) x - hookWidth/2, (int) y - hookHeight/2);
						dipnet.setVisibility(View.VISIBLE);
						dataManager.refreshFishData(true, fishType, fishWeight);
						initTxtGetFishAnim();
						getFishText.startAnimation(getFishTextAnim);
					}
				} else if (dipnet.getState() == 1) {
					//收网
					float dy = Math.min(dipnet.getTop(), targetImage.getTop() - hookHeight/2);
					float dx = targetImage.getLeft() + targetImage.getWidth()/2;
					if (Math.abs(dipnet.getLeft() - dx) < touchTolerance){
						dragging = false;
						dipnet.setState(2);
						dipnet.setVisibility(View.INVISIBLE);
						dipnet.setBackgroundResource(R.drawable.dipnet_fish);
						placeView(dipnet, dx, dy);
						dipnet.setVisibility(View.VISIBLE);
						animateDrop(dx, dy);
					}
					
				}
			}			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			dragging = false;
		}
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * The rate is successful pulls over all pulls; for example, 3 of 8 gives 37.50%, and no pulls
	 * shows 0.00%.
	 */
	public void refreshNum() {

		int numTotal = dataManager.getCurTakeNum(); // 放竿总数
		int fishNum = dataManager.getCurFishNum(); // 鱼总数
		int weight = dataManager.getCurWeightNum(); // 总重量
		popFishCount.setText(Integer.valueOf(fishNum).toString());
		popTakeCount.setText(Integer.valueOf(numTotal).toString());
		weightText.setText(Integer.valueOf(weight).toString() + "(g)");
		if (numTotal > 0) {
			float ok = dataManager.getCurTakeOkNum(); // 成功总数
			float pop = ok / numTotal;
			String temp = new DecimalFormat("0.00%")
					.format(pop);
			popOkRate.setText(temp);
		} else {
			popOkRate.setText("0.00%");
		}
	}

	/**
	 * Each step has its own try block, so a failure in one still lets the rest of the pause run.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		try{
			sensorManager.unregisterListener(sensorListener);			
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			if (bkMusic != null){
				bkMusic.pause();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			if (adView != null){
				adView.setVisibility(View.INVISIBLE);
			}
			Log.v("seebobber","AD Invisible");
		}catch(Exception e){
			e.printStackTrace();
		}
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// SensorManager注册监听函数
		if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {
			// Uses the gyroscope when present, otherwise the orientation sensor. sensorType tells
			// both listeners how to read values.
			sensorManager.registerListener(sensorListener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
					SensorManager.SENSOR_DELAY_UI);
			sensorType = 0;
		} else {
			sensorManager.registerListener(sensorListener, sensorManager
					.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
					SensorManager.SENSOR_DELAY_UI);
			sensorType = 1;
		}
		
		if (bkMusic != null){
			bkMusic.resume();
		}
		
		if (adView != null){
			adView.setVisibility(View.VISIBLE);
		}
		Log.v("seebobber","AD  Visible");
		StatService.onResume(this);
	}

	/**
	 * Also chooses the touch listener's swipe formula, not only the sensor reading.
	 */
	int sensorType = 0; // 0 方向 1陀螺仪

	/**
	 * Edge-triggered tilt detection: the first reading becomes the zero, then a deviation over
	 * 4/30 of it calls handleAction once until the reading settles back. It is throttled by the
	 * shared lastEventTime and ignored while reeling.
	 */
	private SensorEventListener sensorListener = new SensorEventListener() {
		// Shadows the outer field. 0 means not calibrated, so a first reading whose absolute value
		// truncates to 0 leaves it unset and the next event calibrates again.
		private int zeroValue = 0;
		private boolean tilted;

		@Override
		public void onSensorChanged(SensorEvent event) {
			if (zeroValue == 0) {
				zeroValue = (int) Math.abs(sensorType == 0 ? event.values[0] : event.values[0] * 10); // 取零位
				return;
			}
			if (actionState != stateReeling) {
				long curTime = System.currentTimeMillis();
				if (curTime - lastEventTime < 20) {

				} else {
					int velocity = 0;
					if (sensorType == 0) {
						velocity = (int) Math.abs(event.values[0]);
					} else {
						velocity = (int) (event.values[0] * 10);
					}
					// Example: a zero of 300 gives a threshold of 40; a reading of 345 triggers,
					// and the trigger rearms only after a reading within 40 of 300.
					if (Math.abs(velocity - zeroValue) > zeroValue * 4 / 30) { // 取值超过零位
						if (!tilted) {
							handleAction();
						}
						tilted = true;
					} else {
						tilted = false;
					}
				}
				lastEventTime = curTime;
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	@Override
	public void onAdReady(AdView adView) {
	}
	
	@Override
	public void onAdSwitch() {
	}

	@Override
	public void onAdShow(JSONObject adInfo) {
	}
	
	@Override
	public void onAdClick(JSONObject adInfo) {
		StatService.onEvent(this, "adClick", "adClick", 1);
		// Grants 10 of goods 1001 once per activity instance, and only while total bait is under
		// 100.
		if (!adRewarded && goodsManager.getAllBait() < 100){
			Toast.makeText(this, getResources().getString(R.string.title_aded),
					Toast.LENGTH_SHORT).show();
			goodsManager.addGoodsNum(1001, 10);
			refreshBaitAndWeight();
			adRewarded = true;
		}
	}

	@Override
	public void onAdFailed(String reason) {
	}

	/**
	 * Taken at the start of onCreate to log how long startup took.
	 */
	long createTime;
	
	@Override
	public void onVideoError() {
	}
	@Override
	public void onVideoFinish() {
	}
	@Override
	public void onVideoClickAd() {
	}
	@Override
	public void onVideoStart() {
	}
	@Override
	public void onVideoClickReplay() {
	}
	@Override
	public void onVideoClickClose() {
	}

	/**
	 * Refreshes the four bottom counters from the managers after any change to goods or catches.
	 */
	public void refreshBaitAndWeight() {
		baitCountText.setText(Integer.valueOf(goodsManager.getAllBait())
				.toString());
		weightLabel.setText(Integer.valueOf(dataManager.getWeightNum())
				.toString() + "g");
		fishCountText.setText(Integer.valueOf(dataManager.getFishNum())
				.toString());
		scoreText.setText(Integer.valueOf(dataManager.getAllScore()).toString());
	}
}
