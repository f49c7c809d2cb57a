package com.symenex.gprinter;

/**
 * Drawable resource ids. Every field is a compile-time constant, so each class that uses one keeps
 * its own copy of the number. Changing a value here without rebuilding those classes leaves them
 * holding the old id.
 */
public final class R$drawable {
    public static final int bg_font_download = 2131230841;
    public static final int bg_goods_tag = 2131230842;
    public static final int bg_item_arrow = 2131230843;
    public static final int bg_item_radio = 2131230844;
    public static final int bg_item_radio_left = 2131230845;
    public static final int bg_item_radio_right = 2131230846;
    public static final int bg_item_radio_with_border = 2131230847;
    public static final int bg_label_drag_view = 2131230848;
    public static final int bg_label_item_foreground = 2131230849;
    public static final int bg_label_item_foreground_locked = 2131230850;
    public static final int bg_label_item_foreground_locked_out_of_focus = 2131230851;
    public static final int bg_label_shape_style_oval = 2131230852;
    public static final int bg_label_shape_style_oval_filled = 2131230853;
    public static final int bg_label_shape_style_rect_border = 2131230854;
    public static final int bg_label_shape_style_rect_filled = 2131230855;
    public static final int bg_label_view_focus = 2131230856;
    public static final int bg_printer_connect = 2131230857;
    public static final int bg_printer_connected = 2131230858;
    public static final int bg_rect = 2131230859;
    public static final int bg_rect_button = 2131230860;
    public static final int bg_rect_edit = 2131230861;
    public static final int bg_rect_round = 2131230862;
    public static final int bg_rect_round_active = 2131230863;
    public static final int bg_rect_solid_white = 2131230864;
    public static final int bg_rotation_selector = 2131230865;
    public static final int bg_shadow_set_bottom = 2131230866;
    public static final int bg_shadow_top = 2131230867;
    public static final int bg_spinner = 2131230868;
    public static final int bg_splash = 2131230869;
    public static final int bg_text_link = 2131230870;
    public static final int bg_white_radius_8dp_top = 2131230871;
    public static final int bg_windows_bottom = 2131230872;
    public static final int blue_thumb = 2131230873;
    public static final int blue_track = 2131230874;
    public static final int btn_white_bg = 2131230883;
    public static final int button_bg = 2131230884;
    public static final int button_bg_gray = 2131230885;
    public static final int button_bg_no_radius = 2131230886;
    public static final int button_bg_no_radius_blue = 2131230887;
    public static final int button_bg_oval = 2131230888;
    public static final int button_bg_white = 2131230889;
    public static final int excel_product_import = 2131230899;
    public static final int explore_search_close = 2131230900;
    public static final int explore_search_icon = 2131230901;
    public static final int gray_thumb = 2131230902;
    public static final int gray_track = 2131230903;
    public static final int ic_about_us = 2131230904;
    public static final int ic_action_back = 2131230905;
    public static final int ic_add = 2131230906;
    public static final int ic_align = 2131230907;
    public static final int ic_align_bottom = 2131230908;
    public static final int ic_align_center = 2131230909;
    public static final int ic_align_left = 2131230910;
    public static final int ic_align_pressed = 2131230911;
    public static final int ic_align_right = 2131230912;
    public static final int ic_align_top = 2131230913;
    public static final int ic_align_width = 2131230914;
    /**
     * Ids are not dense. ic_align_width is 2131230914 and the next listed entry is 2131230916, so
     * an id cannot be derived from its neighbour.
     */
    public static final int ic_arrow_down = 2131230916;
    public static final int ic_arrow_left = 2131230917;
    public static final int ic_arrow_right = 2131230918;
    public static final int ic_arrow_up = 2131230919;
    public static final int ic_background = 2131230920;
    public static final int ic_barcode = 2131230921;
    public static final int ic_baseline_add_24 = 2131230922;
    public static final int ic_bg_circle = 2131230923;
    public static final int ic_bline = 2131230924;
    public static final int ic_bluetooth = 2131230925;
    public static final int ic_change_size = 2131230926;
    public static final int ic_checkbox_checked = 2131230927;
    public static final int ic_checkbox_unchecked = 2131230928;
    public static final int ic_clear = 2131230929;
    public static final int ic_cloud_off = 2131230932;
    public static final int ic_code = 2131230933;
    public static final int ic_copy = 2131230934;
    public static final int ic_date = 2131230935;
    public static final int ic_decreace = 2131230936;
    public static final int ic_delete = 2131230937;
    public static final int ic_delete_black = 2131230938;
    public static final int ic_delete_white = 2131230939;
    public static final int ic_deleteline = 2131230940;
    public static final int ic_deleteline2 = 2131230941;
    public static final int ic_denisty = 2131230942;
    public static final int ic_down = 2131230943;
    public static final int ic_down_layer = 2131230944;
    public static final int ic_excel = 2131230945;
    public static final int ic_expand_more = 2131230946;
    public static final int ic_file = 2131230947;
    public static final int ic_font_color = 2131230948;
    public static final int ic_gap = 2131230949;
    public static final int ic_increace = 2131230950;
    public static final int ic_interface = 2131230951;
    public static final int ic_launcher_white = 2131230953;
    public static final int ic_level_zoom = 2131230954;
    public static final int ic_light_off = 2131230955;
    public static final int ic_light_on = 2131230956;
    public static final int ic_line = 2131230957;
    public static final int ic_line_horizontal = 2131230958;
    public static final int ic_list = 2131230959;
    public static final int ic_lock = 2131230960;
    public static final int ic_locked = 2131230961;
    public static final int ic_locked_fill = 2131230962;
    public static final int ic_logo = 2131230963;
    /**
     * Each tab has a plain entry and one with a trailing underscore, and the two interleave.
     * ic_main_tab_1 is 2131230967, ic_main_tab_1_ is 2131230968 and ic_main_tab_2 is 2131230969.
     * Picking a tab icon by offset from ic_main_tab_1 only works while that interleaving holds.
     */
    public static final int ic_main_tab_1 = 2131230967;
    public static final int ic_main_tab_1_ = 2131230968;
    public static final int ic_main_tab_2 = 2131230969;
    public static final int ic_main_tab_2_ = 2131230970;
    public static final int ic_main_tab_3 = 2131230971;
    public static final int ic_main_tab_3_ = 2131230972;
    public static final int ic_main_tab_4 = 2131230973;
    public static final int ic_main_tab_4_ = 2131230974;
    public static final int ic_menu_3dot = 2131230975;
    public static final int ic_merge_cells = 2131230976;
    public static final int ic_mode = 2131230977;
    public static final int ic_move = 2131230978;
    public static final int ic_move_pressed = 2131230979;
    public static final int ic_multi_selected = 2131230984;
    public static final int ic_new = 2131230985;
    public static final int ic_ocr = 2131230986;
    public static final int ic_oval = 2131230987;
    public static final int ic_paper = 2131230988;
    public static final int ic_password = 2131230989;
    public static final int ic_pdf = 2131230990;
    public static final int ic_photo = 2131230991;
    public static final int ic_picture = 2131230992;
    public static final int ic_play = 2131230993;
    public static final int ic_preview = 2131230994;
    public static final int ic_preview_svg = 2131230995;
    public static final int ic_print_svg = 2131230996;
    public static final int ic_printer = 2131230997;
    public static final int ic_profile = 2131230998;
    public static final int ic_profile_white2 = 2131230999;
    public static final int ic_qq = 2131231000;
    public static final int ic_qrcode = 2131231001;
    public static final int ic_radio_button_select = 2131231002;
    public static final int ic_radio_button_unselect = 2131231003;
    public static final int ic_remove = 2131231004;
    public static final int ic_resolution = 2131231005;
    public static final int ic_return = 2131231006;
    public static final int ic_reverse = 2131231007;
    public static final int ic_reverse2 = 2131231008;
    public static final int ic_right = 2131231009;
    public static final int ic_right_arrow = 2131231010;
    public static final int ic_rotation2 = 2131231011;
    public static final int ic_round = 2131231012;
    public static final int ic_save = 2131231013;
    public static final int ic_save_svg = 2131231014;
    public static final int ic_scan = 2131231015;
    public static final int ic_scan_svg = 2131231016;
    public static final int ic_scan_svg2 = 2131231017;
    public static final int ic_search = 2131231018;
    public static final int ic_select = 2131231020;
    public static final int ic_select_all = 2131231021;
    public static final int ic_select_single = 2131231022;
    public static final int ic_selected = 2131231023;
    public static final int ic_serial = 2131231024;
    public static final int ic_setting = 2131231025;
    public static final int ic_share = 2131231026;
    /**
     * The five signal levels are consecutive, from 2131231027 to 2131231031. Level n is therefore
     * ic_signal_level_1 + (n - 1); for example, level 3 is 2131231029. An explicit table or switch
     * does not depend on that run staying unbroken.
     */
    public static final int ic_signal_level_1 = 2131231027;
    public static final int ic_signal_level_2 = 2131231028;
    public static final int ic_signal_level_3 = 2131231029;
    public static final int ic_signal_level_4 = 2131231030;
    public static final int ic_signal_level_5 = 2131231031;
    public static final int ic_solit_cells = 2131231032;
    public static final int ic_speed = 2131231033;
    public static final int ic_spinner_edge = 2131231034;
    public static final int ic_store = 2131231035;
    public static final int ic_table = 2131231036;
    public static final int ic_text = 2131231037;
    public static final int ic_text_bold = 2131231038;
    public static final int ic_text_bold2 = 2131231039;
    public static final int ic_text_italic = 2131231040;
    public static final int ic_text_italic2 = 2131231041;
    public static final int ic_text_underline = 2131231042;
    public static final int ic_text_underline2 = 2131231043;
    public static final int ic_tutorial = 2131231044;
    public static final int ic_up = 2131231045;
    public static final int ic_up_fill = 2131231046;
    public static final int ic_update = 2131231047;
    public static final int ic_usb = 2131231048;
    public static final int ic_verification = 2131231049;
    public static final int ic_vertical_zoom = 2131231050;
    public static final int ic_voice = 2131231051;
    public static final int ic_warn = 2131231052;
    public static final int ic_wechat = 2131231053;
    public static final int ic_width = 2131231054;
    public static final int ic_wifi = 2131231055;
    public static final int ic_x = 2131231056;
    public static final int ic_zip = 2131231057;
    public static final int ic_zoom = 2131231058;
    public static final int ic_zoom_down = 2131231059;
    public static final int ic_zoom_up = 2131231060;
    public static final int lib_update_app_close = 2131231061;
    public static final int lib_update_app_info_bg = 2131231062;
    public static final int lib_update_app_top_bg = 2131231063;
    public static final int lib_update_app_update_icon = 2131231064;
    public static final int rounded_rectangle = 2131231163;
    public static final int scan_icon_scanline = 2131231164;
    public static final int search_baground_shap = 2131231165;
    public static final int search_baground_shap2 = 2131231166;
    /**
     * selector_main_tab1 to selector_main_tab4 are consecutive (2131231167 to 2131231170). They
     * are separate ids from the ic_main_tab_* icons they sit beside by name.
     */
    public static final int selector_main_tab1 = 2131231167;
    public static final int selector_main_tab2 = 2131231168;
    public static final int selector_main_tab3 = 2131231169;
    public static final int selector_main_tab4 = 2131231170;
    public static final int setting_tranfer_center = 2131231171;
    public static final int setting_tranfer_left = 2131231172;
    public static final int setting_tranfer_right = 2131231173;
    public static final int setting_tranfer_text = 2131231174;
    /**
     * sousuo_bg_gray_1 to sousuo_bg_gray_5 run from 2131231176 to 2131231180. The next entry is a
     * different shape, not a sixth step.
     */
    public static final int sousuo_back_or_search_button_shap = 2131231175;
    public static final int sousuo_bg_gray_1 = 2131231176;
    public static final int sousuo_bg_gray_2 = 2131231177;
    public static final int sousuo_bg_gray_3 = 2131231178;
    public static final int sousuo_bg_gray_4 = 2131231179;
    public static final int sousuo_bg_gray_5 = 2131231180;
    public static final int sousuo_bg_gray_state_pressed_shap = 2131231181;
    public static final int sousuo_bg_level = 2131231182;
    public static final int sousuo_clearolddata_shap = 2131231183;
    public static final int switch_thumb = 2131231184;
    public static final int switch_track = 2131231185;
    public static final int widget_seekbar_progress_drawable = 2131231189;
}
