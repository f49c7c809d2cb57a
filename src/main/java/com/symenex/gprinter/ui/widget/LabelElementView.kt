/*
 * Shows one LabelText as a TextView inside a label item that can be edited and resized.
 * applyLabel, reached through onChanged, copies the label's position, rotation, text, size, width,
 * spacing, font, style bits and colors onto the view. Dragging the zoom handle resizes the text
 * live: a mostly horizontal drag changes the width, a mostly vertical one changes the font size,
 * and on release the result is written back into the label. A single tap opens an input dialog to
 * edit the content unless the content type is 3.
 */
package com.symenex.gprinter.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.printing.InputDialog
import com.symenex.gprinter.entity.Font
import com.symenex.gprinter.entity.LabelText
import com.umeng.umzid.R
import app.util.LowPixelCompat
import app.config.AppRepository
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 文本对象视图
 */
open class LabelElementView @JvmOverloads constructor(
    context: Context, label: LabelText, wrapContent: Boolean? = true
) : LabelItemView(context, label) {
    val textView = TextView(context)

    /**
     * A null argument counts as false, so width then falls back to the fixed default.
     */
    private val wrapContent: Boolean = wrapContent == true

    /**
     * This starts at 1, so a label whose fontId is 1 skips the font lookup on the first apply and
     * keeps the TextView's current typeface.
     */
    private var fontId = 1

    //按屏幕高度折算的字号拖动比例
    private var scaleDivisor: Int = context.resources.displayMetrics.heightPixels / 150

    private val tag = "DEV"

    /**
     * Each gesture is measured from the ACTION_DOWN values, never from the previous move, so a
     * drag is absolute and does not build up rounding error.
     */
    private val touchListener: View.OnTouchListener = object : View.OnTouchListener {
        // 按下点的原始坐标
        private val downRaw = FloatArray(2)

        private var distance = 0f
        private var startWidth = 0
        private var startFontSize = 0
        private var deltaX = 0f
        private var deltaY = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downRaw[0] = event.rawX
                    downRaw[1] = event.rawY
                    startWidth = textView.width
                    distance = sqrt(
                        event.rawY.toDouble().pow(2).toFloat() + event
                            .rawX.toDouble().pow(2).toFloat()
                    )
                    startFontSize = label.fontSize
                }
                MotionEvent.ACTION_MOVE -> {
                    deltaX = event.rawX - downRaw[0]
                    deltaY = event.rawY - downRaw[1]
                    // A move that has not left the down point is not consumed and changes nothing.
                    if (abs(deltaX) == 0f && abs(deltaY) == 0f) {
                        return false
                    }
                    mAlignLineEnable = true
                    // The dominant axis picks the action, so deltaX 30 with deltaY -10 only widens
                    // the text by 30 px.
                    if (abs(deltaX) > abs(deltaY)) {
                        //横向拉伸
                        val w = startWidth + deltaX.toInt()
                        textView.layoutParams.width = w
                        textView.requestLayout()
                    } else {
                        // The integer divisor is screen height / 150, so on a 1920 px screen it is
                        // 12 and a 60 px downward drag adds 5. The size never drops below 1.
                        label.fontSize = (startFontSize + (deltaY / scaleDivisor).toInt()).coerceAtLeast(1)
                        textView.textSize = label.fontSize.toFloat()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    mAlignLineEnable = false
                    // On release, the view's final size and font size go back into the label, and
                    // the size is also kept as the default for new text.
                    label.width = width.toFloat()
                    label.height = height.toFloat()
                    //记录默认字体大小
                    AppRepository.INSTANCE.settingParam.defaultFontSize = label.fontSize.toFloat()
                    refreshAndNotify()
                }
            }
            return true
        }
    }

    init {
        textView.includeFontPadding = false
        textView.setText(R.string.app_name)
        textView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Only the zoom handle gets the touch listener. The expand-X handle is disabled but moved
        // to the bottom-right corner.
        setZoomAble(true)
        setExpandXAble(false)
        setExpandYAble(false)
        zoomImageView.setOnTouchListener(touchListener)
        //靠右下对齐
        val layoutParams: FrameLayout.LayoutParams = expandXImageView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.RIGHT or Gravity.BOTTOM
        expandXImageView.layoutParams = layoutParams
        if (!label.enable) {
            minimumWidth = 0
        }

        this.setContentView(textView)
    }

    override fun onSingleTap(view: LabelItemView, x: Int, y: Int) {
        val text = label.value!! as LabelText
        // Content of type 3 cannot be edited by tapping.
        if (text.contentType != 3)
            InputDialog(view.context).setInputText(text.content)
                .setInputHint(text.content)
                .setDoneListener { content: Any? ->
                    text.content = content as String
                    textView.text = content
                    refreshAndNotify()
                }
                .show()
    }

    override fun onChanged(value: Any?) {
        applyLabel(value as LabelText)
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        setBackgroundResource(if (gainFocus) R.drawable.bg_focused else android.R.color.transparent)
    }

    // 粗体，无斜体
    private fun isBoldOnly(label: LabelText): Boolean {
        // In fontStyle, bit 1 marks bold and bit 4 marks italic. Bit 2 (underline), bit 8
        // (strikethrough) and bit 16 (reverse) are read by setLine and setReverse.
        return label.fontStyle and 1 > 0 && label.fontStyle and 4 == 0
    }

    // 粗体并斜体
    private fun isBoldItalic(label: LabelText): Boolean {
        return label.fontStyle and 1 > 0 && label.fontStyle and 4 > 0
    }

    // 斜体，非粗体
    private fun isItalicOnly(label: LabelText): Boolean {
        return label.fontStyle and 1 == 0 && label.fontStyle and 4 > 0
    }

    open fun applyLabel(label: LabelText) {
        x = label.x
        y = label.y
        rotation = label.rotation.toFloat()
        textView.text = when (label.contentType) {
            // Only type 2 adds a prefix and suffix, and a null one counts as empty.
            2 -> "${label.prefix ?: ""}${label.content}${label.suffix ?: ""}"
            else -> label.content
        }
        textView.apply {
            (LowPixelCompat.Companion as LowPixelCompat.Companion).applyTextSize(this, label.fontSize.toFloat()) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, label.fontSize.toFloat())
            }
            // A stored width above 1 is used with one extra pixel. Otherwise the width is 150dp or
            // wrap_content, depending on wrapContent.
            if (label.width > 1F) {
                layoutParams.width = label.width.toInt() + 1
            } else {
                //150dp 换算为像素
                val defaultWidth = (150 * Resources.getSystem().displayMetrics.density).toInt()
                if (!wrapContent) layoutParams.width = defaultWidth
                else layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            layoutParams = layoutParams //重新设置布局为了生效
            letterSpacing = label.letterSpace
            // Keeps the current extra spacing and uses label.lineSpace as the line spacing
            // multiplier.
            setLineSpacing(lineSpacingExtra, label.lineSpace)
        }
        // setFontId must run first, because setBoldAndItalic builds its style on top of whatever
        // typeface is current.
        setFontId(label)
        setBoldAndItalic(label)
        setLine(label)
        setReverse(label)
    }

    fun setBoldAndItalic(label: LabelText) {
        val typeface: Typeface? = textView.typeface
        @Suppress("INACCESSIBLE_TYPE") val style: Int = when {
            isBoldItalic(label) -> Typeface.BOLD_ITALIC
            isBoldOnly(label) -> Typeface.BOLD
            isItalicOnly(label) -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        textView.typeface = Typeface.create(typeface, style)
    }

    fun setFontId(label: LabelText) {
        // fontId is updated even when no font in the set matches, and then the typeface stays
        // unchanged.
        if (fontId != label.fontId) {
            fontId = label.fontId
            val fonts = AppRepository.INSTANCE.fontSet as Set<Font>
            for (font in fonts) {
                if (font.id == label.fontId) {
                    textView.typeface = font.typeface ?: Typeface.DEFAULT
                    break
                }
            }
        }
    }

    fun setLine(label: LabelText) {
        var flag = if (label.fontStyle and 2 > 0) Paint.UNDERLINE_TEXT_FLAG else 0 //下划线
        flag = if (label.fontStyle and 8 > 0) {
            flag or Paint.STRIKE_THRU_TEXT_FLAG //删除线
        } else flag
        //抗锯齿
        val i = flag or Paint.ANTI_ALIAS_FLAG
        // This replaces every paint flag, so any flag set earlier is dropped and anti-aliasing is
        // added back.
        textView.paint.flags = i
    }

    fun setReverse(label: LabelText) {
        // Color 1 means red and anything else black. With bit 16 set, the background takes that
        // color and the text turns white, so red reverse gives white text on red.
        var foreColor = if (label.color == 1) Color.RED else Color.BLACK
        val backColor = if (label.fontStyle and 16 == 0) Color.TRANSPARENT else foreColor
        if (backColor != Color.TRANSPARENT) foreColor = Color.WHITE
        textView.setTextColor(foreColor)
        textView.setBackgroundColor(backColor)
    }
}
