/*
 * Scroll view that stops both intercepting and handling touches once a child asks it not to
 * intercept. It also reports a zero offset from computeOffset for any rectangle.
 */
package com.symenex.gprinter.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class HVScrollViewBlock extends HVScrollView {
    private boolean interceptEnabled;
    
    public HVScrollViewBlock(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
        interceptEnabled = true;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // interceptEnabled is checked first, so the superclass never sees the event while blocked.
        return interceptEnabled && super.onInterceptTouchEvent(event);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return interceptEnabled && super.onTouchEvent(event);
    }
    
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The flag follows the latest request: true blocks this view and false re-enables it. It
        // starts true.
        interceptEnabled = !disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
    
    @NonNull
    @Override
    protected int [] computeOffset(@NonNull Rect rect) {
        return new int [] { 0, 0 };
    }
}
