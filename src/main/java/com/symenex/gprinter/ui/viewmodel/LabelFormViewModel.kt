/*
 * Holds the editing state for a table label: row and column counts, a single or multi select
 * toggle, and whether the merge button merges or splits cells. An event with code 3 carries a
 * TableLayout, which the subscription stores before recomputing mergeCell from the focused cell's
 * spans or the single selected cell's spans. clickMergeCell reads that stored layout and posts
 * code 0 to merge or 1 to split. setMultiSelect posts code 2 with the new mode. Merging only works
 * once a layout has arrived.
 */
package com.symenex.gprinter.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableBoolean
import com.github.lorvotra.tablelayout.TableLayout
import com.symenex.gprinter.R
import com.symenex.gprinter.entity.LabelForm
import com.symenex.gprinter.entity.event.LabelCellEvent
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.ToastUtils

class LabelFormViewModel(app: Application) : BaseLabelEditViewModel<LabelForm>(app) {

    val multiSelect = ObservableBoolean(false)

    val mergeCell = ObservableBoolean(true)

    @SuppressLint("StaticFieldLeak")
    private var mTableLayout: TableLayout? = null

    /**
     * Adds count to the row count of the current label, which must not be null, then records the
     * change through saveLabelChanged.
     */
    fun addRow(count: Int) {
        label.value!!.rowCount = label.value!!.rowCount + count
        saveLabelChanged()
    }

    fun addColumn(count: Int) {
        label.value!!.columnCount = label.value!!.columnCount + count
        saveLabelChanged()
    }

    // 单元格合并
    fun clickMergeCell(v: View) {
        // Until a code 3 event has supplied a table, this shows the same hint as having no focused
        // cell.
        val table = mTableLayout ?: return ToastUtils.showShort(R.string.label_form_err_touch_single_cell)
        if (table.focusedCell == null) {
            ToastUtils.showShort(R.string.label_form_err_touch_single_cell)
        } else if (table.multiSelectMode && table.selectedCells.isEmpty()) {
            ToastUtils.showShort(R.string.label_form_err_touch_single_cell)
        } else {
            // When mergeCell is true, at least two selected cells are needed before code 0 is
            // posted. When it is false, code 1 is posted to split.
            if (mergeCell.get()) {
                val selectedCells = table.selectedCells
                if (selectedCells.size < 2) {
                    ToastUtils.showShort(v.context.getString(R.string.label_status_select_one_cell))
                    return
                }
                RxBus.getDefault().post(LabelCellEvent(0))
            } else {
                RxBus.getDefault().post(LabelCellEvent(1))
            }
            // Goes back to merge mode after each action, until the next code 3 event recomputes
            // it.
            mergeCell.set(true)
        }
    }

    override fun registerRxBus() {
        super.registerRxBus()
        addSubscribe(
            RxBus.getDefault().toObservable(LabelCellEvent::class.java).subscribe {
                if (3 == it.event) {
                    mTableLayout = it.param as TableLayout

                    // In single select, a focused cell of one row by one column can be merged. A
                    // cell spanning, for example, 2 rows sets mergeCell to false, so the next
                    // click splits it. A focused cell must exist here.
                    if (!mTableLayout!!.multiSelectMode) {
                        val focusedCell = mTableLayout!!.focusedCell!!
                        mergeCell.set(
                            focusedCell.rowSpan <= 1 && focusedCell.columnSpan <= 1
                        )
                    } else {
                        val selectedCells = mTableLayout!!.selectedCells
                        // Zero selected cells or several selected cells fall back to merge. Only a
                        // single selected cell decides the mode from its spans.
                        if (selectedCells.size != 1) {
                            mergeCell.set(true)
                            return@subscribe
                        }
                        val cellNode = selectedCells[0]
                        mergeCell.set(
                            cellNode.rowSpan <= 1 && cellNode.columnSpan <= 1
                        )
                    }
                }
            }
        )
    }

    val onColorChanged = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        labelColorChange(checkedId)
    }

    /**
     * Flips the select mode, goes back to merge, shows a hint for the new mode and posts code 2
     * with the new flag.
     */
    fun setMultiSelect(v: View) {
        multiSelect.set(!multiSelect.get())
        mergeCell.set(true)
        if (multiSelect.get()) {
            ToastUtils.showShort(v.context.getString(R.string.label_edit_txt_hint_multi_select))
        } else {
            ToastUtils.showShort(v.context.getString(R.string.label_edit_txt_hint_single_select))
        }
        RxBus.getDefault()
            .post(LabelCellEvent(2, multiSelect.get()))
    }
}
