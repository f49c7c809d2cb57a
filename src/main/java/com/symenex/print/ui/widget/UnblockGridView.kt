/*
 * A GridView that never handles touches itself; it returns false so that touch events go on to its
 * parent.
 */
package com.symenex.print.ui.widget

import android.content.Context
import android.view.MotionEvent
import android.widget.GridView

class UnblockGridView(context: Context) : GridView(context) {


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

}
