package tool;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Collects the settings of a first-run tip (sizes in dp) and builds the TipPopup.
 */
public class TipPopupBuilder {
    View anchor;
    int width;
    int margin;
    boolean outsideTouchable;
    boolean focusable;
    PopupWindow.OnDismissListener onDismissListener;
    TipPopup.TipListener tipListener;

    /** The view the tip points at. */
    public TipPopupBuilder setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** Width of the tip in dp. */
    public TipPopupBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Least space in dp between the tip and the left and right screen edges. */
    public TipPopupBuilder setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public TipPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public TipPopupBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public TipPopupBuilder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /** Told when the tip itself is tapped. */
    public TipPopupBuilder setTipListener(TipPopup.TipListener tipListener) {
        this.tipListener = tipListener;
        return this;
    }

    public TipPopup build() {
        return new TipPopup(this);
    }
}
