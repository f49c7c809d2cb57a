/*
 * A settings row that shows an icon, a title, a middle text and plus and minus buttons, inflated
 * from its own layout and set up from XML attributes. The init block inflates the layout and binds
 * the child views first, since every setter writes to those views. It then reads the styled
 * attributes and applies only the ones that are present, so the layout's own values stay
 * otherwise. Callers attach handlers through setAddClick and setReduceClick and read the trimmed
 * middle text through text; nothing here changes that text on a click, so a handler must call
 * setViewText itself.
 */
package com.symenex.setting.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.symenex.setting.R

/**
 *  加减
 */
class SettingAddReduceItem @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:
Int=0) : FrameLayout(context, attrs, defStyleAttr) {
    private val iv_icon //设置icon
            : ImageView
    private val tvTitle //设置标题
            : TextView
    private val btn_add //加号按钮
            : Button
    private val btn_reduce: Button
    private val tv_text: TextView
    private fun setIcon(iconTitle: Drawable?) {
        iv_icon.setImageDrawable(iconTitle)
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setAddText(add: String?) {
        btn_add.text = add
    }

    fun setViewText(text: String?) {
        tv_text.text = text
    }

    fun setReduceText(reduce: String?) {
        btn_reduce.text = reduce
    }

    /**
     * Reads whatever the middle view shows at call time, so it reflects the latest setViewText
     * call.
     */
    val text: String
        get() {
            var newStr = tv_text.text.toString()//去除两头的空白内容
            // Trims every leading and trailing char whose code is at or below a space, which
            // includes control chars, so "  12\n" gives "12".
            newStr = newStr.trim { it <= ' ' }
            return newStr
        }

    //加号按钮的点击事件
    fun setAddClick(onClickListener: (v: View) -> Unit) {
        // Each click passes the clicked button view on to the caller's lambda, and a later call
        // replaces the earlier listener.
        btn_add.setOnClickListener({
            onClickListener.invoke(it)
        })
    }

    //减号按钮的点击事件
    fun setReduceClick(onClickListener: (v: View) -> Unit) {
        btn_reduce.setOnClickListener({
            onClickListener.invoke(it)
        })
    }

    init {
        inflate(context, R.layout.setting_widget_setting_add_reduce_item, this)
        iv_icon = findViewById(R.id.img)
        tvTitle = findViewById(R.id.tv_setting_text)
        btn_add = findViewById(R.id.btn_add)
        btn_reduce = findViewById(R.id.btn_reduce)
        tv_text = findViewById(R.id.tv_text)
        // No default style attribute or style resource is passed, so only the attributes written
        // on the XML tag or its theme are seen.
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SettingAddReduceItem)
        val title = obtainStyledAttributes.getString(R.styleable.SettingAddReduceItem_setting_title)
        // This value holds the plus button label, not a description.
        val desc = obtainStyledAttributes.getString(R.styleable.SettingAddReduceItem_setting_add)
        val viewtext = obtainStyledAttributes.getString(R.styleable.SettingAddReduceItem_setting_view_text)
        val reduce_text = obtainStyledAttributes.getString(R.styleable.SettingAddReduceItem_setting_reduce)
        val title_icon = obtainStyledAttributes.getDrawable(R.styleable.SettingAddReduceItem_setting_icon)
        // Missing or empty attributes are skipped rather than set to blank.
        if (title_icon != null) {
            setIcon(title_icon)
        }
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }
        if (!TextUtils.isEmpty(desc)) {
            setAddText(desc)
        }
        if (!TextUtils.isEmpty(viewtext)) {
            setViewText(viewtext)
        }
        if (!TextUtils.isEmpty(reduce_text)) {
            setReduceText(reduce_text)
        }
        // Recycle comes after the last read, because the array must not be used once it is
        // returned.
        obtainStyledAttributes.recycle()
    }
}
