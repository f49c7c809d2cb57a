package com.symenex.gprinter;

/**
 * Layout resource ids for setContentView or an inflater. The views inside each layout take their
 * ids from R$id, not from this class. The name prefixes (account_activity_, activity_, dialog_,
 * fragment_, list_item_, widget_) only group the names and do not change how an id is used.
 */
public final class R$layout {
    public static final int account_activity_account = 2131492892;
    public static final int account_activity_bind_phone = 2131492893;
    public static final int account_activity_login = 2131492894;
    public static final int account_activity_login_wechat_scan = 2131492895;
    public static final int account_activity_register = 2131492896;
    public static final int account_activity_reset_password = 2131492897;
    public static final int activity_about_us = 2131492898;
    public static final int activity_barcode_scan = 2131492899;
    public static final int activity_connect = 2131492900;
    public static final int activity_excel_list = 2131492901;
    public static final int activity_excel_view = 2131492902;
    public static final int activity_feed = 2131492903;
    public static final int activity_file_select = 2131492904;
    public static final int activity_font = 2131492905;
    public static final int activity_goods_column_set = 2131492906;
    public static final int activity_goods_label_select = 2131492907;
    public static final int activity_goods_main = 2131492908;
    public static final int activity_graphic = 2131492909;
    public static final int activity_label_document = 2131492910;
    public static final int activity_label_edit = 2131492911;
    public static final int activity_main_menu = 2131492912;
    public static final int activity_new_board = 2131492913;
    public static final int activity_open_t_file = 2131492914;
    public static final int activity_photo_view = 2131492915;
    public static final int activity_preview = 2131492916;
    public static final int activity_print = 2131492917;
    public static final int activity_printer_setting = 2131492918;
    public static final int activity_random_label = 2131492919;
    public static final int activity_scan_label = 2131492920;
    public static final int activity_template_manage = 2131492921;
    public static final int activity_upload_label = 2131492922;
    public static final int activity_web_view = 2131492923;
    public static final int activity_zxing_capture = 2131492924;
    public static final int dialog_add_device = 2131492941;
    public static final int dialog_app_update = 2131492942;
    public static final int dialog_bind_excel = 2131492943;
    public static final int dialog_bottom_list = 2131492944;
    public static final int dialog_change_label_size = 2131492945;
    public static final int dialog_custom_label_size = 2131492946;
    public static final int dialog_excel_import = 2131492947;
    public static final int dialog_label_image_type = 2131492948;
    public static final int dialog_loading = 2131492949;
    public static final int dialog_new_label = 2131492950;
    public static final int dialog_page_range_picker = 2131492951;
    public static final int dialog_print_pdf_param = 2131492952;
    public static final int dialog_protocol = 2131492953;
    public static final int dialog_set_ip = 2131492954;
    public static final int dialog_text_font = 2131492955;
    public static final int dialog_text_input = 2131492956;
    public static final int dialog_voice_recognize = 2131492957;
    public static final int fragment_label_barcode_style = 2131492958;
    public static final int fragment_label_barcode_type = 2131492959;
    public static final int fragment_label_compose = 2131492960;
    public static final int fragment_label_edit = 2131492961;
    public static final int fragment_label_edit_menu = 2131492962;
    public static final int fragment_label_form = 2131492963;
    public static final int fragment_label_form_cell = 2131492964;
    public static final int fragment_label_form_font = 2131492965;
    public static final int fragment_label_image_ps = 2131492966;
    public static final int fragment_label_image_select = 2131492967;
    public static final int fragment_label_menu1 = 2131492968;
    public static final int fragment_label_menu2 = 2131492969;
    public static final int fragment_label_property = 2131492970;
    public static final int fragment_label_qrcode_type = 2131492971;
    public static final int fragment_label_shape_style = 2131492972;
    public static final int fragment_label_shape_type = 2131492973;
    public static final int fragment_label_text_date = 2131492974;
    public static final int fragment_label_text_font = 2131492975;
    public static final int fragment_label_text_source = 2131492976;
    public static final int fragment_label_text_source_excel = 2131492977;
    public static final int fragment_label_text_source_normal = 2131492978;
    public static final int fragment_label_text_source_serial = 2131492979;
    public static final int fragment_label_text_space = 2131492980;
    public static final int fragment_label_text_style = 2131492981;
    public static final int fragment_mine = 2131492982;
    public static final int fragment_printer = 2131492983;
    public static final int fragment_template_local = 2131492984;
    public static final int fragment_template_online = 2131492985;
    public static final int list_item_bootom_item = 2131493003;
    public static final int list_item_excel = 2131493004;
    public static final int list_item_file = 2131493005;
    public static final int list_item_font = 2131493006;
    /**
     * list_item_font and list_item_font2 are two distinct layouts (2131493006 and 2131493007). An
     * adapter inflates exactly one of them per id it is given.
     */
    public static final int list_item_font2 = 2131493007;
    public static final int list_item_good_column_set = 2131493008;
    public static final int list_item_image_type = 2131493009;
    public static final int list_item_label_goods = 2131493010;
    public static final int list_item_label_image = 2131493011;
    public static final int list_item_label_menu = 2131493012;
    public static final int list_item_pdf = 2131493013;
    public static final int list_item_pdf_page = 2131493014;
    public static final int list_item_random_label = 2131493015;
    public static final int list_item_select_icon_menu = 2131493016;
    /**
     * Ids are not dense here either. list_item_select_icon_menu is 2131493016 and
     * widget_label_view is 2131493089, so neither the number of layouts nor any single id can be
     * worked out from the range.
     */
    public static final int widget_label_view = 2131493089;
    public static final int widget_menu_tool_align = 2131493090;
    public static final int widget_menu_tool_move = 2131493091;
    public static final int widget_search_olddata_item = 2131493092;
    public static final int widget_searlayout = 2131493093;
    public static final int widget_select_print_index = 2131493094;
    public static final int widget_setting_add_reduce_item = 2131493095;
    public static final int widget_setting_item = 2131493096;
    public static final int widget_setting_switch = 2131493097;
    public static final int widget_shadow_set_layout = 2131493098;
    public static final int widget_suosou_item = 2131493099;
    public static final int widget_template_item = 2131493100;
    public static final int widget_template_item_public = 2131493101;
    public static final int widget_text_item = 2131493102;
}
