/*
 * Scroll container that stops intercepting touches while a child has asked it not to. It also
 * never scrolls by itself to bring a child rectangle on screen.
 */
package com.symenex.print.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * 标签纸容器
 */
class LabelBoardScrollView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : ScrollView(context, attributeSet, defStyleAttr) {

    private var disIntercept = false

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        disIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (disIntercept) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Returning 0 cancels the automatic scroll done when a child requests a rectangle or gains
     * focus.
     */
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        return 0
    }


}
