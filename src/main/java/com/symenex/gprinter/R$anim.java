package com.symenex.gprinter;

/**
 * Animation resource ids. Each value is only a lookup key and carries no timing, duration or
 * order.
 */
public final class R$anim {
    public static final int bottom_dialog_in = 2130771994;
    public static final int bottom_dialog_out = 2130771995;
}
