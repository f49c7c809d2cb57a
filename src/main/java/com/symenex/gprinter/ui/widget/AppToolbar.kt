/*
 * Styles an ActionBarView as the app toolbar, with a fixed background color, a white title and a
 * back icon that finishes the hosting activity when tapped; a title click listener can also be
 * attached.
 */
package com.symenex.gprinter.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar
import com.umeng.umzid.R
import com.symenex.base.util.getActivity
import com.symenex.base.ui.ActionBarView

class AppToolbar(context: Context, attrs: AttributeSet?) : ActionBarView(context, attrs) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.mainFocusColor))
        setTitleTextColor(Color.WHITE)
        setNavigationIcon(R.drawable.ic_navigate_before)
        setNavigationOnClickListener {
            context.getActivity()?.finish()
        }
    }

    fun setOnTitleClickListener(listener: View.OnClickListener) {
        try {
            // This reads Toolbar's private field named b by reflection and treats it as a View; if
            // the lookup or the cast fails, the exception is only printed and no listener is set.
            val view = Toolbar::class.java.getDeclaredField("b")
            view.isAccessible = true
            (view.get(this) as View).setOnClickListener(listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
