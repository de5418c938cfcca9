/*
 * Holds int IDs for seventy-one dimension resources. An ID is not a size: Resources.getDimension
 * returns a float in pixels, getDimensionPixelSize rounds to whole pixels and
 * getDimensionPixelOffset truncates. All three scale for the device, so one ID can give different
 * pixel counts on different screens. The entries fill 0x7f090000 to 0x7f090046 with no gaps, and
 * the fields are ordered by name, not by ID.
 */
package velnelia.fishgame;

public final class R$dimen {
    /**
     * avatar_size is 0x3f and avatar_size_large is 0x42. Sharing a name stem gives no shared or
     * adjacent ID, so each is looked up on its own.
     */
    public static final int avatar_size=0x7f09003f;
    public static final int avatar_size_large=0x7f090042;
    /**
     * The bd_wallet_ IDs run from 0x1c to 0x31 and are broken only by notification_bar_height at
     * 0x2a.
     */
    public static final int bd_wallet_contact_name_width=0x7f090029;
    public static final int bd_wallet_dialog_bottombutton_height=0x7f09002f;
    public static final int bd_wallet_dialog_title_height=0x7f09002e;
    public static final int bd_wallet_empty_view_logo_height=0x7f09002d;
    public static final int bd_wallet_empty_view_logo_width=0x7f09002c;
    public static final int bd_wallet_footer_height=0x7f090025;
    public static final int bd_wallet_header_max_padding=0x7f090023;
    public static final int bd_wallet_item_padding_left=0x7f090024;
    public static final int bd_wallet_menu_item_margin=0x7f090028;
    public static final int bd_wallet_menu_item_width=0x7f090027;
    public static final int bd_wallet_pwdpay_item_height=0x7f090030;
    public static final int bd_wallet_pwdpay_select_payment_title_height=0x7f090031;
    /**
     * The bd_wallet_text_size_ IDs go largest 0x1c, xxxlarge 0x1d, large 0x1e, medium 0x1f, normal
     * 0x20, small 0x21 and xsmall 0x22. Which size is bigger comes only from the looked-up values.
     */
    public static final int bd_wallet_text_size_large=0x7f09001e;
    public static final int bd_wallet_text_size_largest=0x7f09001c;
    public static final int bd_wallet_text_size_medium=0x7f09001f;
    public static final int bd_wallet_text_size_normal=0x7f090020;
    public static final int bd_wallet_text_size_small=0x7f090021;
    public static final int bd_wallet_text_size_xsmall=0x7f090022;
    public static final int bd_wallet_text_size_xxxlarge=0x7f09001d;
    public static final int bd_wallet_transfer_item_height=0x7f090026;
    public static final int bd_wallet_transfer_item_margin_horizontal=0x7f09002b;
    /**
     * The btn_default_padding_ IDs are top 0x3a, bottom 0x3b, left 0x3c and right 0x3d, one per
     * side, so padding a view on every side takes four lookups.
     */
    public static final int btn_default_padding_bottom=0x7f09003b;
    public static final int btn_default_padding_left=0x7f09003c;
    public static final int btn_default_padding_right=0x7f09003d;
    public static final int btn_default_padding_top=0x7f09003a;
    /**
     * card_detection_line_width, at entry 3, sits inside the ebpay_ block, which otherwise fills
     * 0x00 to 0x1b.
     */
    public static final int card_detection_line_width=0x7f090003;
    public static final int dialog_pond_grid_column_width=0x7f090035;
    public static final int ebpay_bt_height=0x7f09000d;
    public static final int ebpay_dialog_img_height=0x7f090011;
    public static final int ebpay_dialog_img_width=0x7f090010;
    public static final int ebpay_dialog_width=0x7f09000f;
    /**
     * ebpay_dimen_20dp is 0x7f09000a; the 20dp appears only in the name, and the size comes from
     * the resource value, not from this ID.
     */
    public static final int ebpay_dimen_20dp=0x7f09000a;
    public static final int ebpay_dimen_30dp=0x7f09000b;
    public static final int ebpay_dimen_50dp=0x7f09000c;
    public static final int ebpay_fast_max_width=0x7f09001b;
    public static final int ebpay_line_margin_10=0x7f090007;
    public static final int ebpay_line_margin_15=0x7f090008;
    public static final int ebpay_line_margin_20=0x7f090006;
    public static final int ebpay_logo_height=0x7f090005;
    public static final int ebpay_logo_width=0x7f090004;
    public static final int ebpay_order_padding_bottom=0x7f090001;
    public static final int ebpay_order_padding_top=0x7f090000;
    public static final int ebpay_order_text_pitch=0x7f090002;
    public static final int ebpay_result_success_benefit_height=0x7f09001a;
    public static final int ebpay_result_success_benefit_width=0x7f090019;
    /**
     * The ebpay_text_size_ IDs rise as the sizes in their names fall: 25 is 0x12, 20 is 0x13, 18
     * is 0x14, and so on down to 12 at 0x17.
     */
    public static final int ebpay_text_size_12=0x7f090017;
    public static final int ebpay_text_size_15=0x7f090016;
    public static final int ebpay_text_size_16=0x7f090015;
    public static final int ebpay_text_size_18=0x7f090014;
    public static final int ebpay_text_size_20=0x7f090013;
    public static final int ebpay_text_size_25=0x7f090012;
    public static final int ebpay_text_spacing_7sp=0x7f090018;
    public static final int ebpay_title_heigth=0x7f090009;
    public static final int ebpay_white_line_height=0x7f09000e;
    public static final int label_fish_summary_width=0x7f090043;
    public static final int label_gap=0x7f090040;
    public static final int label_tourney_width=0x7f090036;
    /**
     * The list_ IDs end the range: divider padding 0x44, item padding 0x45 and button bar height
     * 0x46, the last of the 71 entries.
     */
    public static final int list_button_bar_height=0x7f090046;
    public static final int list_divider_padding=0x7f090044;
    public static final int list_item_padding=0x7f090045;
    public static final int notification_bar_height=0x7f09002a;
    public static final int option_line_height=0x7f090034;
    /**
     * security_text_margin_top (0x32) and security_text_padding_btm (0x33) follow the bd_wallet_
     * block directly, just before option_line_height at 0x34.
     */
    public static final int security_text_margin_top=0x7f090032;
    public static final int security_text_padding_btm=0x7f090033;
    public static final int tourney_info_label_width=0x7f090037;
    public static final int tourney_tab_text_size=0x7f090039;
    public static final int tourney_week_label_text_size=0x7f090038;
    public static final int user_info_label_width=0x7f09003e;
    public static final int user_profile_label_width=0x7f090041;
}
