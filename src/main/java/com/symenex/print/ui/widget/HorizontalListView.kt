package com.symenex.print.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Gallery

/**
 * A list of adapter items scrolled sideways, with item clicks (the platform's Gallery).
 */
@Suppress("DEPRECATION")
class HorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Gallery(context, attrs)
