/*
 * Card that draws dashed guide lines along the edges of its focused child while that child is
 * dragged. When a child has focus, touches go through dispatchOnTouchEventMoveChild, which still
 * dispatches them normally. On ACTION_MOVE it also snapshots the child's position, size, rotation
 * and pivot, and onDraw draws the guides from that snapshot. ACTION_UP or ACTION_CANCEL clears the
 * flag, so the next redraw leaves the lines out.
 */
package com.symenex.print.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.cardview.widget.CardView

/**
 * 标签纸组件容器View
 * 重写dispatchTouchEvent。实现在Child MOVE的时候绘制辅助线
 */
class LabelContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Orange dashed stroke, 2 px wide, with 8 px dashes and 8 px gaps.
     */
    private val paint = Paint().apply {
        color = Color.rgb(255, 143, 0)
        strokeWidth = 2f
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
    }

    //position
    private var shouldDrawAlignmentLine = false

    private var childX = 0f
    private var childY = 0f
    private var childW = 0f
    private var childH = 0f
    private var childRotation = 0f

    private var childPivotX = 0f
    private var childPivotY = 0f

    init {
        cardElevation = 20f
        maxCardElevation = 30f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (shouldDrawAlignmentLine) {
            canvas?.run {
                save()
                // The pivot is relative to the child, so the child's x and y, which include its
                // translation, are added to rotate about the same point in this view's
                // coordinates. The guides therefore tilt with the child.
                rotate(childRotation, childPivotX + childX, childPivotY + childY)
                // Lines run from -height to width + height, past the card's edges, so they still
                // reach across after rotation. The first two mark the child's top and bottom, the
                // next two its left and right.
                drawLine(-height.toFloat(), childY, width.toFloat() + height, childY, paint)
                drawLine(
                    -height.toFloat(),
                    childY + childH,
                    width.toFloat() + height,
                    childY + childH,
                    paint
                )
                drawLine(childX, -width.toFloat(), childX, height.toFloat() + width, paint)
                drawLine(
                    childX + childW, -width.toFloat(), childX + childW, height.toFloat() + width, paint
                )
                restore()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Without a focused child there is nothing to track, so the plain dispatch runs.
        return if (ev != null && focusedChild != null) {
            dispatchOnTouchEventMoveChild(ev)
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    private fun dispatchOnTouchEventMoveChild(event: MotionEvent): Boolean {
        // 复写onTouchEvent 可以在当前group onDraw中获取运动的view轮廓、刷新两个角度的辅助线
        val dispatchTouchEvent = super.dispatchTouchEvent(event)
        // Guides update only when a child consumed the event or the gesture is cancelled;
        // ACTION_UP and ACTION_CANCEL hide them, and every such event redraws.
        if (dispatchTouchEvent || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    shouldDrawAlignmentLine = true
                    focusedChild.run {
                        childX = x
                        childY = y

                        childW = width.toFloat()
                        childH = height.toFloat()

                        childRotation = rotation
                        childPivotX = pivotX
                        childPivotY = pivotY
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    shouldDrawAlignmentLine = false
                }
            }
            invalidate()
        }
        return dispatchTouchEvent
    }
}
