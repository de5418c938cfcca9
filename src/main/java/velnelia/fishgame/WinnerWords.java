/*
 * Pairs a message text with an int sort value; WeekDataBO holds an array of these.
 */
package velnelia.fishgame;

public class WinnerWords {
	private int sort;
	private String words;

	public int getSort() {
		return sort;
	}

	public String getWords() {
		return words;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setWords(String words) {
		this.words = words;
	}

}
