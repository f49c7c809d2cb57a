/*
 * Hosts the label editing panel and reacts to RxBus events that change the label's Excel source,
 * report print progress, or ask to save, print or preview. setLabel loads a stored entity through
 * an Rx chain: it parses the JSON, converts units, upgrades the board, offers to download missing
 * fonts, and then installs the board on the panel. A shared Ref holder carries the current board
 * between the stages of that chain. The MD5 hash recorded at load is the baseline for
 * isLabelChanged. initData must run before any print event, because it assigns the launcher.
 */
package com.symenex.gprinter.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.symenex.gprinter.BR
import com.symenex.gprinter.R
import com.symenex.gprinter.base.BaseFragment
import com.symenex.gprinter.core.LabelConverter
import com.symenex.gprinter.entity.Font
import com.symenex.gprinter.entity.FontDownloadState
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.LabelText
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.entity.event.LabelBoardEvent
import com.symenex.gprinter.entity.event.LabelEditMainEvent
import com.symenex.gprinter.ui.activity.PreviewActivity
import com.symenex.gprinter.ui.activity.PrintActivity
import com.symenex.gprinter.ui.viewmodel.LabelEditFragmentViewModel
import app.databinding.AbstractLabelEditBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import digest.Md5Helper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import json.LabelBoardCloner
import kotlin.jvm.internal.Ref
import app.config.AppRepository
import app.printing.SelectListDialog
import com.symenex.base.util.getActivity
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils
import java.util.concurrent.TimeUnit

class LabelEditFragment : BaseFragment<AbstractLabelEditBinding, LabelEditFragmentViewModel>() {
    private val TAG = "ZYW"
    private var bingMap = mutableMapOf<String, String>()
    /**
     * Assigned in initData; a type 2 event arriving before that would hit an uninitialized
     * lateinit.
     */
    private lateinit var printActivityLauncher: ActivityResultLauncher<Bitmap>
    private val suffix = "-"

    fun getViewModel(): LabelEditFragmentViewModel {
        return viewModel
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_label_edit
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // When the print screen returns true, the panel is printed again through the view model.
        printActivityLauncher = registerForActivityResult(PrintActivity.PrintContract()) { result: Boolean? ->
                if (result!!) {
                    viewModel.print2(binding.labelPanel)
                }
            }
        // Moving the index seek bar selects which Excel row the panel renders for printing.
        binding.printIndexView.setOnProgressChangeListener { _: View?,progress:Int->
                KLog.i(TAG,"The progress is $progress")
                binding.labelPanel.setPrintIndex(progress)
            }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Both subscriptions are handed to the view model's addSubscribe so they are held there
        // rather than by the fragment.
        viewModel.addSubscribe(RxBus.getDefault().toObservable(LabelBoardEvent::class.java).subscribe(
            Consumer<LabelBoardEvent> {
                    event: LabelBoardEvent ->
                when (event.eventType) {
                    // excel source of the label changed
                    21 -> {
                        // A null or empty param1 clears the Excel source, which makes
                        // setLabelPageIndex hide the index view.
                        binding.labelPanel.label.excel = if(event.param1?.toString().isNullOrEmpty()) null else event.param1.toString()
                        // param2 must be a Boolean; when true, setLabelPageIndex turns one row's
                        // cells into texts.
                        binding.labelPanel.label.isBindAddLabel = event.param2 as Boolean
                        setLabelPageIndex()
                    }
                    28 ->{
                        // 监听excel模式打印进度
                        val changePercent = event.param1 as Int
                        // A missing param2 means no toast.
                        val isToastShow = (event.param2 ?: false) as Boolean
                        // Progress events may arrive off the main thread, so the view update is
                        // posted to the UI thread.
                        requireActivity().runOnUiThread {
                            binding.printIndexView.setIndexValue(changePercent.toFloat(),isToastShow)
                        }

                    }
                }
            }
        ))
        viewModel.addSubscribe(RxBus.getDefault().toObservable(LabelEditMainEvent::class.java).subscribe(
            Consumer<LabelEditMainEvent> {
                    event: LabelEditMainEvent ->
                KLog.d("LabelEditMainEvent " + event.type)
                when (event.type) {
                    // save menu
                    1 -> {
                        val listDialog =
                            SelectListDialog().setItems(listOf(getString(R.string.normal_save), getString(R.string.copy_to_new))).setGravity(
                                    Gravity.CENTER
                                )
                        // Index 0 sets the label type to 1 and saves over the entity. Index 1
                        // resets the entity id to 0 so the save writes a separate record, then
                        // finishes the host activity.
                        listDialog.setSelectionFilter { dialog, index ->
                                when (index) {
                                    0 -> binding.labelPanel.label.type = 1
                                    1 -> {
                                        viewModel.labelEntity.id = 0
                                    }
                                }
                                viewModel.saveLabel(binding.labelPanel).subscribe()
                                if (index == 1) {
                                    val activity = getActivity(binding.labelPanel.context)
                                    activity!!.finish()
                                }
                                false
                            }.show(childFragmentManager, null)
                    }
                    // print
                    2 -> {
                        // The current label size is written to shared settings before the print
                        // screen opens with a bitmap of the panel.
                        AppRepository.INSTANCE.settingParam.labelWidth = binding.labelPanel.label.width
                        AppRepository.INSTANCE.settingParam.labelHeight = binding.labelPanel.label.height
                        printActivityLauncher.launch(binding.labelPanel.captureLabel())
                    }
                    // preview
                    3 -> (PreviewActivity.Companion as PreviewActivity.Companion).start(
                        requireContext(), binding.labelPanel.captureLabel()
                    )
                }
            }
        ))
    }

    /**
     * True when the MD5 of the label's current JSON differs from the hash stored when setLabel
     * completed, so any serialized field change counts.
     */
    fun isLabelChanged(): Boolean {
        return (Md5Helper.getMD5 (LabelBoardCloner.getGson().toJson(binding.labelPanel.label)) != viewModel.labelHash)
    }

    fun saveLabel() {
        viewModel.saveLabel(binding.labelPanel).subscribe()
    }

    fun setLabel(labelBoardEntity: LabelBoardEntity): Observable<LabelBoard> {
        viewModel.setLabelEntity(labelBoardEntity)
        // Stages may replace the board object, as upgradeLabel returns one, so later stages read
        // the latest board from this holder rather than from captured locals.
        val boardHolder = Ref.ObjectRef<LabelBoard>()
        val board =
        LabelBoardCloner.getGson().fromJson(viewModel.labelEntity.json, LabelBoard::class.java)
        boardHolder.element = board
        // Nothing runs until the caller subscribes. Order: unit conversion, upgrade, a 200 ms
        // delay, a switch to the main thread (where the font dialog is shown), the scheduler
        // transformer, progress display, and finally the board from the holder for each state.
        return Observable.just(board)
            .flatMap(LABEL_BOARD_MAPPER)
            .map(LabelBoardResolver(boardHolder))
            .delay(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(LostFontChecker(boardHolder, this))
            .compose<FontDownloadState>(RxUtils.schedulersTransformer<FontDownloadState>())
            .doOnNext({ state ->
                if (state.font != null && state.progress > 0) {
                    showDialog(state.font?.nameCn + ": " + state.progress + "%")
                }
            })
            .map(BoardSupplier(boardHolder))
            .doOnError { throwable -> dismissDialog() }
            .doOnComplete {
                dismissDialog()
                // The entity and panel get the final board, and its hash becomes the baseline for
                // isLabelChanged before the Excel index view is refreshed.
                viewModel.labelEntity.label = boardHolder.element
                binding.labelPanel.label = boardHolder.element
                val json = LabelBoardCloner.getGson().toJson(boardHolder.element)
                viewModel.labelHash = Md5Helper.getMD5(json)
                setLabelPageIndex()
            }
    }

    fun setLabelName(name: String) {
        binding.labelPanel.label.name = name
    }

    fun setSelectedLabelText(text: String) {
        binding.labelPanel.setSelectedLabelText(text)
    }

    fun showLabelSizeChangeDialog() {
        val width = binding.labelPanel.label.width
        val height = binding.labelPanel.label.height
        val dialog = LabelSizeDialogFragment(
            width, height
        ) { inputWidth: Int, inputHeight: Int ->
            val rulerStep = binding.labelPanel.rulerStep
            val newWidth = inputWidth
            val newHeight = inputHeight
            binding.labelPanel.label.width = newWidth
            binding.labelPanel.label.height = newHeight
            binding.labelPanel.label.widthOnScreen = newWidth * rulerStep.toFloat()
            binding.labelPanel.label.heightOnScreen = newHeight * rulerStep.toFloat()
            // The layout refresh comes after all four fields are set, so it sees both new
            // dimensions.
            binding.labelPanel.updateBoardLayout()
        }
        dialog.show(childFragmentManager, null)
    }

    private fun setLabelPageIndex() {
        // Without an Excel source the index view is hidden. Otherwise the file loads on the IO
        // scheduler and the view is set up on the main thread.
        if (binding.labelPanel.label.excel == null) binding.printIndexView.visibility = View.GONE
        else
        (AppRepository.fileStorage.loadExcelFile(binding.labelPanel.label.excel) as Observable<List<List<String>>>)
                .subscribeOn(Schedulers.io()) //耗时操作
                .observeOn(AndroidSchedulers.mainThread()) //在主线程观察
                .doOnNext { list: List<List<String>> ->
                    binding.printIndexView.visibility =View.VISIBLE
                    // The seek bar runs from 1 to list.size - 1 and starts at excelRow, or at 1
                    // when excelRow is null. For example, a file of 11 rows gives a range of 1 to
                    // 10.
                    binding.printIndexView.configureSeekBar(
                        list.size - 1f,
                        1f,
                        (binding.labelPanel.label.excelRow
                            ?: 1).toFloat()
                    )
                    val isBindAddLabel = binding.labelPanel.label.isBindAddLabel

                    // The flag is cleared first so the texts are posted only once. Each cell of
                    // list[1] becomes a LabelText sent in a type 27 event. A list with fewer than
                    // two rows throws here and lands in doOnError.
                    if(isBindAddLabel){
                        binding.labelPanel.label.isBindAddLabel = false
                        val labelList = list[1].mapIndexed { index, text ->
                            LabelText().apply {
                                this.content = text
                            }
                        }
                        KLog.i(TAG,"labelList size is ${labelList.size}")
                        RxBus.getDefault().post(LabelBoardEvent(27, labelList))
                    }

                    // The file storage's current sheet follows the label's row, defaulting to 1.
                    AppRepository.fileStorage.setCurrentSheet(binding.labelPanel.label.excelRow ?: 1)
                }.doOnError {
                    // A failed load hides the index view and shows the error message as a toast.
                    binding.printIndexView.visibility =View.GONE
                    it.printStackTrace()
                    ToastUtils.showShort(it.message)
                }.subscribe({}, {})
    }



    /**
     * Upgrades the board and stores the result in the holder, so later stages and doOnComplete use
     * the upgraded board.
     */
    private class LabelBoardResolver(private val holder: Ref.ObjectRef<LabelBoard>) : Function<LabelBoard, LabelBoard> {
        @Throws(Throwable::class)
        override fun apply(lb: LabelBoard): LabelBoard {
            holder.element = LabelConverter.INSTANCE.upgradeLabel(lb)
            return holder.element
        }
    }

    /**
     * Ignores the download state and returns the holder's board, so every state emitted upstream
     * yields the same board.
     */
    private class BoardSupplier(private val holder: Ref.ObjectRef<LabelBoard>) : Function<FontDownloadState, LabelBoard> {
        @Throws(Throwable::class)
        override fun apply(ignored: FontDownloadState): LabelBoard {
            return holder.element
        }
    }

    /**
     * Collects fonts that the label uses but that are not present on the device. If any are
     * missing, it asks whether to download them before loading continues.
     */
    private class LostFontChecker(private val holder: Ref.ObjectRef<LabelBoard>, private val fragment: LabelEditFragment) :
        Function<LabelBoard, ObservableSource<FontDownloadState>> {
        @Throws(Throwable::class)
        override fun apply(labelBoard: LabelBoard): ObservableSource<FontDownloadState> {
            val lostFont = ArrayList<Font>()
            val fontAll = AppRepository.INSTANCE.fontSet as Set<Font>

            // Each text's fontId is looked up in the font set. Unknown ids yield null and are
            // skipped. A known font whose isExist is false is added once, with duplicates filtered
            // by contains.
            holder.element.labelTexts.map { labelText ->
                fontAll.firstOrNull { font -> font.id == labelText.fontId }
            }.forEach { font ->
                if (font != null && !font.isExist) {
                    if (!lostFont.contains(font)) lostFont.add(font)
                }
            }



            val source: Observable<FontDownloadState>
            if (!lostFont.isEmpty()) {
                // The non-cancelable dialog lists the missing font names. OK starts the download
                // on the IO scheduler and forwards its states, error and completion to this
                // emitter. Cancel emits one empty state and completes, so loading goes on without
                // the fonts.
                source = Observable.create { emitter ->
                        val sb = StringBuilder()
                        for (font in lostFont) {
                            sb.append(font.nameCn).append("\n")
                        }
                        MessageDialog.build()
                            .setTitle(R.string.title_lost_font)
                            .setMessage(sb.toString())
                            .setCancelable(false)
                            .setOkButton(android.R.string.ok) { d: MessageDialog?, v: View? ->
                                fragment.viewModel.downloadLabelFontTypeface(labelBoard)
                                    .doOnNext(Consumer { o: FontDownloadState -> emitter.onNext(o) })
                                    .doOnError(Consumer { o: Throwable -> emitter.onError(o) })
                                    .doOnComplete { emitter.onComplete() }
                                    .subscribeOn(Schedulers.io())
                                    .subscribe()
                                false
                            }
                            .setCancelButton(android.R.string.cancel) { d: MessageDialog?, v: View? ->
                                emitter.onNext(FontDownloadState())
                                emitter.onComplete()
                                false
                            }
                            .show()
                    }
            } else {
                // With no missing fonts, a single empty state lets the rest of the chain run once
                // and complete.
                source = Observable.just<FontDownloadState>(FontDownloadState())
            }
            return source
        }
    }

    companion object {
        /**
         * Passes the board to convertToUnit with argument 1 and casts the result to an Observable
         * of the board for flatMap.
         */
        private val LABEL_BOARD_MAPPER = Function<LabelBoard, ObservableSource<LabelBoard>> { board ->
            LabelConverter.INSTANCE.convertToUnit(board, 1) as Observable<LabelBoard>
        }
    }
}
