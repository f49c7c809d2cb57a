/*
 * Turns a PDF into a list of page images and sends those images to a label printer. Setting
 * documentFile renders every page at screen width into PNG files in a temporary folder, adds their
 * paths to items for the list to show, and puts the page count in maxPage. clickPrint asks for a
 * start page and a label size. It then scales each page image from that start to the label width
 * in printer dots, cuts it into label-high strips, and prints each strip on the first connected
 * printer with its own PrinterConfig. onCreate sets the folder the images are saved in, and
 * onDestroy deletes the files in it.
 */
package com.symenex.print.ui.document

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import com.prideza.sdk2.Printer
import com.prideza.sdk2.PrinterConfig
import com.prideza.sdk2.model.Dpi
import com.prideza.sdk2.model.Instruction
import com.prideza.sdk2.model.PaperType
import com.prideza.sdk2.model.PrintMode
import com.prideza.sdk2.model.TearMode
import com.symenex.base.util.BitmapUtil
import com.symenex.base.util.showOnBottom
import com.symenex.data.DataRepository
import com.symenex.data.entity.SettingParam
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.ui.connect.ConnectActivity
import app.printing.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Locale
import me.tatarka.bindingcollectionadapter2.ItemBinding
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ThreadPool

class LabelDocumentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * One-based page number; it is used as the print start when the dialog choice is not position
     * 0.
     */
    val currentPage = ObservableInt(1)
    val maxPage = ObservableInt()
    val items = ObservableArrayList<String>()
    val itemBinding: ItemBinding<String> = ItemBinding.of<String>(BR.item, R.layout.print_list_item_bitmap)
    private var tmpFileDir: File? = null
    /**
     * Private copy read by the print pipeline; clickPrint writes a new label size both here and to
     * the shared setting.
     */
    private val settingParam: SettingParam = DataRepository.settingParam.clone()

    override fun onCreate() {
        super.onCreate()
        // getExternalFilesDir can return null, and then no folder is made.
        tmpFileDir = getApplication<Application>().getExternalFilesDir("pdfPreviewTmp")
        if (tmpFileDir != null && !tmpFileDir!!.exists()) {
            tmpFileDir?.mkdirs()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the files are deleted; the folder itself stays.
        tmpFileDir?.listFiles()?.forEach {
            it?.delete()
        }
    }

    fun clickPrint(view: View) {
        // Without a connected printer, the connect screen opens and nothing is printed.
        if (Printer.getConnectedPrinters().isEmpty()) {
            startActivity(ConnectActivity::class.java)
            return
        }
        view.run {
            val sendingPageStr = context.getString(R.string.print_sending_page)
            // Start 0 prints from the first page; any other choice skips to currentPage, so
            // currentPage 3 skips the first 2 images. printPageIndex then counts the pages handed
            // on to cutting, so after the last page it equals items.size.
            PrintPdfParamDialog(this.context, settingParam.labelWidth, settingParam.labelHeight) { start, width, height ->
                var printPageIndex = if (start == 0) 0 else currentPage.get() - 1

                val mDialog = LoadingDialog(context, false, null)
                mDialog.show()

                // Writing both keeps the stored setting and this copy equal, so later prints and
                // dialogs start from the size just entered.
                DataRepository.settingParam.labelWidth = width
                DataRepository.settingParam.labelHeight = height
                settingParam.labelWidth = width
                settingParam.labelHeight = height

                // Grows by each page's strip count when the page is cut, and shrinks by one as
                // each strip is configured.
                var itemCount = 0

                addSubscribe(Flowable.fromIterable(items)
                    .skip(printPageIndex.toLong())
                    .map { item ->
                        var bitmap = BitmapFactory.decodeFile(item)
                        //  单位为毫米    只保留整数    200dpi 时 1mm 有 8 个点，300dpi 时 1mm 有 12 个点
                        val dpi = settingParam.dpi
                        // Label width in dots, with mm times 8 at 200 dpi and times 12 otherwise:
                        // 60 mm at 200 dpi gives 480 dots.
                        val labelPaperWidth =
                            if (dpi == 200) settingParam.labelWidth * 8 else settingParam.labelWidth * 12
                        // Keeps the aspect ratio: a 1080 x 1397 page image scaled to 480 wide
                        // gives 1397 * 480 / 1080 = 620 rows.
                        val labelPaperRawHeight = (bitmap.height.toFloat() * labelPaperWidth / bitmap.width).toInt()
                        bitmap = BitmapUtil.resizeBitmap(bitmap, labelPaperWidth, labelPaperRawHeight)
                        bitmap
                    }
                    .flatMap { item ->
                        printPageIndex++
                        val strips = BitmapUtil.cutBitmap(item, height * (if (settingParam.dpi == 200) 8 else 12))
                        itemCount += strips.size
                        Flowable.fromIterable(strips)
                    }
                    .map {
                        val mConfig = PrinterConfig()
                        mConfig.dpi = if (settingParam.dpi == 300) Dpi.DPI_300 else Dpi.DPI_203
                        mConfig.density = settingParam.printConcentration  //  打印浓度
                        mConfig.gap = settingParam.labelSpace //  标签间隙
                        mConfig.blackLineHeight = settingParam.blineHeight  //  黑标高度
                        // Converts the strip back to millimetres by integer division, so a 480-dot
                        // strip gives 60; any remainder under 8 or 12 dots is dropped.
                        mConfig.labelWidth = if (settingParam.dpi == 200) it.width / 8 else it.width / 12
                        mConfig.labelHeight = if (settingParam.dpi == 200) it.height / 8 else it.height / 12
                        // Stored codes 1 to 3 choose the paper type, and any other value falls
                        // back to continuous.
                        mConfig.paperType = when (settingParam.paperType) {
                            1 -> PaperType.PAPER_TYPE_CONTINUOUS
                            2 -> PaperType.PAPER_TYPE_INTERVAL
                            3 -> PaperType.PAPER_TYPE_BLACK_LINE
                            else -> PaperType.PAPER_TYPE_CONTINUOUS
                        }
                        mConfig.rotation = settingParam.printDirection
                        mConfig.speed = settingParam.printSpeed
                        // itemCount counts the cut strips still to come after this one. Mode 3 cuts
                        // only after the last strip of the last page. Tear-mode values outside 0..3
                        // keep the PrinterConfig default.
                        itemCount--
                        when (settingParam.tearMode) {
                            0 -> mConfig.tearMode = TearMode.TEAR  //撕纸
                            1 -> mConfig.tearMode = TearMode.PEEL  //剥离
                            2 -> mConfig.tearMode = TearMode.CUT   //切刀
                            3 -> {
                                if (itemCount == 0 && printPageIndex == items.size) {
                                    mConfig.tearMode = TearMode.CUT
                                } else {
                                    mConfig.tearMode = TearMode.PEEL
                                }
                            }
                        }
                        mConfig.xOffset = settingParam.levelReference
                        mConfig.yOffset = settingParam.verticalReference
                        mConfig.printCount = 1
                        mConfig.printMode = PrintMode.DIRECT_THERMAL   //打印模式
                        mConfig.slice = true
                        mConfig.beep = settingParam.isSound
                        mConfig.bitmapShake = false
                        mConfig.compressBitmap = settingParam.isCompressContent
                        // Stored codes 1 to 4 choose the command language, and any other value
                        // falls back to TSC.
                        mConfig.instruction = when (settingParam.instruction) {
                            1 -> Instruction.TSC
                            2 -> Instruction.ESC
                            3 -> Instruction.ZPL
                            4 -> Instruction.CPCL
                            else -> Instruction.TSC
                        }
                        KLog.d("指令：${mConfig.instruction}")
                        mConfig.slice = false
                        // If no printer is connected at this moment, the strip is skipped and no
                        // error is raised.
                        if (Printer.getConnectedPrinters().isNotEmpty()) {
                            Printer.getConnectedPrinters().values.first().print(it, 1, mConfig)
                        }

                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Shows printPageIndex + 1, which is read on the main thread while the
                        // io-thread pipeline advances it.
                        mDialog.setMessageText(String.format(sendingPageStr, (printPageIndex + 1)))
                    }
                    .doOnNext {
                        // Runs once per strip sent, so the page number can repeat across strips of
                        // one page.
                        if (mDialog.isShowing) {
                            mDialog.setMessageText(String.format(sendingPageStr, (printPageIndex + 1)))
                        }
                    }.doOnError {
                        // The loading dialog closes on failure too, and the error itself is not
                        // shown.
                        mDialog.dismiss()
                    }.doOnComplete {
                        mDialog.dismiss()
                    }.subscribe()
                )
            }.showOnBottom()
        }
    }

    var documentFile: File? = null
        set(value) {
            field = value
            // PdfRenderer exists only from API 21, so on older systems the file is stored but
            // nothing is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                loadPdf(value)
            }
        }

    /**
     * 加载PDF，并显示
     */
    private fun loadPdf(file: File?) {
        // Missing files, directories and non-PDF extensions are ignored, and items keeps its old
        // content.
        if (file != null && file.exists() && !file.isDirectory) {
            val suffix = file.extension.lowercase(Locale.ROOT)
            if (suffix == "pdf") {
                // Cleared first, so images of a previous document are not mixed with the new ones.
                items.clear()
                addSubscribe(Observable.just(file)
                    .flatMap { f ->
                        Observable.create<Bitmap> { emitter ->
                            val parcelFileDescriptor = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY)
                            if (parcelFileDescriptor != null) {
                                val pdfRenderer = PdfRenderer(parcelFileDescriptor)
                                val pageCount = pdfRenderer.pageCount
                                // maxPage is bound to the UI, so it is set on the main thread.
                                ThreadPool.onMainLooper {
                                    maxPage.set(pageCount)
                                }
                                if (pageCount > 0) {
                                    (0 until pageCount).forEach { index ->
                                        val page = pdfRenderer.openPage(index)
                                        // Renders at screen width with height to scale: a 612 x
                                        // 792 page at 1080 px wide gives 1080 * 792 / 612 = 1397
                                        // px.
                                        val width = getApplication<Application>().resources.displayMetrics.widthPixels
                                        val rawHeight = (width * page.height / page.width.toFloat()).toInt()
                                        val bitmap = Bitmap.createBitmap(width, rawHeight, Bitmap.Config.ARGB_8888)
                                        // A white fill makes areas the page leaves empty come out
                                        // white in the PNG and in the print.
                                        bitmap.eraseColor(Color.WHITE)
                                        page.render(bitmap, Rect(0, 0, bitmap.width, bitmap.height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                        // Each page is closed before the next opens, since
                                        // PdfRenderer allows only one open page at a time.
                                        page.close()
                                        emitter.onNext(bitmap)
                                    }
                                }
                                // Completes even for zero pages, leaving items empty.
                                emitter.onComplete()
                            }
                        }
                    }
                    .map {
                        // 保存文件，并显示
                        val tmpFile = File(tmpFileDir, System.currentTimeMillis().toString() + ".png")
                        // Saving runs on the io thread, and items holds file paths rather than
                        // bitmaps, so pages are decoded again when printed.
                        BitmapUtil.save(it, tmpFile)
                        tmpFile.absolutePath
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Added on the main thread one by one, so the list grows as each page is
                        // ready.
                        items.add(it)
                    }
                    .subscribe({}, {}))
            }
        }
    }

}
