/*
 * Shows a table label as a grid of cells inside a movable label view, and lets the user resize it
 * and edit a tapped cell. Every change goes through onSetLabel, which pushes the label's column
 * count, border width and size into the grid and hands the label to the adapter. A double click
 * maps the touch point to a cell index and opens the form dialog. That dialog's updates return
 * through onSetLabel and are recorded to history once the dialog closes.
 */
package com.symenex.print.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.symenex.data.entity.Label
import com.symenex.data.entity.LabelForm
import com.symenex.print.common.LabelBoardManager
import com.symenex.print.ui.adapter.LabelFormAdapter
import com.symenex.print.ui.printer.dialog.LabelEditDialog
import com.symenex.print.ui.printer.dialog.LabelFormDialog
import app.util.ResourceUtils

@SuppressLint("ViewConstructor")
class LabelFormView : LabelView<LabelForm> {

    private val gridView: UnblockGridView
    /**
     * Kept as a field so onSetLabel can change width and height in place and then assign it back
     * to the grid.
     */
    private val gridParam: FrameLayout.LayoutParams
    private val adapter: LabelFormAdapter

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        label = LabelForm()
        setDeleteAble(true)
        setRotateAble(false)
        setDownAble(true)
        // Width changes only when the result stays above 60; e.g. width 100 with a step of -50
        // would give 50, so the step is ignored.
        setExpandXListener({
            if (label.width + it > 60) {
                label.width += it
                onSetLabel(label)
            }
        })
        setExpandYListener({
            if (label.height + it > 60) {
                label.height += it
                onSetLabel(label)
            }
        })

        // The grid, its params and the adapter must exist before onSetLabel below runs, since it
        // writes to all three.
        gridView = UnblockGridView(context)
        gridParam = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gridView.layoutParams = gridParam
        // Starting form of 2 rows by 2 columns, 60 by 40 dp, shown before any other label is
        // applied.
        val _form = LabelForm()
        _form.rowCount = 2
        _form.columnCount = 2
        _form.width = ResourceUtils.dpToPx(60F).toFloat()
        _form.height = ResourceUtils.dpToPx(40F).toFloat()
        adapter = LabelFormAdapter(_form)
        gridView.setAdapter(adapter)
        onSetLabel(_form)
        addView(gridView)
    }

    override fun onSetLabel(label: LabelForm) {
        super.onSetLabel(label)
        gridView.numColumns = label.columnCount
        gridView.gravity = label.gravity
        // Spacing and padding equal to borderWidth leave gaps around each cell, and this black
        // background fills them.
        gridView.setBackgroundColor(Color.BLACK)
        gridView.horizontalSpacing = label.borderWidth
        gridView.verticalSpacing = label.borderWidth
        gridView.setPadding(
            label.borderWidth,
            label.borderWidth,
            label.borderWidth,
            label.borderWidth
        )
        gridParam.width = label.width.toInt()
        gridParam.height = label.height.toInt()
        gridView.layoutParams = gridParam
        adapter.setLabel(label)
        adapter.notifyDataSetChanged()
    }

    override fun onDoubleClick(view: LabelView<*>, x: Int, y: Int) {
        val borderWidth = label.borderWidth
        var clickX = x
        var clickY = y
        //判断点击位置索引
        val cellWidth = label.cellWidth.toFloat()
        val cellHeight = label.cellHeight.toFloat()
        // Subtracts the borders left of the tap, counted as one per cell passed plus the outer
        // one; e.g. x 120, cell width 50, border 2 gives 120 - 3.4 * 2 = 113.
        clickX = (clickX - (clickX / cellWidth + 1) * borderWidth).toInt()
        clickY = (clickY - (clickY / cellHeight + 1) * borderWidth).toInt()

        // Row-major index: with the numbers above, column 113 / 50 = 2, and a y in row 0 gives
        // index 2.
        val index = (clickX / cellWidth).toInt() + (clickY / cellHeight).toInt() * label.columnCount
        // Set by any update, so dismissing the dialog writes at most one history entry for the
        // whole edit.
        var hasChange = false
        val dialog = LabelFormDialog(context, object : LabelEditDialog.LabelListener {
            override fun onLabelUpdate(label: Label?) {
                hasChange = true
                onSetLabel(label as LabelForm)
            }
        }, label, index)
        dialog.setOnDismissListener {
            if (hasChange) {
                LabelBoardManager.HISTORY.addHistory(label)//更新历史记录
            }
        }
        dialog.onSetLabel(label)
        dialog.setWindowDimAmount(0.2F)
        dialog.showOnBottom()
    }

}
