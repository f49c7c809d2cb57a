/*
 * A settings row with a title, optional icon, divider line and a three-option radio group that
 * reports the selection as an index of 0, 1 or 2. The constructor inflates the layout, binds the
 * views, hooks the group's change listener, and then applies XML attributes from the
 * SettingPrintDirectionItem styleable. Callers register a callback with setChangeListen and
 * preselect an option with setCheck.
 */
package com.symenex.setting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.symenex.setting.R

class SettingPrintCutterItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = "SettingPrintCutterItem"

    private val tvTitle: TextView
    private val imgTitle: ImageView
    private val rg_direction: RadioGroup
    private val rb_0: RadioButton
    private val rb_90: RadioButton
    private val rb_180: RadioButton
    private val v_line: View
    /**
     * Receives the option index. It stays null until setChangeListen runs, so checks made before
     * then are not reported.
     */
    private var mChangeListen: ((Int) -> Unit)? = null

    init {
        inflate(context, R.layout.setting_widget_setting_cutter, this)
        tvTitle = findViewById(R.id.tv_title)
        imgTitle = findViewById(R.id.iv_icon)
        rg_direction = findViewById(R.id.rg_direction)
        rb_0 = findViewById(R.id.rb_0)
        rb_90 = findViewById(R.id.rb_90)
        rb_180 = findViewById(R.id.rb_180)
        v_line = findViewById(R.id.v_line)

        // Maps the checked button id to an index: for example, rb_90 gives 1. Any other id,
        // including the -1 a cleared group reports, falls back to 0.
        rg_direction.setOnCheckedChangeListener { radioGroup, i ->
            if (mChangeListen != null) {
                mChangeListen!!.invoke(
                    when (i) {
                        R.id.rb_0 -> 0
                        R.id.rb_90 -> 1
                        R.id.rb_180 -> 2
                        else -> 0
                    }
                )
            }
        }

        // The title and icon are applied only when the attribute is present, otherwise the
        // layout's own values stay; the divider is shown unless the attribute says false.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingPrintDirectionItem)
        val title = typedArray.getString(R.styleable.SettingPrintDirectionItem_setting_spdi_title)
        val img_src = typedArray.getDrawable(R.styleable.SettingPrintDirectionItem_setting_spdi_icon)
        val isLine = typedArray.getBoolean(R.styleable.SettingPrintDirectionItem_setting_spdi_line_visible, true)
        setTitle(title)
        if (img_src != null) {
            imgTitle.setImageDrawable(img_src)
        }
        setLineVisible(isLine)
        typedArray.recycle()
    }

    /**
     * Takes the same index the callback reports, not degrees, and values outside 0 to 2 change
     * nothing. Checking a button also runs the group listener, so a registered callback hears this
     * programmatic change.
     */
    fun setCheck(position: Int) {
        when (position) {
            0 -> {
                rb_0.isChecked = true
            }
            1 -> {
                rb_90.isChecked = true
            }
            2 -> {
                rb_180.isChecked = true

            }
        }
    }

    private fun setLineVisible(lineVisible: Boolean) {
        v_line.visibility = if (lineVisible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String?) {
        if (title != null) {
            tvTitle.text = title
        }
    }

    fun setImgTitle(resouceId: Int) {
        imgTitle.setImageResource(resouceId)
    }

    fun setChangeListen(changeListen: ((Int) -> Unit)) {
        mChangeListen = changeListen
    }
}
