/*
 * Supplies share text for a given ShareManager SHARE_TO_ target code.
 */
package velnelia.fishgame.ui.share;

public interface IShareMethod {
    String getShareStr(int shareTo);
}
