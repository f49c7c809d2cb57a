/*
 * Text view that draws every compound drawable as a square of one configurable size. The size is
 * read from a styled attribute at construction, with 30 px when it is absent, and can be changed
 * later. Each change re-applies the current drawables through the overridden setCompoundDrawables,
 * which sets their bounds before handing them to the superclass. The resource-id helpers load
 * drawables and send them down the same path, so they are sized the same way.
 */
package com.symenex.gprinter.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import kotlin.collections.ArraysKt;

import com.symenex.gprinter.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableTextView extends AppCompatTextView {
    
    /**
     * Side length in pixels for every compound drawable; 0 or less leaves bounds exactly as the
     * caller set them.
     */
    private int compoundDrawableSize;
    
    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
    
    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.drawableTextViewAttrs);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        // getDimension returns pixels, so an attribute of 20dp on a density-2 screen yields 40.
        compoundDrawableSize = (int) typedArray.getDimension(0, 30f);
        // Applies the size to any drawables that were attached before the constructor body ran.
        setCompoundDrawablesSize(compoundDrawableSize);
        typedArray.recycle();
    }
    
    public DrawableTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops the attribute set and bit 4 zeroes the style; a mask of 6 gives (context,
        // null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
    
    
    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // Each non-null drawable gets bounds (0, 0, size, size); a size of 30 gives a 30×30 square
        // whatever the drawable's intrinsic size.
        if (compoundDrawableSize > 0) {
            if (left != null) left.setBounds(0, 0, compoundDrawableSize, compoundDrawableSize);
            if (top != null) top.setBounds(0, 0, compoundDrawableSize, compoundDrawableSize);
            if (right != null) right.setBounds(0, 0, compoundDrawableSize, compoundDrawableSize);
            if (bottom != null) bottom.setBounds(0, 0, compoundDrawableSize, compoundDrawableSize);
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
    
    public final void setCompoundDrawablesSize(int drawableSize) {
        compoundDrawableSize = drawableSize;
        // getOrNull yields null for any missing slot instead of throwing; the array is in left,
        // top, right, bottom order.
        Drawable[] drawables = getCompoundDrawables();
        Intrinsics.checkNotNullExpressionValue(drawables, "getCompoundDrawables(...)");
        setCompoundDrawables(
               (Drawable) ArraysKt.getOrNull(drawables, 0),
                (Drawable) ArraysKt.getOrNull(drawables, 1),
               (Drawable) ArraysKt.getOrNull(drawables, 2),
                (Drawable) ArraysKt.getOrNull(drawables, 3)
        );
    }
    
    public final void setCompoundDrawableResources(int drawableStart, int drawableTop, int drawableEnd, int drawableBottom) {
        // Ids of 0 or less mean no drawable in that slot. The four ids fill the left, top, right
        // and bottom slots, and the loaded drawables pass through the overridden
        // setCompoundDrawables, so they get the square size.
        setCompoundDrawables(
                drawableStart > 0 ? ContextCompat.getDrawable(getContext(), drawableStart) : null,
                drawableTop > 0 ? ContextCompat.getDrawable(getContext(), drawableTop) : null,
                drawableEnd > 0 ? ContextCompat.getDrawable(getContext(), drawableEnd) : null,
                drawableBottom > 0 ? ContextCompat.getDrawable(getContext(), drawableBottom) : null
        );
    }
    
    // Each set bit in mask resets the matching resource argument to 0.
    public static void setCompoundDrawablesDefaults(DrawableTextView textView, int startRes, int topRes, int endRes, int bottomRes, int mask, Object marker) {
        // With mask 13 (bits 1, 4 and 8), only topRes survives, giving a single drawable above the
        // text.
        int start = (mask & 1) != 0 ? 0 : startRes;
        int top = (mask & 2) != 0 ? 0 : topRes;
        int end = (mask & 4) != 0 ? 0 : endRes;
        int bottom = (mask & 8) != 0 ? 0 : bottomRes;
        textView.setCompoundDrawableResources(start, top, end, bottom);
    }
}
