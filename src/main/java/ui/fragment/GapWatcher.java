package ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed gap (mm) in the fragment's settings.
 */
class GapWatcher implements TextWatcher {
    private final TscSettingFragment fragment;

    GapWatcher(TscSettingFragment fragment) {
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
        fragment.settings.gap = s.toString().trim();
    }
}
