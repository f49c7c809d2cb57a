/*
 * An abstract on-board label widget that the user can drag, rotate, resize and select by touch. It
 * keeps its state in a Label model. Handle images (delete, rotate, zoom, expandX, expandY, down)
 * get touch listeners. These report new sizes to caller-supplied callbacks or rotate the view
 * directly. Body touches move the view and tell taps from double taps. On release, changes are
 * written back to label and pushed to LabelBoardManager.HISTORY only when something changed. The
 * *Able flags both gate the handlers and decide which handles labelSelected and labelLocked show,
 * so changing a flag shows up only on the next selection or lock change.
 */
package com.symenex.print.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.symenex.data.entity.Label
import com.symenex.data.entity.event.LabelViewStateEvent
import com.symenex.print.R
import com.symenex.print.common.LabelBoardManager
import app.util.ResourceUtils
import xyz.mxlei.mvvmx.bus.RxBus
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Subclasses supply onDoubleClick and normally call onSetLabel with a concrete T; content they add
 * through addView becomes child 0, which onTouchEvent uses as the hit area.
 */
abstract class LabelView<T : Label>(context: Context, attrs: AttributeSet?, defStyleAttr: Int): FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared by every instance. It is read at construction and on each focus, selection and
         * tap event, so flipping it does not redraw existing views until their labelSelected
         * changes.
         */
        var multiply_select_mode = false
    }

    /**
     * Snap tolerance in degrees for the release handler. The bands are open, so 35° or 55° stays
     * as is while 36°–54° becomes 45°.
     */
    private val rotateAdaptDegree = 10
    /**
     * deleteAble starts true while the other flags start false, so only the delete handle works
     * before any setter or listener method runs.
     */
    private var deleteAble = true // 删除按钮能点击
    private var rotateAble = false // 旋转按钮能拖动
    private var zoomAble = false // 缩放按钮能拖动
    private var expandXAble = false // x轴拉伸按钮拖动
    private var expandYAble = false // y轴拉伸按钮拖动
    private var downAble = false // 下载按钮能点击

    private var rotateDegree = 0f
    private var downRotation = 0f // 按下时旋转角度
    /**
     * Shared by the two expand handlers; the zoom listener keeps its own field of the same name.
     */
    private var moveDistance = 0f

    /**
     * Replaced by the parent's size on every onMeasure, so values from setMaxWidth/setMaxHeight
     * last only until the next measure pass.
     */
    protected var maxWidth = 0f
    protected var maxHeight = 0f

    protected var delete: ImageView
    protected var rotate: ImageView
    protected var zoom: ImageView
    protected var expandX: ImageView
    protected var expandY: ImageView
    protected var down: ImageView
    var multiSelectImageView: ImageView

    /**
     * Reused by the body drag and three handle listeners, in raw screen coordinates for body and
     * zoom but handle-local coordinates for expandX/expandY, so one gesture's values are only
     * meaningful within that gesture.
     */
    private var downX = 0f // 按下时x坐标
    private var downY = 0f // 按下时y坐标
    private var downWidth = 0 // 拖拽时起始宽度
    private var downHeight = 0 // 拖拽时起始高度
    private var downTime = 0L // 按下时间
    private var upTime = 0L // 上次抬起时间

    /**
     * Starts as a plain Label cast to T until onSetLabel assigns the real one; every handler reads
     * and writes through this field.
     */
    var label = Label() as T

    init {
        View.inflate(context, R.layout.print_widget_label_view, this)
        // Both minimum dimensions are 40dp.
        minimumWidth = ResourceUtils.dpToPx(40f)
        minimumHeight = minimumWidth
        delete = findViewById(R.id.delete)
        rotate = findViewById(R.id.rotate)
        zoom = findViewById(R.id.zoom)
        expandX = findViewById(R.id.left_right)
        expandY = findViewById(R.id.up_down)
        down = findViewById(R.id.down)
        multiSelectImageView = findViewById(R.id.multi_select)
        isFocusable = true
        isFocusableInTouchMode = true
        multiSelectImageView.visibility = if (multiply_select_mode) View.VISIBLE else View.GONE
        // Installed unconditionally, but it does nothing until setRotateAble(true).
        setRotateListener()
        setOnClickListener {
            println("onClick")
        }
    }

    /**
     * Re-enables delete. The callback runs first and the label is recorded in history afterwards.
     */
    fun setDeleteClickListener(deleteClickListener: (LabelView<*>) -> Unit) {
        deleteAble = true
        delete.setOnClickListener {
            if (deleteAble) {
                deleteClickListener.invoke(this)
                LabelBoardManager.HISTORY.addHistory(label)
            }
        }
    }

    /**
     * Does not set downAble, so setDownAble(true) is also needed before clicks reach the callback.
     */
    fun setDownClickListener(downClickListener: (LabelView<*>) -> Unit) {
        down.setOnClickListener {
            if (downAble) {
                downClickListener.invoke(this)
            }
        }
    }

    /**
     * Resizes with a fixed aspect ratio. Size grows by how far the finger moves away from the
     * delete button's screen position. For example, downDistance 200 and current distance 250 give
     * moveDistance 50; downHeight 100 then gives dstHeight 150, and ratio 2 gives dstWidth 300,
     * which goes to onMove.
     */
    fun setZoomListener(onMove: (Int, Int) -> Unit, onUp: (() -> Unit)?) {
        zoomAble = true
        zoom.setOnTouchListener(object: View.OnTouchListener {

            // These fields live in the anonymous listener, so they persist across gestures on this
            // one handle.
            private val deleteButtonLocation = IntArray(2)
            private var downDistance = 0f
            private var moveDistance = 0f
            private var moveY = 0f
            private var ratio = 1f

            private var dstWidth = 0
            private var dstHeight = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (!zoomAble) {
                    return false
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        ratio = label.width / label.height
                        // The anchor is captured once per gesture and reused on every move.
                        delete.getLocationOnScreen(deleteButtonLocation)
                        downDistance = sqrt(
                                (downX - deleteButtonLocation[0]).pow(2)
                                        + (downY - deleteButtonLocation[1]).pow(2))
                        downHeight = label.height.toInt()
                        downWidth = label.width.toInt()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        moveY = event.y - downY
                        moveDistance = sqrt((event.rawX - deleteButtonLocation[0]).pow(2) + (event.rawY - deleteButtonLocation[1]).pow(2)) - downDistance
                        dstHeight = (downHeight + moveDistance).toInt()
                        dstWidth = (dstHeight * ratio).toInt()
                        // Sizes of 60 px or less in either dimension are dropped silently, leaving
                        // the caller at the last accepted size.
                        if (dstWidth > 60 && dstHeight > 60) {
                            onMove.invoke(dstWidth, dstHeight)
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        onUp?.invoke()
                        // Compares label fields, so history is recorded only if onMove wrote the
                        // new size back into label.
                        if (label.width.toInt() != downWidth || label.height.toInt() != downHeight) {
                            LabelBoardManager.HISTORY.addHistory(label)
                        }
                    }
                }
                return true
            }
        })
    }

    /**
     * onMove receives the total offset since touch-down, not a per-event step. The call is skipped
     * when the right edge would reach maxWidth. For example, x 100, width 200, offset 50 and
     * maxWidth 400 give 350 < 400, so onMove is invoked.
     */
    fun setExpandXListener(onMove: (Int) -> Unit, onUp: (() -> Unit)? = null) {
        expandXAble = true
        expandX.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (expandXAble) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = event.x
                            downWidth = width
                        }

                        MotionEvent.ACTION_MOVE -> {
                            moveDistance = event.x - downX
                            if ((x + width + moveDistance).toInt() < maxWidth) {
                                onMove.invoke(moveDistance.toInt())
                            }
                        }

                        MotionEvent.ACTION_UP -> {
                            onUp?.invoke()
                            // Compares the view's own width, so layout must already reflect the
                            // change by ACTION_UP.
                            if (downWidth != width) {
                                LabelBoardManager.HISTORY.addHistory(label)
                            }
                        }
                    }
                    return true
                }
                // When disabled, the event is not consumed and can reach other listeners.
                return false
            }
        })
    }

    /**
     * Mirrors setExpandXListener on the vertical axis, bounded by the bottom edge against
     * maxHeight.
     */
    fun setExpandYListener(onMove: (Int) -> Unit, onUp: (() -> Unit)? = null) {
        expandYAble = true
        expandY.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (expandYAble) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downY = event.y
                            downHeight = height
                        }

                        MotionEvent.ACTION_MOVE -> {
                            moveDistance = event.y - downY
                            if ((y + height + moveDistance).toInt() < maxHeight) {
                                onMove.invoke(moveDistance.toInt())
                            }
                        }

                        MotionEvent.ACTION_UP -> {
                            onUp?.invoke()
                            if (downHeight != height) {
                                LabelBoardManager.HISTORY.addHistory(label)
                            }
                        }
                    }
                    return true
                }
                return false
            }
        })
    }

    /**
     * The angle is measured from the view's top-left screen position to the finger. The atan2
     * arguments are swapped or negated to undo a parent rotated by 0, 90, 180 or 270 degrees. The
     * view and label follow every move, but history is written only on release.
     */
    fun setRotateListener() {
        rotate.setOnTouchListener { _, event ->
            if (rotateAble) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downRotation = label.rotation
                        rotateDegree = label.rotation
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val location = IntArray(2)
                        getLocationOnScreen(location)

                        // The parent must be a ViewGroup, or the cast throws. Its rotation is
                        // matched exactly, so any other angle gives 0 radians and the label snaps
                        // upright.
                        val radian = when ((parent as ViewGroup).rotation) {
                            0f -> {
                                // A finger 100 px right of and 100 px below the corner gives
                                // atan2(100, 100), which is 45°.
                                atan2(event.rawY.toDouble() - location[1], event.rawX.toDouble() - location[0])
                            }

                            90f -> {
                                - atan2(event.rawX.toDouble() - location[0], event.rawY.toDouble() - location[1])
                            }

                            180f -> {
                                atan2(-(event.rawY.toDouble() - location[1]), -(event.rawX.toDouble() - location[0]))
                            }

                            270f -> {
                                atan2(event.rawX.toDouble() - location[0], -(event.rawY.toDouble() - location[1]))
                            }

                            else -> {
                                0.0
                            }
                        }

                        // atan2 returns -π..π, so rotateDegree lies within -180..180 and the snap
                        // bands below cover that range.
                        rotateDegree = Math.toDegrees(radian).toFloat()
                        rotation = rotateDegree
                        label.rotation = rotateDegree
                    }

                    MotionEvent.ACTION_UP -> {
                        // 松手时吸附到附近的 45° 整数倍角度
                        if (rotateDegree > 0 - rotateAdaptDegree && rotateDegree < 0 + rotateAdaptDegree) {
                            rotateDegree = 0f
                        }

                        if (rotateDegree > 45 - rotateAdaptDegree && rotateDegree < 45 + rotateAdaptDegree) {
                            rotateDegree = 45f
                        }

                        if (rotateDegree > 90 - rotateAdaptDegree && rotateDegree < 90 + rotateAdaptDegree) {
                            rotateDegree = 90f
                        }

                        if (rotateDegree > 135 - rotateAdaptDegree && rotateDegree < 135 + rotateAdaptDegree) {
                            rotateDegree = 135f
                        }

                        if (rotateDegree > 180 - rotateAdaptDegree && rotateDegree < 180 + rotateAdaptDegree) {
                            rotateDegree = 180f
                        }

                        if (rotateDegree > -45 - rotateAdaptDegree && rotateDegree < -45 + rotateAdaptDegree) {
                            rotateDegree = -45f
                        }

                        if (rotateDegree > -90 - rotateAdaptDegree && rotateDegree < -90 + rotateAdaptDegree) {
                            rotateDegree = -90f
                        }

                        if (rotateDegree > -135 - rotateAdaptDegree && rotateDegree < -135 + rotateAdaptDegree) {
                            rotateDegree = -135f
                        }

                        if (rotateDegree > -180 - rotateAdaptDegree && rotateDegree < -180 + rotateAdaptDegree) {
                            rotateDegree = -180f
                        }

                        rotation = rotateDegree
                        // Every move already wrote label.rotation. This branch is taken only when
                        // the angle changed since touch-down.
                        if (downRotation != rotateDegree) {
                            label.rotation = rotateDegree
                            LabelBoardManager.HISTORY.addHistory(label)
                        } else {
                            label.rotation = rotateDegree
                        }
                    }
                }
            }
            true
        }
    }

    /**
     * Applies only position and rotation to the view; size is left to subclasses.
     */
    open fun onSetLabel(label: T) {
        this.label = label
        x = label.x
        y = label.y
        rotation = label.rotation
    }

    /**
     * These setters change flags only; visibility catches up on the next labelSelected or
     * labelLocked assignment.
     */
    fun setDeleteAble(deleteAble: Boolean) {
        this.deleteAble = deleteAble
    }

    fun setRotateAble(rotateAble: Boolean) {
        this.rotateAble = rotateAble
    }

    fun setZoomAble(zoomAble: Boolean) {
        this.zoomAble = zoomAble
    }

    fun setExpandXAble(expandXAble: Boolean) {
        this.expandXAble = expandXAble
    }

    fun setExpandYAble(expandYAble: Boolean) {
        this.expandYAble = expandYAble
    }

    fun setDownAble(downAble: Boolean) {
        this.downAble = downAble
    }

    /**
     * Focus drives selection only outside multi-select mode; in that mode taps toggle selection in
     * onTouchEvent.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (!multiply_select_mode) {
            labelSelected = gainFocus
        }
    }

    /**
     * Each attach spins the view from -90° to the label's angle over 500 ms with overshoot. Only
     * the view's rotation changes, so label.rotation is untouched.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val valueAnimator = ObjectAnimator.ofFloat(-90f, label.rotation)
        valueAnimator.duration = 500
        valueAnimator.interpolator = OvershootInterpolator()
        valueAnimator.addUpdateListener {
            rotation = it.animatedValue as Float
        }
        valueAnimator.start()
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight.toFloat()
    }

    fun setMaxWidth(maxWidth: Int) {
        this.maxWidth = maxWidth.toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A spec of 0 is UNSPECIFIED mode, so the view sizes to its content and ignores the
        // parent's constraints. The bounds are then read from the parent, and they are 0 until the
        // parent has been laid out.
        super.onMeasure(0, 0)
        val parent = parent
        if (parent is View) {
            maxWidth = parent.width.toFloat()
            maxHeight = parent.height.toFloat()
        }
    }

    /**
     * Locking hides every handle and shows the lock icon. Unlocking always shows delete and shows
     * the others per their flags, whether or not the label is selected.
     */
    var labelLocked: Boolean
        get() = label.locked
        set(value) {
            label.locked = value
            if (value) {
                delete.visibility = View.INVISIBLE
                rotate.visibility = View.INVISIBLE
                zoom.visibility = View.INVISIBLE
                expandX.visibility = View.INVISIBLE
                expandY.visibility = View.INVISIBLE
                down.visibility = View.INVISIBLE
                multiSelectImageView.visibility = View.VISIBLE
                multiSelectImageView.setImageResource(R.drawable.print_ic_locked)
            } else {
                delete.visibility = View.VISIBLE
                rotate.visibility = if (rotateAble) View.VISIBLE else View.INVISIBLE
                zoom.visibility = if (zoomAble) View.VISIBLE else View.INVISIBLE
                expandX.visibility = if (expandXAble) View.VISIBLE else View.INVISIBLE
                expandY.visibility = if (expandYAble) View.VISIBLE else View.INVISIBLE
                down.visibility = if (downAble) View.VISIBLE else View.INVISIBLE
                multiSelectImageView.visibility = View.INVISIBLE
            }
        }

    /**
     * Because of the early return, assigning the current value does not refresh handle visibility.
     * Locked labels show only the lock icon, and only while focused. In multi-select mode the
     * select or selected icon replaces the handles. Otherwise each handle shows when selected and
     * its flag is set.
     */
    var labelSelected: Boolean
        get() = label.labelSelected
        set(value) {
            if (label.labelSelected == value) {
                return
            }

            label.labelSelected = value

            if (labelLocked) {
                delete.visibility = View.INVISIBLE
                rotate.visibility = View.INVISIBLE
                zoom.visibility = View.INVISIBLE
                expandX.visibility = View.INVISIBLE
                expandY.visibility = View.INVISIBLE
                down.visibility = View.INVISIBLE
                multiSelectImageView.visibility = if (hasFocus()) View.VISIBLE else View.INVISIBLE
                multiSelectImageView.setImageResource(R.drawable.print_ic_locked)
                return
            }

            if (value) {
                // Moves this view last in its parent, so it draws on top and gets touches first
                // among overlapping labels.
                bringToFront()
            }

            if (multiply_select_mode) {
                delete.visibility = View.INVISIBLE
                rotate.visibility = View.INVISIBLE
                zoom.visibility = View.INVISIBLE
                expandX.visibility = View.INVISIBLE
                expandY.visibility = View.INVISIBLE
                down.visibility = View.INVISIBLE
                multiSelectImageView.visibility = View.VISIBLE
                multiSelectImageView.setImageResource(if (value) R.drawable.print_ic_selected else R.drawable.print_ic_select)
            } else {
                delete.visibility = if (value && deleteAble) View.VISIBLE else View.INVISIBLE
                rotate.visibility = if (value && rotateAble) View.VISIBLE else View.INVISIBLE
                zoom.visibility = if (value && zoomAble) View.VISIBLE else View.INVISIBLE
                expandX.visibility = if (value && expandXAble) View.VISIBLE else View.INVISIBLE
                expandY.visibility = if (value && expandYAble) View.VISIBLE else View.INVISIBLE
                down.visibility = if (value && downAble) View.VISIBLE else View.INVISIBLE
                multiSelectImageView.visibility = View.INVISIBLE
                multiSelectImageView.setImageResource(R.drawable.print_ic_select)
            }

        }

    /**
     * Down events outside the content child are declined. Moves drag the view by raw-pixel steps.
     * On release, an up within 300 ms of the last recognised tap is a double tap, and a press
     * shorter than 100 ms is a single tap. For example, down at 1000 and up at 1050 is a tap that
     * sets upTime 1050; the next up at 1250 is 200 ms later, so it is a double tap.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val childAt = getChildAt(0)
                // Child 0 is where addView places content, so touches on the surrounding handle
                // area fall through.
                if (event.x > childAt.width || event.y > childAt.height) {
                    return false
                }
                downTime = System.currentTimeMillis()
                downX = event.rawX
                downY = event.rawY
                downWidth = width
                downHeight = height
            }

            MotionEvent.ACTION_MOVE -> {
                // Locked or unselected labels cannot be dragged.
                if (label.locked || !labelSelected) {
                    return false
                }
                val deltaX = event.rawX - downX
                val deltaY = event.rawY - downY
                // The anchor advances every event, so each move applies only the step since the
                // previous one.
                downX = event.rawX
                downY = event.rawY
                x += deltaX
                y += deltaY
            }

            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
            }

            MotionEvent.ACTION_UP -> {
                // upTime changes only on a recognised tap, so a drag or long press does not open a
                // double-tap window.
                if (!label.locked && System.currentTimeMillis() - upTime < 300) {
                    upTime = System.currentTimeMillis()
                    onDoubleClick(this, event.x.toInt(), event.y.toInt())
                } else if (System.currentTimeMillis() - downTime < 100) {
                    upTime = System.currentTimeMillis()
                    // In multi-select mode a tap toggles selection directly; otherwise focus
                    // changes selection through onFocusChanged.
                    if (multiply_select_mode && !labelLocked) {
                        labelSelected = !labelSelected
                    } else {
                        requestFocus()
                    }
                    // Posted after each single tap, carrying whether the label is locked.
                    RxBus.getDefault().post(LabelViewStateEvent(label.locked))
                }
                isPressed = false
                // The dragged position reaches label only here, with history recorded only if it
                // moved.
                if (label.x != x || label.y != y) {
                    label.x = x
                    label.y = y
                    LabelBoardManager.HISTORY.addHistory(label)
                } else {
                    label.x = x
                    label.y = y
                }
            }
        }
        return true
    }

    /**
     * Every added child goes in at index 0 with wrap-content size, ignoring any params the caller
     * had, and subclasses cannot override this.
     */
    final override fun addView(child: View?) {
        super.addView(child, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Receives the up event's coordinates local to this view.
     */
    abstract fun onDoubleClick(view: LabelView<*>, x: Int, y: Int)

    override fun toString(): String {
        return label.toString()
    }
}
