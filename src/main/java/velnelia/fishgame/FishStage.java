/*
 * Maps fish type indexes to name, picture, icon and king-picture resource ids, and builds
 * four-frame animations by resource name. As an instance, it describes one step of a stage: its
 * start time, key delay, fish type, weight range, text and an ordered list of FishAction moves.
 * The four static lookup arrays are parallel and indexed by type from 0 to FISH_TYPE_NUM minus
 * one. The combination codes 21 to 23 are handled only by getFishName, getFishPic and, for 22 and
 * 23, getAnimFrame. Out-of-range indexes give -1 from the id lookups and null from getAnimFrame.
 */
package velnelia.fishgame;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

//定义一个关卡
public class FishStage {
	/*游戏状态*/
	public static final int STAGE_INIT = 3;				//初始状态
	public static final int STAGE_NORMAL = 21;			//普通信息
	
	//鱼类别标记
	public static final int FISH_JIYU = 0;
	public static final int FISH_LIYU = 1;
	public static final int FISH_BAITIAO = 2;
	public static final int FISH_CAOYU = 3;
	public static final int FISH_LIANYU = 4;
	public static final int FISH_HUANGLADING = 5;
	public static final int FISH_NIANYU = 6;
	public static final int FISH_WUGUI = 7;
	public static final int FISH_PANGXIE = 8;
	public static final int FISH_QINGYU = 9;
	public static final int FISH_BIANYU = 10;
	public static final int FISH_QIAOKE = 11;
	public static final int FISH_WUYU = 12;
	public static final int FISH_QINGBO = 13;
	public static final int FISH_LUOFEI = 14;
	/**
	 * This equals the count of regular types and the length of each lookup array below. Every
	 * range check in this class uses it as the exclusive upper bound, so adding a type means
	 * adding an entry at the same position in all four arrays.
	 */
	public static final int FISH_TYPE_NUM = 15;		//鱼种类
	//特殊情况
	public static final int FISH_JIYU_BAITIAO = 21;
	public static final int FISH_JIYU_JIYU = 22;
	public static final int FISH_BAITIAO_BAITIAO = 23;
	
	//---鱼的种类名称
	private static int[] fishNames = {
			R.string.fishJiyu,
			R.string.fishLiyu,
			R.string.fishBaitiao,
			R.string.fishCaoyu,
			R.string.fishLianyu,
			R.string.fishHuangladian,
			R.string.fishNianyu,
			R.string.fishWugui,
			R.string.fishPangxie,
			R.string.fishQingyu,
			R.string.fishBianyu,
			R.string.fishQiaoke,
			R.string.fishWuyu,
			R.string.fishQingbo,
			R.string.fishLuofei
		};
	//鱼的图片（大图）
	private static int[] fishPics = {
			R.drawable.jiyu0,
			R.drawable.liyu,
			R.drawable.baotiao0,
			R.drawable.caoyu0, 
			R.drawable.lianyu0,
			R.drawable.huanglading0,
			R.drawable.nianyu0,
			R.drawable.wugui0, 
			R.drawable.pangxie,
			R.drawable.qingyu0,
			R.drawable.bianyu,
			R.drawable.qiaoke0,
			R.drawable.wuyu1, 
			R.drawable.qingbo0,
			R.drawable.luofei,
	};
	//鱼的图标（小图）
	private static int[] fishIcons = {
			R.drawable.jiyutubiao,
			R.drawable.liyutubiao,
			R.drawable.baitiaotubiao, 
			R.drawable.caoyutubiao, 
			R.drawable.lianyutubiao,
			R.drawable.huangladingtubiao, 
			R.drawable.nianyutubiao,
			R.drawable.wuguitubiao, 
			R.drawable.pangxietubiao,
			R.drawable.qingyutubiao, 
			R.drawable.bianyutubiao,
			R.drawable.qiaoketubiao, 
			R.drawable.wuyutubiao, 
			R.drawable.qingbotubiao, 
			R.drawable.luofeitubiao
	};

	//鱼王的图片（大图）
	private static int[] fishChaowangs = {
			R.drawable.jiyu0,
			R.drawable.liyuchaowang, 
			R.drawable.baotiao0,
			R.drawable.caoyuchaowang, 
			R.drawable.lianyuchaowang,
			R.drawable.huanglading0, 
			R.drawable.nianyuchaowang,
			R.drawable.wugui0, 
			R.drawable.pangxie,
			R.drawable.qingyuchaowang, 
			R.drawable.bianyu,
			R.drawable.qiaokechaowang,
			R.drawable.wuyuchaowang, 
			R.drawable.qingbochaowang,
			R.drawable.luofei,
	};
	
	//根据索引值获取鱼名称
	public static int getFishName(int index){
		if((index >= 0) && (index < FISH_TYPE_NUM))
			return fishNames[index];
		
		// All three combination codes map to the unknown-fish name. Any other out-of-range value
		// returns -1.
		switch(index){
		case FISH_JIYU_BAITIAO:
		case FISH_JIYU_JIYU:
		case FISH_BAITIAO_BAITIAO:
			return R.string.fishUnknown;
		default:
			return -1;
		}
	}
	
	//根据索引值获取鱼图片
	public static int getFishPic(int index){
		if((index >= 0) && (index < FISH_TYPE_NUM))
			return fishPics[index];
		
		// FISH_JIYU_BAITIAO and FISH_JIYU_JIYU share one combination picture; FISH_BAITIAO_BAITIAO
		// has its own.
		switch(index){
		case FISH_JIYU_BAITIAO:
		case FISH_JIYU_JIYU:
			return R.drawable.jiyujiyu0;
		case FISH_BAITIAO_BAITIAO:
			return R.drawable.baotiaobaotiao0;
		default:
			return -1;
		}
	}
	
	public static int getFishIcon(int index){
		if((index >= 0) && (index < FISH_TYPE_NUM))
			return fishIcons[index];
		else
			return -1;
	}
	
	/**
	 * Types without a distinct king picture repeat their normal picture in fishChaowangs; for
	 * example, index 0 returns the same id as getFishPic(0).
	 */
	public static int getFishChaowang(int index){
		if((index >= 0) && (index < FISH_TYPE_NUM))
			return fishChaowangs[index];
		else
			return -1;
	}
	
	public static Drawable getFishDrawable(Resources res, int index){
		// This resolves through getFishPic, so the combination codes also yield a drawable.
		return res.getDrawable(getFishPic(index));
	}
	
	//根据index生成动画帧
	public static Drawable[] getAnimFrame(Resources res, int index, String packName){
		// Only the seven cases in the switch get frames. Every other index, including
		// FISH_JIYU_BAITIAO, leaves fishName null and returns null, so callers must check the
		// result.
		int count = 4;   //帧数
		Drawable[] frames = null;
		String fishName = null;
		
		switch(index){
		case FISH_JIYU:
			fishName = "jiyu";
			break;
		case FISH_BAITIAO:
			fishName = "baitiao";
			break;
		case FISH_HUANGLADING:
			fishName = "huanglading";
			break;
		case FISH_LUOFEI:
			fishName = "luofei";
			break;
		case FISH_BIANYU:
			fishName = "bianyu";
			break;
		case FISH_JIYU_JIYU:
			fishName = "jiyujiyu";
			break;
		case FISH_BAITIAO_BAITIAO:
			fishName = "baitiaobaitiao";
			break;
		}
		
		if(fishName != null){
			frames = new Drawable[count];
			
			// For "jiyu" the frames are looked up by name as jiyu0, jiyu, jiyu2 and jiyu, in that
			// order. getIdentifier searches the drawable resources of packName, so those names
			// must exist there.
			for(int i = 0; i < count; i ++){
				if((i == 1) || (i == 3)){    //1和3这两帧使用同一张图片
					frames[i] = res.getDrawable(res.getIdentifier(fishName, "drawable", packName));
				}
				else{
					//根据鱼名称和帧号取得资源ID
					frames[i] = res.getDrawable(
							res.getIdentifier(fishName + i, "drawable", packName)
							); 
				}
			}
		}
		
		return frames;
	}
	
	private int index = 0;       //环节编号
	private int timeBegin = 0;   //时间起点
	private int keyDelay = 0;    //关键动作延时
	private int fishType = 0;	 //鱼的种类
	private int minWeight = 0;   //鱼的最小重量
	private int maxWeight = 0;	 //鱼的最大重量
	private String desc = "";    //关卡说明
	/**
	 * The list keeps insertion order. getFirstDelay reads element 0, so the first action added
	 * sets the stage's starting delay.
	 */
	ArrayList actionList = null; //每一步的动作描述列表
	
	public FishStage(int index, int beginTime, int keyDelay, int fishType, int minWeight, int maxWeight, String desc){
		// The list is created before the other fields are set, so addAction has a list to append
		// to on every newly constructed stage.
		actionList = new ArrayList();
		
		this.index = index;
		this.timeBegin = beginTime;
		this.keyDelay = keyDelay;
		this.fishType = fishType;
		this.minWeight = minWeight;
		this.maxWeight = maxWeight;
		this.desc = desc;
	}
	
	public void addAction(FishAction action){
		if(actionList != null)
			actionList.add(action);
	}
	
	public ArrayList getActionList(){
		return actionList;
	}
	
	public String getDesc() {
		return desc;
	}
	
	//取得第一段移动前的延时
	public int getFirstDelay(){
		// An empty list yields -1 instead of a delay.
		if((actionList != null) && (actionList.size() > 0)){
			FishAction action = (FishAction) actionList.get(0);
			return action.getDelay();
		}
		else
			return -1;
	}

	public int getFishType() {
		return fishType;
	}

	public int getIndex() {
		return index;
	}

	public int getKeyDelay() {
		return keyDelay;
	}

	public int getMaxWeight() {
		return maxWeight;
	}

	public int getMinWeight() {
		return minWeight;
	}

	public int getTimeBegin() {
		return timeBegin;
	}
	/**
	 * Only the start time and key delay can change after construction. The other stage values stay
	 * as the constructor set them.
	 */
	public void setKeyDelay(int keyDelay) {
		this.keyDelay = keyDelay;
	}
	public void setTimeBegin(int timeBegin) {
		this.timeBegin = timeBegin;
	}
}
