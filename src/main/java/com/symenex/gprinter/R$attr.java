package com.symenex.gprinter;

/**
 * Custom view attribute ids. The arrays in R$styleable hold these values, and their index
 * constants assume the arrays' order. Renumbering or renaming an attribute here means checking
 * every array that lists it.
 */
public final class R$attr {
    public static final int bar_backable = 2130968677;
    public static final int binding_drawableSize = 2130968696;
    public static final int binding_drawableTop = 2130968697;
    public static final int border_color = 2130968722;
    public static final int border_width = 2130968723;
    public static final int childLayoutCenter = 2130968818;
    public static final int drawableSize = 2130969022;
    public static final int fillViewportH = 2130969098;
    public static final int fillViewportV = 2130969099;
    /**
     * The print_civ_ attributes are separate from border_color and border_width above.
     * CircleImageView and print_CircleImageView read different sets, so a value set through one
     * name is never seen through the other.
     */
    public static final int print_civ_border_color = 2130969520;
    public static final int print_civ_border_overlay = 2130969521;
    public static final int print_civ_border_width = 2130969522;
    public static final int print_civ_circle_background_color = 2130969523;
    public static final int print_itb_bg = 2130969524;
    public static final int print_itb_bg_disabled = 2130969525;
    public static final int print_itb_bg_pressed = 2130969526;
    public static final int print_itb_icon = 2130969527;
    public static final int print_itb_icon_position = 2130969528;
    public static final int print_itb_icon_size = 2130969529;
    public static final int print_itb_icon_text_marggin = 2130969530;
    public static final int print_itb_padding = 2130969531;
    public static final int print_itb_radius = 2130969532;
    public static final int print_itb_text = 2130969533;
    public static final int print_itb_text_color = 2130969534;
    public static final int print_itb_text_size = 2130969535;
    public static final int print_showNum = 2130969536;
    public static final int print_textColor = 2130969537;
    public static final int print_totalNum = 2130969538;
    public static final int scrollOrientation = 2130969605;
    public static final int scrollViewMaxHeight = 2130969606;
    public static final int search_baground = 2130969611;
    public static final int search_hint = 2130969612;
    public static final int search_show_hot_history = 2130969613;
    public static final int setting_add = 2130969621;
    public static final int setting_icon = 2130969622;
    public static final int setting_reduce = 2130969623;
    public static final int setting_sit_desc = 2130969624;
    public static final int setting_sit_icon_desc = 2130969625;
    public static final int setting_sit_icon_desc_visible = 2130969626;
    public static final int setting_sit_icon_right_visible = 2130969627;
    public static final int setting_sit_icon_title = 2130969628;
    public static final int setting_sit_line_visible = 2130969629;
    public static final int setting_sit_title = 2130969630;
    public static final int setting_spdi_check_position = 2130969631;
    public static final int setting_spdi_icon = 2130969632;
    public static final int setting_spdi_line_visible = 2130969633;
    public static final int setting_spdi_title = 2130969634;
    public static final int setting_sw_desc = 2130969635;
    public static final int setting_sw_icon = 2130969636;
    public static final int setting_sw_line = 2130969637;
    public static final int setting_sw_status = 2130969638;
    public static final int setting_sw_title = 2130969639;
    public static final int setting_title = 2130969640;
    public static final int setting_view_text = 2130969641;
    /**
     * R$id has its own tv_title with a different value: 2131297007 there and 2130969947 here. An
     * attribute id and a view id are not interchangeable even when the names match.
     */
    public static final int tv_title = 2130969947;
}
