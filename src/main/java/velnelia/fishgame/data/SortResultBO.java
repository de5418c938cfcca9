/*
 * Carries three ranking arrays, by weight, by count and by largest fish; each is null until set,
 * and each getter hands back the stored array itself.
 */
package velnelia.fishgame.data;

/** 排行榜结果 */
public class SortResultBO {

	public SortItemBO[] sortByWeight;

	public SortItemBO[] sortByNum;

	public MaxFishBO[] sortByMaxFish;

	public SortItemBO[] getSortByWeight() {
		return sortByWeight;
	}

	public void setSortByWeight(SortItemBO[] sortByWeight) {
		this.sortByWeight = sortByWeight;
	}

	public SortItemBO[] getSortByNum() {
		return sortByNum;
	}

	public void setSortByNum(SortItemBO[] sortByNum) {
		this.sortByNum = sortByNum;
	}

	public MaxFishBO[] getSortByMaxFish() {
		return sortByMaxFish;
	}

	public void setSortByMaxFish(MaxFishBO[] sortByMaxFish) {
		this.sortByMaxFish = sortByMaxFish;
	}
}
