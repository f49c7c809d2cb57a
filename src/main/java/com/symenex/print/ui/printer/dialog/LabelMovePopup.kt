/*
 * A square popup of four arrow buttons; each click reports a direction to moveListener using the
 * LEFT, RIGHT, TOP and BOTTOM codes.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.symenex.print.R
import app.util.ResourceUtils

class LabelMovePopup(context: Context, private val moveListener: (t: Int) -> Unit) : PopupWindow(context) {

    init {
        isOutsideTouchable = false
        isFocusable = true
        width = ResourceUtils.dpToPx(150f)
        // Height copies width, which gives a 150 dp square on any screen density.
        height = width
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.print_bg_shadow))
        val view = LayoutInflater.from(context).inflate(R.layout.print_popup_label_move, null)
        contentView = view
        view.findViewById<View>(R.id.left).setOnClickListener { moveListener.invoke(LEFT) }
        view.findViewById<View>(R.id.right).setOnClickListener { moveListener.invoke(RIGHT) }
        view.findViewById<View>(R.id.top).setOnClickListener { moveListener.invoke(TOP) }
        view.findViewById<View>(R.id.bottom).setOnClickListener { moveListener.invoke(BOTTOM) }
    }

    companion object {

        /**
         * These are the values passed to moveListener, so callers compare against these rather
         * than against view ids.
         */
        const val LEFT = 0
        const val RIGHT = 1
        const val TOP = 2
        const val BOTTOM = 3
    }
}
