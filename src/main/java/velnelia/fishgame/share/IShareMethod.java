package velnelia.fishgame.share;

/**
 * Supplies the share text for an action such as ShareManager.SHARE_CUR_GAIN, SHARE_WEEK_SORT or
 * SHARE_ALL_SORT.
 */
public interface IShareMethod {
	String getShareStr(int action); // return pre-set content for sharing
}
