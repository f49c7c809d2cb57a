package ui.common;

import tool.TipPopup;

/**
 * Tip listener of the first-run tips: a tap on the tip closes it, also when it is not cancelable.
 */
public class DefaultTipListener implements TipPopup.TipListener {
    @Override
    public void onTipClick(TipPopup popup) {
        popup.close();
    }
}
