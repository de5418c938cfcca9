/*
 * Holds int IDs for four array resources, numbered 0 to 3 under the prefix 0x7f0a.
 */
package velnelia.fishgame;

public final class R$array {
    public static final int ContinueDays=0x7f0a0003;
    public static final int Fish_Desc=0x7f0a0001;
    public static final int Main_Button=0x7f0a0002;
    public static final int Stage_Desc=0x7f0a0000;
}
