/*
 * Keeps FishStage objects in insertion order and looks them up by zero-based index. Indexes run
 * from 0 to getMaxStage() minus 1.
 */
package velnelia.fishgame.game.data;

import java.util.ArrayList;

public class FishStageGroup {

	ArrayList stages = null;
	
	public FishStageGroup() {
		stages = new ArrayList();
	}
	
	public void addStage(FishStage stage) {
		stages.add(stage);
	}
	
	public FishStage getFishStage(int index) {
		// Returns null rather than throwing for an index that is out of range.
		return (index >= 0 && index < stages.size()) ? (FishStage) stages.get(index) : null;
	}
	
	public int getMaxStage() {
		return stages.size();
	}
}
