package com.symenex.gprinter;

/**
 * Array resource ids. The entries and their positions live in the resource itself, so an index
 * picked from one of these arrays means nothing unless it is read against the same array.
 */
public final class R$array {
    public static final int print_barcode_type = 2130903042;
    public static final int print_date_format = 2130903043;
    public static final int print_goods_field = 2130903044;
    public static final int print_paper_sizes = 2130903045;
    public static final int print_print_start_pages = 2130903046;
    public static final int print_qrcode_type = 2130903047;
    public static final int print_rotations = 2130903048;
    public static final int print_voice_language_type = 2130903049;
    public static final int setting_connect_method = 2130903050;
    public static final int setting_high_speed_print = 2130903051;
    public static final int setting_mode_num = 2130903052;
    public static final int setting_papertypes = 2130903053;
    public static final int setting_resolution = 2130903054;
    public static final int setting_ribbon_mode_list = 2130903055;
}
