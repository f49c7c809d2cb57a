/*
 * A view model for editing the text style of table cells on a label form. Each edit action checks
 * that a cell is focused, then posts a LabelCellEvent on RxBus carrying the focused cell and, for
 * most actions, a value; the code that applies the change listens elsewhere. In the other
 * direction, LabelCellEvent 2 and 3 tell it the selection mode, the table layout and the focused
 * cell, and it fills labelText so the panel shows the current style. Event 3 must arrive before
 * any edit, or every action stops at the "no focused cell" toast. The OCR path runs openOrc to
 * take a photo, then ocrText to send it through the encoder, request, extractor and consumer
 * steps.
 */
package com.symenex.gprinter.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged
import androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch
import com.symenex.gprinter.R
import com.symenex.gprinter.entity.LabelForm
import com.symenex.gprinter.entity.LabelText
import com.symenex.gprinter.entity.event.LabelBoardEvent
import com.symenex.gprinter.entity.event.LabelCellEvent
import com.symenex.gprinter.ui.widget.LabelElementView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Locale
import permission.NeedPermission
import com.github.lorvotra.tablelayout.TableCell
import com.github.lorvotra.tablelayout.TableLayout
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils

class LabelFormCellViewModel(application: Application) :
    BaseLabelEditViewModel<LabelForm>(application) {

    /**
     * Set only by LabelCellEvent 2; switches both refreshSeek and the handling of event 3 between
     * one focused cell and the layout's selection.
     */
    val multiSelect = ObservableBoolean(false)

    /**
     * Event 2 hides the change-text control, event 3 shows it, and a multi-selection of zero or of
     * more than one cell hides it again.
     */
    val isChangeTextShow = ObservableBoolean(true)

    /**
     * Stays null until event 3 arrives and is cleared in onDestroy; isPostChange blocks every edit
     * while it is null.
     */
    var focusedCell: TableCell? = null

    /**
     * Holds the table view passed with event 3, so refreshSeek and the event 3 handling can read
     * its current selection.
     */
    @SuppressLint(value = ["StaticFieldLeak"])
    private var mTableLayout: TableLayout? = null

    /**
     * Taken from the layout at event 3 and read by getViewStyle, so style checks cover the cells
     * selected at that moment.
     */
    private var selectedCells: List<TableCell>? = null

    private val TAG: String = "ZYW"

    /***
     * 当前选中单元格的文字属性
     */
    val labelText = MutableLiveData<LabelText>()

    /**
     * Posts event 7 with the raw size value for the focused cell.
     */
    fun changeTextSize(value: Int) {
        if (isPostChange()) return
        RxBus.getDefault().post(
            LabelCellEvent(
                7,
                focusedCell, value
            )
        )
    }

    /**
     * Each style check tests one bit of LabelText.fontStyle: 1 here, 4 for italic, 8 for
     * strike-through and 2 for underline.
     */
    private fun isSetBold(): Boolean {
        return getViewStyle(1)
    }

    private fun isSetItalic(): Boolean {
        return getViewStyle(4)
    }

    private fun isSetThru(): Boolean {
        return getViewStyle(8)
    }

    private fun isSetUnderLine(): Boolean {
        return getViewStyle(2)
    }


    /**
     * The posted flag is true when at least one selected cell lacks the bold bit and false when
     * every one has it, so one tap gives all cells the same state.
     */
    fun clickTextBold(v: View) {
        if (isPostChange()) return
        RxBus.getDefault().post(
            LabelCellEvent(
                8,
                focusedCell,
                isSetBold()
            )
        )
    }

    fun clickTextItalic(v: View) {
        if (isPostChange()) return
        RxBus.getDefault().post(
            LabelCellEvent(
                9,
                focusedCell,
                isSetItalic()
            )
        )
    }

    fun clickTextUnderline(v: View) {
        if (isPostChange()) return
        RxBus.getDefault().post(
            LabelCellEvent(
                10,
                focusedCell,
                isSetUnderLine()
            )
        )
    }

    fun clickTextThru(v: View) {
        if (isPostChange()) return
        RxBus.getDefault().post(
            LabelCellEvent(
                11,
                focusedCell,
                isSetThru()
            )
        )
    }

    /**
     * Goes to the camera only when a cell is focused, since the recognized text is later posted
     * for that cell.
     */
    fun clickScanBarcode(v: View) {
        if (isPostChange()) return
        openOrc(v)
    }

    /**
     * Event 4 carries only the focused cell and no value.
     */
    fun clickChangeText(v: View) {
        if (isPostChange()) return
        RxBus.getDefault().post(
            LabelCellEvent(
                4, focusedCell
            )
        )
    }

    /**
     * Reacts only to user drags on a focused cell, so programmatic progress updates post nothing.
     */
    @SuppressLint("RestrictedApi")
    val onLetterSpaceChanged: OnProgressChanged = OnProgressChanged { _, value, fromUser ->
        if (fromUser && focusedCell != null) {
            // Maps progress to letter space in steps of 1/50, rounded to one decimal: 37 gives
            // 0.74 and then 0.7. Locale.US keeps a dot as the decimal mark so toFloat can parse
            // the text.
            val float = String.format(Locale.US, "%.1f", (value / 50f))
                .toFloat()
            // Refreshes labelText from the first cell's current LabelText before the new value is
            // posted.
            refreshSeek()
            RxBus.getDefault().post(
                LabelCellEvent(
                    12,
                    focusedCell, float
                )
            )
        }
    }

    /**
     * Posts board event 33 once the user lifts a finger from either spacing bar, whatever the
     * value.
     */
    @SuppressLint("RestrictedApi")
    val onStopTrackingTouch: OnStopTrackingTouch = OnStopTrackingTouch {
        RxBus.getDefault().post(
            LabelBoardEvent(
                33
            )
        )
    }

    @SuppressLint("RestrictedApi")
    val onLineSpaceChanged: OnProgressChanged = OnProgressChanged { _, value, fromUser ->
        if (fromUser && focusedCell != null) {
            // Line space starts at 0.5: progress 0 gives 0.5 and progress 50 gives 1.5.
            val float = String.format(Locale.US, "%.1f", 0.5f + (value / 50f))
                .toFloat()
            refreshSeek()
            RxBus.getDefault().post(
                LabelCellEvent(
                    13,
                    focusedCell, float
                )
            )
        }
    }

    /**
     * Picks the cell whose text fills labelText: the focused cell in single mode, otherwise the
     * first selected cell, or null when nothing is selected.
     */
    private fun refreshSeek() {
        val firstCell = if (!multiSelect.get()) {
            focusedCell!!
        } else {
            if (mTableLayout!!.selectedCells.size > 0) {
                mTableLayout!!.selectedCells[0]
            } else null
        }
        refreshView(firstCell)
    }

    private fun refreshView(cell: TableCell?) {
        // A null cell clears labelText; a cell whose view is not a LabelElementView leaves it
        // unchanged.
        if (cell != null)
            (cell.view as? LabelElementView)?.run {
                labelText.value =
                    (this.labelValue as LabelText)
            }
        else
            labelText.value = null
    }

    /**
     * The three align actions differ only in their event code: 14 left, 15 center and 16 right.
     */
    fun alignLeft(v: View) {
        if (isPostChange()) return
        RxBus.getDefault().post(
            LabelCellEvent(
                14,
                focusedCell
            )
        )
    }

    fun alignCenter(v: View) {
        if (isPostChange()) return
        RxBus.getDefault().post(
            LabelCellEvent(
                15,
                focusedCell
            )
        )
    }

    fun alignRight(v: View) {
        if (isPostChange()) return
        RxBus.getDefault().post(
            LabelCellEvent(
                16,
                focusedCell
            )
        )
    }

    /**
     * Returns true, after a toast, when no cell is focused; every edit action returns early on
     * true.
     */
    private fun isPostChange(): Boolean {
        if (focusedCell == null) {
            ToastUtils.showShort(R.string.to_modify_the_type_element)
            return true
        }
        return false
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Handles only LabelCellEvent codes 2 and 3; all other codes pass through with no effect
        // here.
        addSubscribe(
            RxBus.getDefault().toObservable(
                LabelCellEvent::class.java
            )
                .subscribe {
                    when (it.event) {
                        // Entering or leaving multi-select clears the shown style until the next
                        // event 3 supplies a cell.
                        2 -> {
                            multiSelect.set(it.param as Boolean)
                            isChangeTextShow.set(false)
                            labelText.value = null
                        }
                        // Event 3 brings the table layout in param and the focused cell in param2.
                        3 -> {
                            mTableLayout = it.param as TableLayout
                            focusedCell = it.param2 as TableCell
                            isChangeTextShow.set(true)
                            selectedCells = mTableLayout!!.selectedCells
                            KLog.d(
                                TAG, "focusedCell cell " +
                                        "${focusedCell!!.row},${focusedCell!!.column}"
                            )
                            KLog.d(
                                TAG, "selectedCells size " +
                                        selectedCells!!.size.toString()
                            )
                            // In single mode the focused cell's own text fills the panel.
                            if (!multiSelect.get()) {
                                refreshView(focusedCell!!)
                            } else {
                                if (selectedCells!!.isEmpty()) {
                                    isChangeTextShow.set(false)
                                    labelText.value = null
                                } else if (selectedCells!!.size != 1) {
                                    // More than one cell is selected: the panel shows a merged
                                    // style instead of one cell's text.
                                    isChangeTextShow.set(false)
                                    // A style bit is set only when every selected cell has it,
                                    // since each check returns true if any cell lacks it. Example:
                                    // cells with fontStyle 5 and 1 share only bold, so style
                                    // becomes 1.
                                    var style = 0
                                    if (!isSetBold()) {
                                        style += 1
                                    }
                                    if (!isSetItalic()) {
                                        style += 4
                                    }
                                    if (!isSetUnderLine()) {
                                        style += 2
                                    }
                                    if (!isSetThru()) {
                                        style += 8
                                    }

                                    // Spacing comes from the first selected cell alone; only font
                                    // size is compared across cells.
                                    val firstCell = mTableLayout!!.selectedCells[0]
                                    val firstText = getLabelText(firstCell)
                                    val firstTextSize = firstText.fontSize
                                    val isSameSize = mTableLayout!!.selectedCells.all {
                                        getLabelText(it).fontSize == firstTextSize
                                    }
                                    labelText.value = LabelText().apply {
                                        fontStyle = style
                                        // A font size of -1 marks selected cells whose sizes
                                        // differ.
                                        fontSize = if (isSameSize) {
                                            firstText.fontSize
                                        } else -1
                                        letterSpace = firstText.letterSpace
                                        lineSpace = firstText.lineSpace
                                    }
                                } else {
                                    // Exactly one selected cell shows its own text.
                                    refreshView(
                                        mTableLayout!!.selectedCells[0]
                                    )
                                }
                            }
                            // Runs after every event 3, whatever the selection mode or size.
                            saveLabelChanged()
                        }
                    }
                }
        )

    }

    /**
     * Falls back to a default LabelText when the cell's view is not a LabelElementView or has no
     * label value, so the size comparison always has a value.
     */
    private fun getLabelText(cell: TableCell) =
        (cell.view as? LabelElementView)?.labelValue as LabelText? ?: LabelText()


    fun ocrText(context: Context, file: File) {
        // A missing, directory or empty file ends the call before the dialog is shown.
        if (!file.exists() || file.isDirectory || file.length() == 0L) return
        showDialog(context.getString(R.string.recognizing_text))
        // subscribeOn moves the file read, Base64 step and request onto the io scheduler; results
        // and errors come back on the main thread for the dialog and toasts. The consumers do the
        // work in doOnNext and doOnError, and the empty error handler in subscribe keeps RxJava
        // from reporting the error as unhandled.
        val disposable: Disposable = Observable.just(file.absolutePath)
            .map(FileBase64Encoder)
            .flatMap(OcrRequestMapper)
            .map(OcrTextExtractor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(OcrResultConsumer(file, this))
            .doOnError(OcrErrorConsumer(file, this))
            .subscribe({ }, { })
        // Registered through addSubscribe, the same path as the RxBus subscription.
        addSubscribe(disposable)
    }

    /**
     * 选中单元格中有任一未设置该样式时返回 true
     */
    private fun getViewStyle(style: Int): Boolean {
        // With no focused cell every style reads as not set, so a toggle would turn the style on.
        if (focusedCell == null) return true
        for (cell in selectedCells!!) {
            // A selected cell without a LabelElementView makes the check return false at once,
            // even if an earlier cell lacked the style.
            val view: LabelElementView = (cell.view as? LabelElementView) ?: return false
            // and binds tighter than <=, so this tests whether the style bit is clear in this
            // cell.
            if ((view.labelValue as LabelText).fontStyle and style <= 0)
                return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the cell makes later edit actions stop at the toast and OcrResultConsumer post
        // nothing.
        focusedCell = null
    }

    /**
     * Uri of the photo file last handed to the camera, kept for code that handles the camera
     * result.
     */
    private var captureOutputUri: Uri? = null

    var takePictureLauncher: ActivityResultLauncher<Uri>? = null

    /**
     * Marked with NeedPermission for the camera permission, with the string shown to explain its
     * use.
     */
    @NeedPermission(android.Manifest.permission.CAMERA, info = R.string.permission_usage_camera)
    fun openOrc(view: View) {
        val fileDir =
            view.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val outputFile = File(fileDir, "capture.jpg")
        // Any earlier capture is removed so the camera writes a fresh file under the same name.
        if (outputFile.exists()) {
            outputFile.delete()
        }
        // The camera app gets a content Uri from FileProvider under this authority rather than a
        // file path.
        val outputUri =
            FileProvider.getUriForFile(
                view.context,
                "com.symenex.gprinter.FileProvider", outputFile
            )
        setCaptureOutputUri(outputUri)
        // Nothing is launched while no launcher has been set.
        takePictureLauncher?.launch(outputUri)
    }

    fun getCaptureOutputUri(): Uri? {
        return captureOutputUri
    }

    fun setCaptureOutputUri(captureOutputUri: Uri?) {
        this.captureOutputUri = captureOutputUri
    }

    var cropPictureLauncher: ActivityResultLauncher<Pair<Uri, Uri>>? = null

}
