/*
 * A settings row for choosing a print angle of 0, 90, 180 or 270 degrees from four radio buttons,
 * shown with a title, optional icon and divider. Construction inflates the layout, binds the
 * views, installs the group listener, and then applies XML attributes from the
 * SettingPrintDirectionItem styleable. Unlike the cutter row, both setCheck and the ChangeListen
 * callback work in degrees rather than an index.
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

class SettingPrintDirectionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = "SettingPrintDirectionItem"

    private val tvTitle: TextView
    private val imgTitle: ImageView
    private val rg_direction: RadioGroup
    private val rb_0: RadioButton
    private val rb_90: RadioButton
    private val rb_180: RadioButton
    private val rb_270: RadioButton
    private val v_line: View
    /**
     * Set through setChangeListen; while it is null, selection changes go unreported.
     */
    private var mChangeListen: ChangeListen? = null

    init {
        inflate(context, R.layout.setting_widget_setting_direction, this)
        tvTitle = findViewById(R.id.tv_title)
        imgTitle = findViewById(R.id.iv_icon)
        rg_direction = findViewById(R.id.rg_direction)
        rb_0 = findViewById(R.id.rb_0)
        rb_90 = findViewById(R.id.rb_90)
        rb_180 = findViewById(R.id.rb_180)
        rb_270 = findViewById(R.id.rb_270)
        v_line = findViewById(R.id.v_line)

        // Looks the checked button up again by id and parses its text, so checking rb_270 reports
        // 270. A label that is not a plain integer would make toInt throw.
        rg_direction.setOnCheckedChangeListener { radioGroup, i ->
            if (mChangeListen != null) {
                // the checked button's label is the angle in degrees
                val rb = findViewById<RadioButton>(rg_direction.checkedRadioButtonId)
                mChangeListen!!.setPosition(rb.text.toString().toInt())
            }
        }

        // A missing title or icon attribute leaves the layout's own values, and the divider
        // defaults to visible.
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
     * Expects degrees, so any other value, such as 45 or an index like 1, changes nothing. A
     * successful check runs the group listener above, so a registered ChangeListen receives the
     * same angle.
     */
    fun setCheck(position: Int) {
        when (position) {
            0 -> {
                rb_0.isChecked = true
            }
            90 -> {
                rb_90.isChecked = true
            }
            180 -> {
                rb_180.isChecked = true

            }
            270 -> {
                rb_270.isChecked = true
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

    fun setChangeListen(changeListen: ChangeListen) {
        mChangeListen = changeListen
    }

    /**
     * Callback that receives the newly selected angle in degrees, as parsed from the checked
     * button's label.
     */
    interface ChangeListen {
        fun setPosition(position: Int)
    }
}
