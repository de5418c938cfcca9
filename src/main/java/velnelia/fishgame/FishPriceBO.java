/*
 * Plain value object that pairs a time value with a fresh price, a stock price and a text note.
 * Every field starts at zero or null until its setter runs.
 */
package velnelia.fishgame;

//定义鱼价对象
public class FishPriceBO {
	private int time;		//日期
	private int freshPrice;	//鲜鱼价格
	private int stockPrice;	//冻鱼价格
	private String info;	//描述	
	
	public int getFreshPrice() {
		return freshPrice;
	}
	public String getInfo() {
		return info;
	}
	public int getStockPrice() {
		return stockPrice;
	}
	public int getTime() {
		return time;
	}
	public void setFreshPrice(int freshPrice) {
		this.freshPrice = freshPrice;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setStockPrice(int stockPrice) {
		this.stockPrice = stockPrice;
	}
	public void setTime(int time) {
		this.time = time;
	}
}
