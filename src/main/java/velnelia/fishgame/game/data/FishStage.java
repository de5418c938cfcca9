/*
 * Describes one fishing stage: which fish type appears, its weight range, the begin time, the key
 * delay and an ordered list of FishAction steps. isBigFish classifies fish type codes
 * independently of any instance. getFirstDelay reads the delay of the first action, and toJson
 * serialises the stage with its actions nested under "fish_actions", so the actions must be in
 * place before serialising.
 */
package velnelia.fishgame.game.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FishStage {

	/**
	 * Single fish type codes run from 0 to 20, which is why FISH_TYPE_NUM is 21.
	 */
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
	public static final int FISH_NIQIU = 15;
	public static final int FISH_LUYU = 16;
	public static final int FISH_HUALIAN = 17;
	public static final int FISH_CHAWEIHUI = 18;
	public static final int FISH_GUIHUAYU = 19;
	public static final int FISH_CHIYANZUN = 20;
	
	/**
	 * Combined codes 21 to 23 sit at or above FISH_TYPE_NUM, so an array sized by FISH_TYPE_NUM
	 * cannot be indexed with them.
	 */
	public static final int FISH_JIYU_JIYU = 22;
	public static final int FISH_JIYU_BAITIAO = 21;
	public static final int FISH_BAITIAO_BAITIAO = 23;

    public static final int FISH_TYPE_NUM = 21;
    public static final int FISH_SHUZHI = 0x63;
	
	private int id = 0;
	private int timeBegin = 0;
	private int keyDelay = 0;
	private int fishType = 0;
	private int minWeight = 0;
	private int maxWeight = 0;
	private String desc = "";
	private long timestamp = 0;
	
	/**
	 * An untyped list whose elements are cast to FishAction in getFirstDelay and toJson, so it
	 * must hold only FishAction objects or those casts throw ClassCastException.
	 */
	List actionList = new ArrayList();
	
	public FishStage() {
		
	}
	
	public FishStage(int id, int timeBegin, int keyDelay, int fishType, int minWeight, int maxWeight, String desc) {
		this.id = id;
		this.timeBegin = timeBegin;
		this.keyDelay = keyDelay;
		this.fishType = fishType;
		this.minWeight = minWeight;
		this.maxWeight = maxWeight;
		this.desc = desc;
	}
	
	/**
	 * Returns true only for the listed codes; for example FISH_LIYU (1) gives true, while
	 * FISH_JIYU (0) and the combined codes 21 to 23 fall to default and give false.
	 */
	public static boolean isBigFish(int fish_level) {
		boolean result = false;
		
		switch (fish_level) {
		case FISH_LIYU:
		case FISH_CAOYU:
		case FISH_LIANYU:
		case FISH_NIANYU:
		case FISH_WUGUI:
		case FISH_QINGYU:
		case FISH_BIANYU:
		case FISH_QIAOKE:
		case FISH_WUYU:
		case FISH_QINGBO:
		case FISH_LUYU:
		case FISH_HUALIAN:
		case FISH_CHAWEIHUI:
		case FISH_CHIYANZUN:    
			result = true;
			break;
		default:
			break;
		}
		
		return result;
	}
	
	public void addAction(FishAction action) {
		if (actionList != null) {
			actionList.add(action);
		}
	}
	
	public List getActionList() {
		return actionList;
	}
	
	public String getDesc() {
		return desc;
	}
	
	public int getFirstDelay() {
		// Returns the first action's delay, e.g. 300 when the list starts with an action delayed
		// 300, and -1 when there are no actions.
		return (actionList != null && actionList.size() > 0) ? ((FishAction)(actionList.get(0))).getDelay() : -1;
	}
	
	public int getFishType() {
		return fishType;
	}
	
	public int getId() {
		return id;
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

    public long getTimestamp() {
        return timestamp;
    }

	/**
	 * Copies the references into the stage's own list after clearing it, so later changes to the
	 * passed list do not affect the stage. Passing the list from getActionList empties it, because
	 * clear runs first on the same object.
	 */
	public void setActionList(List list) {
		actionList.clear();
		actionList.addAll(list);
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public void setFishType(int fishType) {
		this.fishType = fishType;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setKeyDelay(int keyDelay) {
		this.keyDelay = keyDelay;
	}
	
	public void setMaxWeight(int maxWeight) {
		this.maxWeight = maxWeight;
	}
	
	public void setMinWeight(int minWeight) {
		this.minWeight = minWeight;
	}
	
	public void setTimeBegin(int timeBegin) {
		this.timeBegin = timeBegin;
	}

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

	/**
	 * Writes the timestamp as a long and serialises each action in list order through
	 * FishAction.toJson.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		
		try {
			json.put("id", getId());
			json.put("time_begin", getTimeBegin());
			json.put("key_delay", getKeyDelay());
			json.put("fish_type", getFishType());
			json.put("min_weight", getMinWeight());
			json.put("max_weight", getMaxWeight());
			json.put("desc", getDesc());
            json.put("timestamp", getTimestamp());
			
			JSONArray list = new JSONArray();
			
			for (int i = 0; i < actionList.size(); i++) {
				list.put(((FishAction) actionList.get(i)).toJson());
			}
			
			json.put("fish_actions", list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return json;
	}
}
