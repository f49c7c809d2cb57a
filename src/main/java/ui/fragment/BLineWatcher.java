package ui.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Stores the typed black-line height and shows the "other height" row only for a height
 * other than "0", as the screen does when it opens.
 */
class BLineWatcher implements TextWatcher {
    private final TscSettingFragment fragment;

    BLineWatcher(TscSettingFragment fragment) {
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
        String bLine = s.toString().trim();
        fragment.getActivity().getSharedPreferences("gprinter_sharedprf", Context.MODE_PRIVATE).edit().putString("b_line", bLine).apply();
        TscSettingFragment.bLineOtherHeightLayout.setVisibility(bLine.equals("0") ? View.GONE : View.VISIBLE);
    }
}
