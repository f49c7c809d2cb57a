package com.symenex.base.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A text view whose compound drawables can be set by resource id and drawn at one square size.
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Side of the drawables in pixels; 0 keeps their own size. */
    private var compoundDrawableSize = 0

    fun setCompoundDrawablesSize(size: Int) {
        compoundDrawableSize = size
        val d = compoundDrawables
        setCompoundDrawables(d[0], d[1], d[2], d[3])
    }

    /**
     * Sets the drawables by resource id; 0 leaves that side empty.
     */
    fun setCompoundDrawables(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
        fun load(id: Int): Drawable? = if (id != 0) ContextCompat.getDrawable(context, id) else null
        setCompoundDrawables(load(start), load(top), load(end), load(bottom))
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        val size = compoundDrawableSize
        for (d in arrayOf(left, top, right, bottom)) {
            if (d == null) continue
            if (size > 0) d.setBounds(0, 0, size, size) else if (d.bounds.isEmpty) d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        }
        super.setCompoundDrawables(left, top, right, bottom)
    }
}
