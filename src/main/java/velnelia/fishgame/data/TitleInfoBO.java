/*
 * Holds one title entry: display text, the link opened on click, an image address and the image
 * size as an int. Fields start null or 0, and accessors store values unchanged.
 */
package velnelia.fishgame.data;

public class TitleInfoBO {

	private String titleName;// 标题

	private String titleUrl;// 标题对应的点击网址

	private String titleImg;// 标题图片地址

	private int fileSize;// 图片大小

	public void setTitleName(String title) {
		this.titleName = title;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public String getTitleUrl() {
		return titleUrl;
	}

	public void setTitleImg(String titleImg) {
		this.titleImg = titleImg;
	}

	public String getTitleImg() {
		return titleImg;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

}
