package ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed copy count in the fragment's settings.
 */
class CopiesWatcher implements TextWatcher {
    private final TscSettingFragment fragment;

    CopiesWatcher(TscSettingFragment fragment) {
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
        fragment.settings.copies = s.toString().trim();
    }
}
