package velnelia.fishgame.game.intf;

/**
 * Converts device clock readings to the server clock.
 */
public interface ServerTimeIntf {

	boolean isSyncValid();
	
	long getServerNow();
	
	/**
	 * @param time 设备时间
	 * @return 服务器时间
	 */
	long adjustServerTime(long time);
}
