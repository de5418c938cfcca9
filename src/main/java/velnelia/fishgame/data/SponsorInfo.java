/*
 * Plain holder for sponsor details, read and written through accessors with no checks. valid
 * starts false and whichWeek at 0, so a freshly built object reports isValid false until
 * setValid(true) is called.
 */
package velnelia.fishgame.data;

/** 赞助商 */
public class SponsorInfo {
	// 赞助公司名称
	private String name;
	// 赞助公司网址
	private String link;
	// 赞助商奖励说明
	private String desc;
	// 赞助商奖励网址
	private String prizeLink;
	// 是否生效
	private boolean valid;
	// 赞助商是从用户的第几个星期开始持续赞助
	private int whichWeek;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPrizeLink() {
		return prizeLink;
	}

	public void setPrizeLink(String prizeLink) {
		this.prizeLink = prizeLink;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public boolean isValid() {
		return this.valid;
	}

	public int getWhichWeek() {
		return whichWeek;
	}

	public void setWhichWeek(int whichWeek) {
		this.whichWeek = whichWeek;
	}
}
