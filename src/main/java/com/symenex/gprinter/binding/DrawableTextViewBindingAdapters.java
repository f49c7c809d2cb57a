/*
 * Passes four drawable resource ids to a DrawableTextView in one static call to its
 * setCompoundDrawableResources.
 */
package com.symenex.gprinter.binding;

import com.symenex.gprinter.ui.widget.DrawableTextView;

public class DrawableTextViewBindingAdapters {
    public static void setDrawables(DrawableTextView drawableTextView, int drawableLeft,int drawableTop, int drawableRight,final int drawableBottom) {
        drawableTextView.setCompoundDrawableResources(drawableLeft,drawableRight,drawableTop,drawableBottom);
    }
}
