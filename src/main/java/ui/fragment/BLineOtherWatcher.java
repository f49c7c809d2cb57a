package ui.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Stores the typed black-line "other height".
 */
class BLineOtherWatcher implements TextWatcher {
    private final TscSettingFragment fragment;

    BLineOtherWatcher(TscSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.getActivity().getSharedPreferences("gprinter_sharedprf", Context.MODE_PRIVATE).edit().putString("b_line_other", s.toString().trim()).apply();
    }
}
