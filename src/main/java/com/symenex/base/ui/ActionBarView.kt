package com.symenex.base.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.symenex.base.util.getActivity

/**
 * The title bar of the module screens: the title (layout attribute app:tv_title, or the property
 * title) and a back arrow that closes the screen.
 */
open class ActionBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    init {
        val titleRes = attrs?.getAttributeResourceValue(RES_AUTO, "tv_title", 0) ?: 0
        if (titleRes != 0) title = context.getString(titleRes) else attrs?.getAttributeValue(RES_AUTO, "tv_title")?.let { title = it }
        setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setNavigationOnClickListener { getActivity(context)?.onBackPressed() }
    }

    private companion object {
        const val RES_AUTO = "http://schemas.android.com/apk/res-auto"
    }
}
