package com.symenex.gprinter;

/**
 * Style ids. Names starting with a capital sort and number before lowercase ones, so AppTheme
 * (2131886091) is lower than buttonStyle (2131887210). The order implies no parent relation
 * between styles.
 */
public final class R$style {
    public static final int AppTheme = 2131886091;
    public static final int AppUpdateDialogStyle = 2131886092;
    public static final int BottomDialogAnimation = 2131886369;
    public static final int BottomDialogStyle = 2131886370;
    public static final int FullScreenDialogStyle = 2131886379;
    public static final int ThemeSplash = 2131886830;
    public static final int ToolbarStyle = 2131886832;
    public static final int buttonStyle = 2131887210;
    public static final int print_BubbleSeekBarStyle = 2131887211;
    public static final int print_text_h1 = 2131887212;
    public static final int print_text_h2 = 2131887213;
    public static final int print_text_h3 = 2131887214;
    public static final int radioStyle = 2131887215;
    public static final int seekBarStyle = 2131887216;
    public static final int setting_text_h1 = 2131887217;
    public static final int switchStyle = 2131887218;
}
