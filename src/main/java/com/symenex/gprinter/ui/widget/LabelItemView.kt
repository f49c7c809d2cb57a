/*
 * Base FrameLayout for one movable item on a label board. It wraps a content view supplied by a
 * subclass with delete, zoom, multi-select and stretch handles, and keeps its Label in a
 * MutableLiveData that it observes only while attached to a window. Dragging the body moves the
 * view by translation, stores the result in the Label and posts board events through RxBus. A
 * second release within 100–300 ms calls onSingleTap, or unlocks a locked label. Selection and
 * lock state live on the Label object, and their setters redraw handle visibility and the
 * foreground, while a companion edit-mode flag shared by all items changes how taps and focus
 * behave.
 */
package com.symenex.gprinter.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.symenex.gprinter.R
import com.symenex.gprinter.entity.Label
import com.symenex.gprinter.entity.event.LabelBoardEvent
import com.symenex.gprinter.entity.event.LabelFocusEvent

import app.util.ResourceUtils

import xyz.mxlei.mvvmx.bus.RxBus

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 标签视图基类
 *
 */
abstract class LabelItemView(context: Context, label: Label) : FrameLayout(context),
    Observer<Any> {

    private val tag = "ZYW"
    var deleteImageView: ImageView
    var zoomImageView: ImageView
    var multiSelectImageView: ImageView
    var expandXImageView: ImageView
    var expandYImageView: ImageView

    /**
     * The setters for lock and selection mutate this held object in place, which does not notify
     * observers by itself; refreshLabel re-emits the same object when observers should run.
     */
    private val labelLiveData: MutableLiveData<Label> = MutableLiveData(label)

    private var contentView: View? = null

    /**
     * Shared by two gestures: the body drag stores translation values here, and the zoom listener
     * stores raw screen coordinates. Whichever gesture saw ACTION_DOWN last has written the
     * current values.
     */
    private var startViewX = 0f
    private var startViewY = 0f
    private var touchDownRawX = 0f
    private var touchDownRawY = 0f
    private var startWidth = 0
    private var startHeight = 0
    /**
     * Time of the previous ACTION_UP, compared with the next one to detect a quick second release.
     */
    private var lastTapTime = 0L
    private var zoomAble = false
    private var expandXAble = false
    private var expandYAble = false
    private var alignLineEnable = false
    private val alignLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#ffd43b")
        strokeWidth = 2.0f
    }

    private var dragDeltaX = 0f
    private var dragDeltaY = 0f
    private val scratchArray = IntArray(4)

    init {
        // This writes the companion's flag, so constructing any item sets edit mode for every item
        // to the menu's current state.
        editMode = LabelEditToolsMenuView.isEditMode()
        minimumWidth = ResourceUtils.dpToPx(40f)
        isFocusable = true
        isFocusableInTouchMode = true
        // The handle views come from this inflated layout, and each lookup uses !!, so the
        // constructor throws if the layout lacks one of these ids.
        inflate(context, R.layout.widget_label_view, this)
        deleteImageView = findViewById(R.id.delete)!!
        deleteImageView.setOnClickListener {
            deleteSelf(it)
        }
        zoomImageView = findViewById(R.id.zoom)!!
        multiSelectImageView = findViewById(R.id.multi_select)!!

        expandXImageView = findViewById(R.id.left_right)!!

        expandYImageView = findViewById(R.id.up_down)!!
    }

    private fun deleteSelf(view: View) {
        // The cast requires the item to still be attached to a ViewGroup. Focus then moves to the
        // parent, and the same board event that drag and lock changes post is sent.
        val parent = parent as ViewGroup
        parent.removeView(this)
        parent.requestFocus()
        RxBus.getDefault().post(LabelBoardEvent(33))
    }

    fun refreshLabel() {
        // Calling setValue with the current object makes LiveData call every active observer again
        // even though nothing was replaced. Like any setValue, it must run on the main thread.
        labelLiveData.setValue(labelLiveData.value)
    }

    open fun onSingleTap(labelItemView: LabelItemView, x: Int, y: Int) {}

    val labelValue: Label
        get() = labelLiveData.value!!

    fun refreshAndNotify() {
        refreshLabel()
        RxBus.getDefault().post(LabelBoardEvent(33))
    }

    /**
     * Enables the zoom handle. onMove receives the computed height first and width second; onEnd,
     * if given, runs on release.
     */
    fun setupDragListener(onMove: (Int, Int) -> Unit, onEnd: (() -> Unit)?) {
        zoomAble = true
        zoomImageView.setOnTouchListener(object : View.OnTouchListener {

            private var startDistance = 0F
            private var distance = 0F

            private var scaledWidth = 0
            private var scaledHeight = 0

            private var scale = 1f

            private var location = IntArray(2)

            private var offsetY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val label = labelValue

                        startViewX = event.rawX
                        startViewY = event.rawY

                        // Aspect ratio kept during the resize, for example a 100 by 50 label gives
                        // 2.
                        scale = label.width.toFloat() / label.height
                        // distance is measured from the delete button on the opposite corner
                        deleteImageView.getLocationOnScreen(location)


                        // Straight-line distance in screen pixels from the finger to the top-left
                        // corner of the delete button.
                        startDistance = sqrt(
                            (startViewX - location[0]).toDouble().pow(2.0).toFloat() +
                                (startViewY - location[1]).toDouble().pow(2.0).toFloat()
                        )

                        startHeight = label.height.toInt()
                        startWidth = label.width.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        alignLineEnable = true
                        offsetY = event.y - startViewY

                        // Example: a label of 100 by 50 with startDistance 150 and a current
                        // distance of 180 gives a growth of 30, so scaledWidth = 50 + 30 = 80 and
                        // scaledHeight = 2 × 80 = 160.
                        val deltaX = event.rawX - location[0]
                        val deltaY = event.rawY - location[1]

                        distance = (sqrt(deltaX.pow(2).toFloat() + deltaY.pow(2).toFloat())) - startDistance

                        scaledWidth = (startHeight + distance).toInt()
                        scaledHeight = (scale * scaledWidth).toInt()

                        // The callback never receives a size of 60 or less on either axis; such
                        // moves are ignored.
                        if (scaledHeight > 60 && scaledWidth > 60) {
                            onMove(
                                scaledHeight,
                                scaledWidth
                            )
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        alignLineEnable = false
                        onEnd?.invoke()
                    }
                }
                // Consuming every event keeps MOVE and UP coming to the handle after DOWN.
                return true
            }
        })
    }

    fun getContentView(): View? {
        return contentView
    }

    val label: MutableLiveData<Label>
        get() = labelLiveData



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the removal on detach is what stops updates
        // reaching a view that is off screen.
        labelLiveData.observeForever(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        labelLiveData.removeObserver(this)
    }

    protected fun getMAlignLinePaint(): Paint {
        return alignLinePaint
    }

    protected var mAlignLineEnable: Boolean
        get() = alignLineEnable
        set(value) {
            alignLineEnable = value
        }

    /**
     * View.getX is left plus translationX, so this returns the translation alone. Together with
     * setX, which adds left back, x and y read and write the offset from the layout position.
     */
    override fun getX(): Float {
        return super.getX() - left
    }

    override fun getY(): Float {
        return super.getY() - top
    }

    /**
     * While a drag or resize is active, draws the item's four edges as guide lines, shifted by the
     * current translation so each spans the parent's full width or height.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (alignLineEnable) {
            val parent = parent as View
            canvas.drawLine(-x, 0f, parent.width - x, 0f, alignLinePaint)
            canvas.drawLine(0f, -y, 0f, parent.height - y, alignLinePaint)
            canvas.drawLine(-x, height.toFloat(), parent.width - x, height.toFloat(), alignLinePaint)
            canvas.drawLine(width.toFloat(), -y, width.toFloat(), parent.height - y, alignLinePaint)
        }
    }


    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // Disabled labels ignore focus, and in edit mode selection is toggled on each press
        // instead of following focus.
        if (!labelValue.enable) return

        if (editMode) return

        labelSelected = gainFocus

        if (gainFocus) {
            RxBus.getDefault().post(LabelFocusEvent(this))
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The result of super is ignored; whether the event is consumed is decided below.
        super.onTouchEvent(event)

        val label = labelValue

        // Returning false lets events for a disabled label go to whatever lies beneath it.
        if (!label.enable) return false

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val currentClickTime = System.currentTimeMillis()
                val timeSpace = currentClickTime - lastTapTime
                // Example: a release at 1250 ms after one at 1000 ms gives 250, which is inside
                // the window. A gap of 50 or 400 ms is not treated as a tap.
                if (timeSpace in 100L..300L) {
                    if (editMode) return false
                    if (!labelLocked) {
                        onSingleTap(this, event.x.toInt(), event.y.toInt())
                    } else {
                        labelLocked = !labelLocked
                        RxBus.getDefault().post(LabelBoardEvent(33))
                        RxBus.getDefault().post(LabelFocusEvent(this))
                    }
                }
                lastTapTime = System.currentTimeMillis()

                alignLineEnable = false


                isPressed = false

                // The Label keeps the translation, not the absolute position.
                label.x = x
                label.y = y

                invalidate()

                // Only a gesture that actually moved posts the board event.
                if (dragDeltaX != 0f || dragDeltaY != 0f) {
                    RxBus.getDefault().post(LabelBoardEvent(33))
                }
            }
            MotionEvent.ACTION_DOWN -> {

                val childView = getChildAt(0)
                // Presses outside the first child, the content view once it is set, are rejected;
                // returning false on DOWN means this gesture sends no MOVE or UP here.
                if (event.x > childView.width || event.y > childView.height) {
                    return false
                }

                startViewX = x

                startViewY = y

                touchDownRawX = event.rawX
                touchDownRawY = event.rawY
                dragDeltaX = 0f
                dragDeltaY = 0f


                startWidth = width
                startHeight = height

                // In edit mode each press flips selection, so several items can be picked.
                if (editMode) {
                    labelSelected = !labelSelected
                }

                requestFocus()
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (label.locked) return false

                // Raw screen coordinates are used because event.x and event.y are relative to this
                // view, which is itself moving.
                dragDeltaX = event.rawX - touchDownRawX
                dragDeltaY = event.rawY - touchDownRawY

                // A move with no net offset neither selects the item nor shows the guides.
                if (dragDeltaX == 0f && dragDeltaY == 0f) {
                    return false
                }
                labelSelected = true

                alignLineEnable = true

                // Example: start translation (10, 20), press at raw (200, 300) and now at (230,
                // 290) gives a delta of (30, −10), so the new translation is (40, 10).
                x = startViewX + dragDeltaX
                y = startViewY + dragDeltaY
                invalidate()
            }
        }

        return true
    }

    /**
     * 设置内容视图
     */
    protected fun setContentView(contentView: View) {
        // If the view has no parameters, it defaults to wrap_content in both directions; gravity
        // is applied only to FrameLayout parameters.
        var lp = contentView.layoutParams

        if (lp == null) {
            lp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        if (lp is LayoutParams) {
            lp.gravity = Gravity.CENTER_VERTICAL
        }
        this.contentView = contentView
        // Index 0 puts the content under the handles, and makes it the child that ACTION_DOWN
        // checks for hits.
        super.addView(contentView, 0, lp)
    }

    /**
     * These flags are read only by the lock and selection setters, so a change shows up the next
     * time one of those state changes.
     */
    fun setExpandXAble(expandXAble: Boolean) {
        this.expandXAble = expandXAble
    }

    fun setExpandYAble(expandYAble: Boolean) {
        this.expandYAble = expandYAble
    }

    /**
     * 设置标签锁定状态
     */
    var labelLocked: Boolean
        get() = labelLiveData.value!!.locked
        set(locked) {
        // Setting the current value does nothing, so no handles are redrawn and no event is
        // posted.
        if (labelLiveData.value?.locked == locked) return
        labelLiveData.value?.locked = locked
        // The new value is already stored, so labelLocked equals locked here; the delete button is
        // hidden in edit mode or while locked.
        deleteImageView.setVisibility(if (editMode || labelLocked) View.INVISIBLE else if (locked) View.INVISIBLE else View.VISIBLE)
        zoomImageView.setVisibility(if (zoomAble) if (locked) View.INVISIBLE else View.VISIBLE else View.INVISIBLE)
        multiSelectImageView.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
        multiSelectImageView.setImageResource(if (labelSelected) R.drawable.icon_multi_select_selected else R.drawable.icon_multi_select)
        expandXImageView.visibility = if (expandXAble) if (locked) View.INVISIBLE else View.VISIBLE else View.INVISIBLE
        expandYImageView.visibility = if (expandYAble) if (locked) View.INVISIBLE else View.VISIBLE else View.INVISIBLE
        // The focus event is posted on every lock change, whether or not this view has focus.
        RxBus.getDefault().post(LabelFocusEvent(this))
        foreground = ResourcesCompat.getDrawable(
            resources,
            if (locked) R.drawable.label_lock_bg else R.drawable.label_selected_bg,
            null
        )
    }

    /**
     * 设置标签选中状态
     */
    var labelSelected: Boolean
        get() = labelLiveData.value!!.labelSelected
        set(selected) {
        // Same no-op rule as labelLocked.
        if (labelLiveData.value?.labelSelected == selected) return

        labelLiveData.value?.labelSelected = selected
        // Outside edit mode, delete, zoom and stretch handles show only when selected and
        // unlocked; zoom and stretch also need their flags. Delete stays hidden in edit mode.
        deleteImageView.setVisibility(if (editMode) if (selected) View.INVISIBLE else View.INVISIBLE else if (selected) if (labelLocked) View.INVISIBLE else View.VISIBLE else View.INVISIBLE)
        zoomImageView.setVisibility(if (zoomAble) if (selected) if (labelLocked) View.INVISIBLE else View.VISIBLE else View.INVISIBLE else View.INVISIBLE)
        multiSelectImageView.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
        multiSelectImageView.setImageResource(if (labelSelected) R.drawable.icon_multi_select_selected else R.drawable.icon_multi_select)
        expandXImageView.setVisibility(if (expandXAble) if (selected) if (labelLocked) View.INVISIBLE else View.VISIBLE else View.INVISIBLE else View.INVISIBLE)
        expandYImageView.setVisibility(if (expandYAble) if (selected) if (labelLocked) View.INVISIBLE else View.VISIBLE else View.INVISIBLE else View.INVISIBLE)

        if (selected) {
            // Brings the selected item above its siblings, so it draws on top and receives touches
            // first where items overlap.
            bringToFront()
            foreground = ResourcesCompat.getDrawable(
                resources,
                if (labelLocked) R.drawable.label_lock_bg else R.drawable.label_selected_bg,
                null
            )
        } else {
            foreground = null
        }
    }

    override fun setX(x: Float) {
        super.setX(x + left)
    }

    override fun setY(y: Float) {
        super.setY(y + top)
    }

    fun setZoomAble(zoomAble: Boolean) {
        this.zoomAble = zoomAble
    }

    companion object {
        /**
         * One flag for every LabelItemView instance, read by touch and focus handling.
         */
        private var editMode = false
        fun isEditMode(): Boolean {
            return editMode
        }

        fun setEditMode(editMode: Boolean) {
            LabelItemView.editMode = editMode
        }
    }
}
