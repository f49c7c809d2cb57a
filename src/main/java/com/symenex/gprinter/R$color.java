package com.symenex.gprinter;

/**
 * Color resource ids. Values rise with the names in ASCII order, not by shade. black20
 * (2131099693) sorts before black_1 (2131099704), with a gap between them, so no shade can be
 * reached by adding an offset to another id.
 */
public final class R$color {
    public static final int bg_chengse_a = 2131099681;
    public static final int bg_chengse_b = 2131099682;
    public static final int bg_fense_a = 2131099683;
    public static final int bg_fense_b = 2131099684;
    public static final int bg_huise_a = 2131099685;
    public static final int bg_huise_b = 2131099686;
    public static final int bg_lanse_a = 2131099687;
    public static final int bg_lanse_b = 2131099688;
    public static final int bg_lvse_a = 2131099689;
    public static final int bg_lvse_b = 2131099690;
    public static final int black20 = 2131099693;
    public static final int black_1 = 2131099704;
    public static final int black_2 = 2131099705;
    public static final int black_3 = 2131099706;
    public static final int black_4 = 2131099707;
    public static final int black_6 = 2131099708;
    public static final int black_7 = 2131099709;
    public static final int black_8 = 2131099710;
    public static final int colorAccent = 2131099724;
    public static final int colorOnPrimary = 2131099725;
    public static final int colorPrimary = 2131099726;
    public static final int colorPrimaryDark = 2131099727;
    public static final int colorWindowsBackground = 2131099728;
    public static final int content_text_readed = 2131099729;
    public static final int gainsboro = 2131099783;
    public static final int heise = 2131099786;
    public static final int huise = 2131099789;
    public static final int line_bg = 2131099790;
    public static final int mlcheihui = 2131100360;
    public static final int print_black = 2131100427;
    public static final int print_colorPrimaryBackGround = 2131100428;
    public static final int print_colorPrimaryDark2 = 2131100429;
    public static final int print_colorPrimaryTransparent = 2131100430;
    public static final int print_divider = 2131100431;
    public static final int print_divider_dark = 2131100432;
    public static final int print_green = 2131100433;
    public static final int print_grid_selected = 2131100434;
    public static final int print_white = 2131100435;
    /**
     * text_rotation_selector is declared as a color resource. Read it through the color lookups;
     * the drawable ones expect a drawable resource.
     */
    public static final int text_rotation_selector = 2131100452;
    public static final int top_search_bg_nt = 2131100455;
    public static final int transparent = 2131100456;
}
