/*
 * Draws a resizable geometric label (oval, circle, rectangle, rounded rectangle or line) inside
 * the label frame. Edits arrive through the expand handles or the double-click dialog. Each path
 * changes the shared label and then calls onSetLabel, which clamps the size, sets the down handle
 * and has the inner ShapeView rebuild its paint and size and redraw. ShapeView reads the outer
 * label directly when it draws.
 */
package com.symenex.print.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.symenex.data.entity.Label
import com.symenex.data.entity.LabelShape
import com.symenex.print.common.LabelBoardManager
import com.symenex.print.ui.printer.dialog.LabelEditDialog
import com.symenex.print.ui.printer.dialog.LabelShapDialog

@SuppressLint("ViewConstructor")
class LabelShapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LabelView<LabelShape>(context, attrs, defStyleAttr) {


    /**
     * Child view that does the drawing; it is added to the frame at the end of init.
     */
    private val shapeView = ShapeView(context)

    init {
        label = LabelShape()
        setZoomAble(false)
        setDeleteAble(true)
        setRotateAble(false)
        setExpandXAble(true)
        setExpandYAble(true)
        setDownAble(true)
        setExpandXListener({ value ->
            label.width += value
            onSetLabel(label)
        })

        setExpandYListener({ value ->
            // shape type 5 is a line: vertical expansion changes its thickness
            if (label.shapType == 5) {
                label.borderWidth += value
            } else {
                label.height += value
            }
            onSetLabel(label as LabelShape)
        })
        addView(shapeView)
    }


    inner class ShapeView(context: Context) : View(context) {

        private val paint = Paint()
        private val rectF = RectF()
        private val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(100, 100)


        init {
            setLayerType(LAYER_TYPE_SOFTWARE, paint)
            paint.isAntiAlias = true
            invalidate()
        }


        /**
         * Rebuilds the paint from the label and resizes the view to the label's width and height,
         * truncated to whole pixels; onSetLabel calls it after every change.
         */
        fun updateView() {
            // Filled shapes use the fill colour and leave the stroke width untouched; outlined
            // shapes stroke with the border colour and border width.
            if (label.isFill) {
                paint.color = label.fillColor
                paint.style = Paint.Style.FILL
            } else {
                paint.color = label.borderColor
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = label.borderWidth.toFloat()
            }
            if (label.isDotted) {
                // Dash and gap lengths are both dottedSpace, so a value of 4 gives 4 px drawn,
                // then 4 px skipped.
                paint.pathEffect = DashPathEffect(
                    floatArrayOf(label.dottedSpace.toFloat(), label.dottedSpace.toFloat()),
                    0.0f
                )
            } else {
                paint.pathEffect = null
            }
            when (label.shapType) {
                5 -> {

                }
                else -> {

                }
            }
            params.width = label.width.toInt()
            params.height = label.height.toInt()
            layoutParams = params
            invalidate()
        }


        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // Half the border width is inset on every side because a stroke is centred on the
            // geometry; with width 100 and border 4, the outline is drawn along 2..98 and its
            // outer edge lands on 0..100.
            val padding = (label.borderWidth / 2.0f)
            when (label.shapType) {
                // oval
                1 -> {
                    rectF.set(padding, padding, label.width - padding, label.height - padding)
                    canvas.drawOval(rectF, paint)
                }
                // circle
                2 -> {
                    // The circle's diameter follows the width only; the height is not used.
                    canvas.drawCircle(
                        label.width / 2.0f,
                        label.width / 2.0f, label.width / 2.0f - padding, paint
                    )
                }
                // rectangle
                3 -> {
                    canvas.drawRect(padding, padding, label.width - padding, label.height - padding, paint)
                }
                // rounded rectangle
                4 -> {
                    rectF.set(padding, padding, label.width - padding, label.height - padding)
                    canvas.drawRoundRect(rectF, label.radius.toFloat(), label.radius.toFloat(), paint)
                }
                // line
                5 -> {
                    // The line runs across the full width at y = padding, so a stroke of
                    // borderWidth fills the band from 0 to borderWidth.
                    canvas.drawLine(
                        0.0f,
                        padding,
                        label.width,
                        padding,
                        paint
                    )
                }
            }
        }
    }


    override fun onSetLabel(label: LabelShape) {
        // Both dimensions are clamped to at least 60, also for a line, whose visible thickness
        // comes from borderWidth instead.
        label.width = if (label.width < 60f) 60f else label.width
        label.height = if (label.height < 60f) 60f else label.height

        super.onSetLabel(label)
        minimumHeight = 1
        // A line gets no down handle; every other shape type shows it.
        if (label.shapType == 5) {
            setDownAble(false)
        } else {
            setDownAble(true)
        }

        shapeView.updateView()
    }

    override fun onDoubleClick(view: LabelView<*>, x: Int, y: Int) {
        // Set by the dialog callback so that a history entry is added on dismiss only when the
        // dialog actually changed the label.
        var update = false
        val dialog = LabelShapDialog(view.context)
        dialog.onSetLabel(label)
        dialog.labelListener = (object : LabelEditDialog.LabelListener {
            override fun onLabelUpdate(label: Label?) {
                update = true
                onSetLabel(label as LabelShape)

            }
        })
        dialog.setOnDismissListener {
            if (update) {
                LabelBoardManager.HISTORY.addHistory(label)
            }
        }
        dialog.setWindowDimAmount(0.2f)
        dialog.showOnBottom()
    }
}
