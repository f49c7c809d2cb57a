package com.symenex.gprinter;

/**
 * Index constants for the attribute arrays at the end of this class. Each constant is the position
 * of its attribute in the matching array. For example, SettingItem_setting_sit_title is 6 because
 * setting_sit_title is the seventh element of settingItemAttrs. Read a TypedArray obtained with
 * one array only through that array's constants; an index from another array reads an unrelated
 * attribute.
 */
public final class R$styleable {
    public static final int ActionBarView_bar_backable = 0;
    public static final int ActionBarView_tv_title = 1;
    /**
     * CircleImageView_* index circleImageViewAttrs, which holds two attributes.
     * print_CircleImageView_* index print_CircleImageViewAttrs, which holds four different ones.
     * The two sets cannot stand in for each other, even where the meaning matches.
     */
    public static final int CircleImageView_border_color = 0;
    public static final int CircleImageView_border_width = 1;
    public static final int DrawableTextView_drawableSize = 0;
    public static final int HVScrollView_childLayoutCenter = 0;
    public static final int HVScrollView_fillViewportH = 1;
    public static final int HVScrollView_fillViewportV = 2;
    public static final int HVScrollView_scrollOrientation = 3;
    public static final int MaxHeightScrollView_scrollViewMaxHeight = 0;
    public static final int SettingAddReduceItem_setting_add = 0;
    public static final int SettingAddReduceItem_setting_icon = 1;
    public static final int SettingAddReduceItem_setting_reduce = 2;
    public static final int SettingAddReduceItem_setting_title = 3;
    public static final int SettingAddReduceItem_setting_view_text = 4;
    public static final int SettingItem_setting_sit_desc = 0;
    public static final int SettingItem_setting_sit_icon_desc = 1;
    public static final int SettingItem_setting_sit_icon_desc_visible = 2;
    public static final int SettingItem_setting_sit_icon_right_visible = 3;
    public static final int SettingItem_setting_sit_icon_title = 4;
    public static final int SettingItem_setting_sit_line_visible = 5;
    public static final int SettingItem_setting_sit_title = 6;
    public static final int SettingPrintDirectionItem_setting_spdi_check_position = 0;
    public static final int SettingPrintDirectionItem_setting_spdi_icon = 1;
    public static final int SettingPrintDirectionItem_setting_spdi_line_visible = 2;
    public static final int SettingPrintDirectionItem_setting_spdi_title = 3;
    public static final int SettingSwitchItem_setting_sw_desc = 0;
    public static final int SettingSwitchItem_setting_sw_icon = 1;
    public static final int SettingSwitchItem_setting_sw_line = 2;
    public static final int SettingSwitchItem_setting_sw_status = 3;
    public static final int SettingSwitchItem_setting_sw_title = 4;
    public static final int TextView_binding_drawableSize = 0;
    public static final int TextView_binding_drawableTop = 1;
    public static final int print_CircleImageView_print_civ_border_color = 0;
    public static final int print_CircleImageView_print_civ_border_overlay = 1;
    public static final int print_CircleImageView_print_civ_border_width = 2;
    public static final int print_CircleImageView_print_civ_circle_background_color = 3;
    public static final int print_ImageTextButton_print_itb_bg = 0;
    public static final int print_ImageTextButton_print_itb_bg_disabled = 1;
    public static final int print_ImageTextButton_print_itb_bg_pressed = 2;
    public static final int print_ImageTextButton_print_itb_icon = 3;
    public static final int print_ImageTextButton_print_itb_icon_position = 4;
    public static final int print_ImageTextButton_print_itb_icon_size = 5;
    public static final int print_ImageTextButton_print_itb_icon_text_marggin = 6;
    public static final int print_ImageTextButton_print_itb_padding = 7;
    public static final int print_ImageTextButton_print_itb_radius = 8;
    public static final int print_ImageTextButton_print_itb_text = 9;
    public static final int print_ImageTextButton_print_itb_text_color = 10;
    public static final int print_ImageTextButton_print_itb_text_size = 11;
    public static final int print_PickView_print_showNum = 0;
    public static final int print_PickView_print_textColor = 1;
    public static final int print_PickView_print_totalNum = 2;
    public static final int searchmlist_search_baground = 0;
    public static final int searchmlist_search_hint = 1;
    public static final int searchmlist_search_show_hot_history = 2;
    /**
     * final fixes only the array reference. Writing an element changes the attributes every later
     * obtainStyledAttributes call receives, and the index constants above would then no longer
     * match. Unlike the int constants, these arrays are not copied into the classes that use them.
     */
    public static final int[] actionBarViewAttrs = { R$attr.bar_backable, R$attr.tv_title };
    public static final int[] circleImageViewAttrs = { R$attr.border_color, R$attr.border_width };
    public static final int[] drawableTextViewAttrs = { R$attr.drawableSize };
    /**
     * Each array lists its attributes in ascending id order, which is also their name order. For
     * example, hvScrollViewAttrs runs from childLayoutCenter (2130968818) to scrollOrientation
     * (2130969605).
     */
    public static final int[] hvScrollViewAttrs = { R$attr.childLayoutCenter, R$attr.fillViewportH, R$attr.fillViewportV, R$attr.scrollOrientation };
    public static final int[] maxHeightScrollViewAttrs = { R$attr.scrollViewMaxHeight };
    /**
     * Inserting, removing or reordering an attribute here shifts every later index.
     * SettingAddReduceItem_setting_title = 3 is only correct while setting_title stays the fourth
     * element.
     */
    public static final int[] settingAddReduceItemAttrs = { R$attr.setting_add, R$attr.setting_icon, R$attr.setting_reduce, R$attr.setting_title, R$attr.setting_view_text };
    public static final int[] settingItemAttrs = { R$attr.setting_sit_desc, R$attr.setting_sit_icon_desc, R$attr.setting_sit_icon_desc_visible, R$attr.setting_sit_icon_right_visible, R$attr.setting_sit_icon_title, R$attr.setting_sit_line_visible, R$attr.setting_sit_title };
    public static final int[] settingPrintDirectionItemAttrs = { R$attr.setting_spdi_check_position, R$attr.setting_spdi_icon, R$attr.setting_spdi_line_visible, R$attr.setting_spdi_title };
    public static final int[] settingSwitchItemAttrs = { R$attr.setting_sw_desc, R$attr.setting_sw_icon, R$attr.setting_sw_line, R$attr.setting_sw_status, R$attr.setting_sw_title };
    public static final int[] textViewAttrs = { R$attr.binding_drawableSize, R$attr.binding_drawableTop };
    public static final int[] print_CircleImageViewAttrs = { R$attr.print_civ_border_color, R$attr.print_civ_border_overlay, R$attr.print_civ_border_width, R$attr.print_civ_circle_background_color };
    /**
     * This array has twelve entries, indexed 0 to 11 by the print_ImageTextButton_* constants. An
     * index of 12 or more is out of range for a TypedArray obtained with it.
     */
    public static final int[] print_ImageTextButtonAttrs = { R$attr.print_itb_bg, R$attr.print_itb_bg_disabled, R$attr.print_itb_bg_pressed, R$attr.print_itb_icon, R$attr.print_itb_icon_position, R$attr.print_itb_icon_size, R$attr.print_itb_icon_text_marggin, R$attr.print_itb_padding, R$attr.print_itb_radius, R$attr.print_itb_text, R$attr.print_itb_text_color, R$attr.print_itb_text_size };
    public static final int[] print_PickViewAttrs = { R$attr.print_showNum, R$attr.print_textColor, R$attr.print_totalNum };
    public static final int[] searchmlistAttrs = { R$attr.search_baground, R$attr.search_hint, R$attr.search_show_hot_history };
}
