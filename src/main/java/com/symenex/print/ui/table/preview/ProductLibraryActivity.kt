/*
 * Displays table data one page at a time in a TableView. The view model fills two LiveData values:
 * the cell rows of the current page and the total row count. The observers turn these into letter
 * column headers, absolute row numbers and a "page/total" label. The starting page comes from the
 * row stored by start() in a companion field. The page dialog reloads data for whichever page is
 * chosen. Tapping a cell shows its address and text, and clickOk closes the screen only once a
 * cell is selected.
 */
package com.symenex.print.ui.table.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.listener.ITableViewListener
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityProductLibBinding
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.math.ceil
import xyz.mxlei.mvvmx.base.BaseActivity
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils

class ProductLibraryActivity : BaseActivity<PrintActivityProductLibBinding, ProductLibraryViewModel>() {

    /**
     * This is a zero-based page index, and it is used to offset every row number.
     */
    private var mPageNow = 0
    private var mPageSize = 200
    private var disposable: Disposable? = null
    private val adapter: TableViewAdapter = TableViewAdapter()
    var data: List<List<String>>? = null
    private var columnHeaderItems = listOf<String>()

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_product_lib
    }

    override fun initData() {
        super.initData()
        binding.table.adapter = adapter
        binding.table.setTableViewListener(tableViewListener)
        // The page is the one containing the requested row. For example, row 450 with 200 rows per
        // page gives page 2, which covers rows 400 to 599.
        mPageNow = (row / mPageSize).toInt()
        viewModel.getPageData(mPageNow, mPageSize)
        viewModel.getPageCount()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.cellDataLiveData.observe(this, {
            if (it.isNullOrEmpty()) {
                adapter.setAllItems(listOf(), listOf(), listOf())
            } else {
                data = it

                // Row headers are absolute row indices rather than positions within the page. For
                // example, page 2 with three rows gives "400", "401" and "402".
                val rowHeaderItems = Array(data!!.size) { "" }
                var rowIndex = 0
                for (i in rowHeaderItems.indices) {
                    rowHeaderItems[i] = (mPageSize * mPageNow + rowIndex++).toString()
                }
                val rowHeaderList = rowHeaderItems.toList()

                // The widest row sets the column count, so shorter rows still fall under headers.
                // maxBy cannot return null here because the list was checked to be non-empty.
                columnHeaderItems = generateColumnHeaders(data!!.maxBy { item -> item.size }!!.size)

                adapter.setAllItems(columnHeaderItems, rowHeaderList, data)
            }

        })
        viewModel.cellPageCountLiveData.observe(this, {
            // The total page count is rounded up. For example, 450 rows at 200 per page gives 3
            // pages, so page index 1 shows "2/3" followed by the unit string.
            binding.tvPage.text =
                (mPageNow + 1).toString() + "/" + ceil(it!!.toFloat() / mPageSize).toInt() + getString(R.string.print_unit_page)
        })
    }


    private val tableViewListener = object : ITableViewListener {

        override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
            KLog.d("onCellClicked $row,$column")
            // The cast assumes every cell holder is a TableCellHolder. The label joins the column
            // letter, the absolute row index and the text, e.g. "B3: 12".
            binding.tvCell.text =
                columnHeaderItems[column] + (mPageSize * mPageNow + row) + ": " + (cellView as TableCellHolder).textView.text
        }

        override fun onCellDoubleClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
            KLog.d("onCellDoubleClicked $row,$column")

        }

        override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
            KLog.d("onCellLongPressed $row,$column")



        }

        override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
            KLog.d("onColumnHeaderClicked $column")

        }

        override fun onColumnHeaderDoubleClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
            KLog.d("onColumnHeaderDoubleClicked $column")

        }

        override fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
            KLog.d("onColumnHeaderLongPressed $column")
        }

        override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
            KLog.d("onRowHeaderClicked $row")

        }

        override fun onRowHeaderDoubleClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
            KLog.d("onRowHeaderDoubleClicked $row")

        }

        override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
            KLog.d("onRowHeaderLongPressed $row")

        }

    }

    /**
     * The first 26 columns are labelled A to Z. After that a group number is appended, so index 26
     * becomes "A1", 27 becomes "B1" and 52 becomes "A2".
     */
    private fun generateColumnHeaders(columnSize: Int): List<String> {
        val list = Array(columnSize) { "" }.toMutableList()
        for (index in list.indices) {
            val group = index / COLUMN_CHARATERS.length
            val ch = index % COLUMN_CHARATERS.length
            list[index] = if (group == 0) COLUMN_CHARATERS[ch].toString() else COLUMN_CHARATERS[ch] + group.toString()
        }
        return list
    }

    /**
     * Both selection indices must be non-negative. Otherwise a prompt is shown and the activity
     * stays open.
     */
    fun clickOk(view: View) {
        val selectedRow = binding.table.selectedRow
        val selectedColumn = binding.table.selectedColumn
        if (selectedRow < 0 || selectedColumn < 0) {
            ToastUtils.showShort(R.string.print_prompt_not_select_table_cell)
            return
        }
        finish()
    }

    fun clickPageNum(view: View) {
        val dialog = ListSelectDialog(this)

        // When the count is not known yet it is treated as 1, which gives a single page. A count
        // of 0 gives no pages and an empty list.
        val pageSum = ceil((viewModel.cellPageCountLiveData.value ?: 1L).toFloat() / mPageSize).toInt()

        // Items are the 1-based page numbers, so a dialog position equals the zero-based page
        // index.
        dialog.items = Array(pageSum) { 0 }.mapIndexed { index, _ ->
            index + 1
        }

        dialog.title = getString(R.string.print_select_page)
        dialog.selectedPosition = mPageNow
        // The count is assigned back to itself so its observer runs again and the label picks up
        // the new mPageNow.
        dialog.onItemSelectListener = {
            mPageNow = it
            viewModel.getPageData(mPageNow, mPageSize)
            viewModel.cellPageCountLiveData.value = viewModel.cellPageCountLiveData.value
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // row is reset only when the activity is finishing. A recreated instance keeps the stored
        // row and recomputes the same starting page.
        if (isFinishing) row =0L
        disposable?.dispose()
    }

    companion object {

        const val  COLUMN_CHARATERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        /**
         * Set by start() before the launch and reset to 0 in onDestroy when finishing, so a launch
         * without start() opens page 0.
         */
        private var row : Long = 0



        /**
         * The starting row travels through a static field rather than an intent extra, so it only
         * reaches this activity when launched through this method.
         */
        fun start(context: Context, row: Long) {
            this.row = row
            context.startActivity(Intent(context, ProductLibraryActivity::class.java))
        }

    }


}
