/*
 * Presents a bottom list of CheckBoxInfo rows from setting_dialog_list, drawn by CheckBoxAdapter,
 * with a cancel button. init() attaches the adapter to the ListView once, starting from an empty
 * list. setSelectData later copies the caller's list and hands it to the adapter. Row clicks and
 * the cancel button go to whatever listeners the caller registers, and the dialog sets no
 * dismissal on either tap itself.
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
import com.symenex.data.entity.CheckBoxInfo
import com.symenex.setting.R
import com.symenex.setting.adapter.CheckBoxAdapter

/**
 * @Description: 选择对话框
 */
class SelectCheckBoxDialog : Dialog {
    var TAG = SelectCheckBoxDialog::class.java.simpleName
    private lateinit var lv_list: ListView
    private lateinit var cancle: Button
    private var mlist: MutableList<CheckBoxInfo> = ArrayList()
    private lateinit var adapter: CheckBoxAdapter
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
        adapter = CheckBoxAdapter(mContext, mlist)
        lv_list.adapter = adapter
        setContentView(root)
    }

    /**
     * Copies the input into a new mutable list, so later changes to the caller's list do not reach
     * mlist. The adapter gets the new list through its notifyDataSetChanged(list) overload, not
     * the list it was built with.
     */
    fun setSelectData(list: List<CheckBoxInfo>) {
        mlist = list.toMutableList()
        adapter.notifyDataSetChanged(mlist)
    }

    fun setOnItemClick(onItemOnclik: AdapterView.OnItemClickListener?) {
        lv_list.onItemClickListener = onItemOnclik
    }

    fun setOnCancelClick(clickListener: View.OnClickListener?) {
        cancle.setOnClickListener(clickListener)
    }

    /**
     * Side padding is fixed at 20 px with no bottom padding. The dialog spans the full width at
     * content height and can be cancelled with back or an outside touch.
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
