/*
 * Shows a text entry dialog built from setting_dialog_edit, with a title, an EditText and accept
 * and refuse buttons. Both constructors store the context and call init(), which binds the views.
 * Callers then set the title, content, input type and button handlers and open the dialog with
 * showOnBottom. Inside a button handler they read the text back, trimmed, with getInputContent. An
 * optional watcher can be attached to reject a lone zero.
 */
package com.symenex.setting.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.symenex.setting.R

class EditDialog : Dialog {
    var TAG = SelectListViewDialog::class.java.simpleName
    private lateinit var tv_title: TextView
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button
    private lateinit var et_text: EditText
    private lateinit var mContext: Context
    /**
     * Blocks a bare zero: the content is cleared only when all of it is exactly "0". Typing 0 into
     * an empty field leaves it empty, while "10" or "05" are kept. Takes effect only after
     * setInputLimit(true) attaches it.
     */
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.toString() == "0" && s.toString().length == 1) {
                s.clear()
            }
        }
    }

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        init()
    }

    private fun init() {
        val root = LayoutInflater.from(mContext).inflate(R.layout.setting_dialog_edit, null)
        tv_title = root.findViewById(R.id.tv_dialog_title)
        et_text = root.findViewById(R.id.et_dialog_edit)
        positiveButton = root.findViewById(R.id.btn_dialog_accept)
        negativeButton = root.findViewById(R.id.btn_dialog_refuse)
        setContentView(root)
    }

    /**
     * Docks the dialog to the bottom edge at full width and content height. The padding goes on
     * the left, right and bottom of the decor view but not the top, so 16 leaves a 16 px gap on
     * both sides and below. The dialog can then be cancelled with back or an outside touch before
     * it is shown.
     */
    fun showOnBottom(padding: Int) {
        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.decorView.setPadding(padding, 0, padding, padding)
            //获得对话框的布局参数
            val lp = dialogWindow.attributes
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            dialogWindow.attributes = lp
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        show()
    }

    /**设置标题*/
    fun setTitle(title: String?) {
        tv_title!!.text = title
    }

    /**
     * Puts the same string in the field and in its hint, so if the user clears the field the old
     * value still shows as a hint.
     */
    fun setContent(content: String?) {
        et_text!!.setText(content)
        et_text!!.setHint(content)
    }

    /**
     * Trims every leading and trailing character whose code is 32 or less. It scans forward to the
     * first non-blank character, then backward from the end. Example: for "  ab\t", startIndex
     * stops at 2 and endIndex drops from 4 to 3, so the result is "ab". Empty or all-blank input
     * leaves startIndex past endIndex and returns "".
     */
    fun getInputContent(): String {
        var startIndex = 0
        var endIndex = et_text!!.text.toString().length - 1
        var isCode = false
        val demoStr = et_text!!.text.toString()
        while (startIndex <= endIndex) {
            val index = if (isCode) endIndex else startIndex
            val word = demoStr[index] // 获取指定位置字符
            val unicode = word.toInt() // 初始字符的unicode值
            if (!isCode) { // 整理头部空格
                if (unicode <= 32) { // unicode <= 32 为空格或制表符
                    startIndex++
                } else {
                    isCode = true
                }
            } else { // 整理尾部空格
                if (unicode <= 32) { // unicode <= 32 为空格或制表符
                    endIndex--
                } else {
                    break
                }
            }
        }
        return demoStr.subSequence(startIndex, endIndex + 1).toString() // 去空格后的字符串
    }

    /**设置文本显示方向*/
    fun setGravity(gravity: Int) {
        et_text!!.gravity = gravity
    }

    /** 设置  确定按钮 */
    fun setOnPositiveListener(listener: (View) -> Unit) {
        positiveButton!!.setOnClickListener { view: View -> listener(view) }
    }

    /**设置确定按钮文字*/
    fun setOnPositiveText(text: String?) {
        positiveButton!!.text = text
    }

    /**设置确定按钮色*/
    fun setOnPositiveTextColor(color: Int) {
        positiveButton!!.setTextColor(color)
    }

    /** 设置  取消按钮 */
    fun setOnNegativeListener(listener: (View) -> Unit) {
        negativeButton!!.setOnClickListener { view: View -> listener(view) }
    }

    fun setOnNegativeText(text: String?) {
        negativeButton!!.text = text
    }

    /**设置  取消按钮色*/
    fun setOnNegativeTextColor(color: Int) {
        negativeButton!!.setTextColor(color)
    }

    fun setEditInputType(InputType: Int) {
        et_text!!.inputType = InputType
    }

    /**
     * Passing false does not detach a watcher added by an earlier call with true.
     */
    fun setInputLimit(isLimit: Boolean) {
        if (isLimit) et_text!!.addTextChangedListener(textWatcher)
    }
}
