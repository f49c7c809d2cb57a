package com.symenex.gprinter;

public final class R$menu {
    /**
     * Menu resource ids. Each one names a single menu file and carries no item count.
     */
    public static final int manu_main_tab = 2131623936;
    public static final int menu_font = 2131623937;
    public static final int menu_label_edit_land = 2131623938;
    public static final int menu_ok = 2131623939;
}
