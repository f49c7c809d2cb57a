/*
 * Backs the label editor screen. It loads a stored label board into boardLiveData, writes the
 * on-screen board back into boardEntity, saves it locally and then to remote private storage, and
 * prints the board. A printer connection listener is registered at construction and removed in
 * onCleared, and its callbacks are mirrored into connectLiveData. boardEntity is the shared state:
 * displayLabelBoardEntity replaces it, encodeLabelBoard writes into it, and the save callbacks
 * overwrite it with ids and json returned by the database and the server. Printing takes one of
 * two paths chosen by the instruction setting: PrintCoder for value 1, and per-label bitmaps sent
 * to the first connected printer for any other value.
 */
package com.symenex.print.ui.printer

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.prideza.sdk2.ConnectionListener
import com.prideza.sdk2.Printer
import com.prideza.sdk2.PrinterConfig
import com.prideza.sdk2.model.Dpi
import com.prideza.sdk2.model.Instruction
import com.prideza.sdk2.model.PaperType
import com.prideza.sdk2.model.PrintMode
import com.prideza.sdk2.model.TearMode
import com.google.gson.Gson
import com.symenex.data.DataRepository
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.LabelText
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.print.R
import com.symenex.print.common.LabelBoardManager
import com.symenex.print.ui.printer.command.PrintCoder
import com.symenex.print.ui.printer.dialog.LabelDateDialog
import com.symenex.print.ui.printer.dialog.LabelTextDialog
import app.printing.LoadingDialog
import com.symenex.print.ui.widget.LabelBarcodeView
import com.symenex.print.ui.widget.LabelBoardView
import com.symenex.print.ui.widget.LabelDateView
import com.symenex.print.ui.widget.LabelQRCodeView
import com.symenex.print.ui.widget.LabelTextView
import com.symenex.print.ui.widget.LabelView
import com.symenex.print.utils.PowerUtil
import com.symenex.umeng.Umeng

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ThreadPool
import xyz.mxlei.mvvmx.utils.ToastUtils

class LabelEditViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Receives each decoded board from displayLabelBoard and displayLabelBoardEntity; a null
     * decode result never reaches it.
     */
    var boardLiveData = MutableLiveData<LabelBoard>()
    var connectLiveData = MutableLiveData<Boolean>()

    /**
     * The entity being edited. An id of 0 means no local row exists yet, and saveLabel uses that
     * to choose between insert and update.
     */
    var boardEntity: LabelBoardEntity = LabelBoardEntity()

    private var labelTextDialog: LabelTextDialog<*>? = null
    private var labelDateDialog: LabelDateDialog? = null

    /**
     * Connected maps to true, and both disconnect and connect failure map to false. It assigns
     * value rather than calling postValue, so it only works if the SDK delivers these callbacks on
     * the main thread.
     */
    private val connectionListener: ConnectionListener = object : ConnectionListener {
        override fun onPrinterConnected(id: String) {
            connectLiveData.value = true
        }

        override fun onPrinterDisconnect(id: String) {
            connectLiveData.value = false
        }

        override fun onPrinterConnectFail(id: String) {
            connectLiveData.value = false
        }
    }

    /**
     * Both LiveData instances are replaced before any observer can attach. The listener registered
     * here must be removed in onCleared, or it keeps writing into this view model's LiveData after
     * the screen is gone.
     */
    init {
        boardLiveData = MutableLiveData()
        connectLiveData = MutableLiveData()
        Printer.addConnectionListener(connectionListener)
    }

    override fun onCleared() {
        super.onCleared()
        Printer.removeConnectionListener(connectionListener)
    }

    /**
     * Drops the dialog references so no dialog outlives its screen through this view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        labelTextDialog = null
        labelDateDialog = null
    }

    /**
     * Encodes the displayed board at the container's pixel size, then saves a preview bitmap and
     * stamps the name, json and updateTime. It returns the same boardEntity instance, so callers
     * mutate the edited entity directly. No scheduler is chosen here, so the caller picks the
     * thread for the encode and the preview file write.
     */
    fun encodeLabelBoard(boardViewView: LabelBoardView, name: String): Observable<LabelBoardEntity> {
        return boardViewView.displayingLabelBoard.flatMap {
            LabelBoardManager.encode(it, boardViewView.labelContainer.width, boardViewView.labelContainer.height)
        }
            .map {
                // Passes the board's current previewUrl together with a freshly rendered bitmap;
                // the path that comes back replaces the encoded board's previewUrl.
                val preViewUrl = DataRepository.saveLabelBoardPreViewBitmap(boardViewView.labelBoard.previewUrl, boardViewView.getBoardBitmap())
                it.previewUrl = preViewUrl
                it.name = name
                // displayLabelBoardEntity parses entity.json back into LabelBoard with Gson, so
                // whatever toString yields here is exactly what will be read on the next load.
                boardEntity.json = it.toString()
                boardEntity.updateTime = System.currentTimeMillis()
                boardEntity
            }
    }

    /**
     * Decodes an in-memory board and publishes it. Null results are skipped, so the previously
     * shown board stays on screen.
     */
    fun displayLabelBoard(labelBoard: LabelBoard, context: Context) {
        LabelBoardManager.decode(labelBoard, context)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .subscribe {
                if (it != null) {
                    boardLiveData.value = it
                }
            }
    }

    /**
     * @param boardEncoded 标签数据是否已编码
     */
    fun displayLabelBoardEntity(
        entity: LabelBoardEntity,
        context: Context,
        boardEncoded: Boolean = true
    ) {
        // Assigned before the asynchronous work starts, so a later save targets this entity even
        // if decoding fails.
        this.boardEntity = entity;
        Observable.create(ObservableOnSubscribe<LabelBoard> {
            try {
                val labelBoard: LabelBoard

                // Empty json means a new board, sized from the settings and named from that size.
                // For example, width 40 and height 30 give the name "40*30".
                if (entity.json.isEmpty()) {
                    labelBoard = LabelBoard()
                    val settingParam = DataRepository.getSettingParam()
                    labelBoard.setSize(settingParam.labelWidth, settingParam.labelHeight)
                    labelBoard.width = settingParam.labelWidth
                    labelBoard.height = settingParam.labelHeight
                    labelBoard.name = "${labelBoard.width}*${labelBoard.height}"
                } else {
                    labelBoard = Gson().fromJson(
                        entity.json,
                        LabelBoard::class.java
                    )
                }
                // Per the parameter doc, this marks whether the label data is already encoded; it
                // defaults to true.
                labelBoard.encoded = boardEncoded
                it.onNext(labelBoard)
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        })
            .flatMap {
                LabelBoardManager.decode(it, context)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .subscribe({
                if (it != null) {
                    boardLiveData.value = it
                }
            }, {
                it.printStackTrace()
            })

    }

    /**
     * Encodes on the io scheduler and clears remotePublicId. Because encodeLabelBoard returns
     * boardEntity itself, enCodedBoardEntity and boardEntity are the same object. A new entity (id
     * 0) is inserted and then read back to learn its id. An existing one is updated in place. Both
     * paths then upload to remote private storage and, on code 200, copy the server's values back
     * into the local row.
     */
    fun saveLabel(boardViewView: LabelBoardView, name: String) {
        encodeLabelBoard(boardViewView, name).subscribeOn(Schedulers.io())
            .subscribe { enCodedBoardEntity ->
                enCodedBoardEntity.remotePublicId = 0
                KLog.d("saveLabel：\n${enCodedBoardEntity.json}")
                if (enCodedBoardEntity.id == 0) {
                    enCodedBoardEntity.remotePrivateId = 0
                    DataRepository.insertLocalLabelBoard(enCodedBoardEntity)
                        .flatMap {
                            // The row returned by getLatest supplies the id assigned on insert.
                            // Copying that id into boardEntity sends the next save down the update
                            // branch.
                            DataRepository.getLatest()
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            boardEntity.remotePublicId = 0
                            boardEntity.updateTime = it.updateTime
                            boardEntity.remotePrivateId = it!!.remotePrivateId
                            boardEntity.json = it.json
                            boardEntity.id = it.id

                            // The toast runs here because this subscriber observes on the main
                            // thread. The upload that follows stays on io for both the request and
                            // its result.
                            ToastUtils.showShort(R.string.print_save_complete)
                            DataRepository.addOrUpdateLabelPrivate(it, false)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .filter {
                                    // Any response other than 200 is dropped silently, leaving the
                                    // local row as it was just saved.
                                    it.code == 200
                                }
                                .map {
                                    // The server's updateTime, id and content replace the local
                                    // values, so the local row then mirrors the remote copy.
                                    boardEntity.updateTime = it.data.updateTime.time
                                    boardEntity.remotePrivateId = it.data.id
                                    boardEntity.json = it.data.content
                                    boardEntity
                                }
                                .flatMap {
                                    DataRepository.updateLocalLabelBoard(it).toObservable()
                                }
                                .subscribe({}, { it.printStackTrace() })
                        }, {
                            it.printStackTrace()
                        })

                } else {
                    // The order of steps matters: update the local row, switch to the main thread
                    // for the toast, then move back to io before the network call and the second
                    // local update.
                    DataRepository.updateLocalLabelBoard(enCodedBoardEntity)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map {
                            ToastUtils.showShort(R.string.print_save_complete)
                            it
                        }
                        .observeOn(Schedulers.io())
                        .flatMap {
                            // Single.fromObservable needs exactly one response. An empty request
                            // or several responses arrive as an error at the final subscriber.
                            Single.fromObservable(DataRepository.addOrUpdateLabelPrivate(enCodedBoardEntity, false))
                        }
                        .filter {
                            it.code == 200
                        }
                        .map {
                            boardEntity.remotePublicId = 0
                            boardEntity.updateTime = it.data.updateTime.time
                            boardEntity.remotePrivateId = it.data.id
                            boardEntity.json = it.data.content
                            boardEntity
                        }
                        .flatMap {
                            // Wrapped as a Maybe because the filter above has already turned the
                            // chain into a Maybe.
                            Maybe.fromSingle(DataRepository.updateLocalLabelBoard(it))
                        }
                        .subscribe({}, { it.printStackTrace() })
                }
            }

    }

    /**
     * Draws the view onto a white RGB_565 bitmap the size of the view, then optionally rescales it
     * with filtering. For example, a 200x100 view at scale 0.5 yields 100x50.
     */
    private fun getBitmapOfLabelView(view: LabelView<*>, scale: Float = 1.0f): Bitmap {
        var bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)

        if (scale != 1f) {
            val matrix = Matrix()

            matrix.postScale(scale, scale)

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        return bitmap
    }

    /**
     * Instruction 1 delegates to PrintCoder and returns early. Any other instruction renders the
     * board to bitmaps here and drives the printer SDK directly.
     */
    fun print(boardView: com.symenex.print.ui.widget.LabelBoardView) {
        var isDynamicLabel = false
        val settingParam = DataRepository.getSettingParam()
        val instruction = settingParam.instruction
        //Command mode
        if (instruction == 1) {
            val progressDialog = LoadingDialog(
                boardView.context, false, null
            )
            val currentStr = boardView.context
                .getString(R.string.print_prompt_printing_processing)
            PrintCoder.getPrintCode(boardView, DataRepository.getSettingParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        PowerUtil.startPowerManager(getApplication())
                        // The dialog starts at copy 1 of printCount. Each emitted value is treated
                        // as a zero-based copy index, so 0 shows 1 and 2 shows 3.
                        progressDialog.setMessageText(
                            String.format(currentStr, 1, settingParam.printCount)
                        )
                        progressDialog.show()
                    }

                    override fun onNext(t: Any) {
                        // Emitted items are cast to Number, so PrintCoder's stream must only emit
                        // numeric progress values.
                        onNext((t as Number).toInt())
                    }

                    fun onNext(t: Int) {
                        progressDialog.setMessageText(
                            String.format(currentStr, t + 1, settingParam.printCount)
                        )
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Both terminal callbacks release the power manager and dismiss the
                        // dialog, so neither stays active after printing ends.
                        PowerUtil.stopPowerManager()
                        progressDialog.dismiss()
                        ToastUtils.showShort(R.string.print_error)
                    }

                    override fun onComplete() {
                        PowerUtil.stopPowerManager()
                        progressDialog.dismiss()
                        ToastUtils.showShort(R.string.print_complete)
                    }
                })
            return
        }
        // Overwrites the settings object's label size with the board's size, because the pixel
        // sizes below are computed from these fields.
        settingParam.labelWidth = boardView.labelBoard.width
        settingParam.labelHeight = boardView.labelBoard.height
        // A label counts as dynamic when any date view auto-updates, or when any text, barcode or
        // QR view increments or is bound to Excel. The scan stops at the first match.
        boardView.labelViews.run {
            var item: Any
            for (item_ in this) {
                item = item_
                if (item is LabelDateView && item.label.isAutoUpdate) {
                    isDynamicLabel = true
                    break
                }
                if (item is LabelTextView<*>) {
                    if ((item.label as LabelText).isIncrease) {
                        isDynamicLabel = true
                        break
                    } else if ((item.label as LabelText).isBindExcel) {
                        isDynamicLabel = true
                        break
                    }
                }
                if (item is LabelBarcodeView) {
                    if (item.label.isIncrease) {
                        isDynamicLabel = true
                        break
                    } else if (item.label.isBindExcel) {
                        isDynamicLabel = true
                        break
                    }
                }
                if (item is LabelQRCodeView) {
                    if (item.label.isIncrease) {
                        isDynamicLabel = true
                        break
                    } else if (item.label.isBindExcel) {
                        isDynamicLabel = true
                        break
                    }
                }
            }
        }

        val count: Int
        // Dynamic or multi-column printing renders printCount separate bitmaps, and each batch is
        // sent with one copy. Otherwise one bitmap is rendered and sent with printCount copies.
        // For example, printCount 5 on a static single-column label means one render and
        // print(..., 5).
        if (isDynamicLabel || settingParam.multiColumnSize > 1) {
            count = settingParam.printCount
        } else {
            count = 1
        }
        var index = 0;
        Flowable.range(1, count)
            .map {
                // Width and height are the board size times 8 when dpi is 200 and times 12
                // otherwise. For example, labelWidth 40 gives 320 px or 480 px.
                val labelBitmap = AtomicReference<android.graphics.Bitmap?>(null)
                val w =
                    if (settingParam.dpi == 200) 8 * settingParam.labelWidth else 12 * settingParam.labelWidth
                val h =
                    if (settingParam.dpi == 200) 8 * settingParam.labelHeight else 12 * settingParam.labelHeight
                // The bitmap is produced on the main looper while this io worker polls every 100
                // ms, up to 60 times. If it is still null after that, the !! below throws and the
                // error reaches doOnError.
                ThreadPool.onMainLooper {
                    labelBitmap.set(boardView.getBoardBitmapForPrint(w, h))
                }
                var i = 0
                while (labelBitmap.get() == null && i++ < 60) {
                    Thread.sleep(100)
                }

                val nextPage = AtomicBoolean(false)
                // Either callback marks the page advance as done. The worker waits at most 300 ×
                // 20 ms and then continues even if neither callback has fired.
                boardView.nextPage({
                    nextPage.set(true)
                }, {
                    nextPage.set(true)
                })
                var waitCount = 0
                while (!nextPage.get() && waitCount++ < 300) {
                    Thread.sleep(20)
                }
                // Counts rendered labels so the tear-mode logic can tell when the last label has
                // been reached.
                index++
                labelBitmap.get()!!
            }
            .buffer(settingParam.multiColumnSize)
            .map {
                val bitmapResult: android.graphics.Bitmap
                // buffer groups multiColumnSize bitmaps, and the final group may be smaller.
                // buffer needs a positive size, so a multiColumnSize of 0 fails the stream.
                if (it.size == 1) {
                    bitmapResult = it[0]
                } else {
                    // The combined width is n columns plus n−1 gaps, and the height comes from the
                    // first bitmap. For example, 3 bitmaps of 320 px with a gap of 16 give 3×320 +
                    // 2×16 = 992 px.
                    bitmapResult = Bitmap.createBitmap(
                        it[0].getWidth() * it.size + settingParam.multiColumnDividerSpace * (it
                            .size - 1),
                        it[0].getHeight(),
                        Bitmap.Config.RGB_565
                    )
                    val canvas = Canvas(bitmapResult)
                    canvas.drawColor(Color.WHITE)

                    // This local index shadows the outer counter and only positions columns: x =
                    // index × (width + gap), which gives 0, 336 and 672 in the example above.
                    var index = 0
                    for (item in it) {
                        canvas.drawBitmap(
                            item,
                            index.toFloat() * (item.width + settingParam.multiColumnDividerSpace),
                            0f,
                            null
                        )

                        index++
                    }
                }
                bitmapResult
            }
            .map {
                val printerConfig = PrinterConfig()
                // The SDK gets DPI_300 only for a setting of 300 and DPI_203 for anything else.
                printerConfig.dpi = if (settingParam.dpi == 300) Dpi.DPI_300 else Dpi.DPI_203
                printerConfig.density = settingParam.printConcentration
                printerConfig.gap = settingParam.labelSpace
                printerConfig.blackLineHeight = settingParam.blineHeight

                // Converts pixels back to label units with the same factor used for rendering. For
                // example, 992 px at dpi 200 gives 124.
                printerConfig.labelWidth =
                    if (settingParam.dpi == 200) it.width / 8 else it.width / 12
                printerConfig.labelHeight =
                    if (settingParam.dpi == 200) it.height / 8 else it.height / 12
                // Any paperType outside 1 to 3 falls back to continuous paper.
                printerConfig.paperType = when (settingParam.paperType) {
                    1 -> PaperType.PAPER_TYPE_CONTINUOUS
                    2 -> PaperType.PAPER_TYPE_INTERVAL
                    3 -> PaperType.PAPER_TYPE_BLACK_LINE
                    else -> PaperType.PAPER_TYPE_CONTINUOUS
                }
                printerConfig.rotation = settingParam.printDirection

                printerConfig.speed = settingParam.printSpeed

                // Labels are sent one at a time here: in cut-at-end mode, cut only after the last one
                if (isDynamicLabel || settingParam.multiColumnSize > 1) {
                    when (settingParam.tearMode) {
                        0 -> printerConfig.tearMode = TearMode.TEAR
                        1 -> printerConfig.tearMode = TearMode.PEEL
                        2 -> printerConfig.tearMode = TearMode.CUT
                        // index equals count only once the group holding the last rendered label
                        // is sent. With count 5 and 2 columns, groups leave index at 2, 4 and 5,
                        // so only the last group cuts.
                        3 -> {
                            if (index == count)
                                printerConfig.tearMode = TearMode.CUT
                            else
                                printerConfig.tearMode = TearMode.PEEL
                        }
                    }

                } else {
                    // Here the whole run is a single print call with printCount copies, so mode 3
                    // maps directly to CUT_END. Any tearMode outside 0 to 3 leaves the config's
                    // default.
                    when (settingParam.tearMode) {
                        0 -> printerConfig.tearMode = TearMode.TEAR
                        1 -> printerConfig.tearMode = TearMode.PEEL
                        2 -> printerConfig.tearMode = TearMode.CUT
                        3 -> printerConfig.tearMode = TearMode.CUT_END
                    }
                }

                printerConfig.setxOffset(settingParam.levelReference)
                printerConfig.setyOffset(settingParam.verticalReference)
                printerConfig.printCount = settingParam.printCount
                printerConfig.printMode = PrintMode.DIRECT_THERMAL
                printerConfig.isSlice = true

                printerConfig.isBeep = settingParam.isSound
                printerConfig.isBitmapShake = false
                printerConfig.isCompressBitmap = settingParam.isCompressContent
                printerConfig.instruction = when (settingParam.instruction) {
                    1 -> Instruction.TSC
                    2 -> Instruction.ESC
                    3 -> Instruction.ZPL
                    4 -> Instruction.CPCL
                    else -> Instruction.TSC
                }
                // isSlice is reassigned to false here, so false is the value the print call
                // receives.
                printerConfig.isSlice = false
                // With no connected printer nothing is sent, yet the item still flows on, the
                // analytics event fires, and the stream completes normally. When several printers
                // are connected, the first value of the map receives the job.
                if (Printer.getConnectedPrinters().isNotEmpty()) {
                    val  retData: ByteArray = Printer.getConnectedPrinters().values.toList().first()
                        .print(
                            it,
                            if (isDynamicLabel || settingParam.multiColumnSize > 1) 1 else settingParam.printCount,
                            printerConfig
                        )
                    // Logs the byte count returned by the SDK for this group.
                    println("send ${retData.size} bytes")
                }

            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // One analytics event per printed group, on the main thread, using the same
                // instruction mapping as the printer config.
                val instruction = settingParam.instruction
                Umeng.event.onEventPrint(
                    "",
                    DataRepository.getConnectedPrinterModel(),
                    when (instruction) {
                        1 -> Instruction.TSC.toString()
                        2 -> Instruction.ESC.toString()
                        3 -> Instruction.ZPL.toString()
                        4 -> Instruction.CPCL.toString()
                        else -> Instruction.TSC.toString()
                    },
                    DataRepository.getPackageInfo().versionName,
                )

            }
            .doOnSubscribe {
                // The power manager is held from subscription until completion or error.
                PowerUtil.startPowerManager(getApplication())

            }
            .doOnComplete {
                PowerUtil.stopPowerManager()
            }
            .doOnError {
                // Errors are reported here. The empty error consumer in subscribe keeps RxJava
                // from treating them as unhandled.
                it.printStackTrace()
                PowerUtil.stopPowerManager()
                ToastUtils.showShort(R.string.print_error)
            }
            .subscribe({}, {})
    }

    /**
     * Opens GraphicActivity with request code 6 and passes content under the "CONTENT" key; a null
     * content is stored as a null extra.
     */
    fun editGraphic(content: String?) {
        val bundle = Bundle()
        bundle.putString("CONTENT", content)
        startActivityForResult(
            GraphicActivity::class.java,
            6,
            bundle
        )
    }
}
