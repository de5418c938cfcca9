/*
 * Data version timestamps and feature switches sent by the server. The locally saved copy that
 * TimestampQueryHandler compares against uses the same type.
 */
package velnelia.fishgame.network.data;

public class SystemTimestamps {

    public long gameDataTimestamp = 0;

    public long fishPondTimestamp;

    public long fishStageTimestamp;

    public long fishGearTimestamp;

    /**
     * TimestampQueryHandler also turns an empty value into "OFF" and compares it against "OFF"
     * case-insensitively.
     */
    public String splashAdview = "OFF";

    /** 是否允许玩家上传头像 */
    public int avatarUpload;

    public String showPayButton;

    /**
     * Defaults to 1 and is passed unchanged to ConfigManager.setShowBanner.
     */
    public int showBanner = 1;

    /** 游戏红鱼出现概率 - 1/单位 */
    public int redFishRate = 100000;

    @Override
    public String toString() {
        return "SystemTimestamps{" +
                "gameDataTimestamp=" + gameDataTimestamp +
                ", fishPondTimestamp=" + fishPondTimestamp +
                ", fishStageTimestamp=" + fishStageTimestamp +
                ", fishGearTimestamp=" + fishGearTimestamp +
                ", splashAdview='" + splashAdview + '\'' +
                ", avatarUpload=" + avatarUpload +
                ", showPayButton='" + showPayButton + '\'' +
                ", showBanner=" + showBanner +
                ", redFishRate=" + redFishRate +
                '}';
    }
}
