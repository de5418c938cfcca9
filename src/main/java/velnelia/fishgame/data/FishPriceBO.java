/*
 * Plain holder for one price record: fresh and stock prices, a time value and info text, read and
 * written through accessors with no checks; unset ints stay 0 and info stays null.
 */
package velnelia.fishgame.data;

public class FishPriceBO {
	private int freshPrice;
	private int stockPrice;
	private int time;
	private String info;

	public int getFreshPrice() {
		return freshPrice;
	}

	public void setFreshPrice(int freshPrice) {
		this.freshPrice = freshPrice;
	}

	public int getStockPrice() {
		return stockPrice;
	}

	public void setStockPrice(int stockPrice) {
		this.stockPrice = stockPrice;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
