/*
 * Upgrades a LabelBoard in place, one format version per call. Each migrate_x_to_y acts only when
 * version equals x and then sets it to y, so a version-1 board reaches 4 only through 1→2, 2→3 and
 * 3→4 in that order. On any other version a call does nothing. Step 1→2 fits the board to the
 * screen and recomputes text sizes by measuring with a throwaway TextView, 2→3 shifts every
 * element by a padding, and 3→4 strips brackets from incrementing content.
 */
package com.symenex.print.common

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.widget.TextView
import com.symenex.data.DataRepository
import com.symenex.gprinter.entity.Font
import com.symenex.data.entity.LabelBoard
import app.util.ResourceUtils
import kotlin.math.min

object LabelBoardMigrate {

    const val TAG = "migrate"

    /**
     * migrate from version1 to version2
     */
    fun migrate_1_to_2(context: Context, labelBoard: LabelBoard) {
        if (labelBoard.version != 1) return
        // An encoded board is left untouched, version included, so the step can run again after
        // decoding.
        if (labelBoard.encoded) {
            Log.e(TAG, "you must decode labelboard before migration")
            return
        }
        Log.d(TAG, "migrate_1_to_2")
        labelBoard.widthOnScreen = calBoardWidthOnScreen(context)
        // Keeps the aspect ratio at the new width: height 40, width 60 and widthOnScreen 1040 give
        // 40 * 1040 / 60 = 693.33, which is truncated to 693.
        labelBoard.heightOnScreen = (labelBoard.height.toFloat() * labelBoard.widthOnScreen / labelBoard.width).toInt()
        labelTextSizeAdaptToScale(context, labelBoard, 1F)
        labelBoard.version = 2
    }

    /**
     * version2 添加边距
     */
    fun migrate_2_to_3(context: Context, labelBoard: LabelBoard) {
        if (labelBoard.version != 2) return
        if (labelBoard.encoded) {
            Log.e(TAG, "you must decode labelboard before migration")
            return
        }
        Log.d(TAG, "migrate_2_to_3")
        // The same offset goes onto x and y of every element in all seven collections, which moves
        // the layout right and down without resizing anything.
        val padding: Int = ResourceUtils.dpToPx(5F)
        labelBoard.labelTexts.forEach {
            it.x += padding
            it.y += padding
        }
        labelBoard.labelDates.forEach {
            it.x += padding
            it.y += padding
        }
        labelBoard.labelForms.forEach {
            it.x += padding
            it.y += padding
        }
        labelBoard.labelImages.forEach {
            it.x += padding
            it.y += padding
        }
        labelBoard.labelQRCodes.forEach {
            it.x += padding
            it.y += padding
        }
        labelBoard.labelBarcodes.forEach {
            it.x += padding
            it.y += padding
        }
        labelBoard.labelShapes.forEach {
            it.x += padding
            it.y += padding
        }
        labelBoard.version = 3
    }

    /**
     * 去除自增内容中的方括号
     */
    fun migrate_3_to_4(context: Context, labelBoard: LabelBoard) {
        if (labelBoard.version != 3) return
        // Only items flagged isIncrease change, and every bracket anywhere in their content is
        // removed, so "[001]" becomes "001".
        labelBoard.labelTexts.forEach { text->
            if (text.isIncrease) text.content = text.content.replace("[","").replace("]","")
        }
        labelBoard.labelQRCodes.forEach { code->
            if (code.isIncrease) code.content = code.content.replace("[","").replace("]","")
        }
        labelBoard.version = 4
    }

    /**
     * 标签编辑区域的最大宽度
     */
    fun calBoardWidthOnScreen(context: Context): Int {
        // Using the shorter display side makes the result the same in either orientation: a
        // 1080×1920 screen gives 1080 minus dpToPx(40F).
        val minWH = min(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
        return minWH - ResourceUtils.dpToPx(40F)
    }

    /**
     * 调整文本大小
     */
    private fun labelTextSizeAdaptToScale(context: Context, labelBoard: LabelBoard, widthScale: Float) {
        // One TextView is reused for every text and date item, so each iteration sets size,
        // spacing and style before measuring. Items with empty content are skipped.
        val textView = TextView(context)
        val fonts: List<Font> = DataRepository.getLocalFonts()
        for (it in labelBoard.labelTexts + labelBoard.labelDates) {
            if (it.content.isEmpty()) continue
            textView.textSize = it.fontSize.toFloat()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.letterSpacing = it.horizontalSpace
            }
            for (font in fonts) {
                if (font.id != it.fontId) continue
                val typeface = font.typeface
                textView.typeface = typeface ?: Typeface.DEFAULT
                break
            }
            textView.setLineSpacing(textView.lineSpacingExtra, it.verticalSpace)
            if (it.isBold && it.isItalic) {
                textView.typeface = Typeface.create(textView.typeface, Typeface.BOLD_ITALIC)
            } else if (it.isBold && !it.isItalic) {
                textView.typeface = Typeface.create(textView.typeface, Typeface.BOLD)
            } else if (!it.isBold && it.isItalic) {
                textView.typeface = Typeface.create(textView.typeface, Typeface.ITALIC)
            } else {
                textView.typeface = Typeface.create(textView.typeface, Typeface.NORMAL)
            }
            // 先按照宽度，将字体变大，再适应宽度
            val lines: List<String> = it.content.split("\n")
            // The widest line alone drives the fit, and its width times widthScale becomes the
            // item's width.
            var maxWidth = 0F
            var maxWidthAdaptText = ""
            lines.forEach { line->
                val measureWidth = textView.paint.measureText(line)
                if (measureWidth > maxWidth) {
                    maxWidth = measureWidth
                    maxWidthAdaptText = line
                }
            }
            maxWidth *= widthScale
            val fontSize = textSizeAdaptToWidth(maxWidthAdaptText, textView, maxWidth.toInt())
            it.fontSize = fontSize.toInt()
            it.width = maxWidth
            // Clamps the width so the item ends at the board's edge: x 900 and width 300 on a 1040
            // board give 140.
            if (it.x + it.width > labelBoard.widthOnScreen) {
                it.width = labelBoard.widthOnScreen - it.x
            }
            it.height = 1F
        }
    }

    /**
     * 调整字体的宽度，使textView的宽度刚好合适
     */
    private fun textSizeAdaptToWidth(text: String, textView: TextView, textWidth: Int): Float {
        // Steps the size by 1 until the text width crosses textWidth. textSize reads back in
        // pixels but is set in sp, so each step divides by paint.density first: at density 2, 24
        // px reads as 12 and is set to 11 or 13.
        var lineTextWidth: Float = textView.paint.measureText(text, 0, text.length)
        if (lineTextWidth > textWidth) {
            while (lineTextWidth > textWidth) {
                textView.textSize = textView.textSize / textView.paint.density - 1
                lineTextWidth = textView.paint.measureText(text, 0, text.length)
            }
            return textView.textSize / textView.paint.density
        } else if (lineTextWidth < textWidth) {
            while (lineTextWidth < textWidth) {
                textView.textSize = textView.textSize / textView.paint.density + 1
                lineTextWidth = textView.paint.measureText(text, 0, text.length)
            }
            // Growing stops at the first size that reaches textWidth, so 1 is taken off to return
            // the last size that was still narrower. Shrinking returns the first size that fits.
            return textView.textSize / textView.paint.density - 1
        }
        // Equal widths, as with widthScale 1F, skip both loops and return the current size.
        return textView.textSize / textView.paint.density
    }
}
