/*
 * Runs the main fishing screen. initViews builds the whole scene2d layer stack once, and a small
 * integer state machine (idle, ready, running, tourney wait, tourney end) drives play from there;
 * setState re-applies gear and view visibility on every transition. render dispatches on that
 * state. In idle and ready it polls the accelerometer for shakes, detects pond changes, spawns
 * feed ripples, checks the night light and ends a timed tourney. While running it only steers the
 * night light toward the line, fish or net, and gear timers tick in both cases. Equipment, scores,
 * ponds and server time all come through the SeeBobberInterface managers, and animations are
 * chained scene2d actions whose run steps are helper objects built with this screen.
 */
package velnelia.fishgame.game.screen;

import android.text.TextUtils;
import android.util.Log;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Peripheral;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.BackgroundManager;
import velnelia.fishgame.game.GameConsts;
import velnelia.fishgame.game.GameControlInterface;
import velnelia.fishgame.game.SeeBobberGame;
import velnelia.fishgame.game.SeeBobberInterface;
import velnelia.fishgame.game.actor.ChaoWangActor;
import velnelia.fishgame.game.actor.CountDownActor;
import velnelia.fishgame.game.actor.FuPiaoActor;
import velnelia.fishgame.game.actor.GearIconActor;
import velnelia.fishgame.game.actor.GearIconActor.OnIconClickListener;
import velnelia.fishgame.game.actor.GuideArrowActor;
import velnelia.fishgame.game.actor.LabelBgActor;
import velnelia.fishgame.game.actor.NightLightTimerActor;
import velnelia.fishgame.game.actor.NightMaskActor;
import velnelia.fishgame.game.actor.NightMaskLightActor;
import velnelia.fishgame.game.actor.PlayerNumActor;
import velnelia.fishgame.game.actor.RouletteActor;
import velnelia.fishgame.game.actor.TimerActor;
import velnelia.fishgame.game.actor.TopBarActor;
import velnelia.fishgame.game.actor.WaitingTimerActor;
import velnelia.fishgame.game.actor.YuActor;
import velnelia.fishgame.game.actor.YuGanActor;
import velnelia.fishgame.game.actor.YuXianActor;
import velnelia.fishgame.game.actor.YuXianActor.FishMovement;
import velnelia.fishgame.game.actor.base.AnimatedActor;
import velnelia.fishgame.game.actor.base.AnimationDrawable;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.data.fishgear.Bait;
import velnelia.fishgame.game.data.fishgear.Bobber;
import velnelia.fishgame.game.data.fishgear.Hook;
import velnelia.fishgame.game.data.fishgear.Light;
import velnelia.fishgame.game.data.fishgear.Lure;
import velnelia.fishgame.game.data.fishgear.Rod;
import velnelia.fishgame.game.data.fishstage.FishStage;
import velnelia.fishgame.game.intf.ConfigManagerIntf;
import velnelia.fishgame.game.intf.DataManagerIntf;
import velnelia.fishgame.game.intf.GearManagerIntf;
import velnelia.fishgame.game.intf.ServerTimeIntf;
import velnelia.fishgame.game.intf.StageManagerIntf;
import velnelia.fishgame.game.utils.GearUtils;

public class GameScreen extends BaseScreen implements GameControlInterface {
	public final static String TAG = "seebobber";

	/**
	 * Feed button size; the larger bottle size is both the offset of the left and right buttons
	 * from the centre slot and the size of the 6010 and 6020 buttons.
	 */
	public final static float FEED_SIZE = 28.8f;
	public final static float FEED_SIZE_BOTTLE = 34.56f;
	/**
	 * Size and vertical spacing of the gear icon column that layoutViews stacks down the left
	 * edge.
	 */
	public final static float GEAR_BAD_ICON_SIZE = 40;
	public final static float GEAR_BAD_ICON_GAP = 10;

	// ================ Actors

	private Group fupiaoGroup;
	private AnimatedActor backgroundActor;

	private Group chaoWangGroup;
	ChaoWangActor chaoWang;
	float chaoWangX, chaoWangY;
	float chaoWangStartX, chaoWangStartY;

	YuGanActor yuGan;
	private Group yuganGroup;

	FuPiaoActor fuPiao;
	float fupiaoX, fupiaoY;

	private Group yuhuFgGroup;
	private Image yuhuFg;

	private Group yuhuGroup;
	Image yuhu;

	YuXianActor yuXian;
	private Group yuXianGroup;

	YuActor yu;
	private Group yuGroup;

	private Group baitGroup;
	private Image baitTray;
	private Image feedBtn6000;
	private Image feedBtn6001;
	private Image feedBtn6010;
	private Image feedBtn6020;
	private float rightBtnX, leftBtnX, btnY;

	private LabelBgActor feedLabel6000;
	private LabelBgActor feedLabel6001;
	private LabelBgActor feedLabel6010;
	private LabelBgActor feedLabel6020;

	Group effectGroup;

	// ui group
	private Group uiGroup;
	private TopBarActor topBar;
	private CountDownActor countDown;
	PlayerNumActor playerNum;
	private TimerActor tourneyTimer;
	private WaitingTimerActor waitingTimer;
	private PlayerNumActor tourneyPlayerNum;
	private GearIconActor[] gearIcons;
	NightLightTimerActor nightLightTimer;

	// guide group
	Group guideGroup;
	private Label guideLabel;
	GuideArrowActor guideArrowRod;
	GuideArrowActor guideArrowNet;
	private Image guideArrowDown;

	// tourney group
	private Group tourneyMaskGroup;
	Image boxWhite;
	private Label fishGetLabel;

	Group tourneyGroup;
	private Image darkMask;
	private Label waitingHintLabel;

	// night mode group
	private Group nightGroup;
	private NightMaskLightActor nightMaskLight;
	private NightMaskActor nightMask;

	// gear icon group
	private Group gearGroup;

	// roulette group
	Group rouletteGroup;
	private Image fullMask;
	RouletteActor roulette;

	private Group bobberGroup;
	private Group arrowGroup;

	// ================ Assets

	private TextureRegion waveRegion1, waveRegion2, waveRegion3;
	private Animation dropAnimation;

	// ================ States

	private final int stateIdle = 1;
	private final int stateReady = 2;
	private final int stateRunning = 3;
	private final int stateTourneyWait = 4;
	private final int stateTourneyEnd = 5;
	private final int stateSix = 6;

	/**
	 * Set once a custom-pond background has been built, so that resume() rebuilds it from the
	 * cached pixmap.
	 */
	private boolean customBgLoaded = false;

	private Music bgMusic = null;

	/**
	 * Textures behind the current multi-frame pond background; they are disposed when the next
	 * background replaces them and in dispose().
	 */
	private final List<Texture> bgTextures = new ArrayList<Texture>();

	/**
	 * While true, checkShake ignores the accelerometer and setState(stateReady) skips the rest
	 * dialog; it is set whenever a hint dialog is shown.
	 */
	private boolean shakePaused = false;
	/**
	 * Each no-power toast is shown once, until a fresh light or bobber clears the flag again.
	 */
	private boolean lightNoPowerHinted = false;
	private boolean bobberNoPowerHinted = false;

	/**
	 * The first automatic switch to the next light or bobber is silent; later switches show a
	 * toast.
	 */
	private boolean lightSwitchFirst = true;
	private boolean bobberSwitchFirst = true;

	/**
	 * Night status seen by the last checkNightLight call, so the night-start toast appears only on
	 * the transition into night.
	 */
	private boolean lastNight = false;

	/**
	 * Starts at -1, which matches no state code, so the first setState call always runs its full
	 * transition.
	 */
	int state = -1;

	/**
	 * Accelerometer reading from the previous frame; checkShake compares each new reading against
	 * it.
	 */
	private float accelX;
	private float accelY;
	private float accelZ;
	/**
	 * Shake accumulators: seconds spent above the speed threshold, seconds spent below it, and the
	 * number of fast frames in the current burst.
	 */
	private float shakeTime = 0;
	private float stillTime = 0;
	private int shakeCount = 0;
	/**
	 * Each guide arrow animation is shown at most once per screen instance.
	 */
	private boolean guideRodShown = false;
	private boolean guideNetShown = false;

	// Background
	private Pixmap customPixmap;
	private boolean customBgFailed = false;

	/**
	 * -1 until checkPondChange first records the current pond; loadPondBackgroundFiles does
	 * nothing while it is -1.
	 */
	private int curPondId = -1;

	/**
	 * Seconds until the next burst of feed ripples; createFishStar counts it down.
	 */
	private float fishStarTimer = 0;
	int tourneyMode;

	/**
	 * Wall-clock millisecond mark from which refreshGearTimer measures the time to subtract from
	 * the bobber and light power timers.
	 */
	private long goodsTimer = 0;

	long clickTime;
	long enterWaterTime;
	private long spareLongC = 0;

	/**
	 * Millisecond time at which playFishRunning last started a fish run.
	 */
	long lastFishTime = 0;
	/**
	 * Fish count at the last pond data report.
	 */
	private int lastFishNum = 0;
	FishStage fishStage;
	int fishScore;
	int pondChangeCount = 0;

	int lastLureId = -1;
	int lastBaitId = -1;

	boolean luckyFish = false;

	private long tourneyStart;
	/**
	 * Default of 30 minutes in ms, replaced by the tourney's own duration in minutes times 60,000.
	 */
	private long tourneyDuration = 30 * 60 * 1000;

	/**
	 * Listener and callback objects are built once with this screen and shared by the actors they
	 * are attached to; touchDownListener is also invoked directly by checkShake.
	 */
	private OnIconClickListener gearIconClickListener = new GearIconClickHandler(this);
	private InputListener touchDownListener = new TouchDownListener(this);
	ActorGestureListener fupiaoGestureListener = new FlingPondListener(this);
	Runnable onMovementsDone = new FishRunCheckTask(this);

	/**
	 * Builds the screen and then picks the first state: ready for free play, or one of the three
	 * tourney states from the server clock.
	 */
	public GameScreen(Game game) {
		super(game);

		// Seeds the gear power timer so the first refreshGearTimer call subtracts only the time
		// since construction.
		goodsTimer = System.currentTimeMillis();

		// Runs before initViews, which reads the equipped rod, bobber, hook, line, bait and lures.
		gearManager().autoEquipMissingGear();

		// loadRegions must come before any wave effect is created, and refreshYuGan needs the
		// actors that initViews creates.
		loadRegions();
		initViews();
		loadMusic();
		refreshYuGan();
		loadAccelerometer();

		// With no tourney, the free-play timer is shown and music starts at once; with a tourney,
		// music starts only in startTourney.
		Tourney tourney = configManager().getCurTourney();
		if (tourney == null) {// no tourney
			tourneyTimer.setVisible(true);

			playBackgroundMusic();

			setState(stateReady);
		} else {
			tourneyTimer.setVisible(false);
			// Tourney duration is held in minutes; for example, 30 becomes 1,800,000 ms.
			tourneyDuration = ((long) tourney.duration) * 60 * 1000;

			getGameIntf().uploadTourneyDataSlient();
			getGameIntf().refreshTourneyPlayerNum();

			Gdx.app.log(TAG, "Enter Tourney");
			long curTime = serverTime().getServerNow();
			Gdx.app.log(TAG, "Tourney Start Time: "
					+ tourney.startTime + ", now: " + curTime);
			tourneyMode = 3;
			Log.i(TAG,
					String.format(
							"GameScreen(): tourneyDuration: %d, end Time: %d",
							tourneyDuration, tourney.startTime
									+ tourneyDuration));

			// For a 30-minute tourney starting at t, a server now of t - 1000 waits for the start,
			// t + 600,000 joins with 1,200,000 ms left, and t + 1,800,000 or later goes straight
			// to the end state.
			if (tourney.startTime > curTime) {
				setState(stateTourneyWait);

				waitingTimer.setVisible(true);
				// The waiting timer counts down to the start time and then runs
				// TourneyStartRunnable, which replaces the listener set in initViews.
				waitingTimer.startTimer(tourney.startTime);
				waitingTimer.setHintText(getGameIntf().getHintText(1));
				waitingTimer.setOnTimeListener(new TourneyStartRunnable(this));
			} else if (tourney.startTime + tourneyDuration > curTime) {
				startTourney();
			} else {
				Log.i(TAG,
						String.format("GameScreen(): setState(STATE_TOURNEY_END)"));
				setState(stateTourneyEnd);
			}
		}
	}

	/**
	 * Whole seconds, inclusive bounds: 5 to 10 while waiting for a tourney, otherwise 30 to 60.
	 */
	final int randomDelay() {
		return state==stateTourneyWait?MathUtils.random(5, 10) : MathUtils.random(30, 60);
	}

	/**
	 * Starts tourney play, shortening the countdown by however late the player joins.
	 */
	final void startTourney() {
		Tourney tourney = configManager().getCurTourney();
		tourneyStart = serverTime().getServerNow();
		tourneyDuration = ((long) tourney.duration) * 60 * 1000;
		// Example: a 30-minute tourney (1,800,000 ms) joined 300,000 ms after its start gives a
		// countdown of 1,500,000 ms. tourneyStart is also the base render uses to detect the end.
		if (tourneyStart > tourney.getStartTime()) {
			tourneyDuration -= (tourneyStart - tourney.getStartTime());
		}
		Gdx.app.log(TAG, "startTourney(), Start Time: " + tourneyStart
				+ " , Duration: " + tourneyDuration);
		countDown.startCountDown(tourneyDuration);
		countDown.setVisible(true);
		playerNum.setVisible(true);
		tourneyTimer.setVisible(false);

		playBackgroundMusic();
		setState(stateReady);
	}

	/**
	 * Uses the configured music file when its absolute path exists and opens; otherwise the
	 * bundled track. Either way the result loops.
	 */
	private void loadMusic() {
		String music = configManager().getCustomMusic();
		Gdx.app.log(TAG, "Background Music: " + music);
		if (!TextUtils.isEmpty(music)) {
			FileHandle file = Gdx.files.absolute(music);
			if (file.exists()) {
				try {
					bgMusic = Gdx.audio.newMusic(file);
				} catch (Exception e) {
					bgMusic = null;
				}
			}
		}

		// Reached when no custom path is set, the file is missing, or newMusic threw.
		if (bgMusic == null) {
			bgMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/bk1.mp3"));
		}
		bgMusic.setLooping(true);
	}

	/**
	 * Caches the three wave regions that createWaveActor chooses from and the 12-frame drop
	 * animation used by spawnWaveAnim.
	 */
	private void loadRegions() {
		waveRegion1 = Assets.findRegion("wave/wave01");
		waveRegion2 = Assets.findRegion("wave/wave02");
		waveRegion3 = Assets.findRegion("wave/wave03");

		dropAnimation = Assets.buildAnimation("wave/drop2/drop", 12);
	}

	/**
	 * Seeds the previous accelerometer reading so the first checkShake frame does not count the
	 * jump from zero as a shake.
	 */
	private void loadAccelerometer() {
		if (Gdx.input.isPeripheralAvailable(Peripheral.Accelerometer)) {
			accelX = Gdx.input.getAccelerometerX();
			accelY = Gdx.input.getAccelerometerY();
			accelZ = Gdx.input.getAccelerometerZ();
		}
	}

	/**
	 * Shortcuts to the managers exposed by the game's SeeBobberInterface; every call goes back
	 * through the game object.
	 */
	public SeeBobberInterface getGameIntf() {
		return ((SeeBobberGame) game).getGameIntf();
	}

	public ConfigManagerIntf configManager() {
		return getGameIntf().getConfigManager();
	}

	public ServerTimeIntf serverTime() {
		return getGameIntf().getServerTime();
	}

	public DataManagerIntf dataManager() {
		return getGameIntf().getDataManager();
	}

	public GearManagerIntf gearManager() {
		return getGameIntf().getGearManager();
	}

	public StageManagerIntf stageManager() {
		return getGameIntf().getStageManager();
	}

	/**
	 * Asks the stage manager to load stages for the pond, feed and lure. lure may be null (it is
	 * logged as "no"), but feed.name is read directly.
	 */
	void reloadStages(FishPond pond, Lure lure, Bait feed) {
		Gdx.app.log(
				TAG,
				String.format("reload stages: pond: %s, lure: %s, bait: %s",
						pond.getName(), (lure == null) ? "no" : lure.name,
						feed.name));
		stageManager().loadStages(pond, feed, lure);
	}

	/**
	 * Creates every actor and group, wires their listeners, lays them out, then adds the groups to
	 * the stage in draw order and starts a once-a-second tick.
	 */
	private void initViews() {
		LabelStyle labelStyle = new LabelStyle(Assets.fontYahei32, Color.WHITE);
		LabelStyle labelOutlineStyle = new LabelStyle(
				Assets.fontYahei32Outline, Color.BLACK);
		LabelStyle tourneyTimerStyle = new LabelStyle(Assets.fontTourney,
				Color.WHITE);

		// Each layer is its own Group; the order of the stage.addActor calls at the end of this
		// method decides which layers draw over which.
		uiGroup = new Group();
		chaoWangGroup = new Group();
		fupiaoGroup = new Group();
		effectGroup = new Group();
		yuhuGroup = new Group();
		yuGroup = new Group();
		yuXianGroup = new Group();
		baitGroup = new Group();
		yuganGroup = new Group();
		yuhuFgGroup = new Group();
		guideGroup = new Group();
		tourneyMaskGroup = new Group();
		arrowGroup = new Group();
		tourneyGroup = new Group();
		nightGroup = new Group();
		bobberGroup = new Group();
		rouletteGroup = new Group();
		gearGroup = new Group();

		// yuGan is built with the rod equipped in slot 3000 and sits at x = 480, the right edge of
		// the 480-wide layout.
		yuGan = new YuGanActor(getRod());
		yuGan.setPosition(480, 0);

		yuganGroup.addActor(yuGan);

		// yuGan reports the end of its throw and take-back through these callbacks, and touches on
		// it go to touchDownListener.
		yuGan.setOnThrowingFinished(new EnterWaterTask(this));
		yuGan.addListener(touchDownListener);
		yuGan.setOnTakingBackFinished(new NoFishHintTask(this));

		// fupiaoX and fupiaoY are derived from yuGan's height; refreshYuGan recomputes them the
		// same way whenever the rod changes.
		fupiaoY = yuGan.getYuganHeight() * .763f;
		fupiaoX = 240;

		Gdx.app.log(TAG,
				String.format("Fupiao pos: (%f, %f)", fupiaoX, fupiaoY));

		// Fling gestures are caught on fupiaoGroup, which also holds the background actor, so the
		// whole pond area responds to them.
		fupiaoGroup.addListener(fupiaoGestureListener);

		backgroundActor = new AnimatedActor();

		fupiaoGroup.addActor(backgroundActor);

		// For a normal pond this loads nothing yet because curPondId is still -1; the first
		// checkPondChange in render loads it. A custom pond (id 19999) loads here.
		loadPondBackground();

		AtlasRegion yuhuRegion = Assets.findRegion("yuhu/yuhu");
		// Scales yuhu so that it is drawn 144 units wide; yuhuFg uses the same factor so the two
		// layers line up.
		float scale = 144 / (float) yuhuRegion.getRegionWidth();
		yuhu = new Image(yuhuRegion);
		yuhu.setPosition(0, 0);
		yuhu.setScale(scale);
		yuhu.addListener(new FishDataClickHandler(this));
		yuhuGroup.addActor(yuhu);

		yuhuFg = new Image(Assets.findRegion("yuhu/yuhu_fg"));
		yuhuFg.setPosition(0, 0);
		yuhuFg.setScale(scale);
		yuhuFg.setTouchable(Touchable.disabled);
		yuhuFgGroup.addActor(yuhuFg);

		// The tray is 144 wide with its height kept at the 285:233 ratio, about 117.7. It is
		// centred horizontally at x = 168.
		float trayHeight = 233f * 144f / 285f;
		baitGroup.setPosition((480 - 144) / 2f, 0);
		AtlasRegion trayRegion = Assets.findRegion("bait/baittray");
		baitTray = new Image(trayRegion);
		baitTray.setSize(144, trayHeight);
		baitTray.addListener(new GoodsClickHandler(this));
		baitGroup.addActor(baitTray);

		Assets.findRegion("bait/feednormal");
		Assets.findRegion("bait/feedadvance");

		// Worked layout: btnY is about 53.0 and gap = (144 - 28.8) / 2 = 57.6, so the right button
		// sits at 92.16 and the left at 23.04, all inside baitGroup's coordinates.
		btnY = (float) trayHeight * 0.45f;
		float gap = (144 - FEED_SIZE) / 2;
		rightBtnX = gap + FEED_SIZE_BOTTLE;
		leftBtnX = gap - FEED_SIZE_BOTTLE;

		feedBtn6000 = new Image();
		feedBtn6000.setBounds(rightBtnX, btnY, FEED_SIZE, FEED_SIZE);
		feedBtn6000.addListener(new FeedLure6000ClickHandler(this));
		baitGroup.addActor(feedBtn6000);
		feedBtn6001 = new Image();
		feedBtn6001.setBounds(leftBtnX, btnY, FEED_SIZE, FEED_SIZE);
		feedBtn6001.addListener(new FeedLureClickListener(this));
		baitGroup.addActor(feedBtn6001);

		// The 6010 bottle sits on the tray's bottom edge at the centre slot, and 6020 sits at the
		// right-button x.
		feedBtn6010 = new Image();
		feedBtn6010.setBounds((144 - FEED_SIZE) / 2, 0, FEED_SIZE_BOTTLE,
				FEED_SIZE_BOTTLE);
		feedBtn6010.addListener(new FeedLure6010ClickHandler(this));
		baitGroup.addActor(feedBtn6010);

		feedBtn6020 = new Image();
		feedBtn6020.setBounds(rightBtnX, 0, FEED_SIZE_BOTTLE,
				FEED_SIZE_BOTTLE);
		feedBtn6020.addListener(new FeedLure6020ClickHandler(this));
		baitGroup.addActor(feedBtn6020);

		// Each count label is centred on its button by offsetting half the size difference in both
		// axes, and it ignores touches so taps reach the button.
		feedLabel6000 = new LabelBgActor(labelStyle, 22, 14);
		feedLabel6000.setTouchable(Touchable.disabled);
		feedLabel6000.setPosition(feedBtn6000.getX()
				+ (feedBtn6000.getWidth() - feedLabel6000.getWidth()) / 2,
				feedBtn6000.getY()
						+ (feedBtn6000.getHeight() - feedLabel6000.getHeight())
						/ 2);
		baitGroup.addActor(feedLabel6000);

		feedLabel6001 = new LabelBgActor(labelStyle, 22, 14);
		feedLabel6001.setTouchable(Touchable.disabled);
		feedLabel6001.setPosition(feedBtn6001.getX()
				+ (feedBtn6001.getWidth() - feedLabel6001.getWidth()) / 2,
				feedBtn6001.getY()
						+ (feedBtn6001.getHeight() - feedLabel6001.getHeight())
						/ 2);
		baitGroup.addActor(feedLabel6001);

		feedLabel6010 = new LabelBgActor(labelStyle, 22, 14);
		feedLabel6010.setTouchable(Touchable.disabled);
		feedLabel6010.setPosition(feedBtn6010.getX()
				+ (feedBtn6010.getWidth() - feedLabel6010.getWidth()) / 2,
				feedBtn6010.getY()
						+ (feedBtn6010.getHeight() - feedLabel6010.getHeight())
						/ 2);
		baitGroup.addActor(feedLabel6010);

		feedLabel6020 = new LabelBgActor(labelStyle, 22, 14);
		feedLabel6020.setTouchable(Touchable.disabled);
		feedLabel6020.setPosition(feedBtn6020.getX()
				+ (feedBtn6020.getWidth() - feedLabel6020.getWidth()) / 2,
				feedBtn6020.getY()
						+ (feedBtn6020.getHeight() - feedLabel6020.getHeight())
						/ 2);
		baitGroup.addActor(feedLabel6020);

		// Sets each button's image and count, and hides any slot with no lure equipped or none
		// left.
		refreshFeedLures();

		fuPiao = new FuPiaoActor(gearManager().getEquippedBobber());
		fuPiao.setPosition(fupiaoX, fupiaoY);
		fuPiao.setSeasonFactor(configManager().getSeasonFactor());
		fuPiao.setOnWaterWave(new WaveSpawnRunnable(this));
		fuPiao.setOnFishEscaped(new NoFishRunnable(this));

		// yuXian starts at the horizontal centre of yuGan and about 93% of its height;
		// refreshYuGan repeats the same formula after a rod change.
		float yuXianX = 480 - yuGan.getWidth() / 2;
		float yuXianY = yuGan.getHeight() * 0.9300948f;
		yuXian = new YuXianActor();
		yuXian.setPosition(yuXianX, yuXianY);
		yuXianGroup.addActor(yuXian);

		chaoWang = new ChaoWangActor();
		// The starting x is the layout centre, 240, plus a third of chaoWang's width.
		chaoWangX = 480 / 2 + chaoWang.getWidth() / 3;
		chaoWangY = 0;
		chaoWang.setPosition(chaoWangX, chaoWangY);
		chaoWangGroup.addActor(chaoWang);
		chaoWang.addListener(new YuDragListener(this));

		// The second argument is a random integer from 30 to 10000 inclusive.
		yu = new YuActor(0, MathUtils.random(30, 10000));
		yu.setPosition(fupiaoX, fupiaoY);
		yu.setMaskPos(fupiaoX, fupiaoY);
		yuGroup.addActor(yu);

		// Init uiGroup
		topBar = new TopBarActor();
		topBar.setOnLeftIconClickListener(new BackClickRunnable(this));
		topBar.setOnRightIconClickListener(new GoodsClickWithResetRunnable(this));
		topBar.setOnFishClickListener(new FishDataClickRunnable(this));
		topBar.setOnBaitClickListener(new GoodsClickRunnable(this));
		topBar.setOnGoldClickListener(new MarketClickRunnable(this));
		uiGroup.addActor(topBar);

		// boxWhite for tourney mode
		boxWhite = new Image(Assets.findRegion("ui/box_white",
				TextureFilter.Nearest));
		boxWhite.setColor(1, 1, 1, 0.5f);// set transparency
		boxWhite.setSize(480, 90);
		boxWhite.setVisible(false);
		tourneyMaskGroup.addActor(boxWhite);

		// fishGet label for tourney mode
		fishGetLabel = new Label("H", labelOutlineStyle);
		fishGetLabel.setFontScale(0.65f);
		fishGetLabel.setVisible(false);
		tourneyMaskGroup.addActor(fishGetLabel);

		tourneyTimer = new TimerActor(labelStyle, 80, 24);
		tourneyTimer.setPosition(480 - tourneyTimer.getWidth() - 10, topBar.getY()
				- tourneyTimer.getHeight() - 5);
		tourneyTimer.setVisible(false);
		uiGroup.addActor(tourneyTimer);

		playerNum = new PlayerNumActor(labelStyle, 80, 24);
		playerNum.setOnClickListener(new PlayerListRefreshRunnable(this));
		playerNum.setVisible(isNormalPond());
		// -1 is the starting value until a real player count is supplied.
		playerNum.setPlayerNum(-1);
		uiGroup.addActor(playerNum);

		countDown = new CountDownActor(labelStyle, 80, 24, serverTime());
		countDown.setVisible(false);
		uiGroup.addActor(countDown);

		// Icon slots are fixed: 0 hook, 1 line, 2 bobber, 3 rod, 4 bait. refreshGearIcon and
		// updateGearStatus rely on the same indices.
		gearIcons = new GearIconActor[5];
		gearIcons[0] = new GearIconActor(gearManager().getEquippedHook(),
				getGameIntf());
		gearIcons[1] = new GearIconActor(gearManager().getEquippedLine(),
				getGameIntf());
		gearIcons[2] = new GearIconActor(gearManager().getEquippedBobber(),
				getGameIntf());
		gearIcons[3] = new GearIconActor(gearManager().getEquippedRod(),
				getGameIntf());
		gearIcons[4] = new GearIconActor(gearManager().getEquippedBait(),
				getGameIntf());
		for (int i = 0; i < gearIcons.length; i++) {
			gearIcons[i].setOnIconClickListener(gearIconClickListener);
			
			gearGroup.addActor(gearIcons[i]);
		}
		
		// guideArrowRod is shared by the rod guide and the net guide. guideArrowNet takes its
		// position from layoutViews.
		guideArrowRod = new GuideArrowActor();
		guideArrowRod.setVisible(false);
		guideArrowRod.setPosition(240, 0);
		arrowGroup.addActor(guideArrowRod);
		guideArrowNet = new GuideArrowActor();
		guideArrowNet.setVisible(false);
		arrowGroup.addActor(guideArrowNet);
		arrowGroup.setTouchable(Touchable.disabled);

		guideLabel = new Label("", labelStyle);
		guideLabel.setAlignment(Align.center);
		guideLabel.setFontScale(0.7f);
		guideLabel.setWidth(480);
		guideLabel.setY(fupiaoY - guideLabel.getHeight() - 10f);
		guideLabel.setColor(1, 1, 1, 0.8f);
		guideLabel.setVisible(false);
		guideGroup.addActor(guideLabel);

		guideArrowDown = new Image(Assets.findRegion("guide/arrowdown"));
		guideArrowDown.setScale(0.5f);
		guideArrowDown
				.setPosition(
						baitGroup.getX()
								+ (baitTray.getWidth() - guideArrowDown
										.getWidth() * 0.5f) / 2, baitGroup.getY()
								+ baitTray.getHeight());
		guideArrowDown.setVisible(false);
		guideGroup.addActor(guideArrowDown);

		// Guide visuals ignore touches so they never block the rod, tray or net underneath.
		guideGroup.setTouchable(Touchable.disabled);

		// 960 wide and twice the stage height, offset by -100 on both axes, so it overhangs every
		// edge of the screen.
		darkMask = new Image(Assets
				.findRegion("ui/box", TextureFilter.MipMap));
		darkMask.setWidth(960.0f);
		darkMask.setHeight(this.stage.getHeight() * 2.0f);
		darkMask.setPosition(-100, -100);
		darkMask.setColor(1, 1, 1, 0.8f);
		darkMask.setVisible(false);
		tourneyGroup.addActor(darkMask);

		// Sized to the whole stage. The constructor replaces this listener with
		// TourneyStartRunnable when it waits for a tourney start.
		waitingTimer = new WaitingTimerActor(tourneyTimerStyle, 480, this.stage.getHeight(), serverTime());
		waitingTimer.setOnTimeListener(new PopupDismissRunnable(this));
		waitingTimer.setBackgroundVisible(false);
		waitingTimer.setVisible(false);
		tourneyGroup.addActor(waitingTimer);

		tourneyPlayerNum = new PlayerNumActor(tourneyTimerStyle, 100, 36);
		tourneyPlayerNum.setPosition((480 - tourneyPlayerNum.getWidth())/2, 200);
		tourneyPlayerNum
				.setOnClickListener(new ShowTourneyPlayersRunnable(this));
		tourneyGroup.addActor(tourneyPlayerNum);

		waitingHintLabel = new Label(getGameIntf().getHintText(2), tourneyTimerStyle);
		waitingHintLabel.setFontScale(0.5f);
		waitingHintLabel
				.setPosition(
						(480 - waitingHintLabel
								.getPrefWidth()) / 2,
						(this.stage.getHeight() - waitingHintLabel
								.getPrefHeight()) / 2 + 80);
		waitingHintLabel.setVisible(false);
		tourneyGroup.addActor(waitingHintLabel);

		tourneyGroup.setVisible(false);

		// The lit mask follows the bobber position at first; render moves its centre while a fish
		// is running.
		nightMaskLight = new NightMaskLightActor();
		nightMaskLight.setSize(this.stage.getWidth(), this.stage.getHeight());
		nightMaskLight.setCenter(fupiaoX, fupiaoY);
		nightMaskLight.setVisible(false);
		nightGroup.addActor(nightMaskLight);

		nightMask = new NightMaskActor();
		nightMask.setSize(this.stage.getWidth(), this.stage.getHeight());
		nightGroup.addActor(nightMask);
		nightLightTimer = new NightLightTimerActor(labelStyle, 80, 60);
		nightLightTimer.setVisible(false);
		nightLightTimer.setPowerOn(gearManager().isNightLightOn());
		nightLightTimer.setOnClickListener(new NightLightToggleRunnable(this));
		uiGroup.addActor(nightLightTimer);

		// The night layers ignore touches, so play continues under the mask.
		nightGroup.setTouchable(Touchable.disabled);

		// Same oversized cover as darkMask but less opaque; it dims the scene behind the roulette.
		fullMask = new Image(Assets.findRegion("ui/box"));
		fullMask.setWidth(960.0f);
		fullMask.setHeight(this.stage.getHeight() * 2.0f);
		fullMask.setPosition(-100, -100);
		fullMask.setColor(1, 1, 1, 0.6f);
		rouletteGroup.addActor(fullMask);

		// Placed at the stage centre, 40 units smaller than the stage in each dimension.
		roulette = new RouletteActor(stage.getWidth() - 40,
				stage.getHeight() - 40, labelStyle, 1, getGameIntf().getHintText(4));
		rouletteGroup.addActor(roulette);
		roulette.setPosition(stage.getWidth() / 2, stage.getHeight() / 2);
		roulette.setOnRotateDoneListener(new RouletteDoneListener(this));

		rouletteGroup.setVisible(false);

		// Positioning views
		layoutViews();

		// Later additions draw on top. bobberGroup is added after nightGroup, so a bobber placed
		// there stays visible above the night mask, and rouletteGroup covers everything.
		stage.addActor(fupiaoGroup);
		stage.addActor(effectGroup);
		stage.addActor(yuhuGroup);
		stage.addActor(yuGroup);
		stage.addActor(yuganGroup);
		stage.addActor(yuhuFgGroup);
		stage.addActor(yuXianGroup);
		stage.addActor(baitGroup);
		stage.addActor(nightGroup);
		stage.addActor(bobberGroup);
		stage.addActor(uiGroup);
		stage.addActor(chaoWangGroup);
		stage.addActor(tourneyMaskGroup);
		stage.addActor(guideGroup);

		stage.addActor(arrowGroup);
		stage.addActor(tourneyGroup);
		stage.addActor(gearGroup);

		stage.addActor(rouletteGroup);

		// Runs ScreenTickRunnable once per second for as long as the stage acts.
		stage.addAction(Actions.forever(Actions.sequence(Actions.delay(1),
				Actions.run(new ScreenTickRunnable(this)))));
	}

	/**
	 * If feeding is already active and the repeat hint is enabled, shows the hint and pauses shake
	 * input instead of feeding; otherwise feeds at once.
	 */
	public void doFeedLure(int gearCatId) {
		if (stageManager().isFeeding(-1) && configManager().isShowRepeatFeedHint()) {
			getGameIntf().showRepeatFeedHint(gearCatId);
			setShakePaused(true);
		} else {
			doFeedLureNoHint(gearCatId);
		}
	}

	/**
	 * Feeds from one of the four feed slots. It is ignored while the state is running or the net
	 * is visible, and any other category id is ignored.
	 */
	@Override
	public void doFeedLureNoHint(int gearCatId) {
		if (getState() == stateRunning || chaoWang.isVisible()) {
			return;
		}

		int gearId = gearManager().getGearEquipped(gearCatId);

		switch (gearCatId) {
		case 6000:
			feedLure(feedBtn6000, feedLabel6000, gearId);
			break;
		case 6001:
			feedLure(feedBtn6001, feedLabel6001, gearId);
			break;
		case 6010:
			feedLure(feedBtn6010, feedLabel6010, gearId);
			break;
		case 6020:
			feedLure(feedBtn6020, feedLabel6020, gearId);
			break;
		}
	}

	/**
	 * Returns the gear equipped in slot 3000, cast to Rod. It can be null, which refreshYuGan
	 * checks for.
	 */
	private Rod getRod() {
		int yuganId = gearManager().getGearEquipped(3000);
		return (Rod) gearManager().getGearById(yuganId);
	}

	/**
	 * Chooses the animation by the lure's lureStyle: 1 throws a single piece and 2 or 3 scatter
	 * granules. A missing lure or any other style does nothing.
	 */
	private void feedLure(Image feedBtn, LabelBgActor feedLabel, int lureId) {
		Gdx.app.log(TAG, String.format("doFeed: %d", lureId));
		Gdx.app.log(TAG, String.format("state: %d, yuGan.state: %d, yuGan.touchable: %s", state, yuGan.getState(), yuGan.getTouchable()));
		
		Lure lure = (Lure) gearManager().getGearById(lureId);
		if (lure == null) {
			Gdx.app.log(TAG, "lure is null");
			return;
		} else {
			Gdx.app.log(TAG, String.format("lure.lureStyle: %d", lure.lureStyle));			
		}
		switch (lure.lureStyle) {
		case 1:
			feedLureSingle(feedBtn, feedLabel, lureId);
			break;
		case 2:
		case 3:
			feedLureGranular(feedBtn, feedLabel, lureId);
			break;
		}
	}

	/**
	 * Animates the button itself as the thrown bait, then returns it to its place and calls
	 * GoodsCallRunnable with the lure id.
	 */
	private void feedLureSingle(Image feedBtn, LabelBgActor feedLabel, int lureId) {
		float feedX = feedBtn.getX();
		float feedY = feedBtn.getY();
		
		feedBtn.clearActions();
		feedLabel.setVisible(false);
		
		// The arc is in baitGroup coordinates, so the group's x is subtracted to land over the
		// bobber. With a stage 800 high and fupiaoY 300, the bait rises to 550 in 0.7 s and drops
		// 250 back onto the bobber in 0.5 s. Touch stays disabled until the button is back, which
		// blocks repeat taps.
		feedBtn.addAction(Actions.sequence(
				Actions.parallel(
						Actions.touchable(Touchable.disabled),
						Actions.visible(true),
						Actions.alpha(1)), Actions.moveTo(
						fupiaoX - feedBtn.getWidth() / 2 - baitGroup.getX(),
						fupiaoY + (stage.getHeight() - fupiaoY) / 2, 0.7f,
						Interpolation.sineOut),
				Actions.moveBy(0, -(stage.getHeight() - fupiaoY) / 2, 0.5f,
						Interpolation.sineIn),
				Actions.run(new FishGetEffectRunnable(this)),
				Actions.visible(false), Actions.moveTo(feedX, feedY),
				Actions.touchable(Touchable.enabled),
				Actions.run(new GoodsCallRunnable(this, lureId))
				));
	}

	/**
	 * Scatters 50 small waves around the layout's top-left origin on effectGroup and hides the
	 * button for 0.7 s before FeedLureRunnable runs with the lure id.
	 */
	private void feedLureGranular(Image feedBtn, LabelBgActor feedLabel, int lureId) {
		Gdx.app.log(TAG, "feedLureGranular: ");
		feedBtn.clearActions();
		feedLabel.setVisible(false);
		
		float dur = 0.2f;
		// Offsets are up to ±40 horizontally and ±30 vertically, scales are 0.2 to 0.4, and start
		// times are spread between 0.2 and 0.7 s.
		for (int i = 0; i < 50; i++) {
			float x = (MathUtils.random() - 0.5f) * 80;
			float y = (MathUtils.random() - 0.5f) * 60;
			float delay = MathUtils.random() * 0.5f;
			float scale = MathUtils.random(0.2f, 0.4f); 
			effectGroup.addAction(Actions.sequence(Actions.delay(delay + dur),
					Actions.run(new WaveActorRunnable(this, x, y, scale))));
		}
		
		feedBtn.addAction(Actions.sequence(Actions.touchable(Touchable.disabled),
				Actions.visible(false), Actions.delay(dur + 0.5f), Actions.run(new FeedLureRunnable(this, lureId)), 
				Actions.touchable(Touchable.enabled)));
		Assets.sndFeedLureGranular.play();
	}

	/**
	 * Queues HideSpeechActorsTask on arrowGroup, so it runs during the stage's next act pass
	 * instead of inline.
	 */
	final void hideGuideArrow() {
		Gdx.app.log(TAG, "hideGuideArrow()");
		arrowGroup.addAction(Actions.run(new HideSpeechActorsTask(this)));
	}

	/**
	 * Slides the catch text in from the right edge, holds it 2 s and slides it off the left, then
	 * refreshes the top bar.
	 */
	void showGetFish(int fishType, int weight) {
		FishPond pond = configManager().getCurFishPond();
		int allScore = dataManager().getAllScore();
		fishGetLabel.clearActions();
		fishGetLabel.setText(getGameIntf().getTxtGetFish(fishType, weight, pond,
				allScore));
		// Example with a label 200 wide: it starts at x = 480, swings in by -340 to 140, which is
		// centred, and later moves by -440 to -300, fully off screen.
		fishGetLabel.setPosition(480,
				topBar.getY() - fishGetLabel.getPrefHeight() + 10);
		fishGetLabel.addAction(Actions.sequence(Actions.run(new ShowTargetActorTask(this)),
				Actions.visible(true), Actions.moveBy(
						-(480 + fishGetLabel.getPrefWidth()) / 2, 0, 1f,
						Interpolation.swingOut),
				Actions.delay(2f),
				Actions
						.moveBy(-240 - fishGetLabel.getPrefWidth(), 0, 1f,
								Interpolation.sineOut),
				Actions.visible(false), Actions.run(new HideTargetActorTask(this))));
		refreshTopBar();
	}
	
	/**
	 * First half of showGetFish, using the stage manager's current fish type and weight; it leaves
	 * the label centred until hideFishGetLabel runs.
	 */
	final void showFishGetLabel() {
		FishPond pond = configManager().getCurFishPond();
		int allScore = dataManager().getAllScore();
		fishGetLabel.clearActions();
		fishGetLabel.setText(getGameIntf().getTxtGetFish(
				stageManager().getCurFishType(),
				stageManager().getCurWeight(), pond, allScore));
		fishGetLabel.setPosition(480,
				topBar.getY() - fishGetLabel.getPrefHeight() + 10);
		fishGetLabel.addAction(Actions.sequence(
				Actions.run(new ShowTargetActorDelayedTask(this)),
				Actions.visible(true),
				Actions.moveBy(-(480 + fishGetLabel.getPrefWidth()) / 2, 0, 1f,
						Interpolation.swingOut)));
	}

	/**
	 * Waits 1 s, slides the label off the left, hides it and runs HideTargetActorDelayedTask.
	 * clearActions first cancels any slide still in progress.
	 */
	final void hideFishGetLabel() {
		fishGetLabel.clearActions();
		fishGetLabel.addAction(Actions.sequence(Actions.delay(1),
				Actions.moveBy(-240 - fishGetLabel.getPrefWidth(), 0, 1,
						Interpolation.sineOut), Actions.visible(false),
				Actions.run(new HideTargetActorDelayedTask(this))));
		refreshTopBar();
	}

	/**
	 * Lifts the hooked fish out of the water from the line's end point and ends with a result task
	 * chosen by fish type.
	 */
	public void playGetFishFromFuPiao() {
		yuXian.setVisible(false);
		yuXian.clearActions();
		yuGan.setState(1);

		Vector2 yuPos = yuXian.getTargetPos();
		Gdx.app.log(TAG, String.format("yuPos: (%f, %f)", yuPos.x, yuPos.y));
		yu.setPosition(yuPos.x, yuPos.y);
		yu.setMaskPos(yuPos.x, yuPos.y);

		if (!configManager().isMaskMusic()) {
			Assets.sndGetFish.play();
		}
		
		// Type 99 rises 70% of the way to the top while sliding left by its own x plus width,
		// ending just past the left edge, and then runs CatchResultTask.
		if (yu.getYuType() == 99) {
			yu.addAction(Actions.sequence(
				Actions.visible(true), Actions.parallel(
					Actions.moveBy(0, (stage.getHeight() - yuPos.y) * 0.7f, 1.5f,
							Interpolation.sineOut),
					Actions.moveBy(-yuPos.x - yu.getWidth(), 0, 2.5f, Interpolation.sineIn),
					Actions.run(new SplashEffectTask(this, yuPos))
					),
				Actions.visible(false), Actions.run(new CatchResultTask(this))
			));
		} else {
			// Other fish rise 70% toward the top and come back down, while the two horizontal
			// moves each cover half of yuhu.getWidth()/2 - x. The vertical moves cancel out, so
			// the fish ends at y = 0 and x = yuhu.getWidth()/2 before FishCatchResultTask runs.
			yu.addAction(Actions.sequence(
					Actions.visible(true), Actions.parallel(
						Actions.moveBy(0, (stage.getHeight() - yuPos.y) * 0.7f, 1.2f,
								Interpolation.sineOut),
						Actions.moveBy((yuhu.getWidth() / 2 - yuPos.x) / 2, 0, 1.2f, Interpolation.sineIn),
						Actions.run(new SplashEffectRetryTask(this, yuPos))),
					Actions.run(new UnmaskTask(this)),											
					Actions.parallel(
							Actions.moveBy(0, -(stage.getHeight() - yuPos.y) * 0.7f - yuPos.y , 1.6f,
									Interpolation.sineIn),
							Actions.moveBy((yuhu.getWidth() / 2 - yuPos.x) / 2, 0, 1.6f, 
									Interpolation.sineOut)),
					Actions.visible(false), Actions.run(new FishCatchResultTask(this))
				));
		}
	}

	/**
	 * Reports only for normal ponds, and only when the total fish count differs from the one
	 * recorded at the last report.
	 */
	public void reportPondData() {
		// report pond data
		if (isNormalPond()) {
			int newFishNum = dataManager().getFishNum();
			if (lastFishNum != newFishNum) {
				lastFishNum = newFishNum;
				getGameIntf().reportEnterPondData(1);
			}
		}
	}

	/**
	 * Four rings at 75% across and 30% up yuhu's box, starting after 3 s.
	 */
	final void spawnSplashAtYuhu() {
		spawnRipples(
				0.75f * yuhu.getWidth() + yuhu.getX(), 
				0.3f * yuhu.getHeight() + yuhu.getY(),
				4, 3);
	}

	/**
	 * Shows the fish's head bobbing at the line's end until NoFishTask runs 10 s later, unless
	 * other code clears yu's actions first.
	 */
	public void playFishHeadAnimation() {
		yu.clearActions();
		yuXian.clearActions();

		Vector2 yuPos = yuXian.getTargetPos();
		// Keeps the head clear of the UI: it is pushed above the bait tray and, when it overlaps
		// yuhu's box, to its right.
		if (yuPos.y < baitTray.getHeight()) {
			yuPos.y = baitTray.getHeight() + 20;
		}
		if (yuPos.y < yuhu.getHeight() && yuPos.x < yuhu.getWidth()) {
			yuPos.x = yuhu.getWidth() + 20;
		}
		yu.setVisible(true);
		yu.setPosition(yuPos.x, yuPos.y);
		yu.setMaskPos(yuPos.x, yuPos.y - 5);
		yu.setMasked(true);

		// Bobs 10 units up and down, one second each way, forever, running ReelUpTask and
		// ReelDownTask at the start of each half.
		yu.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
				Actions.parallel(Actions.moveBy(0, 10, 1), Actions.run(new ReelUpTask(this, yuPos))),
				Actions.parallel(Actions.moveBy(0, -10, 1), Actions.run(new ReelDownTask(this)))
				)));
		yu.addAction(Actions.sequence(Actions.delay(10), Actions.run(new NoFishTask(this))));
	}

	/**
	 * The parameter shadows the state field. Results 4 and 5 set yuGan to 8 or 9, play the broken
	 * sound, show the take hint with shakes paused and return to ready; any other result sets
	 * yuGan to 4 with the no-fish sound.
	 */
	final void handleFishResult(int state) {
		dataManager().refreshFishData(false, 0, 0);
		
		switch (state) {
		case 4:
			yuGan.setState(8);
			if (!configManager().isMaskMusic()) {
				Assets.sndBroken.play();
			}
			getGameIntf().showTakeHintDialog();
			setShakePaused(true);
			setState(stateReady);

			break;
		case 5:
			yuGan.setState(9);
			if (!configManager().isMaskMusic()) {
				Assets.sndBroken.play();
			}
			getGameIntf().showTakeHintDialog();
			setShakePaused(true);
			setState(stateReady);

			break;
		default:
			yuGan.setState(4);
			if (!configManager().isMaskMusic()) {
				Assets.sndNoFish.play();
			}
			break;
		}
		// Every outcome refreshes the counters and hides the bobber and line with their pending
		// actions cancelled.
		refreshTopBar();

		fuPiao.setVisible(false);
		fuPiao.clearActions();
		yuXian.setVisible(false);
		yuXian.clearActions();
	}

	/**
	 * Starts the line-pulling sequence for a bite: the line is pinned at the bobber and a list of
	 * lateral moves is chosen from the fish type and score.
	 */
	public void playFishRunning() {
		// play fish swim sound
		if (!configManager().isMaskMusic()) {
			Assets.sndFishGo.play();
		}

		Rod rod = getRod();
		// rodSlidFishTime is the base duration for each move and also scales the vibration
		// pattern.
		float slidTime = rod.rodSlidFishTime * 1f;
		yuXian.setVisible(true);
		yuXian.setTargetPos(fupiaoX, fupiaoY);
		
		ArrayList<FishMovement> movements = new ArrayList<FishMovement>();
		
		// Type 99 gets one short move of up to 5 units at a speed factor of 1.0 to 1.2.
		if (stageManager().getCurFishType() == 99) {
			float dis = MathUtils.random(5.0f);
			float factor = (MathUtils.random(20.0f) + 100) / 100;
			movements.add(new FishMovement(dis, factor, slidTime));
		} else {		
			int fishLevel = getFishLevel(fishScore);
			switch (fishLevel) {
			case 1:
				{
					float distance = MathUtils.random(30.0f) + 30;
					float factor = (50 + MathUtils.random(100.0f)) / 100.0f;
					movements.add(new FishMovement(distance, factor, slidTime));
				}
				break;
			case 2:
				{
					float distance = MathUtils.random(40.0f) + 30;
					float factor = (MathUtils.random(100.0f) + 30) / 100.0f;
					movements.add(new FishMovement(distance, factor, slidTime));

					float distance2;
					distance2 = -(MathUtils.random(40.0f) + 30);
					movements.add(new FishMovement(distance2, 0.5f,
							slidTime * 2));
				}
				break;
			// Levels 3 and 4 pull back, right and left, then make a final move.
			case 3:
			case 4:
				{
					float back = MathUtils.random(20.0f);
					movements.add(new FishMovement(-back, 1.15f, slidTime));
					float right = MathUtils.random(30.0f) + 40;
					movements.add(new FishMovement(right, 0.8f, slidTime * 2));
					float left = MathUtils.random(30.0f) + 30;
					movements.add(new FishMovement(-left, 1.4f, slidTime * 2));
					float factor = MathUtils.random(.2f) + 0.6f;
					// The final move cancels the net drift of the first three, -back + right -
					// left, and adds 0 to 50. Example: back 10, right 60, left 35 leaves +15, so
					// the final move is -15 plus the random part, and the fish ends 0 to 50 right
					// of the bobber.
					float rightDis = -(0 - back + right - left)
							+ MathUtils.random(50.0f);
					movements.add(new FishMovement(rightDis, factor,
							slidTime * 2));
				}
				break;
			}
		}
		
		yuXian.setOnMovementsDone(onMovementsDone);
		yuXian.addMovements(movements);
		
		// Vibration uses the same score-to-level mapping, and lastFishTime marks when the run
		// began.
		vibrateForFish(fishScore);
		lastFishTime = System.currentTimeMillis();
		
		// Above 1,500,000 points, catch sounds are scheduled during the run, the first at the end
		// of the first slide time.
		if (fishScore > 1500000) {
			yuXian.addAction(Actions.sequence(
					Actions.parallel(Actions.delay(slidTime),
							Actions.run(new PlayFishCatchSoundTask(this))), 
							Actions.delay(slidTime * 2),
							Actions.parallel(Actions.delay(slidTime * 2),
									Actions.run(new PlayFishCatchSoundAltTask(this)))
							));
		}
	}

	/**
	 * Maps a score to a level. Below 150 is 1, 150 to 699 is 2, 700 to 1999 is 3, and 2000 or more
	 * is 4; for example 149 gives 1 and 700 gives 3. Negative scores give 1.
	 */
	private int getFishLevel(int fishScore) {
		int fishLevel = 1;
		if (fishScore >= 150) {
			if (fishScore < 700) {
				fishLevel = 2;
			} else if (fishScore < 2000) {
				fishLevel = 3;
			} else if (fishScore >= 2000) {
				fishLevel = 4;
			}
		}
		return fishLevel;
	}

	/**
	 * Slides the rod arrow from x = 240 until it stops left of yuGan by a quarter of yuGan's
	 * width, then nudges it ±10 units each half second; the net arrow nudges in place.
	 */
	public void showGuideClickRod() {
		if (!guideRodShown) {
			guideArrowRod.clearActions();
			guideArrowRod.setPosition(240, 0);
			
			guideArrowRod.setText(getGameIntf().getTxtClickRod());
			guideArrowRod.addAction(Actions.sequence(
					Actions.visible(true), 
					Actions.moveTo(480 - guideArrowRod.getWidth() - yuGan.getWidth() * 0.25f, 0, 1.0f),
					Actions.repeat(RepeatAction.FOREVER, 
							Actions.sequence(
									Actions.moveBy(-10, 0, 0.5f), Actions.moveBy(10, 0, 0.5f))
					)));
			
			// guideArrowNet keeps the position from layoutViews, beside the top bar.
			guideArrowNet.clearActions();
			guideArrowNet.setText(getGameIntf().getTxtChangeRod());
			guideArrowNet.addAction(Actions.sequence(
					Actions.visible(true),
					Actions.repeat(RepeatAction.FOREVER, 
							Actions.sequence(
									Actions.moveBy(-10, 0, 0.5f), Actions.moveBy(10, 0, 0.5f))
					)));
			
			
			guideRodShown = true;
		}
	}

	/**
	 * Reuses guideArrowRod to point at the net: the arrow starts left of centre, level with the
	 * middle of the net's hit box, and slides right until its right edge meets chaoWang's left
	 * edge.
	 */
	public void showGuideMoveNet() {
		if (!guideNetShown) {
			guideArrowRod.clearActions();
			// getRectHit is relative to chaoWang, so the actor's position is added to get stage
			// coordinates.
			Rectangle boundsNet = new Rectangle(chaoWang.getRectHit());
			boundsNet.setX(boundsNet.getX() + chaoWang.getX());
			boundsNet.setY(boundsNet.getY() + chaoWang.getY());
			
			guideArrowRod.setPosition(240 - guideArrowRod.getWidth(), 
					boundsNet.getY() + boundsNet.getHeight() / 2 - guideArrowRod.getHeight() / 2);
			guideArrowRod.setText(getGameIntf().getTxtMoveNet());
			
			Gdx.app.log(TAG, String.format("showGuideMoveNet() (%f, %f)", guideArrowRod.getX(), guideArrowRod.getY()));
			// The move distance is chaoWang.x - arrow.x - arrow.width, so the arrow ends at x =
			// chaoWang.x - arrow.width.
			guideArrowRod.addAction(Actions.sequence(
					Actions.visible(true), 
					Actions.moveBy(chaoWang.getX() - guideArrowRod.getX() - guideArrowRod.getWidth(), 0, 1.0f),
					Actions.repeat(RepeatAction.FOREVER, 
							Actions.sequence(
									Actions.moveBy(-10, 0, 0.5f), Actions.moveBy(10, 0, 0.5f))
					)));
			
			guideNetShown = true;
		}
	}

	/**
	 * Pond 19999 uses the player's own picture: it is decoded once, then reused, and not retried
	 * after a failure. All other ponds load their bundled frames.
	 */
	private void loadPondBackground() {
		FishPond pond = configManager().getCurFishPond();
		if (pond == null) {
			return;
		} else {
			if (pond.getId() == 19999) {
				if (!customBgFailed) {
					String backgroundCustomPath = pond.getLocation();
					Gdx.app.log(TAG, "backgroundCustomPath: "
							+ backgroundCustomPath);
					if (backgroundCustomPath != null
							&& backgroundCustomPath.length() != 0) {
						if (customPixmap == null) {
							prepareCustomBackground();
						}

						if (customPixmap != null) {
							loadBackgroundCustom();
						}
					}
				}
			} else {
				loadPondBackgroundFiles();
			}
		}
	}

	/**
	 * Collects this pond's background frame files and hands them to loadBackground. The file list
	 * comes from BackgroundManager and depends on the dynamic-water setting.
	 */
	private void loadPondBackgroundFiles() {
		Gdx.app.log(TAG, "curPondId: " + curPondId);
		if (curPondId == -1) {
			Gdx.app.log(TAG, "Pond not selected");
			return;
		} else {
			// load pond bg files
			String[] fileNames = BackgroundManager.getPondBackgroundFiles(
					curPondId, configManager().isDynamicWater());
			if (fileNames == null) {
				Gdx.app.log(TAG,
						String.format("ERROR: invalid background images. %d",
								curPondId));
			} else {
				Gdx.app.log(TAG,
						String.format("backgrounds: %d", fileNames.length));

				List<FileHandle> files = new ArrayList<FileHandle>();
				
				for (int i = 0; i < fileNames.length; i++) {
					// A bundled file under bk/ is preferred; otherwise the same name is looked up
					// in external storage. Files found in neither place are skipped with a log
					// entry.
					FileHandle file = Gdx.files.internal("bk/"
							+ fileNames[i]);
					if (!file.exists()) {
						file = Gdx.files.external("/SeeBobber/pond/" + fileNames[i]);
					}
					if (file.exists()) {
						files.add(file);
					} else {
						Gdx.app.log(TAG, String.format(
								"Image file %s not exists", fileNames[i]));
					}
				}
				// An empty list is passed on as well, and loadBackground then falls back to its
				// default image.
				loadBackground(files);
			}
		}
	}

	/**
	 * Decodes the custom picture and scales it into a 480 by stage-height pixmap, stored in
	 * customPixmap.
	 */
	public void prepareCustomBackground() {
		int pixmapWidth = 480;
		int pixmapHeight = (int) stage.getHeight();

		Gdx.app.log(TAG, String.format("pixmapCustBg: W: %d, H: %d", pixmapWidth, pixmapHeight));

		FishPond pond = configManager().getCurFishPond();

		if (pond.getId() == 19999) {
			String bkPath = pond.getLocation();

			try {
				// For a landscape source the target size is swapped to stage-height by 480;
				// loadBackgroundCustom later rotates it to fit the portrait screen.
				Pixmap originalPixmap = new Pixmap(Gdx.files.absolute(bkPath));

				// landscape picture: swap the pixmap dimensions
				if (originalPixmap.getWidth() > originalPixmap.getHeight()) {
					pixmapWidth = (int) stage.getHeight();
					pixmapHeight = 480;
				}
				customPixmap = new Pixmap(pixmapWidth, pixmapHeight,
						originalPixmap.getFormat());
				// The filter applies to the drawPixmap scaling below.
				customPixmap.setFilter(Pixmap.Filter.BiLinear);

				Gdx.app.log(TAG, String.format("Custom background: (%d, %d)", customPixmap.getWidth(),
						customPixmap.getHeight()));

				customPixmap.drawPixmap(originalPixmap, 0, 0, 
						originalPixmap.getWidth(), originalPixmap.getHeight(), 
						0, 0, pixmapWidth,
						pixmapHeight);
				originalPixmap.dispose();
				customBgFailed = false;

			} catch (GdxRuntimeException e) {
				// A decode failure leaves customPixmap null and sets customBgFailed, which stops
				// loadPondBackground from trying again.
				customPixmap = null;
				customBgFailed = true;
				Gdx.app.log(TAG, "loading custom background picture failed");
			}
		}
	}

	/**
	 * Shows the cached custom pixmap as a one-frame looping animation centred on the stage, and
	 * marks the custom background as loaded.
	 */
	public void loadBackgroundCustom() {
		Gdx.app.log(TAG, "loadBackgroundCustom()");
		TextureRegion[] texRegions = new TextureRegion[1];

		Texture texture = new Texture(customPixmap);
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		texRegions[0] = new TextureRegion(texture);

		Animation ani = new Animation(1.0f / 6.0f, texRegions);
		ani.setPlayMode(PlayMode.LOOP);

		backgroundActor.setAnimationDrawable(new AnimationDrawable(ani));
		Gdx.app.log(TAG, String.format("actorBg: W: %f, H: %f", backgroundActor.getWidth(), backgroundActor.getHeight()));
		backgroundActor.setPosition(
				(480 - backgroundActor.getWidth()) / 2,
				(stage.getHeight() - backgroundActor.getHeight()) / 2);
		backgroundActor.setOrigin(backgroundActor.getWidth() / 2,
				backgroundActor.getHeight() / 2);
		// A wider-than-tall actor means a landscape pixmap, which is turned 270 degrees about its
		// centre to stand upright; cases 1 and 2 are never chosen here.
		int rotate;
		if (backgroundActor.getWidth() > backgroundActor.getHeight()) {
			rotate = 3;
		} else {
			rotate = 0;
		}
		switch (rotate) {
		case 0:// 0
			backgroundActor.setRotation(0);
			break;
		case 1:// 90
			backgroundActor.setRotation(90);
			break;
		case 2:// 180
			backgroundActor.setRotation(180);
			break;
		case 3:// 270
			backgroundActor.setRotation(270);
			break;
		}

		backgroundActor.reset();

		// Lets resume() rebuild this background from customPixmap without decoding the file again.
		customBgLoaded = true;
	}

	/**
	 * Builds the background animation at 6 frames per second from the given files.
	 */
	public void loadBackground(List<FileHandle> files) {
		List<TextureRegion> regions = new ArrayList<TextureRegion>();

		loop: for (int i = 0; i < files.size(); i++) {
			Texture texture;
			FileHandle file = files.get(i);

			try {
				texture = new Texture(file);
				texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				Gdx.app.log(TAG, String.format("Image: %s (%d, %d)",
						file.name(), texture.getWidth(), texture.getHeight()));
				regions.add(new TextureRegion(texture));
			} catch (Exception e) {
				Gdx.app.error(TAG, String.format(
						"Load background image error. file: %s, error: %s",
						file.name(), e.getMessage()));
				// If any frame fails to load, every frame loaded so far is disposed, so a
				// background is never built from a partial set.
				for (TextureRegion r : regions) {
					r.getTexture().dispose();
				}
				regions.clear();
				break loop;
			}
		}

		// Covers an empty file list as well as a failed load. If the default image also fails, the
		// method returns and the current background stays.
		if (regions.size() == 0) {
			Gdx.app.log(TAG, "loadBackground(): load default background bk/pond_10001.jpg");
			FileHandle file = Gdx.files.internal("bk/pond_10001.jpg");
			Texture texture;
			try {
				texture = new Texture(file);
				texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				Gdx.app.log(TAG, String.format("Image: %s (%d, %d)",
						file.name(), texture.getWidth(), texture.getHeight()));
				regions.add(new TextureRegion(texture));
			} catch (Exception e) {
				Gdx.app.error(TAG, String.format(
						"Load background image error. file: %s, error: %s",
						file.name(), e.getMessage()));
				return;
			}
		}

		TextureRegion[] texRegions;

		texRegions = new TextureRegion[regions.size()];
		regions.toArray(texRegions);

		Animation ani = new Animation(1.0f / 6.0f, texRegions);
		ani.setPlayMode(PlayMode.LOOP);

		// The old textures are disposed only after the new drawable is set, and the new ones are
		// recorded so the next load or dispose() frees them.
		backgroundActor.setAnimationDrawable(new AnimationDrawable(ani));
		for (Texture t : bgTextures) {
			t.dispose();
		}
		bgTextures.clear();
		for (TextureRegion r : regions) {
			bgTextures.add(r.getTexture());
		}

		// Bundled frames are centred horizontally, sit on the bottom edge and are never rotated.
		backgroundActor.setPosition(
				(480 - backgroundActor.getWidth()) / 2, 0);
		backgroundActor.setOrigin(backgroundActor.getWidth() / 2,
				backgroundActor.getHeight() / 2);
		backgroundActor.setRotation(0);
		backgroundActor.reset();
	}

	/**
	 * Baseline visibility applied on every state change before the state-specific views are turned
	 * back on.
	 */
	private void resetViews() {
		yuhu.setVisible(true);
		yuhuFg.setVisible(true);
		baitTray.setVisible(true);
		topBar.setVisible(true);
		yuGan.setVisible(false);
		fuPiao.setVisible(false);
		yuXian.setVisible(false);
		yu.setVisible(false);
		yu.setMasked(true);
		guideLabel.setVisible(false);
		
		hideGuideArrow();
		
		chaoWang.setVisible(false);
	}

	@Override
	public int getState() {
		return state;
	}

	/**
	 * Ignores a request for the current state. Otherwise it records the new state first, because
	 * initStage and refreshYuGan read it, then resets the views and shows what the new state
	 * needs.
	 */
	@Override
	public void setState(int state) {
		if (this.state == state)
			return;

		Gdx.app.log(TAG, String.format("GameScreen.setState(): %d", state));
		this.state = state;
		initStage();
		resetViews();

		switch (state) {
		case stateIdle:
			yuGan.setVisible(true);
			break;
		case stateReady:
			updateGearStatus();
			tourneyGroup.setVisible(false);

			// shakePaused doubles as the marker that a hint dialog is up, so the rest dialog does
			// not open over it.
			if (!shakePaused) {
				getGameIntf().showRestDialog();
			}

			getGameIntf().showFirstDayPaidDialog();

			yuGan.setVisible(true);
			yuGan.setTouchable(Touchable.enabled);

			showGuideClickRod();

			// The first two runs show guide texts 1 and 4; showGuide then limits them to a
			// first-time player.
			if (stageManager().getRunTimes() == 0) {
				showGuide(1);
			} else if (stageManager().getRunTimes() == 1) {
				showGuide(4);
			}
			break;
		case stateRunning:
			yuGan.setVisible(true);
			yuXian.setVisible(true);
			break;
		case stateTourneyWait:
			tourneyGroup.setVisible(true);
			waitingTimer.setVisible(true);
			darkMask.setVisible(true);// mask all views

			waitingHintLabel.setVisible(false);
			break;
		case stateTourneyEnd:
			waitingHintLabel.setVisible(true);
			darkMask.setVisible(true);// mask all views
			waitingTimer.setVisible(false);
			tourneyGroup.setVisible(true);
			break;
		}
	}

	/**
	 * Rebinds each icon slot to the currently equipped gear in the fixed slot order, then updates
	 * the broken markers.
	 */
	@Override
	public void refreshGearIcon() {
		gearIcons[0].setGear(gearManager().getEquippedHook());
		gearIcons[1].setGear(gearManager().getEquippedLine());
		gearIcons[2].setGear(gearManager().getEquippedBobber());
		gearIcons[3].setGear(gearManager().getEquippedRod());
		gearIcons[4].setGear(gearManager().getEquippedBait());

		updateGearStatus();
	}

	public FishStage getFishStage() {
		return fishStage;
	}

	public void setFishStage(FishStage fishStage) {
		this.fishStage = fishStage;
	}

	/**
	 * Vibrates with an off/on millisecond pattern whose number of pulses grows with the fish
	 * level, unless vibration is masked in settings.
	 */
	private void vibrateForFish(int fishScore) {
		if (!configManager().isMaskVibrator()) {
			long[] patterns = null;
			int fishLevel = getFishLevel(fishScore);
			switch (fishLevel) {
			case 1:
				patterns = new long[] { 0, 200, 300, 200, 300, 50 };
				break;
			case 2:
				patterns = new long[] { 0, 200, 300, 200, 300, 200, 300, 200,
						300, 200, 300, 200, 300, 50 };
				break;
			case 3:
				patterns = new long[] { 0, 200, 300, 200, 300, 200, 300, 200,
						300, 200, 300, 200, 300, 200, 300, 200, 300, 200, 300,
						200, 300, 200, 300, 200, 300, 200, 300, 200, 300, 50 };
				break;
			// Level 4 uses the same pattern as level 3.
			case 4:
				patterns = new long[] { 0, 200, 300, 200, 300, 200, 300, 200,
						300, 200, 300, 200, 300, 200, 300, 200, 300, 200, 300,
						200, 300, 200, 300, 200, 300, 200, 300, 200, 300, 50 };
				break;
			default:
				return;
			}
			Rod rod = getRod();
			Gdx.app.log(TAG, String.format(
					"doFishRunningVibrate(): rod.rodSlidFishTime: %f",
					rod.rodSlidFishTime));
			// scale the pattern by the rod's slide time
			for (int i = 0; i < patterns.length; i++) {
				// The long is multiplied by a float and truncated back to long; for example, with
				// rodSlidFishTime 1.5, 200 becomes 300 and 50 becomes 75.
				patterns[i] *= rod.rodSlidFishTime;
			}
			// A repeat index of -1 plays the pattern once.
			Gdx.input.vibrate(patterns, -1);
		}
	}

	/**
	 * Pond types 2 and 4 always show the current session's count and weight. Other ponds show the
	 * biggest fish (score type 2) or the session totals during a tourney, and the overall totals
	 * otherwise.
	 */
	@Override
	public void refreshTopBar() {
		topBar.setBaitNum(gearManager().getAllBait());
		topBar.setScore(dataManager().getAllScore());
		Tourney curTourney = configManager().getCurTourney();
		FishPond pond = configManager().getCurFishPond();

		if (pond.getPondType() == 2 || pond.getPondType() == 4) {
			topBar.setFishNum(dataManager().getCurFishNum());
			topBar.setWeight(dataManager().getCurWeightNum());
		} else {
			if (curTourney != null) {
				if (curTourney.getScoreType() == 2) {// Max Fish
					topBar.setFishText(getGameIntf().getFishName(dataManager().getCurMaxFishType()));
					topBar.setWeight(dataManager().getCurMaxFishWeight());
				} else {// Max Weight
					topBar.setFishNum(dataManager().getCurFishNum());
					topBar.setWeight(dataManager().getCurWeightNum());
				}
			} else {
				topBar.setFishNum(dataManager().getFishNum());
				topBar.setWeight(dataManager().getWeightNum());
			}
		}
	}

	/**
	 * Restarts the power-timer baseline, so time before this call is not charged to the bobber or
	 * light.
	 */
	@Override
	public void resetGoodsTimer() {
		goodsTimer = System.currentTimeMillis();
	}

	public void refreshLureNumber() {
		refreshFeedLures();
	}

	// Change handlers

	@Override
	public void pause() {
		super.pause();

		if (bgMusic.isPlaying()) {
			bgMusic.pause();
		}
	}

	/**
	 * Restarts music, and rebuilds the custom background from the cached pixmap if one had been
	 * shown.
	 */
	@Override
	public void resume() {
		super.resume();

		playBackgroundMusic();

		if (customBgLoaded) {
			loadPondBackground();
		}
	}

	/**
	 * Frees the music and the background frame textures that this screen created.
	 */
	@Override
	public void dispose() {
		super.dispose();
		if (bgMusic != null) {
			bgMusic.dispose();
		}
		for (Texture t : bgTextures) {
			t.dispose();
		}
		bgTextures.clear();
	}

	/**
	 * Nothing plays while background music is masked in settings; otherwise it loops at half
	 * volume.
	 */
	void playBackgroundMusic() {
		Gdx.app.log(TAG, "playBackgroundMusic()");
		if (!configManager().isMaskBkMusic()) {
			bgMusic.setLooping(true);
			bgMusic.setVolume(.5f);
			bgMusic.play();

			Gdx.app.log(TAG, "Playing music");
		}
	}

	/**
	 * Shows a guide text only to a first-time player on run 0 or 1, and the whole guide group
	 * hides itself 5 s later.
	 */
	void showGuide(int txtIndex) {
		Gdx.app.log(TAG, String.format("showGuide(): runtimes: %d, isFirstTime: %b", stageManager().getRunTimes(), stageManager().isFirstTime()));
		if (stageManager().getRunTimes() <= 1 && stageManager().isFirstTime()) {
			guideLabel.setText(getGameIntf().getGuideText(txtIndex));
			Gdx.app.log(TAG, "GUIDE: " + getGameIntf().getGuideText(txtIndex));
			guideLabel.setVisible(true);

			// Guide text 2 also schedules SetStageThreeTask on fuPiao 6 s later.
			if (txtIndex == 2) {
				fuPiao.addAction(Actions.sequence(
						Actions.delay(6f), Actions.run(new SetStageThreeTask(this))));
			}

			guideArrowDown.setVisible(txtIndex == 4);
			guideGroup.setVisible(true);
			guideGroup.clearActions();
			// clearActions cancels the previous hide timer, so every call gets a full 5 s.
			guideGroup.addAction(Actions.sequence(Actions.delay(5),
					Actions.visible(false)));
		}
	}

	/**
	 * Uses 0.7 as the size of the largest ring.
	 */
	void spawnRipples(float x, float y, int duration, float startDelay) {
		spawnRipples(x, y, duration, startDelay, 0.7f);
	}

	/**
	 * duration is a ring count: each ring is spawned 0.3 s after the previous one and is smaller
	 * than the last. With count 4 and size 0.7, the target scales are 0.8, 0.625, 0.45 and 0.275.
	 */
	void spawnRipples(float x, float y, int duration, float startDelay, float durationTime) {
		SequenceAction sequenceAction = Actions.sequence();

		for (int i = 0; i < duration; i++) {
			sequenceAction.addAction(Actions.run(new AddWaveActorTask(this, x, y, (duration - i)
					* durationTime / duration + 0.1f, startDelay)));
			sequenceAction.addAction(Actions.delay(0.3f));
		}

		effectGroup.addAction(sequenceAction);
	}

	/**
	 * Plays the drop animation centred on (x, y) using its scaled size, at half opacity; the
	 * finished listener takes it off the stage.
	 */
	void spawnWaveAnim(float x, float y, float startScale) {
		AnimatedActor effectActor = new AnimatedActor(new AnimationDrawable(dropAnimation));
		effectGroup.addActor(effectActor);
		effectActor.setScale(startScale);
		effectActor.setColor(1, 1, 1, 0.5f);
		effectActor.setPosition(x - effectActor.getWidth()*startScale / 2, y
				- effectActor.getHeight()*startScale / 2);
		effectActor.setFinishedListener(new RemoveActorOnCompleteListener(this));
	}

	/**
	 * Three wave tasks at the same point, 0.3 s apart.
	 */
	void spawnSplash(float x, float y) {
		effectGroup.addAction(Actions.sequence(
				Actions.run(new AddSmallWaveTask(this, x, y)),
				Actions.delay(0.3f),
				Actions.run(new AddMediumWaveTask(this, x, y)),
				Actions.delay(0.3f),
				Actions.run(new AddTinyWaveTask(this, x, y))
		));
	}
	
	/**
	 * Uses a target scale of 1.
	 */
	public Actor createWaveActor(float x, float y, float startScale) {
		return createWaveActor(x, y, startScale, 1);
	}

	/**
	 * Returns a wave that grows from scale 0.1 to 0.1 + targetScale while fading out, then removes
	 * itself. The duration is targetScale / 2 + 0.5, so a target of 1 takes one second; the caller
	 * must add it to a group.
	 */
	public Actor createWaveActor(float x, float y, float startScale, float targetScale) {
		float dur = targetScale / 2 + 0.5f;

		Image actor = null;
		// MathUtils.random(1, 3) is inclusive; 1 falls through to the first region.
		switch (MathUtils.random(1, 3)) {
		case 2:
			actor = new Image(this.waveRegion2);
			break;
		case 3:
			actor = new Image(this.waveRegion3);
			break;
		default:
			actor = new Image(this.waveRegion1);
			break;
		}
		
		actor.setAlign(Align.center);
		actor.setOrigin(Align.center);
		// The start opacity is 0.3 times startScale, so a startScale of 0.5 begins at 0.15.
		actor.setScale(0.1f);
		actor.setColor(1, 1, 1, 0.3f * startScale);
		actor.setPosition(x - actor.getWidth() / 2,
				y - actor.getHeight() / 2);
		
		SequenceAction sequenceAction = Actions.sequence();
		
		sequenceAction.addAction(Actions.parallel(
				Actions.scaleBy(targetScale, targetScale, dur), 
				Actions.fadeOut(dur)
				));
		sequenceAction.addAction(Actions.removeActor());
		
		actor.addAction(sequenceAction);
		
		return actor;
	}

	/**
	 * Refreshes the rod, moves the bobber to its layer, applies night mode and refreshes the
	 * counters; setState runs it on every transition.
	 */
	@Override
	public void initStage() {
		// init yugan, fupiao, yuxian
		Gdx.app.log(TAG, "initStage()");

		refreshYuGan();
		Bobber bobber = gearManager().getEquippedBobber();
		fuPiao.setBobber(bobber);
		
		// A bobber whose bobberPowerDuration is positive goes to bobberGroup, drawn above the
		// night mask; any other bobber goes to yuGroup, below it.
		fuPiao.remove();
		if (bobber.bobberPowerDuration > 0) {
			bobberGroup.addActor(fuPiao);
		} else {
			yuGroup.addActor(fuPiao);
		}
		
		// At night the light and bobber timers are checked right away; outside night, or with
		// night mode off, the mask and light timer are hidden.
		if (configManager().isEnableNightMode()) {
			Gdx.app.log(TAG, String.format("Night mode enabled, alpha %f, isNight: %b", nightAlpha(), isNightTime()));
			if (isNightTime()) {
				nightGroup.setVisible(true);
				checkNightLight();
				checkBobberPower();
			} else {
				nightGroup.setVisible(false);
				nightLightTimer.setVisible(false);
			}
		} else {
			nightGroup.setVisible(false);
			nightLightTimer.setVisible(false);
		}
		refreshTopBar();
		refreshLureNumber();
	}

	/**
	 * When a powered bobber's timer reaches zero, one unit is used up. If any remain, the timer
	 * restarts at the full duration; if none remain, gear 4001 is equipped in slot 4000 and a
	 * toast is shown once.
	 */
	private void checkBobberPower() {
		Bobber bobber = gearManager().getEquippedBobber();
		if (bobber != null && bobber.bobberPowerDuration > 0) {
			long restTime = gearManager().getGearTimer(bobber.id);
			if (restTime <= 0) {
				gearManager().decMyGear(bobber.id, 1);
				if (gearManager().getMyGearCount(bobber.id) > 0) {
					gearManager().setGearTimer(bobber.id,
							bobber.bobberPowerDuration);

					bobberNoPowerHinted = false;
					Gdx.app.log(TAG, String.format("use next night fupiao, rest: %d", gearManager().getMyGearCount(bobber.id)));
					// The first switch is silent; later ones show toast 3.
					if (!bobberSwitchFirst) {
						getGameIntf().showHintToast(3);
					} else {
						bobberSwitchFirst = false;
					}
				} else {// no bobber left, fall back to the normal one
					gearManager().equipGear(4000, 4001);
					if (!bobberNoPowerHinted) {
						bobberNoPowerHinted = true;
						getGameIntf().showHintToast(4);
					}
				}
			}
		}
	}

	/**
	 * Keeps the night light working: it equips a light if none is equipped, uses up a unit when
	 * its timer expires, switches to another light or masks the screen when none is left, and
	 * shows the mask or the lit mask according to the light switch.
	 */
	private void checkNightLight() {
		// While waiting for a tourney the screen is simply masked and no light timers are touched.
		if (state == stateTourneyWait) {
			nightMask.setVisible(true);
			nightMaskLight.setVisible(false);
			nightLightTimer.setVisible(false);
		} else {
			// lastNight starts false, so the first check at night shows toast 6.
			if (lastNight != isNightTime()) {
				lastNight = isNightTime();
				if (lastNight) {
					getGameIntf().showHintToast(6);
				}
			}

			Light light = gearManager().getEquippedLight();
			// lightId keeps the originally equipped id for the no-power log entry, even after
			// light is replaced below.
			int lightId = (light == null) ? 0 : light.id;
			if (light == null) {
				light = gearManager().getAvailLight();
				if (light != null) {
					gearManager().equipGear(7000,
							light.id);
					lightNoPowerHinted = false;
					Gdx.app.log(TAG, String.format("checkNightLight(), change available light %d", light.id));
				}
			}

			if (light == null) {
				gearManager().unloadSlot(7000);
				nightMask.setVisible(true);
				nightMaskLight.setVisible(false);
				nightLightTimer.setVisible(false);
			} else {
				// An expired timer uses up one unit and restarts at the full duration, even when
				// that was the last unit.
				long restTime = gearManager().getGearTimer(light.id);
				if (restTime <= 0) {
					Gdx.app.log(TAG, "checkNightLight(), restTime is zero");
					gearManager().decMyGear(light.id, 1);
					gearManager().setGearTimer(light.id,
							light.lightPowerDuration);

					// With no units left, another available light is equipped if there is one. If
					// there is none, the slot is unloaded, the screen stays fully masked and the
					// method returns early.
					if (gearManager().getMyGearCount(light.id) == 0) {
						light = gearManager().getAvailLight();// get another
																// available
																// light
						if (light != null) {
							gearManager().equipGear(
									7000, light.id);
							Gdx.app.log(TAG, String.format("checkNightLight(), zero rest time, change available light %d", light.id));
						}
						if (light == null) {
							Gdx.app.log(TAG, "checkNightLight(), zero rest time, NO available light");
							gearManager().unloadSlot(
									7000);
							nightMask.setVisible(true);
							nightMaskLight.setVisible(false);
							nightLightTimer.setVisible(false);

							// show hint if no light
							if (!lightNoPowerHinted) {
								lightNoPowerHinted = true;
								getGameIntf().showHintToast(2);
								Gdx.app.log(TAG, String.format("checkNightLight(), light no power %d, rest: %d", lightId, gearManager().getMyGearCount(lightId)));

								// Makes the next successful switch silent again after the player
								// has run out.
								lightSwitchFirst = true;
							}
							return;
						}
					} else {
						lightNoPowerHinted = false;
						Gdx.app.log(TAG, String.format("checkNightLight(), use next light %d, rest: %d", light.id, gearManager().getMyGearCount(light.id)));
						if (!lightSwitchFirst) {
							getGameIntf().showHintToast(1);
						} else {
							lightSwitchFirst = false;
						}
					}
				}
				// The lit mask is given the light only when the light actually changed.
				Light curLight = nightMaskLight.getLight();
				if (curLight == null || curLight.id != light.id) {
					nightMaskLight.setLight(light);
				}

				nightLightTimer.setVisible(true);
				nightLightTimer.setPowerOn(gearManager().isNightLightOn());
				// The light timer stays visible whenever a light is available, even when it is
				// switched off.
				if (gearManager().isNightLightOn()) {
					nightMask.setVisible(false);
					nightMaskLight.setVisible(true);
				} else {
					nightMask.setVisible(true);
					nightMaskLight.setVisible(false);
				}
			}
		}
	}

	/**
	 * In the ready state, yuGan shows 8 for a broken line, 9 for a broken rod and 1 otherwise. A
	 * rod change then moves the bobber, the fish mask, the night light centre and the line anchor
	 * to match the new rod's size.
	 */
	@Override
	public void refreshYuGan() {
		Gdx.app.log(TAG, "State: " + getState());
		if (getState() == stateReady) {
			if (gearManager().isLineBroken()) {
				Gdx.app.log(TAG, "yugan isLineBroken");
				yuGan.setState(8);
			} else if (gearManager().isRodBroken()) {
				Gdx.app.log(TAG, "yugan isYuganBroken");
				yuGan.setState(9);
			} else {
				Gdx.app.log(TAG, "yugan idle");
				yuGan.setState(1);
			}
		} 
		// With no rod equipped, gear 3001 stands in only when the rod is marked broken; otherwise
		// the method stops here.
		Rod curRod = getRod();
		if (curRod == null) {
			if (gearManager().isRodBroken()) {
				curRod = (Rod) gearManager().getGearById(3001);
				yuGan.setRod(curRod);
			} else {
				return;
			}
		}
		
		Gdx.app.log(TAG, String.format("yuganId: %d", curRod.id));

		// Positions are recomputed only when the equipped rod id differs from the one yuGan holds,
		// using the same ratios as initViews.
		if (curRod.id != yuGan.getRod().id) {
			yuGan.setRod(curRod);

			fupiaoY = yuGan.getYuganHeight() * .763f;
			fupiaoX = 240;
			fuPiao.setPosition(fupiaoX, fupiaoY);
			yu.setMaskPos(fupiaoX, fupiaoY);
			nightMaskLight.setCenter(fupiaoX, fupiaoY);
			Gdx.app.log(TAG, String.format("Fupiao pos: (%f, %f)", fupiaoX,
					fupiaoY));

			float yuXianX = 480 - yuGan.getWidth() / 2;
			float yuXianY = yuGan.getHeight() * 0.9300948f;
			yuXian.setPosition(yuXianX, yuXianY);
		}
	}

	/**
	 * Runs the per-frame logic after the stage is drawn. The null guard skips frames that arrive
	 * before initViews has built the actors.
	 */
	@Override
	public void render(float delta) {
		super.render(delta);
		if (nightGroup == null || nightMaskLight == null || nightMask == null
				|| yuXian == null || tourneyPlayerNum == null) {
			return;
		}
		// Ready and idle break out of the switch into the shared code below; running, tourney wait
		// and all other states return from inside it.
		switch (getState()) {
		case stateIdle:
			break;
		case stateReady:
			checkBobberPower();
			break;
		case stateRunning:
			if (configManager().isEnableNightMode()) {
				nightGroup.setVisible(isNightTime());
				nightMaskLight.setColor(1, 1, 1, nightAlpha());
				nightMask.setColor(1, 1, 1, nightAlpha());
				// keep the light on the fish line, the fish or the net
				if (yuXian.isVisible()) {
					Vector2 targetPos = yuXian.getTargetPos();
					nightMaskLight.setCenter(targetPos.x, targetPos.y);
				} else if (yu.isVisible()) {
					nightMaskLight.setCenter(yu.getX(), yu.getY());
				} else if (chaoWang.isVisible() && chaoWang.getYuType() != -1 && chaoWang.getYuType() != -2) {
					nightMaskLight.setCenter(chaoWang.getX() + chaoWang.getWidth() / 4,
							chaoWang.getY() + chaoWang.getHeight() * 4 / 5);
				}
			} else {
				nightGroup.setVisible(false);
			}
			refreshGearTimer();
			return;
		case stateTourneyWait:
			checkPondChange();
			tourneyPlayerNum.setPlayerNum(getGameIntf().getTourneyPlayerNum());
			return;
		default:
			return;
		}

		// Reached only in the idle and ready states.
		if (configManager().isEnableNightMode() && isNightTime()) {
			checkNightLight();
		}
		checkShake(delta);
		checkPondChange();
		createFishStar(delta);
		
		// tourneyStart is set by startTourney, so this check measures elapsed time from when the
		// player joined against the shortened duration.
		if (configManager().getCurTourney() != null) {
			long elapsed = serverTime().getServerNow() - tourneyStart;
			if (elapsed >= tourneyDuration) {
				Gdx.app.log(TAG, String.format("Stop tourney: %d, %d, %d, %d", 
						serverTime().getServerNow(), tourneyStart,
						elapsed,
						tourneyDuration));
				endTourney();
			}
		}
		// Outside a fish run the lit spot sits on the bobber.
		if (configManager().isEnableNightMode()) {
			nightGroup.setVisible(isNightTime());
			
			nightMaskLight.setCenter(fupiaoX, fupiaoY);
			nightMaskLight.setColor(1, 1, 1, nightAlpha());
			nightMask.setColor(1, 1, 1, nightAlpha());
		} else {
			nightGroup.setVisible(false);
		}
		refreshGearTimer();
	}

	/**
	 * Reloads the pond when the current pond has changed.
	 */
	private void checkPondChange() {
		FishPond pond = configManager().getCurFishPond();
		// Compares pond ids, so reloading the same pond does nothing.
		if (pond.getId() != curPondId) {
			// curPondId must be updated before loadPondBackground, because loadPondBackgroundFiles
			// reads it.
			curPondId = pond.getId();
			loadPondBackground();

			stageManager().resetFeeding();
			refreshTopBar();
			dataManager().resetCount();

			// report pond data
			getGameIntf().reportEnterPondData(1);

			pondChangeCount = 0;
			// The player count is shown for normal ponds and for any pond during a tourney.
			playerNum.setVisible(isNormalPond()
					|| configManager().getCurTourney() != null);
		}
	}

	/**
	 * Stops the alert sound, switches to the end state, which shows the dark mask and hint, and
	 * uploads the tourney data.
	 */
	private void endTourney() {
		Gdx.app.log(TAG, "End of tourney");
		Assets.sndTourneyAlert.stop();
		setState(stateTourneyEnd);

		// Upload tourney data at end of tourney
		getGameIntf().uploadTourneyData();
	}

	/**
	 * Detects a shake from accelerometer jerk and treats it as a touch on the rod, by calling
	 * touchDownListener with a null event at (5, 5).
	 */
	private void checkShake(float delta) {
		if (shakePaused)
			return;
		if (!configManager().isSupportShake())
			return;
		if (MathUtils.isZero(delta))
			return;
		// The time threshold grows with sensitivity; for example, sensitivity 3 gives 0.04 s.
		float shakeBase = 0.01f + 0.01f * configManager().getShakeSensitivity();
		if (Gdx.input.isPeripheralAvailable(Peripheral.Accelerometer)) {
			float newAccelX = Gdx.input.getAccelerometerX();
			float newAccelY = Gdx.input.getAccelerometerY();
			float newAccelZ = Gdx.input.getAccelerometerZ();

			// The change in the acceleration vector per second. A 5 m/s² jump over a 0.016 s frame
			// gives 312.5, which is above the 300 threshold.
			float speed = Vector3.len(newAccelX - accelX, newAccelY - accelY,
					newAccelZ - accelZ)
					/ delta;

			if (speed > 300) {
				shakeCount++;
				shakeTime += delta;
				Gdx.app.log(TAG, String.format(
						"speed : %f, shakeTime: %f, shakeCount: %d", speed,
						shakeTime, shakeCount));
			} else {
				stillTime += delta;
			}

			// A burst fires only after more than shakeBase seconds of fast frames with at least
			// two of them; any burst past that time resets the counters, fired or not.
			if (shakeTime > shakeBase) {
				if (shakeCount >= 2) {
					touchDownListener.touchDown(null, 5, 5, 0, 0);
				}
				shakeTime = 0;
				stillTime = 0;
				shakeCount = 0;
			}
			// More than 0.05 s of calm frames discards a partial burst.
			if (stillTime > 0.05f) {
				shakeTime = 0;
				stillTime = 0;
				shakeCount = 0;
			}

			// The baseline is updated every frame, so speed always measures the change since the
			// last frame.
			accelX = newAccelX;
			accelY = newAccelY;
			accelZ = newAccelZ;
		} else if (Gdx.input.isPeripheralAvailable(Peripheral.Compass)) {

		}
	}

	@Override
	public void setShakePaused(boolean shakePaused) {
		this.shakePaused = shakePaused;
	}

	/**
	 * Only gear in category 6000 is handled: it feeds from the first 6000-category slot in
	 * GameConsts.gearSlots that has this gear equipped, and nothing happens if none has it.
	 */
	@Override
	public void userGear(int gearId) {
		if (GearUtils.getCategoryId(gearId) != 6000) {
			return;
		}

		for (int i = 0; i < GameConsts.gearSlots.length; i++) {
			int catId = GameConsts.gearSlots[i];
			if (GearUtils.getCategoryId(catId) != 6000) {
				continue;
			}
			if (gearManager().getGearEquipped(catId) == gearId) {
				doFeedLure(catId);
				break;
			}
		}
	}

	/**
	 * While the feed is valid, spawns a burst of 3 to 7 waves around the origin every 3 to 8
	 * seconds.
	 */
	public void createFishStar(float delta) {
		// The countdown runs even when the feed is not valid, so a new burst can start as soon as
		// the feed becomes valid again.
		if (fishStarTimer > 0) {
			fishStarTimer -= delta;
		}
		if (stageManager().isFeedValid()) {
			if (fishStarTimer <= 0) {
				fishStarTimer = MathUtils.random(3f, 8f);
				Gdx.app.log(TAG, "fishStarDuration: "
						+ fishStarTimer);

				int fishstars = MathUtils.random(3, 7);
				for (int i = 0; i < fishstars; i++) {
					// Each wave starts within 3 s, at up to ±60 horizontally and ±30 vertically,
					// with a scale of 0.2 to 0.4.
					float startTime = MathUtils.random(0, 3f);
					float x = MathUtils.random(-60.0f, 60.0f);// -60 ~ 60
					float y = MathUtils.random(-30.0f, 30.0f);// -30 ~ 30
					float scale = MathUtils.random(0.2f, 0.4f);

					Gdx.app.log(TAG, String.format("delay: %f, offsetX: %f, offsetY: %f, scale: %f", startTime, x, y, scale));
					
					Gdx.app.log(TAG, String.format("state: %d, yuGan.state: %d, yuGan.touchable: %s", state, yuGan.getState(), yuGan.getTouchable()));

					effectGroup.addAction(Actions.sequence(
							Actions.delay(startTime),
							Actions.run(new AddOffsetWaveTask(this, x, y, scale))));
				}
			}
		}
	}

	/**
	 * Night runs from 20:00 local time through 07:00 the next morning, including both exact
	 * boundary instants.
	 */
	final boolean isNightTime() {
		Calendar cal = Calendar.getInstance();

		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int date = cal.get(Calendar.DATE);

		long timeNow = cal.getTimeInMillis();

		cal.set(year, month, date, 7, 0, 0);
		long sunriseStart = cal.getTimeInMillis();
		cal.set(year, month, date, 20, 0, 0);
		long sunsetEnd = cal.getTimeInMillis();

		boolean night = timeNow <= sunriseStart || timeNow >= sunsetEnd;
		return night;
	}

	/**
	 * Mask alpha by local time. It is 0.92 before 05:00 and after 21:00, and 0 from 07:00 to
	 * 20:00. From 05:00 to 07:00 it falls linearly from 0.92 toward 0.8. From 20:00 to 21:00 it
	 * goes from 0.8 toward 0.92. For example, 06:00 and 20:30 both give 0.8 + 0.5 * 0.12 = 0.86.
	 */
	private float nightAlpha() {
		float deltaAlpha = 0.92f - 0.8f;
		Calendar cal = Calendar.getInstance();

		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int date = cal.get(Calendar.DATE);

		long timeNow = cal.getTimeInMillis();

		// Calendar.set does not clear milliseconds, so each boundary carries the current
		// millisecond-of-second; the comparisons are unaffected beyond that.
		cal.set(year, month, date, 5, 0, 0);
		long darken = cal.getTimeInMillis();
		cal.set(year, month, date, 7, 0, 0);
		long sunriseStart = cal.getTimeInMillis();
		cal.set(year, month, date, 20, 0, 0);
		long sunsetEnd = cal.getTimeInMillis();
		cal.set(year, month, date, 21, 0, 0);
		long lighten = cal.getTimeInMillis();

		float alpha;
		if (timeNow <= darken || timeNow >= lighten) {// night
			alpha = 0.92f;
		} else if (timeNow >= sunriseStart && timeNow <= sunsetEnd) {// day
			alpha = 0;
		} else if (timeNow <= sunriseStart) {// dawn
			alpha = 0.8f
					+ (float) (sunriseStart - timeNow)
							/ (float) (sunriseStart - darken) * deltaAlpha;
		} else if (timeNow >= sunsetEnd) {// dusk
			alpha = 0.8f
					+ (float) (timeNow - sunsetEnd) / (float) (lighten - sunsetEnd) * deltaAlpha;
		} else {
			alpha = 0;
		}

		return alpha;
	}

	/**
	 * Subtracts wall-clock time elapsed since the previous call from the powered bobber's timer
	 * and, at night with the light switched on, from the light's timer. The first call only
	 * records the time.
	 */
	public void refreshGearTimer() {
		long curTime = System.currentTimeMillis();
		if (goodsTimer == 0) {
			goodsTimer = curTime;
		} else {
			long duration = curTime - goodsTimer;
			goodsTimer = curTime;
			// Back-to-back calls within the same millisecond change nothing.
			if (duration == 0) {
				return;
			}

			Bobber bobber = gearManager().getEquippedBobber();
			if (bobber != null) {
				if (bobber.bobberPowerDuration > 0) {
					gearManager().decGearTimer(bobber.id, duration);
				}
			} else {
				Gdx.app.log(TAG, "refreshGearTimer: bobber is NULL");
			}

			if (isNightTime()) {
				Light light = gearManager().getEquippedLight();
				if (light != null && gearManager().isNightLightOn()) {
					gearManager().decGearTimer(light.id, duration);
					// The on-screen light time is updated only while time remains; checkNightLight
					// handles an expired timer.
					if (gearManager().getGearTimer(light.id) > 0) {
						nightLightTimer.setTimeMills(gearManager()
								.getGearTimer(light.id));
					}
				}
			}
		}
	}

	/**
	 * Applies the same refresh to each of the four feed slots.
	 */
	final void refreshFeedLures() {
		refreshFeedSlot(6000, feedBtn6000, feedLabel6000);
		refreshFeedSlot(6001, feedBtn6001, feedLabel6001);
		refreshFeedSlot(6010, feedBtn6010, feedLabel6010);
		refreshFeedSlot(6020, feedBtn6020, feedLabel6020);
	}

	/**
	 * Hides the button and its count, then shows them only when the slot has a lure equipped, at
	 * least one is owned, and the lure exists.
	 */
	private void refreshFeedSlot(int gearCat, Image feed, LabelBgActor feedLabel2) {
		feed.setVisible(false);
		feedLabel2.setVisible(false);
		int lureId = gearManager().getGearEquipped(gearCat);
		if(lureId==-1){
			return;
		}
		
		int count = gearManager().getMyGearCount(lureId);
		if (count <= 0) {
			return;
		}

		Lure lure = (Lure) gearManager().getGearById(lureId);
		if (lure != null) {
			AtlasRegion region = Assets.findRegion(String.format(
					"gear/%s", lure.img));
			// Keeps the lure image's aspect ratio at the button's width; for example, a 64x96
			// region on a 28.8-wide button gives a height of 43.2.
			float height = feed.getWidth() * region.getRegionHeight() / region.getRegionWidth();
			
			TextureRegionDrawable regionDrawable = new TextureRegionDrawable(region);
			String countText;
			// Counts above 99 are shown as "99+".
			if (count > 99) {
				countText = "99+";
				feedLabel2.setText(countText);
			} else {
				countText = Integer.toString(count);
				feedLabel2.setText(countText);
			}

			feed.setDrawable(regionDrawable);
			feed.setHeight(height);
			
			feed.setVisible(true);
			feedLabel2.setVisible(true);
		}
	}

	/**
	 * Marks the hook icon as broken once it has caught at least hookDullFishNum fish, and the line
	 * and rod icons from the manager's broken flags. Slots 2 and 4 are left as they are.
	 */
	@Override
	public void updateGearStatus() {
		Log.i(TAG, String.format("updateGearStatus(): "));
		Hook hook = gearManager().getEquippedHook();
		int fishCount = gearManager().getGearFishNum(hook.id);
		gearIcons[0].setBroken(fishCount >= hook.hookDullFishNum);
		gearIcons[1].setBroken(gearManager().isLineBroken());
		gearIcons[3].setBroken(gearManager().isRodBroken());
	}

	/**
	 * Type 3 ponds, and type 1 ponds other than the custom pond 19999.
	 */
	final boolean isNormalPond() {
		FishPond pond = getGameIntf().getConfigManager().getCurFishPond();
		return pond.getPondType() == 3 || (pond.getPondType() == 1 && pond.getId() != 19999);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		layoutViews();
	}

	/**
	 * Stacks the right-hand widgets under the top bar (tourney timer, then countdown and player
	 * count, then night light timer) and lays out the gear icons; it runs at start-up and on every
	 * resize.
	 */
	private void layoutViews() {
		topBar.setY(stage.getHeight() - topBar.getHeight());
		countDown.setPosition(tourneyTimer.getX(), topBar.getY()
				- countDown.getHeight() - 15);
		tourneyTimer.setPosition(480 - tourneyTimer.getWidth() - 10,
				topBar.getY() - tourneyTimer.getHeight() - 15);
		playerNum.setPosition(tourneyTimer.getX(), tourneyTimer.getY()
				- playerNum.getHeight() - 10);
		nightLightTimer.setPosition(480
				- nightLightTimer.getWidth() - 10, 
				playerNum.getY()
				- nightLightTimer.getHeight() - 10);
		guideArrowNet.setPosition(480 * 0.895f
						- guideArrowNet.getWidth(), topBar.getY()
						+ (topBar.getHeight() - guideArrowNet.getHeight())
						/ 2);

		boxWhite.setPosition(0, stage.getHeight() - boxWhite.getHeight());

		// The icon column starts 70 units below the top bar and steps down 50 per icon, so icon 2
		// sits 100 below the first one.
		float top = topBar.getY() - GEAR_BAD_ICON_SIZE - 30;
		for (int i = 0; i < gearIcons.length; i++) {
			gearIcons[i].setBounds(10, top - (GEAR_BAD_ICON_SIZE + GEAR_BAD_ICON_GAP) * i, GEAR_BAD_ICON_SIZE, GEAR_BAD_ICON_SIZE);
		}
	}

	/**
	 * Rolls a lucky fish only for a logged-in player on a qualifying pond when the current fish
	 * cannot be netted; fish types 2, 8, 15 and 27 never qualify.
	 */
	public boolean randomLuckFish() {
		boolean result = false;
		if (configManager().isLogined()) {
			FishPond pond = configManager().getCurFishPond();
			int pondType = pond.getPondType();
			if ((pondType == 1
					|| pondType == 3 || pondType == 19999)
					&& !FishStage.canUseNet(fishStage.fishType, fishScore)) {
				switch (fishStage.fishType) {
				case 2:
				case 8:
				case 15:
				case 27:
					break;
				default:
					// MathUtils.random(int) returns 0 to the rate inclusive and only 123 wins, so
					// a rate of 999 gives a 1 in 1000 chance and any rate below 123 never wins.
					int randNum = MathUtils.random(configManager()
							.getRedFishRate());
					Gdx.app.log(TAG, String.format("Luck number: %d", randNum));
					if (randNum == 123) {
						result = true;
					}
					break;
				}
			} else {
				result = false;
			}
		}
		
		return result;
	}
}
