/*
 * Turns one-finger drags and two-finger pinches into translation and uniform scale of the first
 * child, but only while gestureScale is true; otherwise FrameLayout handles touches. ACTION_DOWN
 * records the raw screen position and the child's translation, and each move sets the translation
 * to that start value plus the finger's raw offset. A second finger switches to zoom mode, storing
 * the child's scale and the finger spacing. Each move then scales by the ratio of current to
 * starting spacing. Lifting any finger returns to idle, so neither pan nor zoom resumes until a
 * new ACTION_DOWN.
 */
package com.symenex.print.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.atan2
import kotlin.math.sqrt

abstract class LabelBoardGestureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    //是否处理手势
    var gestureScale = false

    //触摸状态 0 无事件 1 移动 2 缩放
    private var moveType: Int = 0

    //缩放两指间距
    private var zoomSpacing = 0f

    private var zoomTranslateX = 0f
    private var zoomTranslateY = 0f

    private var zoomDownRawX = 0f
    private var zoomDownRawY = 0f

    //按下时对被移动/缩放 子view的tx和ty
    private var zoomDownChildTranslateX = 0f
    private var zoomDownChildTranslateY = 0f

    //缩放比例
    private var zoomScale = 1f
    private var zoomDownChildScale = 1f

    init {
        // 只有加了这一句才会监听触摸事件，默认是不监听的
        isClickable = true
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The disallow request travels up the parent chain, so ancestors such as a scroll view
        // stop intercepting and this view keeps receiving the moves.
        if (gestureScale) {
            super.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    //平移Label Board到指定位置
    private fun translateLabelBoard(translateX: Float, translateY: Float) {
        getChildAt(0)?.translationX = translateX
        getChildAt(0)?.translationY = translateY
        invalidate()
    }

    //缩放Label Board到指定大小
    private fun scaleLabelBoard(scale: Float) {
        getChildAt(0)?.scaleX = scale
        getChildAt(0)?.scaleY = scale
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!gestureScale) {
            return super.onTouchEvent(event)
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                moveType = 1
                zoomDownRawX = event.rawX
                zoomDownRawY = event.rawY
                zoomDownChildTranslateX = getChildAt(0).translationX
                zoomDownChildTranslateY = getChildAt(0).translationY
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                moveType = 2
                zoomDownChildScale = getChildAt(0)?.scaleX ?: 0f
                zoomSpacing = getSpacing(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (moveType == 1) {
                    zoomTranslateX =
                        zoomDownChildTranslateX + event.rawX - zoomDownRawX
                    zoomTranslateY =
                        zoomDownChildTranslateY + event.rawY - zoomDownRawY
                    translateLabelBoard(zoomTranslateX, zoomTranslateY)
                } else if (moveType == 2) {
                    // For example, scale 1.0 at pointer down with the fingers 200 px apart, now
                    // 300 px apart, gives 1.5.
                    zoomScale = zoomDownChildScale * getSpacing(event) / zoomSpacing
                    scaleLabelBoard(zoomScale)
                }
            }

            MotionEvent.ACTION_UP -> {
                moveType = 0
            }

            MotionEvent.ACTION_POINTER_UP -> {
                moveType = 0
            }

            else -> {
                // 其他事件
            }
        }
        // Because the view is clickable, super returns true, which keeps the rest of this
        // gesture's events coming here.
        return super.onTouchEvent(event)
    }

    //计算两指距离
    private fun getSpacing(event: MotionEvent): Float {
        // Uses the first two pointers only, so a third finger does not change the spacing.
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt(x * x + y * y.toDouble()).toFloat()
    }

    //获取两指在X轴的旋转角度
    private fun getDegree(event: MotionEvent): Float {
        val deltaX = (event.getX(0)
                - event.getX(1)).toDouble()
        val deltaY = (event.getY(0)
                - event.getY(1)).toDouble()
        return Math.toDegrees(atan2(deltaY, deltaX)).toFloat()
    }
}
