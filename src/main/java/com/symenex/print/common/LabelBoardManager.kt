/*
 * Converts a label board between screen-pixel coordinates and the board's own width and height.
 * encode clones every label of each kind into a fresh board, scaled from the given screen size to
 * the board size, and marks it encoded. decode sets the screen size from the context, scales an
 * encoded board's labels back to screen pixels, then runs three migration steps in order. Both
 * return an Observable of the result; encode does its work when subscribed, while decode does it
 * at call time. HISTORY and MIGRATION are lazy handles to the history and migration singletons.
 */
package com.symenex.print.common

import android.content.Context
import com.symenex.data.entity.Label
import com.symenex.data.entity.LabelBarcode
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.LabelDate
import com.symenex.data.entity.LabelForm
import com.symenex.data.entity.LabelImage
import com.symenex.data.entity.LabelQRCode
import com.symenex.data.entity.LabelShape
import com.symenex.data.entity.LabelText
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

object LabelBoardManager {

    val HISTORY: LabelBoardHistoryManager by lazy {
        LabelBoardHistoryManager
    }

    private val MIGRATION: LabelBoardMigrate by lazy {
        LabelBoardMigrate
    }

    fun encode(
        labelBoard: LabelBoard,
        widthOnScreen: Int,
        heightOnScreen: Int
    ): Observable<LabelBoard> {
        // Runs on each subscription. version is set to 4 on the input board before the encoded
        // check, so even an already encoded board is emitted as is but with version 4.
        return Observable.create { emitter: ObservableEmitter<LabelBoard> ->
            labelBoard.version = 4
            if (labelBoard.encoded) {
                emitter.onNext(labelBoard)
                emitter.onComplete()
                return@create
            }
            val encodedBoard = LabelBoard()
            // excel comes from a shared companion value, not from the input board. decode writes
            // that shared value from the board it decodes.
            encodedBoard.excel = LabelBoard.excel
            encodedBoard.widthOnScreen = widthOnScreen
            encodedBoard.heightOnScreen = heightOnScreen
            encodedBoard.width = labelBoard.width
            encodedBoard.height = labelBoard.height
            encodedBoard.id = labelBoard.id
            encodedBoard.previewUrl = labelBoard.previewUrl
            encodedBoard.backgroundUrl = labelBoard.backgroundUrl
            encodedBoard.name = labelBoard.name
            encodedBoard.encoded = true
            // Copied after the assignment above, so the encoded board always carries version 4.
            encodedBoard.version = labelBoard.version
            // Each label is scaled from the screen size passed in to the board width and height.
            // All seven label kinds go through the same encodeLabel.
            labelBoard.labelTexts.forEach {
                encodedBoard.labelTexts.add(
                    encodeLabel(
                        it,
                        labelBoard.width, labelBoard.height,
                        encodedBoard.widthOnScreen, encodedBoard.heightOnScreen
                    )
                )
            }
            labelBoard.labelDates.forEach {
                encodedBoard.labelDates.add(
                    encodeLabel(
                        it,
                        labelBoard.width, labelBoard.height,
                        encodedBoard.widthOnScreen, encodedBoard.heightOnScreen
                    )
                )
            }
            labelBoard.labelBarcodes.forEach {
                encodedBoard.labelBarcodes.add(
                    encodeLabel(
                        it,
                        labelBoard.width, labelBoard.height,
                        encodedBoard.widthOnScreen, encodedBoard.heightOnScreen
                    )
                )
            }
            labelBoard.labelQRCodes.forEach {
                encodedBoard.labelQRCodes.add(
                    encodeLabel(
                        it,
                        labelBoard.width, labelBoard.height,
                        encodedBoard.widthOnScreen, encodedBoard.heightOnScreen
                    )
                )
            }
            labelBoard.labelShapes.forEach {
                encodedBoard.labelShapes.add(
                    encodeLabel(
                        it,
                        labelBoard.width, labelBoard.height,
                        encodedBoard.widthOnScreen, encodedBoard.heightOnScreen
                    )
                )
            }
            labelBoard.labelImages.forEach {
                encodedBoard.labelImages.add(
                    encodeLabel(
                        it,
                        labelBoard.width, labelBoard.height,
                        encodedBoard.widthOnScreen, encodedBoard.heightOnScreen
                    )
                )
            }
            labelBoard.labelForms.forEach {
                encodedBoard.labelForms.add(
                    encodeLabel(
                        it,
                        labelBoard.width, labelBoard.height,
                        encodedBoard.widthOnScreen, encodedBoard.heightOnScreen
                    )
                )
            }
            emitter.onNext(encodedBoard)
            emitter.onComplete()
        }
    }

    fun decode(labelBoard: LabelBoard, context: Context): Observable<LabelBoard> {
        // Screen width comes from the migration helper, and height keeps the board's aspect ratio.
        // For example, a 40x30 board shown 800 px wide gives 30*800/40 = 600 px, truncated by
        // toInt. The input board is changed here even when it is not encoded.
        labelBoard.widthOnScreen = LabelBoardMigrate.calBoardWidthOnScreen(context)
        labelBoard.heightOnScreen =
            (labelBoard.height.toFloat() * labelBoard.widthOnScreen.toFloat() / labelBoard.width.toFloat()).toInt()
        // An unencoded board is returned as the same object, now carrying the new screen size.
        if (!labelBoard.encoded) {
            return Observable.just(labelBoard)
        }
        val decodedBoard = labelBoard.clone()
        // Publishes this board's excel value to the shared companion field before the labels are
        // scaled.
        LabelBoard.excel = decodedBoard.excel
        // Labels are read from the input board and scaled in place by decodeLabel. So the input
        // board's label objects are changed and also end up in the decoded board.
        labelBoard.labelTexts.forEach {
            decodedBoard.labelTexts.add(
                decodeLabel(
                    it, decodedBoard.width, decodedBoard.height,
                    decodedBoard.widthOnScreen, decodedBoard.heightOnScreen
                )
            )
        }
        labelBoard.labelDates.forEach {
            decodedBoard.labelDates.add(
                decodeLabel(
                    it, decodedBoard.width, decodedBoard.height,
                    decodedBoard.widthOnScreen, decodedBoard.heightOnScreen
                )
            )
        }
        labelBoard.labelQRCodes.forEach {
            decodedBoard.labelQRCodes.add(
                decodeLabel(
                    it, decodedBoard.width, decodedBoard.height,
                    decodedBoard.widthOnScreen, decodedBoard.heightOnScreen
                )
            )
        }
        labelBoard.labelBarcodes.forEach {
            decodedBoard.labelBarcodes.add(
                decodeLabel(
                    it, decodedBoard.width, decodedBoard.height,
                    decodedBoard.widthOnScreen, decodedBoard.heightOnScreen
                )
            )
        }
        labelBoard.labelShapes.forEach {
            decodedBoard.labelShapes.add(
                decodeLabel(
                    it, decodedBoard.width, decodedBoard.height,
                    decodedBoard.widthOnScreen, decodedBoard.heightOnScreen
                )
            )
        }
        labelBoard.labelImages.forEach {
            decodedBoard.labelImages.add(
                decodeLabel(
                    it, decodedBoard.width, decodedBoard.height,
                    decodedBoard.widthOnScreen, decodedBoard.heightOnScreen
                )
            )
        }
        labelBoard.labelForms.forEach {
            decodedBoard.labelForms.add(
                decodeLabel(
                    it, decodedBoard.width, decodedBoard.height,
                    decodedBoard.widthOnScreen, decodedBoard.heightOnScreen
                )
            )
        }
        // Marked decoded before the migration steps, which run on the decoded board in version
        // order 1→2, 2→3, 3→4.
        decodedBoard.encoded = false
        MIGRATION.migrate_1_to_2(context, decodedBoard)
        MIGRATION.migrate_2_to_3(context, decodedBoard)
        MIGRATION.migrate_3_to_4(context, decodedBoard)
        return Observable.just(decodedBoard)
    }

    /**
     * Returns a scaled clone and leaves the on-screen label untouched. Each axis uses its own
     * ratio; for example, x = 200 px on an 800 px wide screen with board width 40 becomes
     * 200/800*40 = 10.
     */
    private fun <T : Label> encodeLabel(
        label: T,
        boardWidth: Int,
        boardHeight: Int,
        widthOnScreen: Int,
        heightOnScreen: Int
    ): T {
        val newLabel = label.clone() as T
        newLabel.x = (newLabel.x / widthOnScreen.toFloat()) * boardWidth.toFloat()
        newLabel.y = (newLabel.y / heightOnScreen.toFloat()) * boardHeight.toFloat()
        newLabel.width = (newLabel.width / widthOnScreen.toFloat()) * boardWidth.toFloat()
        newLabel.height = (newLabel.height / heightOnScreen.toFloat()) * boardHeight.toFloat()
        return newLabel
    }

    /**
     * The inverse of encodeLabel, but it mutates and returns the label passed in rather than a
     * clone. x and y are always scaled, while a width or height at or below 1 is kept as is. For
     * example, on a 40-wide board shown 800 px wide, width 10 becomes 200 px but width 1 stays 1.
     */
    private fun <T : Label> decodeLabel(
        label: T,
        boardWidth: Int,
        boardHeight: Int,
        widthOnScreen: Int,
        heightOnScreen: Int
    ): T {
        val newLabel = label
        newLabel.x = (newLabel.x / boardWidth.toFloat()) * widthOnScreen.toFloat()
        newLabel.y = (newLabel.y / boardHeight.toFloat()) * heightOnScreen.toFloat()
        if (newLabel.width > 1f) {
            newLabel.width = (newLabel.width / boardWidth.toFloat()) * widthOnScreen.toFloat()
        }
        if (newLabel.height > 1f) {
            newLabel.height = (newLabel.height / boardHeight.toFloat()) * heightOnScreen.toFloat()
        }
        return newLabel
    }

}
