package ui.fragment;

import android.content.Context;
import android.widget.PopupWindow;

import com.symenex.gprinter.R;

import ui.common.FirstRunPrefs;

/**
 * Dismiss listener of the first-run tips of TscSettingFragment.showPopupWindow: the closed tip is
 * let go from FirstRunPrefs.currentPopup and the guide step it showed is marked done (the label
 * size tip, or the label width tip, whose text also names the height).
 */
public class TipDismissListener implements PopupWindow.OnDismissListener {
    private final Context context;

    public TipDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDismiss() {
        FirstRunPrefs.currentPopup = null;
        if (context.getString(R.string.edit_label_size).equals(FirstRunPrefs.tipText)) {
            FirstRunPrefs.markDone("first_setting_label_size");
        } else if (context.getString(R.string.edit_label_width).equals(FirstRunPrefs.tipText)) {
            FirstRunPrefs.markDone("first_setting_label_width");
            FirstRunPrefs.markDone("first_setting_label_height");
        }
    }
}
