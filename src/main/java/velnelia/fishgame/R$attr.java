/*
 * Holds int IDs for nineteen custom attributes: the psts ones plus aspect-ratio, guideline, image,
 * divider, testing and refresh entries. The IDs fill 0x7f010000 to 0x7f010012 with no gaps, but
 * the fields are ordered by name, so dividerWidth at entry 0 is the third line.
 */
package velnelia.fishgame;

public final class R$attr {
    public static final int aspectRatioX=0x7f010003;
    public static final int aspectRatioY=0x7f010004;
    public static final int dividerWidth=0x7f010000;
    public static final int fixAspectRatio=0x7f010002;
    public static final int guidelines=0x7f010001;
    public static final int imageResource=0x7f010005;
    public static final int isTesting=0x7f010011;
    /**
     * The psts IDs take entries 6 to 16: pstsIndicatorColor is 6 and pstsTextAllCaps is 16.
     */
    public static final int pstsDividerColor=0x7f010008;
    public static final int pstsDividerPadding=0x7f01000b;
    public static final int pstsIndicatorColor=0x7f010006;
    public static final int pstsIndicatorHeight=0x7f010009;
    public static final int pstsScrollOffset=0x7f01000d;
    public static final int pstsShouldExpand=0x7f01000f;
    public static final int pstsTabBackground=0x7f01000e;
    public static final int pstsTabPaddingLeftRight=0x7f01000c;
    public static final int pstsTextAllCaps=0x7f010010;
    public static final int pstsUnderlineColor=0x7f010007;
    public static final int pstsUnderlineHeight=0x7f01000a;
    public static final int refreshInterval=0x7f010012;
}
