/*
 * Shows a text label as a TextView inside the label frame and lets the user resize it by dragging
 * the zoom handle: a sideways drag widens the box, and a vertical drag changes the font size.
 * onSetLabel copies the label's text attributes onto the TextView, and the edit dialog routes its
 * changes through it. When a drag ends, the view's size is written back into the label, and a
 * history entry is added if that size changed.
 */
package com.symenex.print.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.symenex.data.DataRepository
import com.symenex.data.entity.Label
import com.symenex.data.entity.LabelText
import com.symenex.print.R
import com.symenex.print.common.LabelBoardManager
import com.symenex.print.ui.printer.dialog.LabelEditDialog
import com.symenex.print.ui.printer.dialog.LabelTextDialog
import kotlin.math.pow
import kotlin.math.sqrt

@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
open class LabelTextView<T : LabelText> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LabelView<T>(context, attrs, defStyleAttr) {

    val textView = TextView(context)
    /**
     * Screen pixels of vertical drag per font size step; init sets it from the display height.
     */
    private var zoomUnit = 2

    /**
     * Returns true, so it consumes every event on the zoom handle; moves are measured in raw
     * screen coordinates relative to the down point.
     */
    private val zoomListener: OnTouchListener = object : OnTouchListener {
        private var moveX = 0f
        private var moveY = 0f
        private var locs = FloatArray(2)
        private var downWidth = 0
        private var downDistance = 0f
        private var downTextSize = 0
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the start point, width and font size so that each move is applied to
                    // these values instead of accumulating.
                    locs[0] = event.rawX
                    locs[1] = event.rawY
                    downWidth = textView.width
                    downDistance = sqrt(
                        ((event.rawX - locs[0]).pow(2) + (event.rawY - locs[1]).pow(2)).toDouble()
                    ).toFloat()
                    downTextSize = label.fontSize
                }
                MotionEvent.ACTION_MOVE -> {
                    moveX = event.rawX - locs[0]
                    moveY = event.rawY - locs[1]
                    // horizontal drag widens the text box, vertical drag changes the font size
                    if (Math.abs(moveX) > Math.abs(moveY)) {
                        // Widening is skipped when the frame's right edge plus the delta would
                        // reach maxWidth.
                        if ((x + width + moveX).toInt() < maxWidth) {
                            textView.layoutParams.width = downWidth + moveX.toInt()
                            textView.requestLayout()
                        }
                    } else {
                        // With zoomUnit 12, dragging 60 px down adds 5 to the font size; the
                        // result never drops below 1.
                        label.fontSize = (downTextSize + (moveY / zoomUnit).toInt()).coerceAtLeast(1)
                        textView.textSize = label.fontSize.toFloat()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // This check runs before the label is updated below, so a font change that
                    // leaves the view size the same adds no history entry.
                    if ((label.width.toInt() != width) || (label.height.toInt() != height)) {
                        LabelBoardManager.HISTORY.addHistory(label)
                    }
                    label.width = width.toFloat()
                    label.height = height.toFloat()
                    // The last font size becomes the default in the settings.
                    DataRepository.getSettingParam().defaultFontSize = label.fontSize.toFloat()
                }
            }
            return true
        }
    }

    init {
        label = LabelText() as T
        // For example, a display 1920 px tall gives 12 px per step.
        zoomUnit = context.resources.displayMetrics.heightPixels / 150
        textView.setText(R.string.app_name)
        textView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        setDeleteAble(true)
        setRotateAble(false)
        setZoomAble(true)
        setExpandXAble(false)
        setExpandYAble(false)
        zoom.setOnTouchListener(zoomListener)
        addView(textView)
        // The width handle is pinned to the bottom-right corner of the frame.
        val params = expandX.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM or Gravity.RIGHT
        expandX.layoutParams = params
    }


    fun setTextSize(textSize: Int) {
        (label as LabelText).fontSize = textSize
        textView.textSize = textSize.toFloat()
    }


    override fun onSetLabel(label: T) {
        super.onSetLabel(label)
        textView.setTextColor(label.fontColor)
        // White text gets a black background so that it stays readable; any other colour keeps the
        // background transparent.
        if (label.fontColor == Color.WHITE) {
            textView.setBackgroundColor(Color.BLACK)
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT)
        }
        textView.textSize = label.fontSize.toFloat()
        // A stored width above 1 becomes a fixed width + 1 px, so 120.6 becomes 121; otherwise the
        // box wraps its content.
        textView.layoutParams.width = if (label.width > 1f) {
            label.width.toInt() + 1
        } else {
            FrameLayout.LayoutParams.WRAP_CONTENT
        }
        textView.requestLayout()
        textView.setTextColor(label.fontColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView.letterSpacing = label.horizontalSpace
        }
        // The first local font whose id matches is applied, falling back to the default typeface
        // if it returns none; with no match the current typeface stays.
        val fonts = DataRepository.getLocalFonts()
        for (font in fonts) {
            if (font.id == label.fontId) {
                textView.typeface = font.getTypeface() ?: Typeface.DEFAULT
                break
            }
        }
        // Keeps the current extra spacing and uses verticalSpace as the line-height multiplier.
        textView.setLineSpacing(textView.lineSpacingExtra, label.verticalSpace)
        // Each style is derived from the typeface set above, so the chosen font is kept.
        when {
            label.isBold and label.isItalic -> {
                textView.typeface =
                    Typeface.create(textView.typeface, Typeface.BOLD_ITALIC)
            }
            label.isBold and !label.isItalic -> {
                textView.typeface = Typeface.create(textView.typeface, Typeface.BOLD)
            }
            !label.isBold and label.isItalic -> {
                textView.typeface =
                    Typeface.create(textView.typeface, Typeface.ITALIC)
            }
            else -> {
                textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
            }
        }

        // Counter content has its brackets removed for display, so A[001] shows as A001.
        if (label.isIncrease && !TextUtils.isEmpty(label.content)) {
            textView.text = label.content.replace("[", "").replace("]", "")
        } else {
            textView.text = label.content
        }

        // Assigning flags replaces all paint flags, so turning underline or strike-through off on
        // the label also clears it here.
        var flags = 0x00
        if (label.isUnderline) {
            flags = flags or Paint.UNDERLINE_TEXT_FLAG
        }
        if (label.isThru) {
            flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Bit 1 is Paint.ANTI_ALIAS_FLAG, which stays on in every case.
        flags = flags or 1
        textView.paint.flags = flags
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus) {
            setBackgroundResource(R.drawable.print_bg_label_view_focus)
        } else {
            setBackgroundResource(android.R.color.transparent)
        }
    }

    override fun onDoubleClick(view: LabelView<*>, x: Int, y: Int) {
        // Set by the callback so that history is recorded on dismiss only when the dialog changed
        // the label.
        var update = false
        val dialog = LabelTextDialog<T>(view.context)
        dialog.onSetLabel(label)
        dialog.labelListener = (object : LabelEditDialog.LabelListener {
            override fun onLabelUpdate(itemData: Label?) {
                update = true
                onSetLabel((itemData as T))
            }
        })
        dialog.setOnDismissListener {
            if (update) {
                // 更新图层Change
                LabelBoardManager.HISTORY.addHistory(label)
            }
        }
        dialog.setWindowDimAmount(0.2f)
        dialog.showOnBottom()
    }


}
