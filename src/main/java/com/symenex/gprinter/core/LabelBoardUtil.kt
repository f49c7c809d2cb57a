/*
 * Converts a LabelBoard's element geometry between units, turns millimetres into screen pixels
 * using the current display metrics, and upgrades boards saved by older versions. convertUnit
 * stores the board's on-screen size and derives one width ratio at call time. It returns an
 * Observable that applies the ratio to every element list only when subscribed. versionUpdate runs
 * the version 5 and version 6 migrations in order, each gated by the board's version, so a board
 * is upgraded once. HISTORY exposes the shared LabelBoardHistoryManager.
 */
package com.symenex.gprinter.core

import android.util.TypedValue
import com.symenex.gprinter.entity.Label
import com.symenex.gprinter.entity.LabelBoard
import app.config.AppRepository
import io.reactivex.rxjava3.core.Observable

object LabelBoardUtil {

    val HISTORY by lazy {
        LabelBoardHistoryManager
    }

    /**
     * Unit 0 scales by width in mm over width in px, unit 1 by the inverse, and any other unit by
     * 1. For example, 50 mm shown as 400 px gives 0.125 for unit 0 and 8 for unit 1. Heights are
     * scaled with the width ratio too.
     */
    fun convertUnit(label: LabelBoard, newUnit: Int): Observable<LabelBoard> {
        if (label.unit == newUnit) {
            return Observable.just(label)
        }

        label.widthOnScreen = convertMillimeterToPixel(label.width)
        label.heightOnScreen = convertMillimeterToPixel(label.height)
        val widthRatio = when (newUnit) {
            0 -> {
                label.width / label.widthOnScreen
            }
            1 -> {
                label.widthOnScreen / label.width
            }
            else -> 1f
        }
        // Each subscription runs this block again, so subscribing twice scales the elements twice.
        return Observable.create {
            label.labelTexts.forEach {
                scaleLabel(it, widthRatio)
            }
            label.labelBarcodes.forEach {
                scaleLabel(it, widthRatio)
            }
            label.labelQRCodes.forEach {
                scaleLabel(it, widthRatio)
            }
            label.labelDates.forEach {
                scaleLabel(it, widthRatio)
            }
            label.labelImages.forEach {
                scaleLabel(it, widthRatio)
            }
            label.labelForms.forEach {
                scaleLabel(it, widthRatio)
            }
            label.labelShapes.forEach {
                scaleLabel(it, widthRatio)
            }
            label.unit = newUnit
            it.onNext(label)
            it.onComplete()
        }
    }

    /**
     * Converts millimeters to screen pixels.
     */
    fun convertMillimeterToPixel(value: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM,
            value.toFloat(),
            AppRepository.INSTANCE.context.resources.displayMetrics
        )
    }

    /**
     * Scales in place. A width or height of zero or less is left as is.
     */
    private fun <T : Label> scaleLabel(it: T, ratio: Float): T {
        it.x *= ratio
        it.y *= ratio
        if (it.width > 0) {
            it.width *= ratio
        }
        if (it.height > 0) {
            it.height *= ratio
        }
        return it
    }


    /**
     * Mutates and returns the same board. migrateToVersion5 sets the version to 5, which
     * migrateToVersion6 still treats as older than 6, so both steps run on old data.
     */
    fun versionUpdate(board: LabelBoard): LabelBoard {

        //兼容旧版本的字号
        migrateToVersion5(board)
        migrateToVersion6(board)

        return board
    }


    private fun migrateToVersion5(board: LabelBoard) {
        //旧数据会没有版本号
        if ((board.version ?: 1) < 5) {
            val m = AppRepository.INSTANCE.context.resources.displayMetrics
            // The usable board width is the screen width minus 40 dp. The font scale is the
            // label's pixel width over it: 540 px on a 1000 px board gives 0.54, so font size 20
            // becomes 10 after truncation by toInt.
            val boardWidth = m.widthPixels - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40f,
                m
            )

            val size = convertMillimeterToPixel(board.width) / boardWidth

            board.labelTexts.forEach {
                it.fontSize = (it.fontSize * size).toInt()
            }
            board.labelForms.forEach {
                it.textSize = (it.textSize * size).toInt()
            }
            board.labelBarcodes.forEach {
                it.fontSize = (it.fontSize * size).toInt()
            }
            board.version = 5
        }
    }

    private fun migrateToVersion6(board: LabelBoard) {
        // A missing version counts as 1. The old booleans are ORed into fontStyle bits: bold 1,
        // underline 2, italic 4, strike 8.
        if ((board.version ?: 1) < 6) {
            board.labelTexts.forEach {
                // fold the old boolean style fields into fontStyle bits
                if (it.isBold == true) {
                    it.fontStyle = it.fontStyle or 1
                }
                if (it.isItalic == true) {
                    it.fontStyle = it.fontStyle or 4
                }
                if (it.isThru == true) {
                    it.fontStyle = it.fontStyle or 8
                }
                if (it.isUnderline == true) {
                    it.fontStyle = it.fontStyle or 2
                }
                if (it.fontColor == -1) {
                    it.fontStyle = it.fontStyle or 0x10
                }
                // isIncrease takes priority, so contentType is 2 when both flags are set.
                if (it.isIncrease == true) {
                    it.contentType = 2
                } else if (it.isBindExcel == true) {
                    it.contentType = 3
                }
                // The old nullable spacing and increment fields are copied only when present, so
                // the new fields keep their values otherwise.
                if (it.horizontalSpace != null) {
                    it.letterSpace = it.horizontalSpace!!
                }
                if (it.verticalSpace != null) {
                    it.lineSpace = it.verticalSpace!!
                }
                if (it.increase != null) {
                    it.inc = it.increase!!
                }
            }
            board.labelBarcodes.forEach {
                if (it.increment != null) {
                    it.inc = it.increment!!
                }
            }
            board.labelQRCodes.forEach {
                if (it.increment != null) {
                    it.inc = it.increment!!
                }
            }
            board.version = 6
        }
    }
}
