/*
 * Shows a bottom list of plain strings from setting_dialog_list through DialogSelectAdapter, with
 * a cancel button. init() attaches the adapter once, starting from an empty list. setSelectData
 * stores the caller's list and passes it to the adapter. Callers get row taps through an
 * AdapterView.OnItemClickListener and cancel taps through a View.OnClickListener. The dialog sets
 * no dismissal on either tap itself.
 */
package com.symenex.setting.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import com.symenex.setting.R
import com.symenex.setting.adapter.DialogSelectAdapter

/**
 * @Description: 选择对话框
 */
class SelectListViewDialog : Dialog {
    var TAG = SelectListViewDialog::class.java.simpleName
    private lateinit var lv_list: ListView
    private lateinit var cancle: Button
    private var mlist: List<String> = emptyList()
    private lateinit var adapter: DialogSelectAdapter
    private lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        init()
    }

    private fun init() {
        val root = LayoutInflater.from(mContext).inflate(R.layout.setting_dialog_list, null)
        lv_list = root.findViewById(R.id.lv_list)
        cancle = root.findViewById(R.id.btn_cancel)
        adapter = DialogSelectAdapter(mContext, mlist)
        lv_list.adapter = adapter
        setContentView(root)
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, then gives that same list to the
     * adapter's notifyDataSetChanged(list).
     */
    fun setSelectData(list: List<String>) {
        mlist = list
        adapter.notifyDataSetChanged(list)
    }

    fun setOnItemOnclik(onItemOnclik: AdapterView.OnItemClickListener?) {
        lv_list.onItemClickListener = onItemOnclik
    }

    fun setOncancelOnclick(clickListener: View.OnClickListener?) {
        cancle.setOnClickListener(clickListener)
    }

    /**
     * Docks to the bottom at full width with 20 px side padding and no bottom padding. Back or an
     * outside touch can cancel it before it is shown.
     */
    fun showOnBottom() {
        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.decorView.setPadding(20, 0, 20, 0)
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
}
