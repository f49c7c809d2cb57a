/*
 * Shows a LabelForm as a table: an UnblockGridView filled by LabelFormAdapter, resized with the
 * zoom handle. The adapter starts on a placeholder 2x2 form until onChanged swaps in the real
 * label and applies columns, spacing, size and position. A short tap becomes a cell index, is
 * stored in adapter.selectedIndex and is posted as LabelFormCellSelectEvent through RxBus. A quick
 * second tap on the selected cell while focused opens a text dialog. Losing focus resets the
 * selection to -1.
 */
package com.symenex.gprinter.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.symenex.gprinter.entity.LabelForm
import com.symenex.gprinter.entity.event.LabelFormCellSelectEvent
import com.symenex.gprinter.ui.adapter.LabelFormAdapter
import com.symenex.gprinter.ui.dialog.TextInputDialog
import com.symenex.gprinter.utils.ViewUtils
import xyz.mxlei.mvvmx.bus.RxBus

@SuppressLint("ViewConstructor")
class LabelFormView(context: Context, label: LabelForm) : LabelView<LabelForm>(context, label) {

    private val gridView: UnblockGridView
    private val gridParam: FrameLayout.LayoutParams

    private val adapter: LabelFormAdapter


    init {
        isDownAble = true
        isZoomAble = true
        zoomImageView.setOnTouchListener(object : OnTouchListener {
            private var downX = 0f
            private var downY = 0f
            private var downW = 0
            private var downH = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        downW = width
                        downH = height
                    }
                    MotionEvent.ACTION_MOVE -> {
                        var b = false
                        // Sizes are truncated to whole pixels and written only when changed and at
                        // least the view's minimum. Any accepted change goes through
                        // notifyLabelChanged.
                        var newW = (downW + event.rawX - downX).toInt()
                        var newH = (downH + event.rawY - downY).toInt()

                        if (label.width.toInt() != newW && newW >= minimumWidth) {
                            label.width = newW.toFloat()
                            b = true
                        }
                        if (label.height.toInt() != newH && newH >= minimumHeight) {
                            label.height = newH.toFloat()
                            b = true
                        }
                        if (b) {
                            notifyLabelChanged()
                        }
                    }
                }
                return true
            }
        })

        gridView = UnblockGridView(context)
        gridParam = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gridView.layoutParams = gridParam

        // A placeholder of 60x40 dp gives the adapter data before the first onChanged.
        val label1 = LabelForm()
        label1.rowCount = 2
        label1.columnCount = 2
        label1.width = ViewUtils.dpToPx(60f).toFloat()
        label1.height = ViewUtils.dpToPx(40f).toFloat()
        adapter = LabelFormAdapter(label1)
        gridView.adapter = adapter
        addView(gridView)
    }


    override fun onChanged(label: LabelForm) {
        x = label.x
        y = label.y
        rotation = label.rotation
        gridView.numColumns = label.columnCount
        gridView.gravity = label.gravity
        // The background, spacing and padding together make every gap between and around the cells
        // a black border borderWidth wide.
        gridView.setBackgroundColor(Color.BLACK)
        gridView.horizontalSpacing = label.borderWidth
        gridView.verticalSpacing = label.borderWidth
        gridView.setPadding(label.borderWidth, label.borderWidth, label.borderWidth, label.borderWidth)

        gridParam.width = label.width.toInt()
        gridParam.height = label.height.toInt()
        // Reassigning the params requests layout for the new size.
        gridView.layoutParams = gridParam
        adapter.label = label
        adapter.notifyDataSetChanged()
    }


    override fun onDoubleClick(view: LabelView<*>, x: Int, y: Int) {
        val form = label.value!!

        val xNum: Int =
            ((x - form.borderWidth) / (form.cellWidth + form.borderWidth)).toInt()
        val yNum: Int =
            ((y - form.borderWidth) / (form.cellHeight + form.borderWidth)).toInt()
        val index: Int = yNum * form.columnCount + xNum

    }

    /**
     * mTouchDownTime holds the last ACTION_DOWN, and a move sets it to zero. mClickTime holds the
     * last accepted tap.
     */
    private var mTouchDownTime = 0L
    private var mClickTime = 0L

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val form = label.value!!
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_MOVE -> {
                // With a zero start, the elapsed time at ACTION_UP is the whole epoch time, so a
                // drag never counts as a tap.
                mTouchDownTime = 0L
            }
            MotionEvent.ACTION_DOWN -> {
                mTouchDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                if (System.currentTimeMillis() - mTouchDownTime < 200) {

                    // Example: borderWidth 2, cellWidth 50, cellHeight 30, 3 columns, tap at (110,
                    // 40). xNum = 108/52 gives 2, yNum = 38/32 gives 1, so index = 5. A border
                    // strip counts toward the cell before it.
                    val x = event.x
                    val y = event.y
                    //根据点击位置扣除边框宽度后计算单元格索引
                    val xNum = ((x - form.borderWidth)
                            / (form.cellWidth + form.borderWidth)).toInt()
                    val yNum = ((y - form.borderWidth)
                            / (form.cellHeight + form.borderWidth)).toInt()
                    val index = yNum * form.columnCount + xNum
                    // This check runs before the selection update, so a first tap only selects the
                    // cell. Editing needs the cell already selected, focus, and the last tap under
                    // 300 ms ago.
                    if (hasFocus() && index == adapter.selectedIndex && System.currentTimeMillis() - mClickTime < 300) {
                        TextInputDialog(context)
                            .setInputContent(form.contents.get(index) ?: "")
                            .setInputListener {
                                form.contents.put(index, it)
                                RxBus.getDefault().post(LabelFormCellSelectEvent(index))
                                adapter.notifyDataSetChanged()
                            }
                            .show()
                    }
                    // The event fires only when the selection changes, and 200 ms later if the
                    // view is unfocused.
                    if (adapter.selectedIndex != index) {
                        adapter.selectedIndex = index
                        if (hasFocus()) {
                            RxBus.getDefault().post(LabelFormCellSelectEvent(index))
                        } else {
                            postDelayed({RxBus.getDefault().post(LabelFormCellSelectEvent(index))},200)
                        }
                    }
                    mClickTime = System.currentTimeMillis()
                }
            }
        }
        // Every action still reaches the base LabelView handling.
        return super.onTouchEvent(event)
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // After refocusing, the next tap counts as a new selection and posts again.
        if (!gainFocus)adapter.selectedIndex = -1
    }

}
