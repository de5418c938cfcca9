/*
 * Plain data holder pairing an int sort with a words string, exposed only through getters and
 * setters.
 */
package velnelia.fishgame.ui.week;

public class WinnerWords {
	private int sort;
	private String words;

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getSort() {
		return sort;
	}

	public void setWords(String words) {
		this.words = words;
	}

	public String getWords() {
		return words;
	}

}
