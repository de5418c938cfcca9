/*
 * Holds one movement step of a fish within a stage: a direction code, size, duration ("during")
 * and delay, plus the owning stage id. It is a mutable value object with getters and setters, and
 * toJson turns all six fields into a JSON object with snake_case keys.
 */
package velnelia.fishgame.game.data;

import org.json.JSONException;
import org.json.JSONObject;

public class FishAction {

	/**
	 * Direction codes run from 1 to 4; the default 0 matches none of them.
	 */
	public static final int DIR_UP = 1;
	public static final int DIR_DOWN = 2;
	public static final int DIR_ROTATE = 3;
	public static final int DIR_LEFTDOWN = 4;
	
	/**
	 * Every field starts at 0, so the no-argument constructor builds an action whose dir is not a
	 * valid direction until setDir is called.
	 */
	private int id = 0;
	private int stageId = 0;
	private int dir = 0;
	private int size = 0;
	private int during = 0;
	private int delay = 0;
	
	public FishAction() {
		
	}
	
	/**
	 * Leaves id and stageId at 0; set them with setId and setStageId when the action is tied to a
	 * stage.
	 */
	public FishAction(int dir, int size, int during, int delay) {
		this.dir = dir;
		this.size = size;
		this.during = during;
		this.delay = delay;
	}

	public int getDelay() {
		return delay;
	}
	public int getDir() {
		return dir;
	}
	public int getDuring() {
		return during;
	}
	public int getId() {
		return id;
	}
	public int getSize() {
		return size;
	}
	public int getStageId() {
		return stageId;
	}
	
	public void setDelay(int delay) {
		this.delay = delay;
	}
	public void setDir(int dir) {
		this.dir = dir;
	}
	public void setDuring(int during) {
		this.during = during;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public void setStageId(int stageId) {
		this.stageId = stageId;
	}
	
	/**
	 * A JSONException on any put is printed and swallowed, so the returned object may hold only
	 * the keys written before the failure.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		
		try {
			json.put("id", getId());
			json.put("stage_id", getStageId());
			json.put("dir", getDir());
			json.put("size", getSize());
			json.put("during", getDuring());
			json.put("delay", getDelay());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return json;
	}
}
