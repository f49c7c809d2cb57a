package com.symenex.print.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.symenex.print.R

/**
 * A button showing an icon with its text; text, icon and icon position come from the
 * print_itb_* attributes (or the compound drawable set in the layout).
 */
class ImageTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * The view that shows the text.
     */
    val buttonTextView: TextView
        get() = this

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.print_ImageTextButton)
        a.getString(R.styleable.print_ImageTextButton_print_itb_text)?.let { text = it }
        a.getDrawable(R.styleable.print_ImageTextButton_print_itb_icon)?.let {
            val d = arrayOfNulls<android.graphics.drawable.Drawable>(4)
            d[a.getInt(R.styleable.print_ImageTextButton_print_itb_icon_position, 0)] = it
            setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], d[2], d[3])
        }
        a.recycle()
    }
}
