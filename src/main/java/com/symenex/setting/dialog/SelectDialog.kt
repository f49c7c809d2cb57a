/*
 * Wraps a SettingPickView in a bottom dialog so the user can pick one entry from a list of strings
 * and confirm it. The dialog registers itself as the picker's selection listener and keeps the
 * last reported index in number. It also passes each change on to an optional onNumListener. The
 * confirm button, wired in init(), hands that index to the setOnPositiveCallBackListener callback,
 * so the caller gets the chosen position without reading the picker.
 */
package com.symenex.setting.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.symenex.setting.R
import com.symenex.setting.widget.SettingPickView

/**
 * @Description: 选择对话框
 */
class SelectDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = 0
) : Dialog(context, themeResId), SettingPickView.OnSelectNumListener {
    var TAG = SelectDialog::class.java.simpleName
    private lateinit var tv_title: TextView
    private lateinit var pv_num: SettingPickView
    private lateinit var positiveButton: TextView
    private lateinit var negativeButton: TextView
    private var mNumListener: onNumListener? = null
    /**
     * Index of the current choice. It stays 0 until the picker reports a selection or
     * setSelectItem is called, so confirming without touching the picker reports 0.
     */
    private var number = 0
    private var list: List<String> = ArrayList()
    private var callBackListener: setOnPositiveCallBackListener? = null

    override fun onSelected(num: Int) {
        number = num
        if (mNumListener != null) mNumListener!!.onNumberSelect(num)
    }

    private fun init() {
        val root = LayoutInflater.from(getContext()).inflate(R.layout.setting_dialog_select_dialog, null)
        pv_num = root.findViewById(R.id.pv_num)
        tv_title = root.findViewById(R.id.tv_select_title)
        positiveButton = root.findViewById(R.id.tv_select_confirm)

        // Default confirm handler. Calling setOnPositiveListener later replaces it, and this
        // button then no longer calls the positive callback.
        positiveButton.setOnClickListener {
            callBackListener?.OnClickButton(it, number)
        }
        negativeButton = root.findViewById(R.id.tv_select_back)
        setContentView(root)
        pv_num.setOnSelectNumListener(this)
    }

    fun showOnBottom() {
        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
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

    /**
     * Stores the index directly, so a confirm right after this call reports it whether or not the
     * picker calls onSelected for a change made in code.
     */
    fun setSelectItem(copies: Int) {
        number = copies
        pv_num.setSelected(copies)
    }

    fun setSelectData(list: List<String>) {
        this.list = list
        pv_num.setData(list)
    }

    fun setTitle(title: String?) {
        tv_title.text = title
    }

    fun setTitleColor(color: Int) {
        tv_title.setTextColor(color)
    }

    /** 设置  确定按钮  */
    fun setOnPositiveListener(listener: View.OnClickListener?) {
        positiveButton.setOnClickListener(listener)
    }

    fun setOnPositiveTextColor(color: Int) {
        positiveButton.setTextColor(color)
    }

    fun setOnPositiveText(text: String?) {
        positiveButton.text = text
    }

    /** 设置  取消按钮  */
    fun setOnNegativeListener(listener: View.OnClickListener?) {
        negativeButton.setOnClickListener(listener)
    }

    fun setOnNegativeText(text: String?) {
        negativeButton.text = text
    }

    fun setOnNegativeTextColor(color: Int) {
        negativeButton.setTextColor(color)
    }

    fun setOnPositiveCallBackListener(callBackListener: setOnPositiveCallBackListener?) {
        this.callBackListener = callBackListener
    }

    /** 接口  */
    interface setOnPositiveCallBackListener {
        /* 点击事件回调方法
         * 参数：点击的按钮和当前选中的数字
         *
         * */
        fun OnClickButton(v: View?, num: Int)
    }

    fun setOnSelectListener(listener: onNumListener?) {
        mNumListener = listener
    }

    interface onNumListener {
        fun onNumberSelect(num: Int)
    }

    /**
     * Declared after the field initializers, which Kotlin runs in order. Because of that, number,
     * list and the listeners already hold their defaults before init() registers this dialog with
     * the picker.
     */
    init {
        init()
    }
}
