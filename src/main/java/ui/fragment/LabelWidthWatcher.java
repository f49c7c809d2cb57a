package ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import ui.setting.LabelSizeStore;

/**
 * Keeps the label size in the fragment's settings in step with the typed width: the position of
 * "widthxheight" in the label size list, -1 for a size not in it.
 */
class LabelWidthWatcher implements TextWatcher {
    private final TscSettingFragment fragment;

    LabelWidthWatcher(TscSettingFragment fragment) {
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
        update(fragment);
    }

    static void update(TscSettingFragment fragment) {
        String size = TscSettingFragment.labelWidthEdit.getText().toString().trim() + "x"
                + TscSettingFragment.labelHeightEdit.getText().toString().trim();
        fragment.settings.size = String.valueOf(LabelSizeStore.getLabelSizes(fragment.getActivity()).indexOf(size));
    }
}
