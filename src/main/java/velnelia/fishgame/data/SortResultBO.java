package velnelia.fishgame.data;

/** 排行榜结果 */
public class SortResultBO {

	/**
	 * All three arrays stay null until a caller assigns them.
	 */
	public SortItemBO[] sortByWeight;

	public SortItemBO[] sortByNum;

	public MaxFishBO[] sortByMaxFish;
}
