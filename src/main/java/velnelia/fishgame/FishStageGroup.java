/*
 * Holds FishStage objects in insertion order and returns them by zero-based position. Any position
 * outside 0 to count minus one returns null.
 */
package velnelia.fishgame;

import java.util.ArrayList;

//关卡组，保存各个环节
public class FishStageGroup {
	ArrayList stages = null;

	public FishStageGroup(){
		stages = new ArrayList();
	}
	
	//增加环节
	public void addStage(FishStage stage){
		stages.add(stage);
	}
	
	//获取环节
	public FishStage getFishStage(int index){
		if((index >= 0) && (index < stages.size())){
			FishStage stage = (FishStage)stages.get(index);
			return stage;
		}
		
		return null;
	}
	
	//取得环节数量
	public int getMaxStage(){
		return stages.size();
	}
}
