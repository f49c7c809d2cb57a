package com.symenex.gprinter;

/**
 * View ids. findViewById returns null when the searched hierarchy has no view with the id. A value
 * listed here says nothing about which layout declares it, so the lookup must run on the right
 * root.
 */
public final class R$id {
    public static final int about = 2131296278;
    public static final int action_change_size = 2131296320;
    public static final int action_preview = 2131296330;
    public static final int action_print = 2131296331;
    public static final int action_save = 2131296332;
    public static final int action_scan = 2131296333;
    /**
     * agree names a view here, while R$string.agree (2131820617) is a string with the same name.
     * Passing this value to getString asks for a string resource that does not exist under this
     * id.
     */
    public static final int agree = 2131296338;
    public static final int auto_update = 2131296352;
    public static final int back = 2131296353;
    public static final int barcode_width_free = 2131296354;
    public static final int barcode_width_strict = 2131296355;
    public static final int bg = 2131296361;
    public static final int both = 2131296366;
    public static final int bottom = 2131296367;
    public static final int bt_download_font = 2131296382;
    /**
     * btn1 to btn6 are consecutive (2131296383 to 2131296388). Further down, btn_save is
     * 2131296406 and btn_setting is 2131296410, so only the numbered run is dense.
     */
    public static final int btn1 = 2131296383;
    public static final int btn2 = 2131296384;
    public static final int btn3 = 2131296385;
    public static final int btn4 = 2131296386;
    public static final int btn5 = 2131296387;
    public static final int btn6 = 2131296388;
    public static final int btn_add = 2131296389;
    public static final int btn_bold = 2131296390;
    public static final int btn_cancel = 2131296391;
    public static final int btn_create = 2131296392;
    public static final int btn_flash = 2131296393;
    public static final int btn_gallery = 2131296394;
    public static final int btn_import = 2131296395;
    public static final int btn_italic = 2131296396;
    public static final int btn_label_name = 2131296397;
    public static final int btn_label_size = 2131296398;
    public static final int btn_next = 2131296399;
    public static final int btn_ok = 2131296400;
    public static final int btn_pre = 2131296401;
    public static final int btn_preview = 2131296402;
    public static final int btn_print = 2131296403;
    public static final int btn_reduce = 2131296404;
    public static final int btn_reverse = 2131296405;
    public static final int btn_save = 2131296406;
    public static final int btn_setting = 2131296410;
    public static final int btn_thru = 2131296411;
    public static final int btn_underline = 2131296412;
    public static final int btn_video = 2131296413;
    public static final int cancel = 2131296416;
    public static final int card = 2131296418;
    /**
     * color_black and color_red are view ids. The strings of the same names in R$string have other
     * values (2131820636 and 2131820637).
     */
    public static final int color_black = 2131296435;
    public static final int color_red = 2131296436;
    public static final int confirm = 2131296438;
    public static final int container = 2131296440;
    public static final int copies = 2131296445;
    public static final int copy_right = 2131296446;
    public static final int date_format = 2131296457;
    public static final int date_time = 2131296459;
    public static final int decrease = 2131296463;
    public static final int delete = 2131296465;
    public static final int disagree = 2131296480;
    public static final int ed_scan_content = 2131296492;
    /**
     * edit1 to edit3 are consecutive (2131296494 to 2131296496). They are unrelated to the et_*
     * ids below.
     */
    public static final int edit1 = 2131296494;
    public static final int edit2 = 2131296495;
    public static final int edit3 = 2131296496;
    public static final int et_height = 2131296505;
    public static final int et_offset = 2131296508;
    public static final int et_searchtext_search = 2131296510;
    public static final int et_text_size = 2131296511;
    public static final int et_width = 2131296512;
    public static final int feedback = 2131296517;
    public static final int file_browser = 2131296518;
    public static final int fragment_container = 2131296532;
    public static final int fragment_container_editor = 2131296533;
    public static final int get_verification_code = 2131296536;
    public static final int grid_view = 2131296543;
    public static final int height = 2131296548;
    public static final int horizontal = 2131296553;
    public static final int ib_searchtext_delete = 2131296554;
    public static final int icon = 2131296555;
    public static final int image = 2131296560;
    public static final int image_lock = 2131296561;
    public static final int img = 2131296562;
    public static final int img2 = 2131296563;
    public static final int import_font = 2131296570;
    public static final int increase = 2131296571;
    public static final int iv_close = 2131296579;
    public static final int iv_top = 2131296580;
    public static final int label_panel = 2131296583;
    public static final int layout = 2131296585;
    public static final int layout_1 = 2131296586;
    public static final int layout_2 = 2131296587;
    public static final int layout_3 = 2131296588;
    public static final int layout_bottom = 2131296589;
    public static final int layout_cell1 = 2131296590;
    public static final int layout_connect = 2131296591;
    public static final int layout_content = 2131296592;
    public static final int layout_dash = 2131296593;
    public static final int layout_date_format = 2131296594;
    public static final int layout_date_offset = 2131296595;
    public static final int layout_date_time = 2131296596;
    public static final int layout_delete = 2131296597;
    public static final int layout_image = 2131296598;
    public static final int layout_item = 2131296599;
    public static final int layout_label_name = 2131296600;
    public static final int layout_letter_space = 2131296601;
    public static final int layout_line_space = 2131296602;
    public static final int layout_line_width = 2131296603;
    public static final int layout_password = 2131296604;
    public static final int layout_preview = 2131296605;
    public static final int layout_radius = 2131296606;
    public static final int layout_scan_nothing = 2131296607;
    public static final int layout_text_format = 2131296608;
    public static final int layout_title = 2131296609;
    public static final int layout_tutorial = 2131296610;
    public static final int layout_verification = 2131296611;
    public static final int layout_width = 2131296612;
    public static final int left = 2131296613;
    public static final int left_right = 2131296615;
    public static final int light_button = 2131296617;
    public static final int line = 2131296618;
    public static final int list = 2131296622;
    public static final int list_label = 2131296626;
    public static final int list_menu = 2131296627;
    public static final int ll_close = 2131296629;
    public static final int ll_top = 2131296630;
    public static final int login_qq = 2131296631;
    public static final int login_wechat = 2131296632;
    public static final int logo = 2131296633;
    public static final int lv_font = 2131296634;
    public static final int main_device = 2131296636;
    public static final int main_local = 2131296637;
    public static final int main_mine = 2131296638;
    public static final int main_new = 2131296639;
    public static final int main_online = 2131296640;
    public static final int menu_tools = 2131296665;
    public static final int mode = 2131296669;
    public static final int multi_select = 2131296700;
    public static final int name = 2131296702;
    public static final int navigation = 2131296703;
    public static final int new_label = 2131296712;
    public static final int new_pdf = 2131296713;
    public static final int new_scan = 2131296714;
    public static final int none = 2131296716;
    public static final int offset_decrease = 2131296722;
    public static final int offset_increase = 2131296723;
    public static final int ok = 2131296724;
    public static final int open = 2131296728;
    public static final int page = 2131296746;
    public static final int pageEndSeekBar = 2131296747;
    public static final int pageMaxLabel = 2131296748;
    public static final int pageMinLabel = 2131296749;
    public static final int pageRangeDisplay = 2131296750;
    public static final int pageStartSeekBar = 2131296751;
    public static final int pager_indicator = 2131296752;
    public static final int paperSizeSpinner = 2131296753;
    public static final int password = 2131296759;
    public static final int phone = 2131296765;
    public static final int photo_view = 2131296766;
    public static final int preview_view = 2131296771;
    public static final int privacy_protocol = 2131296772;
    public static final int progress = 2131296773;
    public static final int protocol_agree = 2131296777;
    public static final int protocol_agree_text = 2131296778;
    public static final int protocol_description = 2131296779;
    public static final int qrcode = 2131296780;
    public static final int radio1 = 2131296782;
    public static final int radio2 = 2131296783;
    public static final int radio_align_both = 2131296784;
    public static final int radio_align_center = 2131296785;
    public static final int radio_align_left = 2131296786;
    public static final int radio_align_right = 2131296787;
    public static final int radio_barcode_text_bottom = 2131296788;
    public static final int radio_barcode_text_none = 2131296789;
    public static final int radio_barcode_text_top = 2131296790;
    public static final int radio_group = 2131296791;
    public static final int radio_group_align = 2131296792;
    public static final int radio_group_color = 2131296793;
    public static final int radio_group_rotation = 2131296794;
    public static final int radio_width_mode = 2131296795;
    public static final int rb_qrcode = 2131296797;
    public static final int rb_text = 2131296798;
    public static final int recognize_view = 2131296799;
    /**
     * recycle_view, recycler_view and recyclerview are three distinct ids (2131296801, 2131296802
     * and 2131296803). A lookup must use the exact one its layout declares, or it returns null.
     */
    public static final int recycle_view = 2131296801;
    public static final int recycler_view = 2131296802;
    public static final int recyclerview = 2131296803;
    public static final int refresh_layout = 2131296804;
    public static final int register = 2131296805;
    public static final int retry = 2131296807;
    public static final int rg_graphic = 2131296809;
    public static final int right = 2131296810;
    public static final int right_icon = 2131296812;
    /**
     * rotate0, rotate180, rotate270 and rotate90 follow name order, so the values do not rise with
     * the angle, and rotate90 is the largest (2131296818). Mapping one of these ids to degrees
     * needs an explicit switch; subtracting rotate0 does not work.
     */
    public static final int rotate0 = 2131296815;
    public static final int rotate180 = 2131296816;
    public static final int rotate270 = 2131296817;
    public static final int rotate90 = 2131296818;
    /**
     * The rotation* ids repeat the rotate* order, with rotation90 the largest of the four
     * (2131296822). They are separate ids, so a test against rotate90 never matches rotation90.
     */
    public static final int rotation0 = 2131296819;
    public static final int rotation180 = 2131296820;
    public static final int rotation270 = 2131296821;
    public static final int rotation90 = 2131296822;
    public static final int scan_file_count = 2131296829;
    public static final int scan_view = 2131296830;
    public static final int scrollView = 2131296835;
    public static final int search_layout = 2131296843;
    /**
     * seekBar_*, seek_bar_gap, seekbar and the seekbar_* ids are different spellings, and each one
     * is its own id. Capital B sorts before underscore, which is why the seekBar_* ids come first.
     */
    public static final int seekBar_border = 2131296848;
    public static final int seekBar_dash = 2131296849;
    public static final int seekBar_letter_space = 2131296850;
    public static final int seekBar_line_space = 2131296851;
    public static final int seekBar_radius = 2131296852;
    public static final int seekBar_width = 2131296853;
    public static final int seek_bar_gap = 2131296854;
    public static final int seekbar = 2131296855;
    public static final int seekbar_brightness = 2131296856;
    public static final int seekbar_contrast = 2131296857;
    public static final int seekbar_saturation = 2131296858;
    public static final int select_all = 2131296859;
    public static final int select_layout = 2131296861;
    public static final int select_print_index = 2131296862;
    public static final int selected = 2131296863;
    public static final int shape_fill = 2131296865;
    public static final int shape_fill_none = 2131296866;
    public static final int shape_line = 2131296867;
    public static final int shape_oval = 2131296868;
    public static final int shape_rect = 2131296869;
    public static final int share = 2131296870;
    public static final int si_bline = 2131296875;
    public static final int si_gap = 2131296876;
    public static final int si_mode = 2131296877;
    public static final int si_multi_column = 2131296878;
    public static final int si_multi_column_space = 2131296879;
    public static final int si_resolution = 2131296880;
    public static final int si_ribbon = 2131296881;
    public static final int size = 2131296884;
    public static final int spinner = 2131296895;
    public static final int sub = 2131296919;
    public static final int sw_compress = 2131296922;
    public static final int sw_desc = 2131296923;
    public static final int sw_icon = 2131296924;
    public static final int sw_title = 2131296925;
    public static final int swith = 2131296926;
    public static final int tab = 2131296927;
    /**
     * text is 2131296942 and text1 to text3 follow at 2131296943 to 2131296945. textSize skips to
     * 2131296947, so the numbered run ends at text3.
     */
    public static final int text = 2131296942;
    public static final int text1 = 2131296943;
    public static final int text2 = 2131296944;
    public static final int text3 = 2131296945;
    public static final int textSize = 2131296947;
    public static final int thank = 2131296963;
    public static final int title = 2131296965;
    public static final int toolbar = 2131296969;
    public static final int top = 2131296970;
    public static final int tv_border_width = 2131296983;
    public static final int tv_column_count = 2131296984;
    public static final int tv_connect_device = 2131296985;
    public static final int tv_connect_method = 2131296986;
    public static final int tv_connect_status = 2131296987;
    public static final int tv_content = 2131296988;
    public static final int tv_dash = 2131296989;
    public static final int tv_font_size = 2131296990;
    public static final int tv_ignore = 2131296991;
    public static final int tv_index = 2131296992;
    public static final int tv_input_title = 2131296993;
    public static final int tv_letter_space = 2131296994;
    public static final int tv_line_space = 2131296995;
    public static final int tv_line_width = 2131296996;
    public static final int tv_new = 2131296998;
    public static final int tv_radius = 2131296999;
    public static final int tv_row_count = 2131297000;
    public static final int tv_setting_text = 2131297001;
    public static final int tv_size = 2131297002;
    public static final int tv_text = 2131297003;
    public static final int tv_text_alignment = 2131297004;
    public static final int tv_text_location = 2131297005;
    public static final int tv_tips = 2131297006;
    /**
     * This tv_title is a view id. R$attr.tv_title (2130969947) is an attribute, and the two values
     * must not be swapped.
     */
    public static final int tv_title = 2131297007;
    public static final int tv_update_info = 2131297008;
    public static final int up_down = 2131297022;
    public static final int update = 2131297023;
    public static final int upload = 2131297024;
    public static final int user_nickname = 2131297026;
    public static final int user_profile = 2131297027;
    public static final int user_protocol = 2131297028;
    public static final int v_line = 2131297029;
    public static final int verification_code = 2131297030;
    public static final int version = 2131297031;
    public static final int vertical = 2131297032;
    /**
     * view_pager (2131297034) and viewpager (2131297040) are separate ids for separate views, so a
     * lookup must use the one its layout declares.
     */
    public static final int view_pager = 2131297034;
    public static final int viewfinder_view = 2131297039;
    public static final int viewpager = 2131297040;
    public static final int web_view_container = 2131297043;
    public static final int webview = 2131297044;
    public static final int width = 2131297045;
    public static final int zoom = 2131297051;
}
