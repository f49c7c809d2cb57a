/*
 * Shows a LabelForm as a resizable, editable grid by turning each form item into a TableCell whose
 * view is a LabelElementView, then keeping those items in step with what the user does to the
 * table. Dragging the zoom handle changes the label's width and height. Clicks and double-clicks
 * on the table create missing items and edit text. LabelCellEvent messages from RxBus, received
 * only while the view is attached, drive merging, splitting, text, font, spacing and alignment
 * changes. Helpers that write to items find them by the cell's top-left row and column, so
 * ensureCellItem must have run for a cell before its text or gravity is set.
 */
package com.symenex.gprinter.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import app.printing.InputDialog
import com.github.lorvotra.tablelayout.TableCell
import com.symenex.gprinter.R
import com.symenex.gprinter.entity.LabelForm
import com.symenex.gprinter.entity.LabelFormItem
import com.symenex.gprinter.entity.LabelText
import com.symenex.gprinter.entity.event.LabelBoardEvent
import com.symenex.gprinter.entity.event.LabelCellEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.github.lorvotra.tablelayout.TableLayout
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * A label board element that wraps a TableLayout and keeps the LabelForm's items in step with the
 * table's cells.
 */
class ZoomableLabelTable(context: Context, label: LabelForm) : LabelItemView(context, label) {

    /**
     * Resizes from a drag on the zoom handle: the new size is the size at ACTION_DOWN plus the
     * pointer's raw travel. For example, with width 200 and the finger going down at rawX 100 and
     * moving to 130, newWidth is 230.
     */
    private val resizeTouchListener = object : View.OnTouchListener {
        private var startRawX = 0f
        private var startRawY = 0f

        private var startWidth = 0
        private var startHeight = 0

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // ACTION_MASK removes the pointer-index bits, so the DOWN, MOVE and UP constants still
            // match when more than one finger is on the screen.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    startRawX = event.rawX
                    startRawY = event.rawY

                    // Inside the object expression, width and height resolve to the enclosing
                    // view, so this records the whole element's size and not the handle's.
                    startWidth = width
                    startHeight = height
                }
                MotionEvent.ACTION_MOVE -> {
                    mAlignLineEnable = true

                    // toInt truncates toward zero, so fractional pointer travel is dropped before
                    // the size is compared with the label.
                    val newWidth = (startWidth + event.rawX - startRawX).toInt()
                    val newHeight = (startHeight + event.rawY - startRawY).toInt()

                    var requestLayout = false
                    // Each axis is updated on its own. A size below the minimum, or one that
                    // truncates to the stored value, leaves that axis unchanged.
                    if (label.width.toInt() != newWidth && newWidth >= minimumWidth) {
                        label.width = newWidth.toFloat()
                        requestLayout = true
                    }

                    if (label.height.toInt() != newHeight && newHeight >= minimumHeight) {
                        label.height = newHeight.toFloat()
                        requestLayout = true
                    }

                    // refreshLabel runs at most once per move event, and only if at least one axis
                    // changed.
                    if (requestLayout) {
                        refreshLabel()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    mAlignLineEnable = false

                    // One board event is posted per gesture, when the finger lifts, rather than on
                    // every move.
                    RxBus.getDefault().post(LabelBoardEvent(33))
                }
            }
            // The listener returns true for every action, ACTION_DOWN included, so the handle
            // keeps getting the MOVE and UP events of the same gesture.
            return true
        }
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order. resizeTouchListener is
     * already set here, but table does not exist yet, so this block must not touch it.
     */
    init {
        setZoomAble(true)

        zoomImageView.setOnTouchListener(resizeTouchListener)
    }

    private val logTag = "ZYW"

    /**
     * This is created before the second init block, which fills it with cells and installs it as
     * the content view.
     */
    private val table = TableLayout(context)

    /**
     * 当前标签边框颜色
     */
    private var lineColor = Color.BLACK

    /**
     * A single click waits 200 ms, then on the main thread creates the cell's item if needed and
     * posts event 3. The listener returns false, and the subscription is not kept.
     */
    init {
        table.setOnItemClickListener { cell ->
            Observable.just(1)
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    ensureCellItem(cell)
                    postCellEvent(cell)
                }
            false
        }
        // A double click is ignored while the label is locked or the table is in multi-select
        // mode. Otherwise it makes sure the cell has an item and opens the text dialog, because
        // the text passed is null.
        table.setOnItemDoubleClickListener { cell ->
            if (labelLocked) return@setOnItemDoubleClickListener false
            if (table.multiSelectMode) return@setOnItemDoubleClickListener false

            ensureCellItem(cell!!)
            applyCellText(cell, null)
            true
        }
        table.setConsumeTouchEvent(false)

        val singleCellItems = label.items.filter { it.rowSpan == 1 && it.columnSpan == 1 }
        // One cell is built per form item, and a null span becomes 1. Items without a textItem
        // give a cell with no view. A text item has enable set to false before it is wrapped in a
        // LabelElementView.
        val cellList = label.items.map {
            TableCell(it.row, it.column).apply {
                rowSpan = it.rowSpan ?: 1
                columnSpan = it.columnSpan ?: 1
                gravity = it.gravity

                if (it.textItem != null) {
                    it.textItem?.apply {
                        enable = false
                    }
                    view = LabelElementView(context, it.textItem!!)
                }
            }
        }
        table.setTableCellData(cellList)

        // hide the cells covered by a merged cell
        val labeledCellList = cellList.filter { it.view != null }
        // Keeps only cells that have a view and span more than one row or column.
        val spanCellList = labeledCellList.filter { !(it.rowSpan <= 1 && it.columnSpan <= 1) }
        spanCellList.forEach { cell ->
            for (row in cell.row until cell.row + cell.rowSpan) {
                // Every position the span covers is hidden except the anchor itself. For example,
                // a cell at (1,2) with rowSpan 2 and columnSpan 2 hides (1,3), (2,2) and (2,3).
                for (column in cell.column until cell.column + cell.columnSpan) {
                    if (row != cell.row || column != cell.column) {
                        val child = table.getCellView(row, column)
                        child?.visibility = View.INVISIBLE
                    }
                }
            }
        }
        // The table is installed only after its cells and views are set and the covered positions
        // are hidden.
        setContentView(table)
    }

    /**
     * The gravity is stored on the item before the table is updated. The !! requires the item to
     * exist, which ensureCellItem provides.
     */
    private fun setCellGravity(cell: TableCell, gravity: Int) {
        val item = findItem(cell)!!
        item.gravity = gravity

        table.setCellGravity(cell, gravity)
    }

    /**
     * Writes the text to the item's textItem, if it has one, and to the cell's view, then posts
     * event 3. The item must exist because of the !!.
     */
    private fun setCellText(cell: TableCell, text: String) {
        val item = findItem(cell)!!
        item.textItem?.content = text

        (cell.view as? LabelElementView)?.run {
            textView.text = text
        }
        postCellEvent(cell)
    }

    /**
     * Event code 3 carries this table and the cell. The subscriber in onAttachedToWindow has no
     * branch for 3, so this view does not react to its own posts.
     */
    private fun postCellEvent(cell: TableCell?) {
        RxBus.getDefault().post(LabelCellEvent(3, table, cell))
    }

    /**
     * Matches only on the top-left position, so a merged cell is found through its anchor. It
     * returns null when label.value is null, and it returns the first item if two items share a
     * position.
     */
    private fun findItem(cell: TableCell): LabelFormItem? {
        val items = (label.value as LabelForm?)?.items ?: return null

        return items.firstOrNull { it.row == cell.row && it.column == cell.column }
    }

    /**
     * The horizontal and vertical flags are OR-ed together; for example, END with CENTER_VERTICAL
     * gives a single gravity value. In multi-select mode every selected cell is updated, and an
     * empty selection shows a toast and stops. Otherwise only the focused cell is updated.
     */
    private fun applyCellGravity(cell: TableCell, gravity: Int, verticalGravity: Int) {
        val verticalGravity: Int = gravity or verticalGravity

        if (table.multiSelectMode) {
            val selectedCells = table.selectedCells
            if (selectedCells.isEmpty()) {
                ToastUtils.showShort(R.string.label_no_cell_selected)
                return
            }
            for (item in selectedCells) {
                setCellGravity(item, verticalGravity)
            }
        } else {
            // Outside multi-select, only the focused cell changes; a cell that is not the focused
            // one returns before any event is posted.
            if (cell == table.focusedCell) {
                setCellGravity(cell, verticalGravity)
            } else {
                return
            }
        }

        // The event names the passed cell even when the change was applied to a multi-selection.
        postCellEvent(cell)
    }

    /**
     * In multi-select mode, block runs on each selected cell whose view is a LabelElementView, and
     * other cells are skipped. The toast and early return happen only when the selection is empty
     * and cell is null. Outside multi-select, block runs only for the focused cell, and the event
     * is posted only when postCellEvent is true.
     */
    private fun applyToCellViews(cell: TableCell?, block: (LabelElementView) -> Unit, postCellEvent: Boolean) {
        if (table.multiSelectMode) {
            val selectedCells = table.selectedCells
            if (selectedCells.isEmpty() && cell == null) {
                ToastUtils.showShort(R.string.label_no_cell_selected)
                return
            }

            for (item in selectedCells) {
                val labelElementView = item.view as? LabelElementView
                labelElementView?.run(block)
            }
        } else {
            if (cell == table.focusedCell) {
                val labelElementView = cell?.view as? LabelElementView
                if (labelElementView != null) {
                    block.invoke(labelElementView)
                } else {
                    ToastUtils.showShort(R.string.label_no_cell_selected)
                }
            } else {
                return
            }
        }
        if (postCellEvent) {
            postCellEvent(cell)
        }
    }

    /**
     * Non-null text is applied directly. Null opens an InputDialog filled with the current
     * content, or "" if there is none, and the dialog's result is cast to String and applied on
     * done.
     */
    private fun applyCellText(cell: TableCell, text: String?) {
        if (text != null) {
            setCellText(cell, text)
        } else {
            val item = findItem(cell)
            InputDialog(context)
                .setInputText(item?.textItem?.content ?: "")
                .setDoneListener {
                    setCellText(cell, it as String)
                }
                .show()
        }
    }

    /**
     * Creates state only for cells that have no item: a disabled LabelText inside a new
     * LabelFormItem at the cell's position, added to the form's items when label.value is set. The
     * cell also gets a fresh LabelElementView, which is installed in the table.
     */
    private fun ensureCellItem(cell: TableCell) {
        if (findItem(cell) == null) {
            KLog.i(logTag, "init cell")

            val cellText = LabelText().apply {
                enable = false
            }
            val item = LabelFormItem(cell.row, cell.column).apply {
                textItem = cellText
            }

            (label.value as LabelForm?)?.items?.add(item)

            cell.apply {
                view = LabelElementView(context, item.textItem!!)
            }
            table.setCellView(cell.view!!, cell)
        }
    }

    /**
     * Copies position, rotation and size from the form. The size goes into the table's layout
     * params, and requestLayout then applies it together with the new border, grid counts and
     * color.
     */
    fun bindLabel(label: LabelForm) {
        x = label.x
        y = label.y
        rotation = label.rotation.toFloat()

        // A color of 0 gives black borders, and any other value gives red.
        val labelLineColor = if (label.color == 0) Color.BLACK else Color.RED
        if (lineColor != labelLineColor) {
            lineColor = labelLineColor
        }

        val tableLp = table.layoutParams
        tableLp.width = label.width.toInt()
        tableLp.height = label.height.toInt()

        table.apply {
            setColor(lineColor)
            setBorderWidth(label.borderWidth)
            setColumnCount(label.columnCount)
            setRowCount(label.rowCount)

            requestLayout()
        }
    }

    /**
     * Held so that onDetachedFromWindow can dispose the bus subscription.
     */
    private var subscription: Disposable? = null

    /**
     * Each attach subscribes anew. The branches do not check which table an event was meant for,
     * so every attached instance applies it to its own selection or focused cell.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscription = RxBus.getDefault()
            .toObservable(LabelCellEvent::class.java)
            .subscribe {
                when (it.event) {
                    // merge the selected cells
                    0 -> {
                        val selectedCells = table.selectedCells
                        if (selectedCells.isEmpty()) return@subscribe
                        // After the table merges the cells, the anchor's new spans are copied onto
                        // its item. For example, with a selection (3,4) then (2,3), the anchor
                        // becomes (2,3). If the anchor has no item, the spans are not stored.
                        table.mergeCells(selectedCells)
                        // The anchor starts as the first selected cell and is replaced by any cell
                        // that is not at or beyond it on both compared values.
                        var span = selectedCells.first()
                        for (cell in selectedCells) {
                            if (cell.row >= span.row && cell.column >= span.column) {
                                continue
                            }
                            span = cell
                        }
                        findItem(span)?.apply {
                            rowSpan = span.rowSpan
                            columnSpan = span.columnSpan
                        }
                        RxBus.getDefault().post(LabelBoardEvent(33))
                    }
                    // split the selected cells
                    1 -> {
                        // Outside multi-select, only the focused cell is split.
                        val selectedCells: List<TableCell> = if (table.multiSelectMode) table.selectedCells else listOf(table.focusedCell)
                        table.splitCells(selectedCells)

                        (labelValue as LabelForm).items.forEach { item ->
                            val cell = selectedCells.firstOrNull { it.row == item.row && it.column == item.column }
                            if (cell != null) {
                                item.apply {
                                    rowSpan = cell.rowSpan
                                    columnSpan = cell.columnSpan
                                }
                            }
                        }

                        // Every blank 1x1 item in the whole form is then removed, not only the
                        // split ones. iterator.remove deletes during the walk without a
                        // ConcurrentModificationException.
                        val iterator = (labelValue as LabelForm).items.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.textItem?.content.isNullOrEmpty() && item.rowSpan == 1 && item.columnSpan == 1) {
                                iterator.remove()
                            }
                        }

                        RxBus.getDefault().post(LabelBoardEvent(33))
                    }
                    // multi-select mode
                    2 -> {
                        // Switching the mode in either direction also clears the selection.
                        table.multiSelectMode = it.param as Boolean
                        table.clearSelection()
                    }
                    // edit the text of the focused cell
                    4 -> {
                        val cell: TableCell = it.param as TableCell
                        if (cell == table.focusedCell) {
                            applyCellText(cell, null)
                        }
                    }
                    // refresh a cell
                    5 -> {
                        // The cell's view is removed before the null check. A cell without a view
                        // is therefore left empty, while one with a view is put back.
                        val cell: TableCell = it.param as? TableCell ?: return@subscribe
                        table.removeCellView(cell)
                        val elementView = cell.view ?: return@subscribe
                        table.setCellView(elementView, cell)
                    }
                    // set the text of the focused cell
                    6 -> {
                        val cell: TableCell = it.param as TableCell
                        // A null text opens the input dialog, just as code 4 does. Either way,
                        // only the focused cell is changed.
                        val text: String? = it.param2 as String?
                        if (cell == table.focusedCell) {
                            applyCellText(cell, text)
                        }
                    }
                    // font size
                    7 -> {
                        val cell: TableCell? = it.param as TableCell
                        val deltaSize: Int = it.param2 as Int
                        applyToCellViews(cell, { view ->
                            val labelText = view.labelValue as LabelText
                            // The delta is added with no bounds, so a negative value shrinks the
                            // text; for example, 12 plus -2 gives 10. TextView.setTextSize(float)
                            // reads the value in sp.
                            labelText.fontSize = labelText.fontSize + deltaSize
                            view.textView.setTextSize(labelText.fontSize.toFloat())
                        }, true)
                    }
                    // bold
                    8 -> {
                        val cell: TableCell? = it.param as TableCell
                        val isSelected = it.param2 as Boolean
                        applyToCellViews(cell, { view ->
                            val labelText = view.labelValue as LabelText
                            // setLabelFontStyle(1) is skipped only when bit 1 is already set and
                            // isSelected is true. For example, fontStyle 5 with isSelected true
                            // skips the call, while fontStyle 4 makes it. The view is refreshed in
                            // every case.
                            if (labelText.fontStyle and 1 > 0 && isSelected) {
                                // 已有代表不需要应用
                            } else {
                                // 没有代表需要应用
                                labelText.setLabelFontStyle(1)
                            }
                            view.setBoldAndItalic(labelText)
                        }, true)
                    }
                    // italic
                    9 -> {
                        val cell: TableCell? = it.param as TableCell
                        val isSelected = it.param2 as Boolean
                        applyToCellViews(cell, { view ->
                            val labelText = view.labelValue as LabelText
                            // This is the same test on bit 4. For example, fontStyle 5 already has
                            // bit 4 set, while fontStyle 1 does not.
                            if (labelText.fontStyle and 4 > 0 && isSelected) {
                                // 已有代表不需要应用
                            } else {
                                // 没有代表需要应用
                                labelText.setLabelFontStyle(4)
                            }
                            view.setBoldAndItalic(labelText)
                        }, true)
                    }
                    // underline
                    10 -> {
                        val cell: TableCell? = it.param as TableCell
                        val isSelected = it.param2 as Boolean
                        applyToCellViews(cell, { view ->
                            val labelText = view.labelValue as LabelText
                            // This is the same test on bit 2. Underline and strike-through both
                            // refresh through setLine.
                            if (labelText.fontStyle and 2 > 0 && isSelected) {
                                // 已有代表不需要应用
                            } else {
                                // 没有代表需要应用
                                labelText.setLabelFontStyle(2)
                            }
                            view.setLine(labelText)
                        }, true)
                    }
                    // strike-through
                    11 -> {
                        val cell: TableCell? = it.param as TableCell
                        val isSelected = it.param2 as Boolean
                        applyToCellViews(cell, { view ->
                            val labelText = view.labelValue as LabelText
                            // This is the same test on bit 8, refreshed through setLine.
                            if (labelText.fontStyle and 8 > 0 && isSelected) {
                                // 已有代表不需要应用
                            } else {
                                // 没有代表需要应用
                                labelText.setLabelFontStyle(8)
                            }
                            view.setLine(labelText)
                        }, true)
                    }
                    // letter spacing
                    12 -> {
                        val cell: TableCell? = it.param as TableCell
                        val letterSpace: Float = it.param2 as Float
                        applyToCellViews(cell, { view ->
                            val labelText = view.labelValue as LabelText
                            // The model and view change only when the value differs. Spacing
                            // changes pass false, so no cell event is posted.
                            // TextView.letterSpacing is measured in ems.
                            if (labelText.letterSpace != letterSpace) {
                                labelText.letterSpace = letterSpace
                                view.textView.letterSpacing = letterSpace
                            }
                        }, false)
                    }
                    // line spacing
                    13 -> {
                        val cell: TableCell? = it.param as TableCell
                        val lineSpace: Float = it.param2 as Float
                        applyToCellViews(cell, { view ->
                            val labelText = view.labelValue as LabelText
                            if (labelText.lineSpace != lineSpace) {
                                labelText.lineSpace = lineSpace
                                // setLineSpacing keeps the current extra spacing and uses
                                // lineSpace as the multiplier.
                                view.textView.setLineSpacing(view.textView.lineSpacingExtra, lineSpace)
                            }
                        }, false)
                    }
                    // cell alignment
                    14 -> applyCellGravity(it.param as TableCell, Gravity.START, Gravity.CENTER_VERTICAL)
                    // Codes 14 to 16 give START, CENTER_HORIZONTAL and END, each combined with
                    // CENTER_VERTICAL inside applyCellGravity.
                    15 -> applyCellGravity(it.param as TableCell, Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL)
                    16 -> applyCellGravity(it.param as TableCell, Gravity.END, Gravity.CENTER_VERTICAL)
                }
            }
    }

    /**
     * Every change of the observed value rebinds the view, and the value must be a LabelForm.
     */
    override fun onChanged(value: Any) {
        bindLabel(value as LabelForm)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After disposal, no bus events reach this view until it is attached again.
        subscription?.dispose()
    }

    /**
     * Losing focus leaves multi-select mode and clears the selection, so later events act only on
     * a focused cell.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (!gainFocus) {
            table.multiSelectMode = false
            table.clearSelection()
        }
    }

    /**
     * Every touch is passed to the table first. The table's return value is ignored, and the base
     * class's result decides whether the event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        table.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
