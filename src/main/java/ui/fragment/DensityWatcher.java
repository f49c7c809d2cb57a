package ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed print density in the fragment's settings; an empty field leaves it as it is.
 */
class DensityWatcher implements TextWatcher {
    private final TscSettingFragment fragment;

    DensityWatcher(TscSettingFragment fragment) {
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
        String density = s.toString().trim();
        if (!density.isEmpty()) {
            fragment.settings.density = Integer.parseInt(density);
        }
    }
}
