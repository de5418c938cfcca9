/*
 * Reply to a catch report, carrying only one timestamp field.
 */
package velnelia.fishgame.network.data;

public class ResponseReportFishGain {

    /** 渔获数据的时间戳 */
    public long updateTime;

}
