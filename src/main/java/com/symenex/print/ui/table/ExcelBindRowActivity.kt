/*
 * Lets the user browse the rows of one Excel sheet, pick one, and bind its cells to the label
 * board. start stores the sheet in a companion field before launching. The arrow buttons and the
 * row-number dialog all funnel into refreshRowData, which updates the row counter and asks the
 * view model for that row. The observer hands each loaded row to the adapter. clickOk turns the
 * sheet plus the current row index into LabelBoard.excel and posts the cell labels as an event.
 */
package com.symenex.print.ui.table

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symenex.base.base.BaseActivity
import com.symenex.gprinter.entity.LabelBindExcel
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.LabelText
import com.symenex.data.entity.db.Excel
import com.symenex.data.entity.event.LabelBoardEvent
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityExcelBindRowBinding
import com.symenex.print.ui.adapter.MyExcelBindAdapter
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.util.InputInfo
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.ToastUtils

class ExcelBindRowActivity : BaseActivity<PrintActivityExcelBindRowBinding, ExcelBindRowViewModel>() {

    companion object {

        /**
         * Read with !! in refreshRowData and the navigation handlers, so start must run before the
         * activity is created.
         */
        private var excel: Excel? = null

        fun start(context: Context, excel: Excel) {
            this.excel = excel
            context.startActivity(Intent(context, ExcelBindRowActivity::class.java))
        }

    }

    private lateinit var adapter: MyExcelBindAdapter

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_excel_bind_row
    }

    override fun initData() {
        super.initData()
        adapter = MyExcelBindAdapter()
        binding.recycleView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleView.adapter = adapter
        binding.recycleView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        refreshRowData()
    }

    /**
     * Zero-based index of the row being shown; the counter and the dialog display it plus one.
     */
    private var rowIndex: Long = 0

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.excelRowLiveData.observe(this) {
            // The map is built only from the first row that arrives, while excelRow is still null:
            // cells [a, b] give 0 → label a and 1 → label b, each marked as bound to its column.
            // Later rows only replace excelRow.
            if (adapter.excelRow == null) {
                adapter.bindCellMap.clear()
                it.cells.forEachIndexed { index, value ->
                    val label = LabelText().also {
                        it.isBindExcel = true
                        it.excelCol = index
                        it.content = value
                    }
                    adapter.bindCellMap[index] = label
                }
            }
            adapter.excelRow = it
        }
    }

    fun clickPrevious(view: View) {
        if (rowIndex > 0) {
            rowIndex--
            refreshRowData()
        }
    }

    fun clickNext(view: View) {
        // Keeps rowIndex within 0..rowCount-1, so with 5 rows the last reachable index is 4.
        if (rowIndex < excel!!.rowCount - 1) {
            rowIndex++
            refreshRowData()
        }
    }

    fun clickExcelRow(view: View) {
        InputDialog.build()
            .setTitle(R.string.print_excel_input_row)
            .setInputText((rowIndex + 1).toString())
            .setInputInfo(
                InputInfo().setInputType(InputType.TYPE_CLASS_NUMBER)
            )
            .setOkButtonClickListener { _, _, inputStr ->
                try {
                    val toLong = inputStr.toLong()
                    // Input is one-based: with 5 rows, 5 gives rowIndex 4, while 0 or 6 shows the
                    // out-of-range toast; text that is not a number throws and is only logged.
                    if (toLong <= excel!!.rowCount && toLong >= 1) {
                        rowIndex = toLong - 1
                        refreshRowData()
                    } else {
                        ToastUtils.showShort(R.string.print_excel_row_out_of_range)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }.show()
    }

    private fun refreshRowData() {
        binding.tvRow.text = "${rowIndex + 1} / ${excel?.rowCount}"
        viewModel.getExcelRow(excel!!.id, rowIndex)
    }

    fun clickOk(view: View) {
        excel?.let {
            LabelBoard.excel = LabelBindExcel().also { excel ->
                excel.id = it.id
                excel.name = it.name
                excel.createTime = it.createTime
                excel.rowCount = it.rowCount
                excel.url = it.url
                excel.sid = 0
                excel.r = rowIndex
            }
            // Hand the bound cells of the chosen row to the label board
            RxBus.getDefault().post(LabelBoardEvent(21, param1 = adapter.bindCellMap.values.toList()))
        }
        finish()
    }

}
