/*
 * Holds the game's persistent settings and chooses which fish scene plays next. The constructor
 * flattens the five static background arrays and reads every setting from the private "SeeBobber"
 * preferences. It then parses the stage definitions from a raw XML resource into a FishStageGroup
 * and only then seeds the random generator, so stage selection works only on a fully built
 * instance. Background setters raise bkModified, and getCurBK uses that flag to decide between
 * returning its cached bitmap and recycling it to decode a new one. saveCfg writes back the same
 * keys that loadCfg reads.
 */
package velnelia.fishgame.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.Serializable;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import velnelia.fishgame.FishAction;
import velnelia.fishgame.FishStage;
import velnelia.fishgame.FishStageGroup;
import velnelia.fishgame.R;

public class ConfigManager implements Serializable {

	public static final int LEVEL_EASY = 0;

	public static final int LEVEL_MIDDLE = 1;

	public static final int LEVEL_DIFFCULT = 2;

	/**
	 * Threshold for stageCounter: once the counter reaches this value, chooseStage forces a
	 * big-fish scene.
	 */
	public static final int BIG_FISH_WAIT = 40;// 间隔多少场景开始出现大鱼

	public static final String DEFAULT_BK = "bk_1_1";

	public static final String DEFAULT_BKMUSIC = "";

	/**
	 * Background names must match drawable names, because getCurBK looks them up by reflection on
	 * R.drawable and BkSelectActivity resolves them by resource name.
	 */
	public static String[] bkArraySpring = { ConfigManager.DEFAULT_BK,
			"bk_1_2", "bk_1_3", "bk_1_4" };

	public static String[] bkArraySummer = { "bk_2_1", "bk_2_2", "bk_2_3",
			"bk_2_4" };

	public static String[] bkArrayAutumn = { "bk_3_1", "bk_3_2", "bk_3_3",
			"bk_3_4" };

	public static String[] bkArrayWinter = { "bk_4_1", "bk_4_2", "bk_4_3",
			"bk_4_4" };

	public static String[] bkArrayNight = { "bk_5_1", "bk_5_2", "bk_5_3",
			"bk_5_4" };

	/**
	 * Filled by each ConfigManager constructor in the order spring, summer, autumn, winter, night,
	 * which gives 20 names with the current arrays; ChangeBk steps through it, and it stays null
	 * until an instance exists.
	 */
	public static String[] bkArrayFlat = null;

	// 动画背景
	private static String[] animBkPictures = { "bk_1_3", "bk_2_3", "bk_3_4",
			"bk_4_2", };
	/**
	 * Parallel to animBkPictures: row i holds the four frame drawables for picture i, so both
	 * arrays must keep the same order and length.
	 */
	private static int[][] animBkFrames = {
			{ R.drawable.bk_1_3_1, R.drawable.bk_1_3_2, R.drawable.bk_1_3_3,
					R.drawable.bk_1_3_4 },
			{ R.drawable.bk_2_3_1, R.drawable.bk_2_3_2, R.drawable.bk_2_3_3,
					R.drawable.bk_2_3_4 },
			{ R.drawable.bk_3_4_1, R.drawable.bk_3_4_2, R.drawable.bk_3_4_3,
					R.drawable.bk_3_4_4 },
			{ R.drawable.bk_4_2_1, R.drawable.bk_4_2_2, R.drawable.bk_4_2_3,
					R.drawable.bk_4_2_4 } };

	private Random random;

	private int stage = 0;

	private FishStageGroup stageGroup = null;

	private boolean maskBkMusic = false;

	private boolean maskMusic = false;

	private boolean maskVibrator = false;

	private String bkPicture = ConfigManager.DEFAULT_BK;

	private boolean customBk = false;

	private String customPicture = ConfigManager.DEFAULT_BKMUSIC;
	
	private String customMusic = ConfigManager.DEFAULT_BKMUSIC;

	private String userName = "";

	private int fpSize = 0;

	private int level = 0;

	/**
	 * Indexed by level through LEVEL_EASY, LEVEL_MIDDLE or LEVEL_DIFFCULT; the values drop from
	 * 500 to 300 as difficulty rises.
	 */
	private int[] levelTimes; // 浮漂移动速度

	/**
	 * Cache for getCurBK, reused while bkModified is false and recycled before a new decode.
	 */
	private Bitmap bkBitmap = null;

	/**
	 * Grows with every scene pick in chooseStage and resets to zero whenever a big-fish scene is
	 * chosen.
	 */
	private int stageCounter = 0;

	private boolean showHelp = true;

	private int volumn = 0;

	private int fishhook = 0;

	private String winnerName = "";

	private String winnerAddr = "";

	private String winnerTel = "";

	private String winnerPostCode = "";

	private String winnerWords = "";

	private boolean showNoFishWindow = true;

	// 是否更换了背景
	private boolean bkModified = true;

	private Context context;

	private boolean showRestHint = true;

	private int hintMinutes = 7;

	private boolean supportShake = true;
	
	private String userId = "";

	public ConfigManager(Context context) {
		this.context = context;
		stageGroup = new FishStageGroup();

		levelTimes = new int[3];
		levelTimes[LEVEL_EASY] = 500; // 浮漂移动速度
		levelTimes[LEVEL_MIDDLE] = 400;
		levelTimes[LEVEL_DIFFCULT] = 300;

		// The flat array is static and rebuilt on every construction, so its contents follow the
		// five season arrays as they were when the last instance was made.
		bkArrayFlat = new String[bkArraySpring.length + bkArraySummer.length
				+ bkArrayAutumn.length + bkArrayWinter.length
				+ bkArrayNight.length];
		int index = 0;
		for (int i = 0; i < bkArraySpring.length; i++) {
			bkArrayFlat[index++] = bkArraySpring[i];
		}
		for (int i = 0; i < bkArraySummer.length; i++) {
			bkArrayFlat[index++] = bkArraySummer[i];
		}
		for (int i = 0; i < bkArrayAutumn.length; i++) {
			bkArrayFlat[index++] = bkArrayAutumn[i];
		}
		for (int i = 0; i < bkArrayWinter.length; i++) {
			bkArrayFlat[index++] = bkArrayWinter[i];
		}
		for (int i = 0; i < bkArrayNight.length; i++) {
			bkArrayFlat[index++] = bkArrayNight[i];
		}

		// loadCfg runs before initStage, and random is created last; a chooseStage call before
		// this constructor ends would find random null.
		loadCfg();

		initStage();

		random = new Random(System.currentTimeMillis());// 随机对象
	}

	private void nextStage() {
		chooseStage(0);
	}

	/**
	 * Picks the next scene index into stage, and the argument sets the odds. 6001 gives a 1 in 4
	 * chance and adds 8 to stageCounter, 6002 gives 1 in 3 and adds 10, and any other value gives
	 * 1 in 6 and adds 5. A big-fish scene is taken on a random hit or once the counter reaches
	 * BIG_FISH_WAIT. In the default branch the counter alone forces one on the eighth pick since
	 * the last big fish (8 x 5 = 40).
	 */
	private void chooseStage(int bobberKind) {
		int oldStage = this.stage;

		int itsCase = 6;// 机率设定
		switch (bobberKind) {
		case 6001:
			itsCase = 4;
			stageCounter += 8;
			break;
		case 6002:
			itsCase = 3;
			stageCounter += 10;
			break;
		default:
			itsCase = 6;
			stageCounter += 5;
		}

		if ((Math.abs(random.nextInt()) % itsCase == 0)
				|| stageCounter >= ConfigManager.BIG_FISH_WAIT) {
			stageCounter = 0;
			// Big-fish scenes occupy indices from getNormalStage() up to getMaxStage() - 1; with
			// 30 stages, for example, the result is 21 plus a value from 0 to 8.
			stage = getNormalStage()
					+ Math.abs(random.nextInt()) % getBigFishStage();
		} else {
			// Normal scenes are 0 to 20; a draw that repeats the previous scene is redrawn once,
			// so a repeat becomes less likely but can still happen.
			stage = Math.abs(random.nextInt()) % getNormalStage();
			if (stage == oldStage) {
				stage = Math.abs(random.nextInt()) % getNormalStage();
			}
		}
	}

	/**
	 * Moves the current background one step through bkArrayFlat and wraps at both ends. If the
	 * current name is not in the array, the search leaves index at the array length, so next wraps
	 * to the first name and previous lands on the last. Example: from bk_1_1 at index 0, previous
	 * gives -1 and selects bk_5_4.
	 */
	public void ChangeBk(boolean isNext) {
		int index = 0;
		for (; index < bkArrayFlat.length; index++) {
			if (bkArrayFlat[index].equals(bkPicture)) {
				break;
			}
		}

		if (isNext) {
			index++;

		} else {
			index--;
		}

		if (index < 0) {
			bkPicture = bkArrayFlat[bkArrayFlat.length - 1];
		} else if (index > bkArrayFlat.length - 1) {
			bkPicture = bkArrayFlat[0];
		} else {
			bkPicture = bkArrayFlat[index];
		}

		bkModified = true;
	}

	/**
	 * Returns the frame ids for a picture with built-in animation, or null when it has none or
	 * while a custom background is active. A match also clears bkModified, so a following getCurBK
	 * returns the cached bitmap.
	 */
	public int[] getAnimBk(String strPic) {
		if (customBk)
			return null;

		for (int i = 0; i < animBkPictures.length; i++) {
			if (animBkPictures[i].equals(strPic)) {
				bkModified = false;
				return animBkFrames[i];
			}
		}

		return null;
	}

	public int[] getAnimCurBk() {

		return getAnimBk(bkPicture);

	}

	/**
	 * Number of scenes after the normal ones; with 30 stages in the group this is 9.
	 */
	public int getBigFishStage() {
		return getMaxStage() - (getNormalStage());
	}

	public String getBkPicture() {
		return bkPicture;
	}

	/**
	 * Returns the background bitmap and decodes it only when bkModified is set. The flag is
	 * cleared before decoding, so a failed decode is not retried until a setter raises it again.
	 * The custom picture is tried first; if it decodes to null or throws, customBk is switched off
	 * and the named drawable is used instead.
	 */
	public Bitmap getCurBK() {
		// 如果背景没修改，则无须重新加载背景,从内存取
		if (!bkModified)
			return bkBitmap;

		if (bkBitmap != null && !bkBitmap.isRecycled()) {
			bkBitmap.recycle();
		}

		// 恢复背景图片修改标志
		bkModified = false;

		if (customBk) {// 如果是客户自定义背景
			try {
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inJustDecodeBounds = true;
				bkBitmap = BitmapFactory.decodeFile(customPicture, opt);
				// The bounds-only decode above fills in the image size, and the sample size is the
				// shorter side divided by 600, truncated. Example: a 3000 by 2000 image gives 2000
				// / 600 = 3. An image whose shorter side is under 600 pixels gives 0, which is
				// raised to 1.
				int scaleSize = 1;// 初始化默认值
				if (opt.outHeight < opt.outWidth) {
					scaleSize = (int) (opt.outHeight / 600.0f);
				} else {
					scaleSize = (int) (opt.outWidth / 600.0f);
				}
				opt.inSampleSize = (scaleSize > 0) ? scaleSize : 1;

				opt.inJustDecodeBounds = false;
				bkBitmap = BitmapFactory.decodeFile(customPicture, opt);
				if (bkBitmap == null) {// 如果数据为空
					customBk = false;

				} else {
					// Landscape pictures are turned 90 degrees, so the stored bitmap is portrait
					// or square.
					if (bkBitmap.getWidth() > bkBitmap.getHeight()) {
						Matrix mtx = new Matrix();
						mtx.setRotate(90);

						Bitmap saveBmp = Bitmap.createBitmap(bkBitmap, 0, 0,
								bkBitmap.getWidth(), bkBitmap.getHeight(), mtx,
								false);
						// createBitmap may return the source itself, so the old bitmap is recycled
						// only when a new one was made.
						if (saveBmp != bkBitmap) {
							bkBitmap.recycle();
							bkBitmap = saveBmp;
							System.gc();
						}
					}

					return bkBitmap;
				}
			} catch (Exception e) {
				e.printStackTrace();
				customBk = false;
			}
		}

		// 用反射获取背景
		String strPic = bkPicture;
		int resId = 0;
		try {
			// For a static field, the object passed to getInt is ignored, so the name only selects
			// the field. On failure the default background is used and bkPicture is reset to it,
			// so the next save stores a name that resolves.
			resId = R.drawable.class.getDeclaredField(strPic).getInt(strPic);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				resId = R.drawable.class.getDeclaredField(ConfigManager.DEFAULT_BK).getInt(
						ConfigManager.DEFAULT_BK);
				bkPicture = ConfigManager.DEFAULT_BK;
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}

		bkBitmap = BitmapFactory.decodeResource(context.getResources(), resId);

		return bkBitmap;

	}

	public String getCustomMusic() {
		return customMusic;
	}

	public String getCustomPicture() {
		return customPicture;
	}

	public FishStage getFishStage(int stage) {
		return stageGroup.getFishStage(stage);
	}

	public int getFishhook() {
		return fishhook;
	}

	public int getFpSize() {
		return fpSize;
	}

	public int getHintMinutes() {
		return hintMinutes;
	}

	public int getLevel() {
		return level;
	}

	public int getLevelTime() {
		return levelTimes[level];
	}

	public int getMaxStage() {
		return stageGroup.getMaxStage();
	}

	/**
	 * Picks a scene with the default odds. For bobberKind 1002 it keeps picking until the scene's
	 * fish type is neither 2 nor 8, and each redraw adds to stageCounter again.
	 */
	public int getNewStage(int bobberKind) {
		nextStage();

		// 跳过鱼类型为2或8的场景
		if (bobberKind == 1002) {
			FishStage fishStage = null;
			do {
				fishStage = getFishStage(stage);
				if (fishStage.getFishType() == 2
						|| fishStage.getFishType() == 8) {
					nextStage();
				}
			} while (fishStage.getFishType() == 2
					|| fishStage.getFishType() == 8);
		}

		return stage;
	}

	/**
	 * Applies the same filtering as the one-argument form, but passes bobberDepth to chooseStage,
	 * where it selects the odds and the counter step.
	 */
	public int getNewStage(int bobberKind, int bobberDepth) { // 游戏场景控制器,通过浮漂的新状态获取场景,开关机制，控制大小鱼
		chooseStage(bobberDepth);

		if (bobberKind == 1002) {
			FishStage fishStage = null;
			do {
				fishStage = getFishStage(stage);
				if (fishStage.getFishType() == 2
						|| fishStage.getFishType() == 8) {
					chooseStage(bobberDepth);
				}
			} while (fishStage.getFishType() == 2
					|| fishStage.getFishType() == 8);
		}

		return stage;
	}

	/**
	 * Indices 0 to 20 are normal scenes; chooseStage and getBigFishStage treat every higher index
	 * as a big-fish scene.
	 */
	public int getNormalStage() {
		return 21;// 普通的低级鱼场景
	}

	/**
	 * Returns a factor for the season of the current background name: 0.7 for winter, 0.8 for
	 * autumn, 0.9 for spring, and 1.0 for summer, night or any name outside those arrays. Only
	 * bkPicture is checked, so while a custom picture is active the factor follows the last
	 * built-in name.
	 */
	public float getSeasonFactor() {
		boolean isFind = false;
		for (String tmpBk : bkArrayWinter) {
			if (tmpBk.equals(bkPicture)) {
				isFind = true;
				break;
			}
		}
		if (isFind) {
			return 0.7f;
		}

		for (String tmpBk : bkArrayAutumn) {
			if (tmpBk.equals(bkPicture)) {
				isFind = true;
				break;
			}
		}
		if (isFind) {
			return 0.8f;
		}

		for (String tmpBk : bkArraySpring) {
			if (tmpBk.equals(bkPicture)) {
				isFind = true;
				break;
			}
		}
		if (isFind) {
			return 0.9f;
		}

		return 1.0f;
	}
	
	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public int getVolumn() {
		return volumn;
	}

	public String getWinnerAddr() {
		return winnerAddr;
	}

	public String getWinnerName() {
		return winnerName;
	}

	public String getWinnerPostCode() {
		return winnerPostCode;
	}

	public String getWinnerTel() {
		return winnerTel;
	}

	public String getWinnerWords() {
		return winnerWords;
	}

	/**
	 * Builds the stage group from the stagedefine XML. Each stage child of the root becomes one
	 * FishStage, numbered from 1 in document order and named by the entry at the same position in
	 * fish_name_array, so that array needs at least as many entries as there are stages. Any
	 * exception, such as a missing size, during or delay attribute on an action, ends parsing and
	 * keeps the stages already added.
	 */
	public void initStage() {
		String[] fishNames = context.getResources().getStringArray(
				R.array.fish_name_array);

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(context.getResources()
					.openRawResource(R.raw.stagedefine));
			Element root = doc.getDocumentElement();
			NodeList stages = root.getChildNodes();
			int stageCount = 0;
			for (int i = 0; i < stages.getLength(); i++) {
				Node stageNode = stages.item(i);
				if (stageNode.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				Element stageElement = (Element) stageNode;
				if (stageElement.getNodeType() != Node.ELEMENT_NODE
						|| !"stage".equals(stageElement.getNodeName())) {
					continue;// <stage>
				}
				// 当前场景集合
				stageCount++;

				// DOM getAttribute returns an empty string for an absent attribute, and these
				// checks turn that into 0.
				String strBegin = stageElement.getAttribute("begin");
				int stageKey = 0;
				if (strBegin != null && strBegin.length() > 0) {
					stageKey = Integer.valueOf(strBegin);
				}
				String strFish = stageElement.getAttribute("fishtype");
				int fishType = 0;
				if (strFish != null && strFish.length() > 0) {
					fishType = Integer.valueOf(strFish);
				}

				String strMinWeight = stageElement.getAttribute("minweight");
				int minWeight = 0;
				if (strMinWeight != null && !"".equals(strMinWeight)) {
					minWeight = Integer.valueOf(strMinWeight);
				}

				String strMaxWeight = stageElement.getAttribute("maxweight");
				int maxWeight = 0;
				if (strMaxWeight != null && !"".equals(strMaxWeight)) {
					maxWeight = Integer.valueOf(strMaxWeight);
				}

				String stageMsg = fishNames[stageCount - 1];
				FishStage fishStage = new FishStage(stageCount, stageKey,
						0, fishType, minWeight,
						maxWeight, stageMsg);

				NodeList actions = stageElement.getChildNodes();
				int keyDelay = 0;
				int timeBegin = 0;
				for (int j = 0; j < actions.getLength(); j++) {
					Node actionNode = actions.item(j);
					if (actionNode.getNodeType() != Node.ELEMENT_NODE) {
						continue;
					}
					Element actionElement = (Element) actionNode;
					if ("action".equals(actionElement.getNodeName())) {
						int actionType = 0;
						String strType = actionElement.getAttribute("dir");
						// Direction codes are up 1, down 2, rotate 3, leftdown 4, and 0 for
						// anything else.
						if ("up".equals(strType)) {
							actionType = 1;
						} else if ("down".equals(strType)) {
							actionType = 2;
						} else if ("rotate".equals(strType)) {
							actionType = 3;
						} else if ("leftdown".equals(strType)) {
							actionType = 4;
						} else {
							actionType = 0;
						}

						int distance = Integer.valueOf(actionElement
								.getAttribute("size"));
						int speed = Integer.valueOf(actionElement
								.getAttribute("during"));
						int delay = Integer.valueOf(actionElement
								.getAttribute("delay"));

						// timeBegin is the running end time of the actions so far; each action
						// adds its during plus its delay.
						timeBegin += speed + delay;

						// 未指定开始时间时，以带key的动作结束时刻为开始时间
						if (stageKey == 0) {
							// Only while begin is absent or zero does the first action with a key
							// attribute fix the stage start; it sets the start to that action's
							// end time and stores its key as keyDelay. Later keys are ignored
							// because stageKey is then nonzero. Example: an action with during 200
							// and delay 100, followed by one with during 300, delay 0 and key 50,
							// gives stageKey 600 and keyDelay 50.
							String strKey = actionElement.getAttribute("key");
							if (strKey != null && !strKey.equals("")) {
								keyDelay = Integer.valueOf(strKey);
								stageKey = timeBegin;
							}
						}
						fishStage.addAction(new FishAction(actionType,
								distance, speed, delay));
					}
				}// 多个动作

				fishStage.setTimeBegin(stageKey);
				fishStage.setKeyDelay(keyDelay);
				stageGroup.addStage(fishStage);
			}// 多个场景

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean isBkModified() {
		return bkModified;
	}

	public boolean isCustomBk() {
		return customBk;
	}

	/**
	 * True when the current scene is the highest index in the group.
	 */
	public boolean isLastStage() {
		return stage == stageGroup.getMaxStage() - 1;
	}

	public boolean isMaskBkMusic() {
		return maskBkMusic;
	}

	public boolean isMaskMusic() {
		return maskMusic;
	}

	public boolean isMaskVibrator() {
		return maskVibrator;
	}

	public boolean isShowHelp() {
		return showHelp;
	}

	public boolean isShowNoFishWindow() {
		return showNoFishWindow;
	}

	public boolean isShowRestHint() {
		return showRestHint;
	}

	public boolean isSupportShake() {
		return supportShake;
	}

	/**
	 * Some defaults here differ from the field initializers: when no value was saved, hintMinutes
	 * becomes 8, and fpSize and volumn become 1. getLevelTime indexes levelTimes with the stored
	 * level, so only 0 to 2 are usable.
	 */
	public void loadCfg() {
		SharedPreferences prefs = context.getSharedPreferences("SeeBobber",
				Activity.MODE_PRIVATE);

		maskBkMusic = prefs.getBoolean("maskBkMusic", false);
		maskMusic = prefs.getBoolean("maskMusic", false);
		maskVibrator = prefs.getBoolean("maskVibrator", false);

		stage = prefs.getInt("stage", 0);

		bkPicture = prefs.getString("bkPicture", ConfigManager.DEFAULT_BK);

		level = prefs.getInt("level", LEVEL_EASY);

		customBk = prefs.getBoolean("customBk", false);

		customPicture = prefs.getString("customPicture", ConfigManager.DEFAULT_BK);

		fpSize = prefs.getInt("fpSize", 1);

		userName = prefs.getString("userName", "");

		showHelp = prefs.getBoolean("showHelp", true);

		volumn = prefs.getInt("volumn", 1);

		setFishhook(prefs.getInt("fishhook", 0));

		winnerName = prefs.getString("winnerName", "");

		winnerAddr = prefs.getString("winnerAddr", "");

		winnerTel = prefs.getString("winnerTel", "");

		winnerPostCode = prefs.getString("winnerPostCode", "");

		winnerWords = prefs.getString("winnerWords", "");

		showNoFishWindow = prefs.getBoolean("showNoFishWindow", true);

		showRestHint = prefs.getBoolean("showRestHint", true);

		hintMinutes = prefs.getInt("hintMinutes", 8);

		customMusic = prefs.getString("customMusic", ConfigManager.DEFAULT_BKMUSIC);
		
		supportShake = prefs.getBoolean("supportShake", true);
		
		userId = prefs.getString("userId", "");
	}

	public void previewBk() {

	}

	/**
	 * Writes back every key that loadCfg reads, including the current scene, and commit stores
	 * them synchronously; a key added to one method must be added to the other.
	 */
	public void saveCfg() {
		SharedPreferences prefs = context.getSharedPreferences("SeeBobber",
				Activity.MODE_PRIVATE);
		Editor ed = prefs.edit();

		ed.putBoolean("maskBkMusic", maskBkMusic);
		ed.putBoolean("maskMusic", maskMusic);
		ed.putBoolean("maskVibrator", maskVibrator);

		ed.putInt("stage", stage);
		ed.putString("bkPicture", bkPicture);
		ed.putInt("level", level);
		ed.putBoolean("customBk", customBk);
		ed.putString("customPicture", customPicture);
		ed.putInt("fpSize", fpSize);
		ed.putString("userName", userName);
		ed.putBoolean("showHelp", showHelp);
		ed.putInt("volumn", volumn);
		ed.putInt("fishhook", fishhook);
		ed.putString("winnerName", winnerName);
		ed.putString("winnerAddr", winnerAddr);
		ed.putString("winnerTel", winnerTel);
		ed.putString("winnerPostCode", winnerPostCode);
		ed.putString("winnerWords", winnerWords);
		ed.putBoolean("showNoFishWindow", showNoFishWindow);
		ed.putBoolean("showRestHint", showRestHint);
		ed.putInt("hintMinutes", hintMinutes);
		ed.putString("customMusic", customMusic);
		ed.putBoolean("supportShake", supportShake);
		ed.putString("userId", userId);

		ed.commit();
	}

	/**
	 * Raises bkModified only on a real change, so getCurBK reloads only when needed.
	 */
	public void setBkPicture(String strPic) {
		if (!bkPicture.equals(strPic)) {
			bkPicture = strPic;
			bkModified = true;
		}
	}

	public void setCustomBk(boolean custom) {
		if (customBk != custom) {
			bkModified = true;
			customBk = custom;
		}
	}

	public void setCustomMusic(String custom) {
		customMusic = custom;
	}
	/**
	 * Like setBkPicture and setCustomBk, this marks the background for reload only when the value
	 * changes.
	 */
	public void setCustomPicture(String custom) {
		if (!customPicture.equals(custom)) {
			bkModified = true;
			customPicture = custom;
		}
	}

	public void setFishhook(int fishhook) {
		this.fishhook = fishhook;
	}

	public void setFpSize(int fpSize) {
		this.fpSize = fpSize;
	}

	public void setHintMinutes(int hintMinutes) {
		this.hintMinutes = hintMinutes;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMaskBkMusic(boolean maskBkMusic) {
		this.maskBkMusic = maskBkMusic;
	}

	public void setMaskMusic(boolean maskMusic) {
		this.maskMusic = maskMusic;
	}

	public void setMaskVibrator(boolean maskVibrator) {
		this.maskVibrator = maskVibrator;
	}

	public void setShowHelp(boolean showHelp) {
		this.showHelp = showHelp;
	}

	public void setShowNoFishWindow(boolean showWindow) {
		this.showNoFishWindow = showWindow;
	}

	public void setShowRestHint(boolean showRestHint) {
		this.showRestHint = showRestHint;
	}

	public void setSupportShake(boolean supportShake) {
		this.supportShake = supportShake;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Keeps at most the first 20 characters; a null name throws NullPointerException.
	 */
	public void setUserName(String userName) {
		if (userName.length() > 20) {
			this.userName = userName.substring(0, 20);
		} else {
			this.userName = userName;
		}
	}

	public void setVolumn(int volumn) {
		this.volumn = volumn;
	}

	public void setWinnerAddr(String winnerAddr) {
		this.winnerAddr = winnerAddr;
	}

	public void setWinnerName(String winnerName) {
		this.winnerName = winnerName;
	}

	public void setWinnerPostCode(String winnerPostCode) {
		this.winnerPostCode = winnerPostCode;
	}

	public void setWinnerTel(String winnerTel) {
		this.winnerTel = winnerTel;
	}

	public void setWinnerWords(String winnerWords) {
		this.winnerWords = winnerWords;
	}

}
