package com.symenex.gprinter.ui.fragment;

import com.symenex.gprinter.R;
import com.symenex.gprinter.prefs.PrefsStore;

/**
 * Settings page for label (TSC) printers: label size, gap, density, speed, reference and offsets,
 * shift, copies and the tear, cutter, beep and cash drawer modes.
 */
public class TscModeFragment extends PrintModeFragment {

    public static TscModeFragment getInstance() {
        return new TscModeFragment();
    }

    @Override
    String[] keys() {
        return PrefsStore.LABEL_KEYS;
    }

    @Override
    int[] defaults() {
        return PrefsStore.LABEL_DEFAULTS;
    }

    @Override
    int labels() {
        return R.array.tsc_mode_labels;
    }
}
