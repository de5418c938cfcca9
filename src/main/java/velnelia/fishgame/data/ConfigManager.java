/*
 * Keeps the game's settings as one shared instance that loads them from and saves them to the
 * "SeeBobber" SharedPreferences, and picks which fish stage plays next. When built, it parses the
 * fishstage XML resource into FishStageDB and then loads the settings. Loading selects the stored
 * pond and fills the small and big stage lists from that pond's fish types. The getNewStage
 * methods draw from those lists through pickStage and rollChance, which share the random source,
 * bigFishProgress, curStage and specialFishSeen. A running tourney takes the place of the pond:
 * getCurFishPond reads the tourney's pond, and setCurTourney refills the stage lists from it.
 */
package velnelia.fishgame.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import velnelia.fishgame.R;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.db.FishStageDB;
import velnelia.fishgame.game.data.ConfigManagerIntf;
import velnelia.fishgame.game.data.FishAction;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.FishStage;
import velnelia.fishgame.game.data.Tourney;

public class ConfigManager implements Serializable, ConfigManagerIntf {
	public static final String DEFAULT_BK = "";// 背景图片资源ID
	public static final String DEFAULT_BKMUSIC = "";// 背景声音资源ID
	public static final int DEFAULT_POND_ID = 10001;// 默认鱼塘ID

	/**
	 * Difficulty levels; each one is also an index into levelTimes, so getLevelTime throws for a
	 * level outside 0 to 2.
	 */
	public static final int LEVEL_EASY = 0;
	public static final int LEVEL_MIDDLE = 1;
	public static final int LEVEL_DIFFCULT = 2;

	private static ConfigManager instance = null;
	private boolean maskBkMusic = false;
	private boolean maskMusic = false;
	private boolean maskVibrator = false;
	private String customMusic = "";
	private String userName = "";
	private FishPond curFishPond;
	private int fpSize = 0;
	private int level = 0;
	private int bigFishProgress = 0;// 大鱼计算，当超过了一定的阀值就必定调度一条大鱼；
	private boolean showHelp = true;// 开机时显示帮助。
	private int volumn = 0;
	private int fishhook = 0;
	private String winnerName = "";
	private String winnerAddr = "";
	private String winnerTel = "";
	private String winnerPostCode = "";
	private String winnerWords = "";
	private boolean showNoFishWindow = true;//无鱼时是否显示对话框提示
	private boolean bkModified=true;
	private boolean showRestHint = true;//是否显示休息提示
	private int hintMinutes = 7;//运行多少分钟后提示用户休息
	private boolean supportShake = true;//是否支持摇一摇
	private int shakeSensitivity = 2;//摇一摇的灵敏度
	private String userId = "";
	/**
	 * Set the first time a stage of fish type 99 is drawn; after that, pickStage redraws such
	 * stages. It is not saved to preferences, so it resets with each new instance.
	 */
	private boolean specialFishSeen = false;
	private boolean showRepeatFeedHint = true;//是否显示重复鱼食提示
	private boolean dynamicWater=true;//使用动态水面
	private boolean enableNightMode=true;//启用夜间模式
	private int customPictureRotation;

	private Context context;

	/**
	 * Stage pools for the current pond or tourney, split by FishStage.isBigFish; setCurFishPond
	 * and setCurTourney rebuild them, and pickStage draws from them.
	 */
	List smallFishStages;
	List bigFishStages;
	/**
	 * The last stage handed out; pickStage reads its id so it can avoid giving the same small
	 * stage twice in a row.
	 */
	private FishStage curStage;
	private Random random;
	private int[] levelTimes;
	
	/**
	 * The bigFishProgress threshold at or above which pickStage forces a big stage.
	 */
	public static final int BIG_FISH_WAIT = 40;

	private ConfigManager(Context context) {
		super();
		// Keeps the application context so the long-lived instance holds no activity.
		this.context = context.getApplicationContext();
		smallFishStages = new ArrayList();
		bigFishStages = new ArrayList();
		random = new Random(System.currentTimeMillis());
		// Indexed by level, so getLevelTime returns 500, 400 or 300 for LEVEL_EASY, LEVEL_MIDDLE
		// and LEVEL_DIFFCULT.
		levelTimes = new int[3];
		levelTimes[0] = 500;
		levelTimes[1] = 400;
		levelTimes[2] = 300;
		// initStage must come first: loadCfg calls setCurFishPond, which fills the stage lists
		// from the FishStageDB rows that initStage writes.
		initStage();
		loadCfg();
	}

	/**
	 * Passes 0 as the last fish type, which matches no case, so only pond type 1 adds progress and
	 * rollChance uses factor 1.
	 */
	private void nextStage() {
		pickStage(0);
	}

	/**
	 * Raises bigFishProgress by pond type and last catch, then picks either a random big stage or
	 * a random small stage, storing it in curStage.
	 */
	private void pickStage(int lastFishType) {
		int lastStageId = -1;
		if (curStage != null)
			lastStageId = curStage.getId();

		FishPond curPond = getCurFishPond();
		int bigRate = curPond.getBigFishRate();
		int littleRate = curPond.getLittleFishRate();
		int pondType=curPond.getPondType();
		// Type 1 adds 2 per pick, so the 20th pick reaches 40. Type 2 adds 5 after 6001 or 6002,
		// so 8 such catches are needed. Type 3 adds 6 or 8, so five 6002 catches reach 40.
		switch(pondType){
		case 1:
			bigFishProgress+=2;
			break;
		case 2:
			switch(lastFishType){
			case 6001:
				bigFishProgress+=5;
				break;
			case 6002:
				bigFishProgress+=5;
				break;
			}
			break;
		case 3:
			switch(lastFishType){
			case 6001:
				bigFishProgress+=6;
				break;
			case 6002:
				bigFishProgress+=8;
				break;
			}
			break;
		}
		
		// The progress resets only when a big stage is actually taken; with no big stages it keeps
		// growing and small stages are used.
		if (rollChance(bigRate, littleRate, lastFishType) || bigFishProgress >= BIG_FISH_WAIT){
			if (bigFishStages.size() > 0) {
				bigFishProgress = 0;
				int index = Math.abs(random.nextInt())
						% bigFishStages.size();
				curStage = (FishStage) bigFishStages.get(index);
				return;
			}
		}
		
		// smallFishStages must not be empty, or the modulo throws ArithmeticException.
		int index=Math.abs(random.nextInt())% smallFishStages.size();
		curStage = (FishStage) smallFishStages.get(index);
		// Only one redraw is made, so the same stage can still come back.
		if (curStage.getId() == lastStageId) {
			index=Math.abs(random.nextInt())% smallFishStages.size();
			curStage = (FishStage) smallFishStages.get(index);
		}
		
		// After the first type 99 stage, up to three redraws try to replace it, so it becomes rare
		// but can still appear.
		if(specialFishSeen){
			for(int i=0;i<3 && curStage.getFishType()==99;i++){
				index=Math.abs(random.nextInt())% smallFishStages.size();
				curStage = (FishStage) smallFishStages.get(index);
			}
		}else{
			if(curStage.getFishType()==99){
				specialFishSeen=true;
			}
		}
	}

	/**
	 * 掷骰子，看是否要放大鱼
	 */
	private boolean rollChance(int bigRate, int littleRate, int fishType) {
		// Scales the big-fish share by pond type and last fish type. For example, with bigRate 10,
		// littleRate 90, pond type 2 and fish 6002, the factor is 1.6 and bigRate becomes 16, so
		// rolls 0 to 15 out of 0 to 99 return true, a 16% chance.
		float factor=1;
		int total=bigRate+littleRate;
		int pondType=getCurFishPond().getPondType();
		if(pondType==1){
			if (fishType==6001) {
				factor= 1.2f;
			}
			else if(fishType==6002){
				factor= 1.4f;
			}else{
				factor= 1;
			}
		}else if(pondType==2){
			if (fishType==6001) {
				factor= 1.3f;
			}
			else if(fishType==6002){
				factor= 1.6f;
			}else{
				factor= 1;
			}			
		}else if(pondType==3){
			if(fishType==6001){
				factor= 1.4f;
			}else if(fishType==6002){
				factor= 1.6f;
			}else{
				factor= 1;
			}
		}else{
			factor= 1;
		}
		
		bigRate=(int) (factor*bigRate);
		// total uses the unscaled rates and must be positive, or the modulo throws
		// ArithmeticException.
		int roll = Math.abs(random.nextInt()) % total;
		return  (roll < bigRate);
	}

	/**
	 * The first call builds and caches the instance; later calls return it and ignore their
	 * context.
	 */
	public static ConfigManager getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigManager(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public FishPond getCurFishPond() {
		FishPond fp;
		// While a tourney is set, its pond is read from FishPondDB on each call, and curFishPond
		// is left untouched.
		if(getCurTourney()!=null){
			fp=FishPondDB.queryById(context, getCurTourney().getPondId());
		}else{
			// A stored pond of type 9 is dropped here, so the default pond takes its place.
			if (curFishPond != null && curFishPond.getPondType()==9) {
				curFishPond = null;
			}
			if (curFishPond == null) {
				String[] params = { Integer.toString(DEFAULT_POND_ID) };
				curFishPond = FishPondDB.query(context, "", params);
			} else if (curFishPond.getId() == 19999) {
				curFishPond = FishPondDB.queryById(context,
						19999);
			}
			fp=curFishPond;
		}
		return fp;
	}
	
	@Override
	public Tourney getCurTourney(){
		return curTourney;
	}

	@Override
	public String getCustomMusic() {
		return customMusic;
	}

	@Override
	public int getCustomPictureRotation() {
		return customPictureRotation;
	}

	@Override
	public FishStage getFirstStage(int index) {
		// Expects a non-negative index; an index past the end gives null.
		if (smallFishStages.size() > index)
			return (FishStage) smallFishStages.get(index);
		else
			return null;
	}

	@Override
	public FishStage getFishStage(int stageId) {
		// Searches small stages before big ones and returns the first id match, or null.
		for (Object obj : smallFishStages) {
			FishStage stage = (FishStage) obj;
			if (stage.getId() == stageId) {
				return stage;
			}
		}
		for (Object obj : bigFishStages) {
			FishStage stage = (FishStage) obj;
			if (stage.getId() == stageId) {
				return stage;
			}
		}
		return null;
	}

	@Override
	public int getFishhook() {
		return fishhook;
	}

	@Override
	public int getFpSize() {
		return fpSize;
	}
	
	@Override
	public int getHintMinutes() {
		return hintMinutes;
	}
	
	public Tourney getLastTourney(){
		return lastTourney;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public int getLevelTime() {
		return levelTimes[level];
	}

	@Override
	public FishStage getNewStage(int rodId) {
		nextStage();
		// With rod 1002, draws repeat until the type is not 2, 15 or 8, so the pool must hold a
		// stage of another type or the loop never ends.
		if (rodId == 1002) {
			while (curStage.getFishType() == 2
					|| curStage.getFishType() == 15
					|| curStage.getFishType() == 8) {
				nextStage();
			}
		}
		return curStage;
	}
	
	@Override
	public FishStage getNewStage(int rodId,int lastFishType){
		// Same as the rod-only overload, but lastFishType drives bigFishProgress and the
		// rollChance factor.
		pickStage(lastFishType);
		if (rodId == 1002) {
			while (curStage.getFishType() == 2
					|| curStage.getFishType() == 15
					|| curStage.getFishType() == 8) {
				pickStage(lastFishType);
			}
		}
		return curStage;
	}

	@Override
	public float getSeasonFactor() {
		return 1f;
	}
	
	@Override
	public int getShakeSensitivity() {
		return shakeSensitivity;
	}
	
	@Override
	public String getUserId() {
		return userId;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public int getVolumn() {
		return volumn;
	}

	@Override
	public String getWinnerAddr() {
		return winnerAddr;
	}

	@Override
	public String getWinnerName() {
		return winnerName;
	}

	@Override
	public String getWinnerPostCode() {
		return winnerPostCode;
	}

	@Override
	public String getWinnerTel() {
		return winnerTel;
	}

	@Override
	public String getWinnerWords() {
		return winnerWords;
	}

	@Override
	public void initStage() {
		// Names are taken by stage order, so this array needs at least as many entries as there
		// are stage elements.
		String[] fishNameStrings = context.getResources().getStringArray(
				R.array.fishname);
		int i = 0;

		Document doc;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// 从得到DocumentBuilderFactory创建一个DocumentBuilder
			DocumentBuilder builder = factory.newDocumentBuilder();

			InputStream ins = context.getResources().openRawResource(
					R.raw.fishstage);// 得到
			// XML文档

			doc = builder.parse(ins);
			// 得到一个DOM并返回给document对象
			Element root = doc.getDocumentElement();
			// 得到一个elment根元素
			NodeList items = root.getChildNodes();
			// 获得根节点的所有子节点
			for (int k = 0; k < items.getLength(); k++) {
				// 遍历根节点的子节点
				Node itemNode = items.item(k);
				if (itemNode.getNodeType() == Node.ELEMENT_NODE) {
					Element stageItem = (Element) itemNode;
					if (stageItem.getNodeType() == Node.ELEMENT_NODE
							&& "stage".equals(stageItem.getNodeName())) {
						// Counts stage elements in document order and selects the matching
						// fishNameStrings entry.
						i++;
						// 获得stage的begin属性
						String attr = stageItem.getAttribute("begin");
						// A missing or empty begin, fishtype, minweight or maxweight attribute
						// leaves the value at 0.
						int time_begin = 0;
						if (attr != null && attr.length() > 0) {
							time_begin = Integer.valueOf(attr);
						}
						
						int fishType = 0;
						attr = stageItem.getAttribute("fishtype");
						if (attr != null && attr.length() > 0) {
							fishType = Integer.valueOf(attr);
						}
						
						int minWeight=0;
						attr=stageItem.getAttribute("minweight");
						if(attr!=null && !"".equals(attr)){
							minWeight=Integer.valueOf(attr);
						}
						
						int maxWeight=0;
						attr=stageItem.getAttribute("maxweight");
						if(attr!=null && !"".equals(attr)){
							maxWeight=Integer.valueOf(attr);
						}
						
						int time_key = 0;
						int id=0;
						attr=stageItem.getAttribute("");
						if(attr!=null && !"".equals(attr)){
							id=Integer.valueOf(attr);
						}
						
						String name = fishNameStrings[i - 1];
						FishStage fishStage = new FishStage(id,time_begin,0,fishType,minWeight, maxWeight, name);
						
						NodeList eventValueNode = stageItem.getChildNodes();
						int time = 0;
						for (int j = 0; j < eventValueNode.getLength(); j++) {
							Node j_node = eventValueNode.item(j);
							if (j_node.getNodeType() == Node.ELEMENT_NODE) {
								Element j_element = (Element) j_node;
								if ("action".equals(j_element.getNodeName())) {
									int d = 0;
									String direction = j_element
											.getAttribute("dir");
									// An empty dir gives 1, down 2, rotate 3 and leftdown 4; any
									// other value leaves 0.
									if ("".equals(direction)) {
										d = 1;
									} else if ("down".equals(direction))
										d = 2;
									else if ("rotate".equals(direction))
										d = 3;
									else if ("leftdown".equals(direction))
										d = 4;
									// size, during and delay are required. A missing one throws
									// NumberFormatException, which the outer catch handles, so the
									// stages after it are not loaded.
									int dimen = Integer.valueOf(j_element
											.getAttribute("size"));

									int during = Integer.valueOf(j_element
											.getAttribute("during"));
									int delay = Integer.valueOf(j_element
											.getAttribute("delay"));

									// 开始时间是下面一个动作的开始时间。
									time += (during + delay);

									// When begin is unset, the first action that has a key sets
									// the begin time to the time summed through that action. For
									// example, actions (during 100, delay 50) and then (200, 0,
									// key 3) give time 150 and then 350, so begin becomes 350 and
									// the key delay becomes 3; later keys are ignored.
									if(time_begin==0){
										String  key= j_element
												.getAttribute("key");
										if (key != null && !key.equals("")) {
											time_key = Integer.valueOf(key);
											time_begin = time;
										}
									}

									FishAction action = new FishAction(d,
											dimen, during, delay);
									fishStage.addAction(action);
								}
							}
						}

						fishStage.setTimeBegin(time_begin);
						fishStage.setKeyDelay(time_key);

						// Each parsed stage is written to FishStageDB as soon as it is built, so
						// stages parsed before a failure stay stored.
						FishStageDB.update(context, fishStage, true, true);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean isBkModified(){
		return this.bkModified;
	}

	@Override
	public boolean isDynamicWater() {
		return dynamicWater;
	}
	
	@Override
	public boolean isEnableNightMode() {
		return enableNightMode;
	}

	@Override
	public boolean isMaskBkMusic() {
		return maskBkMusic;
	}

	@Override
	public boolean isMaskMusic() {
		return maskMusic;
	}

	@Override
	public boolean isMaskVibrator() {
		return maskVibrator;
	}

	@Override
	public boolean isShowHelp() {
		return showHelp;
	}

	@Override
	public boolean isShowNoFishWindow() {
		return showNoFishWindow;
	}
	
	@Override
	public boolean isShowRepeatFeedHint() {
		return showRepeatFeedHint;
	}
	
	@Override
	public boolean isShowRestHint() {
		return showRestHint;
	}
	
	@Override
	public boolean isSupportShake() {
		return supportShake;
	}

	@Override
	public void loadCfg() {
		// Mode 0 is Context.MODE_PRIVATE; the keys here must match those in saveCfg exactly.
		SharedPreferences settings = context.getSharedPreferences("SeeBobber", 0);
		maskBkMusic = settings.getBoolean("maskBkMusic", false);
		maskMusic = settings.getBoolean("maskMusic", false);
		maskVibrator = settings.getBoolean("maskVibrator", false);
		level = settings.getInt("level", 0);
		// Several defaults differ from the field initializers: fpSize and volumn fall back to 1,
		// and hintMinutes to 10 instead of 7.
		fpSize = settings.getInt("fpSize", 1);
		userName = settings.getString("userName", "");
		showHelp = settings.getBoolean("showHelp", true);
		volumn = settings.getInt("volumn", 1);
		int hookId=settings.getInt("fishhook", 0);
		setFishhook(hookId);
		winnerName = settings.getString("winnerName", "");
		winnerAddr = settings.getString("winnerAddr", "");
		winnerTel = settings.getString("winnerTel", "");
		winnerPostCode = settings.getString("winnerPostCode", "");
		winnerWords = settings.getString("winnerWords", "");
		showNoFishWindow = settings.getBoolean("showNoFishWindow", true);
		showRestHint = settings.getBoolean("showRestHint", true);
		hintMinutes = settings.getInt("hintMinutes", 10);
		customMusic = settings.getString("customMusic", "");
		supportShake = settings.getBoolean("supportShake", true);
		userId = settings.getString("userId", "");
		customPictureRotation=settings.getInt("customPictureRotation", 0);
		showRepeatFeedHint=settings.getBoolean("showRepeatFeedHint", true);
		shakeSensitivity=settings.getInt("shakeSensitivity", 2);
		dynamicWater=settings.getBoolean("dynamicWater", true);
		enableNightMode=settings.getBoolean("enableNightMode", true);

		// Read last, because setCurFishPond calls saveCfg; loading it earlier would write field
		// defaults over settings not yet read.
		int fishPondId=settings.getInt("fishPondId", ConfigManager.DEFAULT_POND_ID);
		setCurFishPond(FishPondDB.queryById(context, fishPondId));
	}
	
	@Override
	public void previewBk(){
	}

	@Override
	public void saveCfg() {
		SharedPreferences settings = context.getSharedPreferences("SeeBobber", 0);
		SharedPreferences.Editor cfg = settings.edit();
		cfg.putBoolean("maskBkMusic", maskBkMusic);
		cfg.putBoolean("maskMusic", maskMusic);
		cfg.putBoolean("maskVibrator", maskVibrator);
		cfg.putInt("level", level);
		cfg.putInt("fpSize", fpSize);
		cfg.putString("userName", userName);
		cfg.putBoolean("showHelp", showHelp);
		cfg.putInt("volumn", volumn);
		cfg.putInt("fishhook", fishhook);
		cfg.putString("winnerName", winnerName);
		cfg.putString("winnerAddr", winnerAddr);
		cfg.putString("winnerTel", winnerTel);
		cfg.putString("winnerPostCode", winnerPostCode);
		cfg.putString("winnerWords", winnerWords);
		cfg.putBoolean("showNoFishWindow", showNoFishWindow);
		cfg.putBoolean("showRestHint", showRestHint);
		cfg.putInt("hintMinutes", hintMinutes);
		cfg.putString("customMusic", customMusic);
		cfg.putBoolean("supportShake", supportShake);
		cfg.putString("userId", userId);
		cfg.putInt("customPictureRotation", customPictureRotation);
		cfg.putBoolean("showRepeatFeedHint", showRepeatFeedHint);
		cfg.putInt("shakeSensitivity", shakeSensitivity);
		cfg.putBoolean("dynamicWater", dynamicWater);
		cfg.putBoolean("enableNightMode", enableNightMode);
		// With no pond set, the fishPondId already stored in preferences is kept.
		if(curFishPond!=null)
			cfg.putInt("fishPondId", curFishPond.getId());

		// commit writes synchronously before returning.
		cfg.commit();
	}

	/**
	 * Requires a non-null pond. Only when the id changes, or no pond is set yet, does it save all
	 * settings and rebuild both stage lists.
	 */
	public void setCurFishPond(FishPond fishPond) {
		if(curFishPond==null || curFishPond.getId()!=fishPond.getId()){
			this.curFishPond = fishPond;
			saveCfg();
			// Fish types come as a comma-separated list of integers, such as "3,7". A token that
			// is not a number throws NumberFormatException.
			String[] types=fishPond.getFishTypes().split(",");
			bigFishStages.clear();
			smallFishStages.clear();
			for(String t:types){
				if(FishStage.isBigFish(Integer.parseInt(t)))
					bigFishStages.addAll(FishStageDB.queryByFish(context, Integer.parseInt(t)));
				else
					smallFishStages.addAll(FishStageDB.queryByFish(context, Integer.parseInt(t)));
			}
		}
	}
	
	//临时为调试而准备（多鱼列表测试）
	private Tourney curTourney;
	private Tourney lastTourney;
	/**
	 * Selects each listed pond in turn, rebuilding the stage lists each time, and ends with pond
	 * 30004 selected and saved; the argument is overwritten.
	 */
	public void setCurFishPondForTest(FishPond fishPond) {
		int[] ponds={10001,10002,10003,10004,10005,10006,10007,10008,10009,10010,10011,10012,10013,10014,10015,10016,20001,20002,30001,30002,30003,30004};
		for(int pondId:ponds){
			fishPond=FishPondDB.queryById(context,pondId);
			setCurFishPond(fishPond);
		}
	}
	
	/**
	 * Moves the current tourney into lastTourney. A non-null tourney refills the stage lists from
	 * its pond but does not change curFishPond or save anything.
	 */
	public void setCurTourney(Tourney curTourney){
		this.lastTourney=this.curTourney;
		this.curTourney=curTourney;
		// Passing null only clears the tourney; the stage lists keep the tourney pond's stages.
		if(curTourney!=null){
			int fishPondId=curTourney.getPondId();
			FishPond pond=FishPondDB.queryById(context, fishPondId);
			String[] types=pond.getFishTypes().split(",");
			bigFishStages.clear();
			smallFishStages.clear();
			for(String t:types){
				if(FishStage.isBigFish(Integer.parseInt(t)))
					bigFishStages.addAll(FishStageDB.queryByFish(context, Integer.parseInt(t)));
				else
					smallFishStages.addAll(FishStageDB.queryByFish(context, Integer.parseInt(t)));
			}		
		}
	}
	
	public void setLastTourney(Tourney lastTourney){
		this.lastTourney=lastTourney;
	}

	@Override
	public void setCustomMusic(String customMusic) {
		this.customMusic = customMusic;
	}
	
	public void setCustomPictureRotation(int customPictureRotation) {
		this.customPictureRotation = customPictureRotation;
	}
	
	public void setDynamicWater(boolean dynamicWater) {
		this.dynamicWater = dynamicWater;
	}
	
	public void setEnableNightMode(boolean enableNightMode){
		this.enableNightMode=enableNightMode;
	}
	
	@Override
	public void setFishhook(int fishhook) {
		this.fishhook = fishhook;
	}

	@Override
	public void setFpSize(int fpSize) {
		this.fpSize = fpSize;
	}
	
	@Override
	public void setHintMinutes(int mins) {
		this.hintMinutes=mins;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public void setMaskBkMusic(boolean maskBkMusic) {
		this.maskBkMusic = maskBkMusic;
	}

	@Override
	public void setMaskMusic(boolean maskMusic) {
		this.maskMusic = maskMusic;
	}

	@Override
	public void setMaskVibrator(boolean maskVibrator) {
		this.maskVibrator = maskVibrator;
	}
	
	public void setShakeSensitivity(int shakeSensitivity) {
		this.shakeSensitivity = shakeSensitivity;
	}

	@Override
	public void setShowHelp(boolean bShow) {
		this.showHelp = bShow;
	}
	
	@Override
	public void setShowNoFishWindow(boolean show){
		this.showNoFishWindow = show;
	}

	public void setShowRepeatFeedHint(boolean showRepeatFeedHint) {
		this.showRepeatFeedHint = showRepeatFeedHint;
	}

	@Override
	public void setShowRestHint(boolean show){
		this.showRestHint=show;
	}
	
	@Override
	public void setSupportShake(boolean supportShake) {
		this.supportShake = supportShake;
	}
	
	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public void setUserName(String userName) {
		// Keeps at most 20 characters; a 25-character name is cut to its first 20. A null name
		// throws NullPointerException.
		if (userName.length() > 20)
			this.userName = userName.substring(0, 20);
		else
			this.userName = userName;
	}

	@Override
	public void setVolumn(int volumn) {
		this.volumn = volumn;
	}

	@Override
	public void setWinnerAddr(String winnerAddr) {
		this.winnerAddr = winnerAddr;
	}

	@Override
	public void setWinnerName(String winnerName) {
		this.winnerName = winnerName;
	}

	@Override
	public void setWinnerPostCode(String winnerPostCode) {
		this.winnerPostCode = winnerPostCode;
	}

	@Override
	public void setWinnerTel(String winnerTel) {
		this.winnerTel = winnerTel;
	}

	@Override
	public void setWinnerWords(String winnerWords) {
		this.winnerWords = winnerWords;
	}
}
