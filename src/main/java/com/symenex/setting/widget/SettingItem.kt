/*
 * A general settings row with a title, a description, a leading icon, a description icon, a
 * right-side icon and a bottom divider line, all configured from XML attributes. The init block
 * inflates the layout and binds the views before any setter runs. It then reads the attributes
 * with defaults: the description icon is hidden, and the right icon and the line are shown. Unlike
 * the skip-if-empty handling of the add/reduce row, the description and both images are always
 * written here, so an absent attribute clears what the layout held.
 */
package com.symenex.setting.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.symenex.setting.R

class SettingItem @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=
0) : FrameLayout(context, attrs, defStyleAttr) {
    private val tvTitle //设置标题
            : TextView
    private val tvDesc //设置描述
            : TextView
    private val imgTitle
            : ImageView
    private val imgDesc: ImageView
    private val imgRight: ImageView
    private val v_line: View
    /**
     * Only init calls this, so the line's visibility is fixed once built.
     */
    private fun setLineVisible(lineVISIBLE: Boolean) {
        v_line.visibility = if (lineVISIBLE) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String?) {
        // A null title leaves the current text, but an empty string still replaces it.
        title?.let { tvTitle.text = it }
    }

    fun setDesc(desc: String?) {
        // Null and empty both end up as "", which clears any placeholder text from the layout.
        if (TextUtils.isEmpty(desc)) {
            tvDesc.text = ""
        } else {
            tvDesc.text = desc
        }
    }

    fun setImgTitle(resId: Int) {
        imgTitle.setImageResource(resId)
    }

    fun setImgDesc(resId: Int) {
        imgDesc.setImageResource(resId)
    }

    fun setImgDescVisible(visible: Boolean) {
        if (visible) {
            // GONE rather than INVISIBLE, so the hidden icon gives up its space in the row.
            imgDesc.visibility = VISIBLE
        } else {
            imgDesc.visibility = GONE
        }
    }

    fun setImgRightVisible(visible: Boolean) {
        if (visible) {
            imgRight.visibility = VISIBLE
        } else {
            imgRight.visibility = GONE
        }
    }

    init {
        inflate(context, R.layout.widget_setting_item, this)
        tvTitle = findViewById(R.id.text)
        tvDesc = findViewById(R.id.text2)
        imgTitle = findViewById(R.id.img)
        imgDesc = findViewById(R.id.img2)
        imgRight = findViewById(R.id.right)
        v_line = findViewById(R.id.v_line)
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SettingItem)
        val title = obtainStyledAttributes.getString(R.styleable.SettingItem_setting_sit_title)
        val desc = obtainStyledAttributes.getString(R.styleable.SettingItem_setting_sit_desc)
        // The description icon is hidden unless the attribute turns it on.
        val isDesc = obtainStyledAttributes.getBoolean(R.styleable.SettingItem_setting_sit_icon_desc_visible, false)
        //是否显示右侧的侧头
        val isRight = obtainStyledAttributes.getBoolean(R.styleable.SettingItem_setting_sit_icon_right_visible, true)
        val title_icon = obtainStyledAttributes.getDrawable(R.styleable.SettingItem_setting_sit_icon_title)
        setTitle(title)
        setDesc(desc)
        setImgDescVisible(isDesc)
        setImgRightVisible(isRight)
        // A missing title icon sets null, which removes any image the layout gave it.
        if (title_icon != null) {
            imgTitle.setImageDrawable(title_icon)
        } else {
            imgTitle.setImageDrawable(null) }
        // The description image is set even while hidden, so turning on visibility later shows it
        // without another call.
        imgDesc.setImageDrawable(obtainStyledAttributes.getDrawable(R.styleable.SettingItem_setting_sit_icon_desc))
        val isLine = obtainStyledAttributes.getBoolean(R.styleable.SettingItem_setting_sit_line_visible, true)
        setLineVisible(isLine)
        obtainStyledAttributes.recycle()
    }
}
