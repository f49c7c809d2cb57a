package com.symenex.gprinter.ui.fragment;

import com.symenex.gprinter.R;
import com.symenex.gprinter.prefs.PrefsStore;

/**
 * Settings page for receipt (ESC) printers: paper width, copies and the cutter, cash drawer and
 * beep modes.
 */
public class EscModeFragment extends PrintModeFragment {

    public static EscModeFragment getInstance() {
        return new EscModeFragment();
    }

    @Override
    String[] keys() {
        return PrefsStore.RECEIPT_KEYS;
    }

    @Override
    int[] defaults() {
        return PrefsStore.RECEIPT_DEFAULTS;
    }

    @Override
    int labels() {
        return R.array.esc_mode_labels;
    }
}
