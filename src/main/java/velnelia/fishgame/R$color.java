/*
 * Holds int IDs for ninety-seven color resources, grouped by name prefixes such as bd_wallet_,
 * ebpay_, umeng_fb_ and wallet_base_. Each value is an ID, not an ARGB color, so it must go
 * through a lookup such as Resources.getColor or ContextCompat.getColor. Passing it straight to a
 * setter that expects a color would paint whatever color those bits happen to form. The entries
 * fill 0x7f050000 to 0x7f050060 with no gaps.
 */
package velnelia.fishgame;

public final class R$color {
    /**
     * Fields are sorted by name, but the IDs follow another order: background_tab_pressed is entry
     * 1, while black_translucent, on a later line, is entry 0.
     */
    public static final int background_tab_pressed=0x7f050001;
    /**
     * The bd_wallet_ IDs form two runs, 0x03 to 0x0f and 0x2e to 0x43. The ebpay_ entries fill
     * 0x10 to 0x2d between them, and four wallet_base_ entries, 0x33 to 0x36, sit inside the
     * second run.
     */
    public static final int bd_wallet_black=0x7f050007;
    public static final int bd_wallet_black3=0x7f050008;
    public static final int bd_wallet_blue=0x7f050009;
    public static final int bd_wallet_blue_sectips=0x7f050005;
    public static final int bd_wallet_circle_blue=0x7f050032;
    public static final int bd_wallet_circle_gray=0x7f050031;
    public static final int bd_wallet_dialog_bg=0x7f050037;
    public static final int bd_wallet_dialog_btndisable=0x7f05003d;
    public static final int bd_wallet_dialog_btnpress_bg=0x7f05003b;
    public static final int bd_wallet_dialog_contenttext=0x7f05003c;
    public static final int bd_wallet_dialog_lineblue=0x7f050039;
    public static final int bd_wallet_dialog_linegray=0x7f05003a;
    public static final int bd_wallet_dialog_titletext=0x7f050038;
    public static final int bd_wallet_discount_normal=0x7f05002f;
    public static final int bd_wallet_discount_selected=0x7f05002e;
    public static final int bd_wallet_fp_text_error=0x7f050030;
    public static final int bd_wallet_fp_text_white=0x7f05000c;
    public static final int bd_wallet_gray=0x7f05000a;
    public static final int bd_wallet_item_bg_blue=0x7f05000d;
    public static final int bd_wallet_item_bg_blue_hover=0x7f05000e;
    public static final int bd_wallet_listitem_bg_grey2=0x7f05000b;
    public static final int bd_wallet_login_light_gray=0x7f05003f;
    public static final int bd_wallet_pwdpay_light_gray=0x7f05003e;
    public static final int bd_wallet_pwdpay_text_before_channel=0x7f050042;
    public static final int bd_wallet_pwdpay_text_blue=0x7f050041;
    public static final int bd_wallet_pwdpay_title_bg=0x7f050040;
    public static final int bd_wallet_text_e4e4e4=0x7f05000f;
    public static final int bd_wallet_text_gray=0x7f050004;
    public static final int bd_wallet_text_gray2=0x7f050006;
    public static final int bd_wallet_text_press_bg_color=0x7f050043;
    public static final int bd_wallet_white=0x7f050003;
    /**
     * black and white are entries 0x44 and 0x45 (68 and 69). They are separate from ebpay_black at
     * 0x13 and bd_wallet_black at 0x07; each name resolves on its own, so the three can hold
     * different colors.
     */
    public static final int black=0x7f050044;
    public static final int black_translucent=0x7f050000;
    /**
     * The three btn_item_tourney_ IDs are normal 0x48, joined 0x49 and owner 0x4a. This ID order
     * differs from the alphabetical order of the lines.
     */
    public static final int btn_item_tourney_joined=0x7f050049;
    public static final int btn_item_tourney_normal=0x7f050048;
    public static final int btn_item_tourney_owner=0x7f05004a;
    /**
     * The thirty ebpay_ IDs fill 0x10 to 0x2d; for example, ebpay_black is 0x13 and ebpay_white is
     * 0x12.
     */
    public static final int ebpay_black=0x7f050013;
    public static final int ebpay_black_transparent=0x7f050011;
    public static final int ebpay_blue=0x7f050021;
    public static final int ebpay_gray=0x7f050015;
    public static final int ebpay_gray2=0x7f050016;
    public static final int ebpay_gray3=0x7f050017;
    public static final int ebpay_gray4=0x7f050018;
    public static final int ebpay_gray_disable=0x7f05001a;
    public static final int ebpay_gray_pressed=0x7f050019;
    public static final int ebpay_list_ffe09f=0x7f05001e;
    public static final int ebpay_login_btn_pressed=0x7f050010;
    public static final int ebpay_red=0x7f05001c;
    public static final int ebpay_scroll_bar=0x7f050022;
    public static final int ebpay_text_333=0x7f050029;
    public static final int ebpay_text_blue=0x7f050025;
    public static final int ebpay_text_blue2=0x7f050026;
    public static final int ebpay_text_blue3=0x7f05002c;
    public static final int ebpay_text_gray=0x7f050028;
    public static final int ebpay_text_hint=0x7f050027;
    public static final int ebpay_text_link_hover=0x7f05002b;
    public static final int ebpay_text_link_nomal=0x7f05002a;
    public static final int ebpay_text_normal=0x7f050023;
    public static final int ebpay_text_orange=0x7f050020;
    public static final int ebpay_text_orange1=0x7f05002d;
    public static final int ebpay_text_red=0x7f050024;
    public static final int ebpay_title_bg=0x7f05001b;
    public static final int ebpay_toast_bg=0x7f050014;
    public static final int ebpay_translucence_color=0x7f05001f;
    public static final int ebpay_transparent=0x7f05001d;
    public static final int ebpay_white=0x7f050012;
    /**
     * The gear_ colors take 0x59 to 0x5c: list background 0x59, its selected state 0x5a, broken
     * text 0x5b and equipped text 0x5c.
     */
    public static final int gear_broken_text_color=0x7f05005b;
    public static final int gear_category_list_bg=0x7f050059;
    public static final int gear_category_list_selected_bg=0x7f05005a;
    public static final int gear_equipped_text_color=0x7f05005c;
    public static final int guide=0x7f050046;
    public static final int info_label_green_dark=0x7f05004b;
    public static final int info_label_green_light=0x7f05004c;
    public static final int info_label_orange_light=0x7f05004d;
    /**
     * The eight list_ IDs run from list_divider_color at 0x51 to list_text_grey at 0x58.
     */
    public static final int list_background_focused=0x7f050052;
    public static final int list_background_grey=0x7f050057;
    public static final int list_button_bar=0x7f050053;
    public static final int list_button_selector_focused=0x7f050056;
    public static final int list_button_selector_pressed=0x7f050055;
    public static final int list_button_text=0x7f050054;
    public static final int list_divider_color=0x7f050051;
    public static final int list_text_grey=0x7f050058;
    public static final int panel_title_background_grey=0x7f050050;
    public static final int pond_selected=0x7f050047;
    public static final int tourney_open_title_bg_highlight=0x7f05004f;
    public static final int tourney_open_title_bg_normal=0x7f05004e;
    /**
     * umeng_fb_color_btn_pressed is 0x5d, one below the normal state at 0x5e.
     */
    public static final int umeng_fb_color_btn_normal=0x7f05005e;
    public static final int umeng_fb_color_btn_pressed=0x7f05005d;
    /**
     * viewfinder_laser is entry 2, in the opening block with black_translucent (0) and
     * background_tab_pressed (1).
     */
    public static final int viewfinder_laser=0x7f050002;
    /**
     * The wallet_base_ IDs are 0x33 to 0x36 for window_bg, blue, 6c and text_blue, and 0x5f to
     * 0x60 for the click-text and dialog-button entries. If the _selector entry is a state list,
     * read it with Resources.getColorStateList rather than getColor.
     */
    public static final int wallet_base_6c=0x7f050035;
    public static final int wallet_base_blue=0x7f050034;
    public static final int wallet_base_click_text_color=0x7f05005f;
    public static final int wallet_base_dialog_btntext_color_selector=0x7f050060;
    public static final int wallet_base_text_blue=0x7f050036;
    public static final int wallet_base_window_bg=0x7f050033;
    /**
     * white (0x45) is not the last ID. The range ends at
     * wallet_base_dialog_btntext_color_selector, 0x60 or 96, which gives 97 entries counting from
     * 0.
     */
    public static final int white=0x7f050045;
}
