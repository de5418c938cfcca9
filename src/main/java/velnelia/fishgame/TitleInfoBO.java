/*
 * Plain holder for a title's name, image and URL strings plus a file size, set and read through
 * accessors.
 */
package velnelia.fishgame;

public class TitleInfoBO {
    private String titleName;
    private String titleImg;
    private String titleUrl;
    private int fileSize;

    public int getFileSize() {
        return fileSize;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }
}
