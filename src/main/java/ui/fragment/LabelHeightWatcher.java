package ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the label size in the fragment's settings in step with the typed height (see
 * LabelWidthWatcher).
 */
class LabelHeightWatcher implements TextWatcher {
    private final TscSettingFragment fragment;

    LabelHeightWatcher(TscSettingFragment fragment) {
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
        LabelWidthWatcher.update(fragment);
    }
}
