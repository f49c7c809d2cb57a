/*
 * Lets the user choose which cell of one bound row (from an imported sheet or from the product
 * table) a label field uses, then reports that choice through a callback. The Intent carries no
 * extras, so start stores the caller's column, row binding and callback in companion fields before
 * launching, and onDestroy resets them. initData wires the list and asks the view model for the
 * row's cells. The observer fills the adapter and preselects the caller's column, taps move the
 * selection, and clickOk returns it.
 */
package com.symenex.print.ui.table

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symenex.base.base.BaseActivity
import com.symenex.gprinter.entity.LabelBindExcel
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.common.OnRecycleViewItemClickListener
import com.symenex.print.databinding.PrintActivityExcelBindColumnBinding
import com.symenex.print.ui.adapter.MyExcelBindChangeAdapter

class ExcelBindColumnActivity : BaseActivity<PrintActivityExcelBindColumnBinding, ExcelBindColumnViewModel>() {

    companion object {
        fun start(
            context: Context,
            excelCol: Int,
            bindExcel: LabelBindExcel,
            callback: (Int, String) -> Unit
        ) {
            this.excelCol = excelCol
            this.callback = callback
            this.bindExcel = bindExcel
            context.startActivity(Intent(context, ExcelBindColumnActivity::class.java))
        }

        private var excelCol = 0
        private var bindExcel: LabelBindExcel? = null
        private var callback: ((Int, String) -> Unit)? = null
    }

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_excel_bind_column
    }

    private var adapter = MyExcelBindChangeAdapter()

    override fun initData() {
        super.initData()
        binding.recycleView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleView.adapter = adapter
        binding.recycleView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recycleView.addOnItemTouchListener(object : OnRecycleViewItemClickListener(binding.recycleView) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                // The selection is just the tapped position; notifyDataSetChanged redraws every
                // row so the adapter can show the new selection.
                adapter.bindColumnIndex = position
                adapter.notifyDataSetChanged()
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder, position: Int) {

            }
        })
        binding.tvName.text = bindExcel?.name
        val rowIndex = bindExcel?.r ?: 0L
        // r is zero-based but shown one-based, so r = 2 prints as row 3.
        binding.tvRow.text = String.format(getString(R.string.print_format_index_row), rowIndex + 1)
        viewModel.getExcelRow(bindExcel?.id ?: 0, bindExcel?.r ?: 0)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.excelRowLiveData.observe(this) {
            // Each new cell list resets the selection to the column the caller passed in,
            // discarding any earlier tap.
            adapter.bindColumnIndex = excelCol
            adapter.items = it
        }
    }

    fun clickOk(view: View) {
        finish()
        excelCol = adapter.bindColumnIndex
        // finish only schedules destruction, so onDestroy has not yet cleared callback here; a
        // selection past the end of the cells sends an empty string.
        callback?.invoke(excelCol, adapter.items?.getOrNull(adapter.bindColumnIndex) ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
        bindExcel = null
        excelCol = 0
    }

}
