/*
 * A settings row pairing a title, a description and an optional icon with an on/off switch and a
 * divider line. The constructor inflates the layout, binds the views and applies the
 * SettingSwitchItem XML attributes, including the initial switch state. This all happens before
 * any listener can be attached, so the initial state is never reported. Callers then read or set
 * the state directly and attach a callback with setOnCheckListen.
 */
package com.symenex.setting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.symenex.setting.R

class SettingSwitchItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val tvDesc: TextView
    private val imgTitle: ImageView
    private val swStatus: Switch
    private val v_line: View

    init {
        inflate(context, R.layout.setting_widget_setting_switch, this)
        tvTitle = findViewById(R.id.sw_title)
        tvDesc = findViewById(R.id.sw_desc)
        imgTitle = findViewById(R.id.sw_icon)
        swStatus = findViewById(R.id.swith)
        v_line = findViewById(R.id.v_line)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchItem)
        val title = typedArray.getString(R.styleable.SettingSwitchItem_setting_sw_title)
        val desc = typedArray.getString(R.styleable.SettingSwitchItem_setting_sw_desc)
        // The switch starts off unless the attribute turns it on.
        val status = typedArray.getBoolean(R.styleable.SettingSwitchItem_setting_sw_status,false)
        val img_src = typedArray.getDrawable(R.styleable.SettingSwitchItem_setting_sw_icon)
        val isLine = typedArray.getBoolean(R.styleable.SettingSwitchItem_setting_sw_line, true)
        setTitle(title)
        setDesc(desc)
        setCheck(status)
        if (img_src != null) {
            imgTitle.setImageDrawable(img_src)
        }
        setLineVisible(isLine)
        typedArray.recycle()
    }
    private fun setLineVisible(lineVisible: Boolean) {
        v_line.visibility = if (lineVisible) View.VISIBLE else View.GONE
    }

    /**
     * A null title keeps whatever text the layout already shows; setDesc follows the same rule.
     */
    fun setTitle(title: String?) {
        if (title != null) {
            tvTitle.text = title
        }
    }

    fun setDesc(desc: String?) {
        if (desc != null) {
            tvDesc.text = desc
        }
    }

    fun setImgTitle(resouceId: Int) {
        imgTitle.setImageResource(resouceId)
    }

    /**
     * Also fires the setOnCheckListen callback, if one is attached, but only when the state
     * actually changes.
     */
    fun setCheck(check: Boolean) {
        swStatus.isChecked = check
    }

    fun getCheckState(): Boolean {
        return swStatus.isChecked
    }

    /**
     * Each call replaces the switch's previous listener, so only the latest callback receives
     * changes.
     */
    fun setOnCheckListen(listen: ((CompoundButton, Boolean) -> Unit)) {
        swStatus.setOnCheckedChangeListener { button, isChecked ->
            listen.invoke(button, isChecked)
        }
    }

}
