/*
 * A FrameLayout-based base view that shows one label entity on a board and lets the user drag it,
 * resize it through handle icons, select it, lock it and send it behind its siblings. The entity
 * sits in a MutableLiveData that the view observes once attached. Touches on the body move the
 * view, and touches on the handles report size offsets through caller callbacks; when position or
 * zoom size changed during a gesture, the entity is pushed to LabelBoardUtil.HISTORY. Selection
 * and lock state are stored on the entity and mirrored into handle visibility and a foreground
 * drawable. One companion flag switches all instances between focus-driven selection and
 * tap-toggled multi-selection.
 */
package com.symenex.gprinter.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.symenex.gprinter.R
import com.symenex.gprinter.core.LabelBoardUtil
import com.symenex.gprinter.entity.Label
import com.symenex.gprinter.entity.event.LabelFocusEvent
import com.symenex.gprinter.utils.ViewUtils
import xyz.mxlei.mvvmx.bus.RxBus
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Observer.onChanged is not implemented here, so each concrete subclass must supply it to react
 * when the observed label is set or re-posted.
 */
abstract class LabelView<T : Label> constructor(
    context: Context,
    label: T
) : LifeCycleFrameLayout(context), Observer<T> {

    /**
     * Holds the entity the view edits; requireLabel() asserts it is non-null, and
     * notifyLabelChanged() re-posts it to observers.
     */
    val label: MutableLiveData<T> = MutableLiveData(label)

    @SuppressLint("ClickableViewAccessibility")
    fun setZoomListener(
        onMove: (width: Int, height: Int) -> Unit,
        onUp: (() -> Unit)?
    ) {
        // Marks zoom as available so the selection and lock setters may show the zoom handle; this
        // touch handler itself does not read zoomAble afterwards.
        zoomAble = true
        zoomImageView.setOnTouchListener(object : OnTouchListener {
            // Per-gesture state kept between DOWN and MOVE; the delete button position is sampled
            // once at DOWN and reused for the whole drag.
            private var deleteButtonLocation = IntArray(2)
            private var downDistance = 0F
            private var moveDistance = 0F
            private var ratio = 1F
            private var dstHeight = 0
            private var dstWidth = 0
            private var moveY = 0F

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val label = requireLabel()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mTouchDownX = event.rawX
                        mTouchDownY = event.rawY
                        // Aspect ratio is fixed at touch-down so resizing keeps proportions, e.g.
                        // a 200x100 label gives ratio 2.
                        ratio = label.width / label.height
                        deleteImageView.getLocationOnScreen(deleteButtonLocation)

                        // Initial straight-line distance in screen pixels from the finger to the
                        // delete button's on-screen position; later growth is measured against it.
                        downDistance = sqrt(
                            (mTouchDownX - deleteButtonLocation[0]).pow(2) +
                                    (mTouchDownY - deleteButtonLocation[1]).pow(2)
                        )

                        mTouchDownHeight = label.height.toInt()
                        mTouchDownWidth = label.width.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        moveY = event.y - mTouchDownY
                        // Growth equals the current distance minus the initial one: if it was 100
                        // px at DOWN and is now 130 px, moveDistance is 30, so a 100-high label
                        // becomes 130 high and, with ratio 2, 260 wide.
                        moveDistance =
                            sqrt(
                                (event.rawX - deleteButtonLocation[0]).pow(2) +
                                        (event.rawY - deleteButtonLocation[1]).pow(2)
                            ) - downDistance
                        dstHeight = (mTouchDownHeight + moveDistance).toInt()
                        dstWidth = (ratio * dstHeight).toInt()
                        // Sizes of 60 or less are not reported, so the last accepted size stays
                        // and the label cannot shrink below that threshold through this handle.
                        if (dstWidth > 60 && dstHeight > 60) {
                            onMove(dstWidth, dstHeight)
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        onUp?.invoke()
                        // onUp runs first so the caller can commit the size; history is only
                        // recorded if the entity's width or height now differs from the values
                        // taken at DOWN.
                        if (label.width.toInt() != mTouchDownWidth || label.height.toInt() != mTouchDownHeight) {
                            LabelBoardUtil.HISTORY.addHistory(label)
                        }
                    }
                }
                // Consuming every event keeps MOVE and UP arriving at this handle for the rest of
                // the gesture.
                return true
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setExpandXListener(
        onMove: (value: Int) -> Unit,
        onUp: (() -> Unit)? = null
    ) {
        // Enables the horizontal handle; setExpandXAble(false) later makes the handler below
        // decline touches.
        expandXAble = true
        expandXImageView.setOnTouchListener(object : OnTouchListener {
            private var moveDistance = 0F

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Returning false on DOWN means the handle does not take the gesture, so no
                // further events reach this listener.
                if (!expandXAble) {
                    return false
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // event.x is relative to the handle itself, and the offset passed to
                        // onMove is that x minus the DOWN x, e.g. down at 10 and now at 45 gives
                        // 35; no history is recorded here.
                        mTouchDownX = event.x
                        mTouchDownWidth = width
                    }
                    MotionEvent.ACTION_MOVE -> {
                        moveDistance = event.x - mTouchDownX
                        onMove(moveDistance.toInt())
                    }
                    MotionEvent.ACTION_UP -> {
                        onUp?.invoke()
                    }
                }
                return true
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setExpandYListener(
        onMove: (value: Int) -> Unit,
        onUp: (() -> Unit)? = null
    ) {
        // Same contract as the horizontal handle, but measured along the handle's own y axis.
        expandYAble = true
        expandYImageView.setOnTouchListener(object : OnTouchListener {
            private var moveDistance = 0F

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (!expandYAble) {
                    return false
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mTouchDownY = event.y
                        mTouchDownHeight = height
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Offset in pixels from the DOWN point, e.g. down at 12 and now at 4 gives
                        // -8, which is passed to onMove as an int.
                        moveDistance = event.y - mTouchDownY
                        onMove(moveDistance.toInt())
                    }
                    MotionEvent.ACTION_UP -> {
                        onUp?.invoke()
                    }
                }
                return true
            }
        })
    }

    /**
     * Handle icons inflated from the widget layout; their visibility is driven by labelSelected
     * and labelLocked.
     */
    protected var deleteImageView: ImageView
    protected var zoomImageView: ImageView
    protected var expandXImageView: ImageView
    protected var expandYImageView: ImageView
    var multiSelectImageView: ImageView
    protected var downLayerImageView: ImageView

    private val moveLocations: IntArray = intArrayOf(0, 0, 0, 0)
    /**
     * True only while the body is being dragged; onDraw uses it to paint guide lines along the
     * view's edges.
     */
    private var mAlignLineEnable = false

    /**
     * Touch-down fields are shared by the body drag and all handle listeners, each of which
     * overwrites them at its own DOWN.
     */
    private var mTouchDownHeight = 0
    private var mTouchDownTime = 0L
    private var mTouchEventDownX = 0F
    private var mTouchEventDownY = 0F
    private var mTouchDownWidth = 0
    /**
     * Stroke paint for the alignment guide lines.
     */
    private val mAlignLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.STROKE
        it.color = Color.parseColor("#ffd43b")
        it.strokeWidth = 2F
    }
    private var mTouchUpTime = 0L
    private var mTouchDownX = 0F
    private var mTouchDownY = 0F
    private var zoomAble = false
    private var expandXAble = false
    private var expandYAble = false
    private var downAble = false

    companion object {
        /**
         * Shared by every LabelView; init reads it once for the multi-select icon, and the
         * selection setter and tap handling read it on each call.
         */
        var multiply_select_mode: Boolean = false
    }

    init {
        // The inflated layout holds the handles; any view later added through the overridden
        // addView(child) is inserted before it.
        View.inflate(getContext(), R.layout.widget_label_view, this)
        minimumWidth = ViewUtils.dpToPx(40F)
        minimumHeight = minimumWidth
        this.deleteImageView = findViewById(R.id.delete)
        this.zoomImageView = findViewById(R.id.zoom)
        this.expandXImageView = findViewById(R.id.left_right)
        this.expandYImageView = findViewById(R.id.up_down)
        this.multiSelectImageView = findViewById(R.id.multi_select)
        this.downLayerImageView = findViewById(R.id.down)
        // Being focusable in touch mode lets requestFocus() on tap succeed, and onFocusChanged
        // then drives single-selection.
        isFocusable = true
        isFocusableInTouchMode = true
        multiSelectImageView.visibility = if (multiply_select_mode) {
            View.VISIBLE
        } else View.GONE
        // Deleting detaches this view and moves focus to the board.
        deleteImageView.setOnClickListener {
            val parent = this@LabelView.parent as ViewGroup
            parent.removeView(this@LabelView)
            parent.requestFocus()
        }
        downLayerImageView.setOnClickListener {
            // Re-adding at index 0 puts this view first in the parent's drawing order, behind its
            // siblings.
            val parent = this@LabelView.parent as ViewGroup
            parent.removeView(this@LabelView)
            parent.addView(this@LabelView, 0)
        }
    }

    fun requireLabel(): T {
        // Throws if the LiveData holds null.
        return label.value!!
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

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observes using this view as LifecycleOwner; LiveData delivers the current value once the
        // owner is active.
        label.observe(this, this)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // In multi-select mode focus does not change selection; taps toggle it in onTouchEvent
        // instead.
        if (!multiply_select_mode){
            labelSelected = gainFocus
        }
        if (gainFocus) {
            foreground = ResourcesCompat.getDrawable(
                resources,
                if (labelLocked) R.drawable.bg_label_item_foreground_locked else R.drawable.bg_label_item_foreground,
                null
            )
            // Announces the newly focused label on the event bus.
            RxBus.getDefault().post(
                LabelFocusEvent(this)
            )
        } else {
            foreground = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each line runs the full width or height of the parent along one edge; subtracting x or y
        // shifts the start from the view's own origin toward the parent's.
        if (mAlignLineEnable) {
            (parent as View).let {
                canvas.drawLine(
                    -x,
                    0F,
                    it.width - x,
                    0F,
                    mAlignLinePaint
                )

                canvas.drawLine(
                    0F,
                    -y,
                    0F,
                    it.height - y,
                    mAlignLinePaint
                )
                canvas.drawLine(
                    -x,
                    height.toFloat(),
                    it.width - x,
                    height.toFloat(),
                    mAlignLinePaint
                )
                canvas.drawLine(
                    width.toFloat(),
                    -y,
                    width.toFloat(),
                    it.height - y,
                    mAlignLinePaint
                )
            }
        }
    }

    var labelSelected: Boolean
        get() = requireLabel().labelSelected
        set(selected) {
            // Skips the work when nothing changes, avoiding repeated bringToFront calls; a null
            // value falls through to the visibility updates.
            if (label.value != null && label.value!!.labelSelected == selected){
                return
            }
            label.value?.labelSelected = selected
            // A locked label hides every handle, including the multi-select icon.
            if (labelLocked) {
                this.deleteImageView.visibility = INVISIBLE
                this.zoomImageView.visibility = INVISIBLE
                this.expandXImageView.visibility = INVISIBLE
                this.expandYImageView.visibility = INVISIBLE
                this.downLayerImageView.visibility = INVISIBLE
                this.multiSelectImageView.visibility = INVISIBLE
            } else {
                if (selected) {
                    // Raises the selected view above its siblings.
                    bringToFront()
                }
                // In multi-select mode only the checkbox icon is shown, and its image reflects
                // selection.
                if (multiply_select_mode) {
                    this.deleteImageView.visibility = INVISIBLE
                    this.zoomImageView.visibility = INVISIBLE
                    this.expandXImageView.visibility = INVISIBLE
                    this.expandYImageView.visibility = INVISIBLE
                    this.downLayerImageView.visibility = INVISIBLE
                    this.multiSelectImageView.visibility = VISIBLE
                    multiSelectImageView.setImageResource(
                        if (selected) {
                            R.drawable.ic_selected
                        } else {
                            R.drawable.ic_select
                        }
                    )
                } else {
                    this.deleteImageView.visibility = if (selected) VISIBLE else INVISIBLE
                    // A handle is visible only when its feature is enabled and the label is
                    // selected.
                    this.zoomImageView.visibility = if (!zoomAble) INVISIBLE else if (selected) VISIBLE else INVISIBLE
                    this.expandXImageView.visibility =
                        if (!expandXAble) INVISIBLE else if (selected) VISIBLE else INVISIBLE
                    this.expandYImageView.visibility =
                        if (!expandYAble) INVISIBLE else if (selected) VISIBLE else INVISIBLE
                    this.downLayerImageView.visibility =
                        if (!downAble) INVISIBLE else if (selected) VISIBLE else INVISIBLE

                    this.multiSelectImageView.visibility = INVISIBLE
                    multiSelectImageView.setImageResource(R.drawable.ic_select)
                }
            }
        }

    var labelLocked: Boolean
        get() = requireLabel().locked
        set(locked) {
            // Unlocking shows the enabled handles whether or not the label is selected.
            label.value?.locked = locked

            if (locked) {
                this.deleteImageView.visibility = INVISIBLE
                this.zoomImageView.visibility = INVISIBLE
                this.expandXImageView.visibility = INVISIBLE
                this.expandYImageView.visibility = INVISIBLE
                this.downLayerImageView.visibility = INVISIBLE
            } else {
                this.deleteImageView.visibility = VISIBLE
                this.zoomImageView.visibility = if (zoomAble) VISIBLE else INVISIBLE
                this.expandXImageView.visibility = if (expandXAble) VISIBLE else INVISIBLE
                this.expandYImageView.visibility = if (expandYAble) VISIBLE else INVISIBLE
                this.downLayerImageView.visibility = if (downAble) VISIBLE else INVISIBLE
            }
            // The foreground border is shown only while focused, with a distinct drawable for
            // locked labels.
            foreground = if (hasFocus()) ResourcesCompat.getDrawable(
                resources,
                if (locked) R.drawable.bg_label_item_foreground_locked else R.drawable.bg_label_item_foreground,
                null
            ) else null
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val label = requireLabel()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val labelImageView = getChildAt(0)
                // A DOWN outside the bounds of child 0 (the label content) is not consumed, so the
                // rest of that gesture skips this view.
                if (event.x > labelImageView.width || event.y > labelImageView.height) {
                    return false
                }
                mTouchDownTime = System.currentTimeMillis()
                // Stores the translation-based position; raw screen coordinates are used for
                // deltas because they do not shift as the view moves.
                mTouchDownX = x
                mTouchDownY = y

                mTouchEventDownX = event.rawX
                mTouchEventDownY = event.rawY
                mTouchDownWidth = width
                mTouchDownHeight = height
            }
            MotionEvent.ACTION_MOVE -> {
                // Locked or unfocused labels ignore drag moves, so a first tap must focus the
                // label before it can be dragged.
                if (label.locked || !hasFocus()) {
                    return false
                }
                mAlignLineEnable = true
                // New position is the start position plus finger travel, e.g. start x 50 with the
                // finger moved from raw 300 to 340 gives 90.
                val moveX: Float = mTouchDownX + (event.rawX - mTouchEventDownX)
                val moveY: Float = mTouchDownY + (event.rawY - mTouchEventDownY)
                x = moveX
                y = moveY
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                mAlignLineEnable = false
                // Double-click: an unlocked UP within 300 ms of the last recorded tap time. That
                // time is only updated on taps and double-clicks, e.g. a tap recorded at 1000
                // followed by UP at 1200 fires onDoubleClick.
                if (!(label.locked) && System.currentTimeMillis() - mTouchUpTime < 300L) {
                    mTouchUpTime = System.currentTimeMillis()
                    onDoubleClick(this, event.x.toInt(), event.y.toInt())
                } else if (System.currentTimeMillis() - mTouchDownTime < 100L) {
                    mTouchUpTime = System.currentTimeMillis()
                    if (multiply_select_mode && !labelLocked){
                        labelSelected = !labelSelected
                    }
                    this.requestFocus()
                }
                isPressed = false
                // History is recorded only when the drag actually changed the position stored on
                // the entity.
                if (label.x == x && label.y == y) {
                    label.x = x
                    label.y = y
                } else {
                    label.x = x
                    label.y = y
                    LabelBoardUtil.HISTORY.addHistory(label)
                }
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
            }
        }
        return true
    }

    final override fun addView(child: View?) {
        // Content is inserted at index 0, so it stays child 0 for the hit test in onTouchEvent and
        // is drawn beneath the handles; it gets wrap-content params when it has none.
        super.addView(child, 0, child?.layoutParams ?: FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ))
    }

    override fun setX(x: Float) {
        // x is treated as a translation from the layout position, e.g. left 20 with setX(50) sets
        // the absolute x to 70 and getX() returns 50.
        super.setX(x + left)
    }

    override fun getX(): Float {
        return super.getX() - left
    }

    override fun setY(y: Float) {
        super.setY(y + top)
    }

    override fun getY(): Float {
        return super.getY() - top
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    open fun onDoubleClick(view: LabelView<*>, x: Int, y: Int) {}

    fun notifyLabelChanged() {
        // Assigning the same value still dispatches to observers, which is a way to signal
        // in-place changes to the entity; setValue must be called on the main thread.
        label.value = label.value
    }
}
