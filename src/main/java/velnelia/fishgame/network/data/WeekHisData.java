/*
 * Public-field record of a week's start time, a count, and sponsor and prize names and URLs.
 */
package velnelia.fishgame.network.data;

public class WeekHisData {

    public long weekStarttime;

    public int num;

    public String sponsorName;

    public String sponsorUrl;

    public String prizeName;

    public String prizeUrl;

}
