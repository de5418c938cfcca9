/*
 * Plain holder for one sponsor entry: name, description, two link strings, a validity flag and a
 * week marker, all set and read through accessors without checks.
 */
package velnelia.fishgame;

public class SponsorInfo {
    private boolean valid;
    private String name;
    private String desc;
    private String prizeLink;
    private String link;
    /**
     * WeekActivity treats 0 as last week's sponsor and any other value as this week's.
     */
    private int whichWeek;

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPrizeLink() {
        return prizeLink;
    }

    public int getWhichWeek() {
        return whichWeek;
    }

    public boolean isValid() {
        return valid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrizeLink(String prizeLink) {
        this.prizeLink = prizeLink;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setWhichWeek(int whichWeek) {
        this.whichWeek = whichWeek;
    }

}
