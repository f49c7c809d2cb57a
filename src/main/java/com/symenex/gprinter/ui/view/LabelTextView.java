package com.symenex.gprinter.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A text element of the free-form label: keeps its font style and font name, and is moved by
 * dragging.
 */
public class LabelTextView extends TextView {
    private int fontStyle;
    private String fontType;
    private final float[] drag = new float[3];

    public LabelTextView(Context context) {
        super(context);
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public String getFontType() {
        return fontType;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return LabelImageView.dragBy(this, event, drag) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
