/*
 * Holds int IDs for sixteen animation resources under the prefixes ebpay_, umeng_fb_ and
 * wallet_base_. Because these are constant fields, Java inlines their values into each class that
 * reads them, so changing one means rebuilding those classes.
 */
package velnelia.fishgame;

public final class R$anim {
    /**
     * IDs run from 0x7f040000 to 0x7f04000f with no gaps. The top byte 0x7f and the type byte 0x04
     * are shared, and the low 16 bits count the entries from 0 to 15.
     */
    public static final int ebpay_slide_from_left=0x7f040000;
    public static final int ebpay_slide_from_right=0x7f040001;
    public static final int ebpay_slide_to_left=0x7f040002;
    public static final int ebpay_slide_to_right=0x7f040003;
    public static final int umeng_fb_slide_in_from_left=0x7f040004;
    public static final int umeng_fb_slide_in_from_right=0x7f040005;
    public static final int umeng_fb_slide_out_from_left=0x7f040006;
    public static final int umeng_fb_slide_out_from_right=0x7f040007;
    public static final int wallet_base_dismiss_dialog_anim=0x7f040008;
    public static final int wallet_base_rotate_down=0x7f040009;
    public static final int wallet_base_rotate_up=0x7f04000a;
    public static final int wallet_base_show_dialog_anim=0x7f04000b;
    public static final int wallet_base_slide_from_left=0x7f04000c;
    public static final int wallet_base_slide_from_right=0x7f04000d;
    public static final int wallet_base_slide_to_left=0x7f04000e;
    public static final int wallet_base_slide_to_right=0x7f04000f;
}
