/*
 * Builds a centered tip dialog from the setting_dialog_tip layout, with a title, a content text
 * and two buttons, styled with MiddleDialogStyle. The constructor binds the four views once. Each
 * public method passes a text, color or click listener to one of those views, so callers set
 * everything up before calling show().
 */
package com.symenex.setting.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.symenex.setting.R

class DialogShow(context: Context) : Dialog(context, R.style.MiddleDialogStyle) {
    private val Title: TextView
    private val Content: TextView
    private val positiveButton: Button
    private val negativeButton: Button
    fun setTitle(title: String?) {
        Title.text = title
    }

    fun setTitleColor(color: Int) {
        Title.setTextColor(color)
    }

    fun setContent(content: String?) {
        Content!!.text = content
    }

    /** 设置  确定按钮  */
    fun setOnPositiveListener(listener: View.OnClickListener?) {
        positiveButton!!.setOnClickListener(listener)
    }

    fun setOnPositiveTextColor(color: Int) {
        positiveButton!!.setTextColor(color)
    }

    fun setOnPositiveText(text: String?) {
        positiveButton!!.text = text
    }

    /** 设置  取消按钮  */
    fun setOnNegativeListener(listener: View.OnClickListener?) {
        negativeButton!!.setOnClickListener(listener)
    }

    fun setOnNegativeText(text: String?) {
        negativeButton!!.text = text
    }

    fun setOnNegativeTextColor(color: Int) {
        negativeButton!!.setTextColor(color)
    }

    /**
     * Runs after the field declarations and assigns every view field. Passing the root to
     * setContentView is what puts the bound views on screen. No listeners are set here, so neither
     * button does anything, not even dismiss, until a caller supplies one.
     */
    init {
        val root = LayoutInflater.from(getContext()).inflate(R.layout.setting_dialog_tip, null)
        Title = root.findViewById(R.id.tv_title)
        Content = root.findViewById(R.id.tv_content)
        positiveButton = root.findViewById(R.id.btn_sure)
        negativeButton = root.findViewById(R.id.btn_cancle)
        setContentView(root)
    }
}
