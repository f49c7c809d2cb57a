/*
 * Shows a text label on the label board as a TextView inside a LabelView frame, and lets the user
 * resize it by dragging the zoom handle. onChanged copies the label's position, rotation, colours,
 * size, font, spacing, style bits and text into the TextView. The zoom listener changes the
 * label's fontSize or the TextView width while the handle is dragged. On release it writes the
 * frame size back to the label, records history, saves the font size as the default and calls
 * notifyLabelChanged. A double-click edits the content through a TextInputDialog.
 */
package com.symenex.gprinter.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.symenex.gprinter.R
import com.symenex.gprinter.core.LabelBoardUtil
import com.symenex.gprinter.entity.LabelText
import com.symenex.gprinter.repo.Repo
import com.symenex.gprinter.ui.dialog.TextInputDialog

class LabelTextView<T : LabelText>(context: Context, label: T) : LabelView<T>(context, label) {
    val textView: TextView = TextView(context)
    /**
     * Starts at 1, so a label whose fontId is 1 never triggers the font lookup in onChanged and
     * keeps the TextView's current typeface.
     */
    private var mFontId = 1
    private var mMinTextViewWidth = 0f
    /**
     * Replaced in init by screen height divided by 150. For example, 1920 px gives 12, so every 12
     * px of drag changes the font size by one.
     */
    private var zoomUnit: Int = 2 // 缩放时的基本单位
    private val zoomListener: OnTouchListener = object : OnTouchListener {
        private var downWidth = 0
        private var downTextSize = 0
        private var downDistance = 0f // 触摸点到屏幕原点的距离
        private var moveX = 0f
        private var moveY = 0f
        private val locs = FloatArray(2)
        // Consumes every event so the handle keeps receiving the rest of the gesture.
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    locs[0] = event.rawX // 按下时的横坐标
                    locs[1] = event.rawY // 按下时的纵坐标
                    downWidth = textView.width
                    downDistance = Math.sqrt(
                            (Math.pow(event.rawY.toDouble(), 2.0).toFloat()
                                    + Math.pow(event.rawX.toDouble(), 2.0).toFloat()).toDouble()
                    ).toFloat()
                    downTextSize = label.fontSize
                }
                MotionEvent.ACTION_MOVE -> {
                    // For contentType 0 the dominant drag axis decides. Horizontal changes only
                    // the TextView width: down width 200 and moveX 50 give 250. Vertical changes
                    // only the font size.
                    if (label.contentType == 0) {
                        // 判断控件应该横向放大还是纵向放大
                        moveX = event.rawX - locs[0]
                        moveY = event.rawY - locs[1]
                        if (Math.abs(moveX) > Math.abs(moveY)) { // 横向放大
                            textView.layoutParams.width = downWidth + moveX.toInt()
                            textView.requestLayout()
                        } else {// 纵向放大
                            // With downTextSize 10, moveY 30 and zoomUnit 12, 2.5 truncates to 2,
                            // giving 12. coerceAtLeast keeps the size at 1 or more when dragging
                            // upward.
                            label.fontSize = (downTextSize + (moveY / zoomUnit).toInt()).coerceAtLeast(1)
                            textView.textSize = label.fontSize.toFloat()
                        }
                    } else {
                        // 根据触点到屏幕原点的距离，判断放大和缩小
                        moveY = Math.sqrt(
                                (Math.pow(event.rawY.toDouble(), 2.0).toFloat()
                                        + Math.pow(event.rawX.toDouble(), 2.0).toFloat())
                                        .toDouble()
                        ).toFloat()
                        label.fontSize =
                            (downTextSize + ((moveY - downDistance) / zoomUnit).toInt()).coerceAtLeast(1)
                        textView.textSize = label.fontSize.toFloat()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Compares the frame's size with the stored size after truncating the label
                    // floats. It runs before label.width and label.height are overwritten below.
                    if (label.width.toInt() != width || label.height.toInt() != height) {
                        LabelBoardUtil.HISTORY.addHistory(label)
                    }
                    // These are this frame's width and height, not the TextView's.
                    label.width = width.toFloat()
                    label.height = height.toFloat()
                    // The last font size chosen by dragging becomes the default font size setting.
                    Repo.getSettingParam().defaultFontSize = label.fontSize
                    notifyLabelChanged()
                }
            }
            return true
        }
    }

    override fun onChanged(label: T) {
        x = label.x
        y = label.y
        rotation = label.rotation
        // fontStyle is a bit set: 0x01 bold, 0x02 underline, 0x04 italic, 0x08 strike-through,
        // 0x10 white text on black.
        if (label.fontStyle and 0x10 > 0) {
            textView.setBackgroundColor(Color.BLACK)
            textView.setTextColor(Color.WHITE)
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT)
            textView.setTextColor(Color.BLACK)
        }
        textView.textSize = label.fontSize.toFloat()
        if (label.contentType != 0) {
            textView.layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
        } else {
            // For contentType 0, a stored width above 1 is reused plus one pixel; otherwise the
            // text wraps.
            textView.layoutParams.width =
                if (label.width > 1f) label.width.toInt() + 1 else FrameLayout.LayoutParams.WRAP_CONTENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView.letterSpacing = label.letterSpace
        }
        // Looks up fonts only when fontId changed. If no local font matches, the typeface stays as
        // it was.
        if (mFontId != label.fontId) {
            mFontId = label.fontId
            for (font in Repo.getLocalFonts()) {
                if (font.id == label.fontId) {
                    textView.typeface = (if (font.typeface != null) font.typeface else Typeface.DEFAULT)
                    break
                }
            }
        }
        // Keeps the current extra spacing and takes the multiplier from lineSpace.
        textView.setLineSpacing(textView.lineSpacingExtra, label.lineSpace)
        // Builds from the current typeface so bold and italic apply on top of the chosen font. For
        // example, fontStyle 0x05 gives BOLD_ITALIC.
        if (label.fontStyle and 0x01 > 0 && label.fontStyle and 0x04 > 0) {
            textView.typeface = Typeface.create(textView.typeface, Typeface.BOLD_ITALIC)
        } else if (label.fontStyle and 0x01 > 0 && label.fontStyle and 0x04 == 0) {
            textView.typeface = Typeface.create(textView.typeface, Typeface.BOLD)
        } else if (label.fontStyle and 0x01 == 0 && label.fontStyle and 0x04 > 0) {
            textView.typeface = Typeface.create(textView.typeface, Typeface.ITALIC)
        } else {
            textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
        }
        // contentType 2 wraps the content in prefix and suffix, and a null prefix or suffix counts
        // as empty.
        if (label.contentType == 2) {
            textView.text =
                (if (label.prefix == null) "" else label.prefix) + label.content + if (label.suffix == null) "" else label.suffix
        } else {
            textView.text = label.content
        }

        // Replaces all paint flags each time, so clearing a style bit also removes its underline
        // or strike-through.
        textView.paint.flags = Paint.ANTI_ALIAS_FLAG or
            (if (label.fontStyle and 0x02 > 0) Paint.UNDERLINE_TEXT_FLAG else 0) or
            (if (label.fontStyle and 0x08 > 0) Paint.STRIKE_THRU_TEXT_FLAG else 0)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus) {
            setBackgroundResource(R.drawable.bg_label_view_focus)
        } else {
            setBackgroundResource(android.R.color.transparent)
        }
    }

    override fun onDoubleClick(view: LabelView<*>, x: Int, y: Int) {
        val label = label.value!!
        val text = label as LabelText
        // Labels with contentType 3 are not edited through this dialog.
        if (text.contentType != 3) {
            TextInputDialog(view.context)
                .setInputContent(text.content)
                .setInputHint(text.content)
                .setInputListener(TextInputDialog.OnInputFinishedListener {
                    // Updates the label content and the TextView directly, then notifies, so
                    // listeners see the new text.
                    text.content = it
                    textView.text = it
                    notifyLabelChanged()
                })
                .show()
        }
    }

    init {
        // This division sets the drag sensitivity used by the zoom listener.
        zoomUnit = context.resources.displayMetrics.heightPixels / 150
        textView.setText(R.string.app_name)
        textView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the zoom handle is enabled. Width and height expansion handles are turned off.
        setZoomAble(true)
        setExpandXAble(false)
        setExpandYAble(false)
        getZoomImageView().setOnTouchListener(zoomListener)
        // Pins the expand-X handle to the bottom-right corner of the frame.
        getExpandXImageView().layoutParams = (getExpandXImageView().layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.BOTTOM or Gravity.RIGHT
        }
        addView(textView)
    }
}
