/*
 * Provides the label editor's tool menu: a grid of tool items that each create a new label
 * element, open an editing dialog, or open scanning, Excel and product screens. A new element is
 * handed to onLabelUpdate, which posts it on RxBus as a LabelBoardEvent, so the label board learns
 * of it through the bus rather than through a direct reference. Dialogs come from DialogPool and
 * get this view as their LabelListener, so their edits take the same onLabelUpdate path. Scan
 * results go through scanBarcodeCallback, which first tries to match the scanned text to a stored
 * product and otherwise offers to add it as a text, barcode or QR code element.
 */
package com.symenex.print.ui.widget

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.ui.camera.CameraActivity
import com.google.zxing.BarcodeFormat
import com.symenex.data.DataRepository
import com.symenex.data.entity.Label
import com.symenex.data.entity.LabelBarcode
import com.symenex.gprinter.entity.LabelBindExcel
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.LabelDate
import com.symenex.data.entity.LabelForm
import com.symenex.data.entity.LabelQRCode
import com.symenex.data.entity.LabelText
import com.symenex.data.entity.db.Product
import com.symenex.data.entity.event.LabelBoardEvent
import com.symenex.print.R
import com.symenex.print.common.DialogPool
import com.symenex.print.common.OnRecycleViewItemClickListener
import com.symenex.print.common.setEncodeType
import com.symenex.print.ui.adapter.LabelEditMenuAdapter
import com.symenex.print.ui.printer.BarcodeCaptureActivity
import com.symenex.print.ui.printer.dialog.ExcelBindDialogFragment
import com.symenex.print.ui.printer.dialog.LabelBarTypeDialog
import com.symenex.print.ui.printer.dialog.LabelBarcodeDialog
import com.symenex.print.ui.printer.dialog.LabelDateDialog
import com.symenex.print.ui.printer.dialog.LabelEditDialog
import com.symenex.print.ui.printer.dialog.LabelImageTypeDialog
import com.symenex.print.ui.printer.dialog.LabelQRCodeDialog
import com.symenex.print.ui.printer.dialog.LabelTextDialog
import com.symenex.print.ui.printer.dialog.ScanResultDialog
import com.symenex.print.ui.printer.dialog.ScanResultProductDialog
import com.symenex.print.ui.printer.dialog.ScanTypeDialog
import com.symenex.print.ui.printer.dialog.VoiceRecognizeDialog
import com.symenex.print.ui.table.MyExcelActivity
import com.symenex.print.ui.table.MyProductActivity
import com.symenex.print.ui.table.preview.ExcelViewActivity
import com.symenex.print.ui.table.preview.ProductLibraryActivity
import com.symenex.umeng.Umeng
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * A RecyclerView that also acts as the LabelEditDialog.LabelListener for every dialog it opens; it
 * must be inflated with an Activity (a FragmentActivity for the scan and Excel items), because
 * several branches cast context to these types and would throw ClassCastException otherwise.
 */
@SuppressLint("ViewConstructor")
class LabelEditMenuView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0) :
    RecyclerView(context, attributeSet, defStyleAttr), LabelEditDialog.LabelListener {
    /**
     * Passed to BarcodeCaptureActivity.start when the scan tool is used; it is lateinit because it
     * is only assigned at the end of init, after the click listener that refers to it has been
     * installed, and clicks cannot arrive before construction ends.
     */
    private lateinit var scanBarcodeCallback: (String, BarcodeFormat) -> Unit

    /**
     * Chooses a 2-column grid in landscape and a 4-column grid otherwise, then installs the click
     * handling and the scan callback.
     */
    init {
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            layoutManager = GridLayoutManager(context, 2)
            // In landscape the adapter is attached only after the first global layout pass.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so onGlobalLayout creates the adapter
                    // exactly once even though layout passes repeat.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    adapter = LabelEditMenuAdapter()
                }
            })
        } else {
            layoutManager = GridLayoutManager(context, 4)
            adapter = LabelEditMenuAdapter()
        }
        // Only single taps act; the long-click override does nothing.
        addOnItemTouchListener(object : OnRecycleViewItemClickListener(this) {
            override fun onItemClick(vh: ViewHolder, position: Int) {
                // Each branch assumes a fixed item order in LabelEditMenuAdapter, positions 0 to
                // 7; changing that order means changing these branches too.
                when (position) {
                    0 -> {
                        // The new text label takes the default font size and font id from the
                        // settings, and is posted before its dialog opens, so it appears on the
                        // board at once and the dialog then edits that same object.
                        val labelText = LabelText()
                        labelText.content = context.getString(R.string.print_text_edit)
                        labelText.fontSize = DataRepository.settingParam.defaultFontSize.toInt()
                        labelText.fontId = DataRepository.settingParam.defaultFontId
                        onLabelUpdate(labelText)
                        LabelTextDialog(context, this@LabelEditMenuView, labelText).showOnBottom()
                    }
                    1 -> {
                        // DialogPool may return null, in which case tapping the item does nothing.
                        val dialog = DialogPool.getDialog(context, LabelBarTypeDialog::class.java)
                        if (dialog != null) {
                            dialog.labelListener = this@LabelEditMenuView
                            // Index 0 creates a QR code element; any other index, or a null index,
                            // falls through to a one-dimensional barcode.
                            dialog.selectConsumer = Consumer { index ->
                                if (index != null && index == 0) {
                                    val labelQRCode = LabelQRCode()
                                    // A fixed placeholder payload, so the new code has content to
                                    // render before the user types any.
                                    labelQRCode.content = "12345678"
                                    onLabelUpdate(labelQRCode)
                                    val qrCodeDialog = LabelQRCodeDialog(context, this@LabelEditMenuView, labelQRCode)
                                    // Applies the dialog's own label to it before it is shown.
                                    qrCodeDialog.onSetLabel(qrCodeDialog.label)
                                    qrCodeDialog.showOnBottom()
                                } else {
                                    val labelBarcode = LabelBarcode()
                                    labelBarcode.content = "12345678"
                                    onLabelUpdate(labelBarcode)
                                    LabelBarcodeDialog(context, this@LabelEditMenuView, labelBarcode).showOnBottom()
                                }
                            }
                            dialog.showOnBottom()
                        }
                    }
                    2 -> {
                        // Image elements are not created here; this dialog gets the listener and
                        // the hosting Activity and builds the label itself.
                        val dialog = DialogPool.getDialog(context, LabelImageTypeDialog::class.java)
                        if (dialog != null) {
                            dialog.labelListener = this@LabelEditMenuView
                            dialog.activity = context as Activity
                            dialog.showOnBottom()
                        }
                    }
                    3 -> {
                        val labelDate = LabelDate()
                        // Date elements start with a minute-precision pattern in
                        // SimpleDateFormat-style letters, for example 2024-01-31 09:05.
                        labelDate.format = "yyyy-MM-dd HH:mm"
                        labelDate.fontId = DataRepository.settingParam.defaultFontId
                        onLabelUpdate(labelDate)
                        LabelDateDialog(context, this@LabelEditMenuView, labelDate).showOnBottom()
                    }
                    4 -> {
                        val labelForm = LabelForm()
                        // Outer size is the cells plus one border per gap and edge: 3 columns of
                        // width 100 with border 2 give 3*100 + 2*4 = 308; the height uses rows the
                        // same way. The table element is posted with no dialog.
                        labelForm.width =
                            labelForm.columnCount * labelForm.cellWidth + labelForm.borderWidth * (labelForm.columnCount + 1)
                        labelForm.height =
                            labelForm.rowCount * labelForm.cellHeight + labelForm.borderWidth * (labelForm.rowCount + 1)
                        onLabelUpdate(labelForm)
                    }
                    5 -> {
                        // The scan type dialog reports 0 for barcode scanning, 1 for text
                        // recognition from a photo and 2 for speech input.
                        val dialog = DialogPool.getDialog(context, ScanTypeDialog::class.java)
                        if (dialog != null) {
                            dialog.listen = (object : ScanTypeDialog.ScanTypeListen {
                                override fun scanType(type: Int) {
                                    // Both CAMERA and RECORD_AUDIO are requested whatever the
                                    // type, and RxPermissions emits true only when all of them are
                                    // granted, so even barcode scanning is refused if audio
                                    // recording is denied.
                                    RxPermissions(context as FragmentActivity).request(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO
                                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : Observer<Boolean> {
                                            override fun onSubscribe(d: Disposable) {

                                            }

                                            override fun onNext(t: Boolean) {
                                                // A false result shows the permission toast and
                                                // starts nothing.
                                                if (t) {
                                                    when (type) {
                                                        0 -> {
                                                            Umeng.event.onEventThirdScanBarcode()
                                                            // The scanned text and format come back through
                                                            // scanBarcodeCallback, defined at the end of init.
                                                            BarcodeCaptureActivity.start(context, scanBarcodeCallback)
                                                        }
                                                        1 -> {
                                                            // Stops here, after checkTokenStatus has shown its
                                                            // toast, when the OCR SDK holds no access token yet.
                                                            if (!checkTokenStatus(context as FragmentActivity)) {
                                                                return
                                                            }
                                                            Umeng.event.onEventThirdOcr()
                                                            val intent =
                                                                Intent(context, CameraActivity::class.java)
                                                            // The camera writes its photo to pic.jpg in the
                                                            // app's private files directory, replacing any
                                                            // earlier photo of that name.
                                                            intent.putExtra(
                                                                CameraActivity.KEY_OUTPUT_FILE_PATH,
                                                                File(context.filesDir, "pic.jpg").absolutePath
                                                            )
                                                            intent.putExtra(
                                                                CameraActivity.KEY_CONTENT_TYPE,
                                                                CameraActivity.CONTENT_TYPE_GENERAL
                                                            )
                                                            (context as Activity).startActivityForResult(
                                                                intent,
                                                                5
                                                            )
                                                        }
                                                        2 -> {
                                                            Umeng.event.onEventSpeechRecognize()
                                                            // Speech results come back through this view's
                                                            // onLabelUpdate because the dialog gets it as
                                                            // labelListener.
                                                            val recognitionSpeechDialog =
                                                                DialogPool.getDialog(
                                                                    context,
                                                                    VoiceRecognizeDialog::class.java
                                                                )
                                                            if (recognitionSpeechDialog != null) {
                                                                recognitionSpeechDialog.labelListener = this@LabelEditMenuView
                                                                // Passing null means the dialog starts without an
                                                                // existing label to edit.
                                                                recognitionSpeechDialog.onSetLabel(null)
                                                                recognitionSpeechDialog.showOnBottom()

                                                            }
                                                        }
                                                    }
                                                } else {
                                                    ToastUtils.showShort(R.string.print_permission_not_granted)
                                                }
                                            }

                                            // Permission errors are only printed; the user sees no
                                            // message.
                                            override fun onError(e: Throwable) {
                                                e.printStackTrace()
                                            }

                                            override fun onComplete() {

                                            }
                                        })
                                }

                            })
                            dialog.showOnBottom()
                        }
                    }
                    6 -> {
                        // Excel binding needs write access to external storage before anything
                        // opens.
                        val activity = context as FragmentActivity
                        RxPermissions(activity).request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Boolean> {
                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onNext(t: Boolean) {
                                    if (t) {
                                        // With no bound Excel the user is sent to pick one; once
                                        // one is bound the binding dialog is shown instead.
                                        if (LabelBoard.excel == null) {
                                            activity.startActivity(
                                                Intent(
                                                    activity,
                                                    MyExcelActivity::class.java
                                                )
                                            )
                                        } else {
                                            // Looking the fragment up by tag first avoids stacking
                                            // a second binding dialog; an existing one is just
                                            // shown again.
                                            var fragment: Fragment? = activity.supportFragmentManager
                                                .findFragmentByTag("ExcelBindDialogFragment")
                                            if (fragment == null) {
                                                // First callback: unbinds the Excel by clearing
                                                // LabelBoard.excel and tells the board through a
                                                // LabelBoardEvent.
                                                fragment = ExcelBindDialogFragment({
                                                    LabelBoard.excel = null
                                                    RxBus.getDefault().post(LabelBoardEvent(22))
                                                }) {
                                                    // Second callback: views the bound data. An id of 0
                                                    // marks a binding made from the product library by
                                                    // scanBarcodeCallback, which opens the product
                                                    // library at row r; any other id opens the Excel
                                                    // file from its url.
                                                    val excel = LabelBoard.excel!!
                                                    if (excel.id == 0L) {
                                                        ProductLibraryActivity.start(
                                                            context,
                                                            LabelBoard.excel!!.r
                                                        )
                                                    } else {
                                                        ExcelViewActivity.start(
                                                            context,
                                                            LabelBoard.excel!!.url
                                                        )
                                                    }
                                                }
                                                // The DialogFragment is added under the same tag
                                                // used by the lookup above, so later taps find it.
                                                activity.supportFragmentManager.beginTransaction()
                                                    .add(fragment, "ExcelBindDialogFragment").commit()
                                            } else {
                                                activity.supportFragmentManager.beginTransaction().show(fragment).commit()
                                            }
                                        }
                                    } else {
                                        ToastUtils.showShort(R.string.print_permission_not_granted)
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    e.printStackTrace()
                                }

                                override fun onComplete() {

                                }
                            })
                    }
                    7 -> {
                        // Opens the product list with no permission check.
                        context.startActivity(Intent(context, MyProductActivity::class.java))
                    }
                }
            }

            override fun onItemLongClick(vh: ViewHolder, position: Int) {

            }
        })
        // Scanned content is looked up as a product id; if that fails, the raw result can be added as a label
        scanBarcodeCallback = { v, barcodeFormat ->
            var productCount = 0L
            Single.create<Long> {
                // A scan that is not a whole number, or that overflows Long, becomes an error here
                // and goes straight to the ScanResultDialog branch.
                try {
                    it.onSuccess(v.toLong())
                } catch (e: Exception) {
                    it.onError(e)
                }
            }.flatMap {
                // The parsed number is used as a product id; an error from this lookup also leads
                // to the ScanResultDialog branch.
                DataRepository.getProduct(it)
            }.zipWith(DataRepository.getProductCount()) { product, count ->
                productCount = count
                // Each zip only records a side value and passes the product through unchanged:
                // first the total product count into productCount, then the first row id into
                // LabelBindExcel.firstRowId, which is 1 when the list from getProduct(0, 1) is
                // empty and otherwise the id of its first element.
                product
            }.zipWith(DataRepository.getProduct(0, 1)) { product, list ->
                LabelBindExcel.firstRowId = if (list.isEmpty()) 1 else list[0].id
                product
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread once the product and both side values are ready, so
                    // productCount and firstRowId are set before the callback below reads them.
                    val dialog = DialogPool.getDialog(context, ScanResultProductDialog::class.java)
                    // If the pool returns no dialog, the product is found but nothing is shown.
                    dialog?.product = it
                    // Turns each cell of the chosen product into a text label bound to Excel
                    // column index, in cell order, then binds the product library as a pseudo
                    // Excel with id 0 and posts the labels to the board. A null product gives an
                    // empty list.
                    dialog?.callback = { product: Product? ->
                        val list: MutableList<LabelText> = mutableListOf()
                        product?.cells?.forEachIndexed { index, s ->
                            val labelText = LabelText()
                            // Each cell's text becomes the initial content, and excelCol ties the
                            // label to that column of the bound data.
                            labelText.content = s
                            labelText.excelCol = index
                            labelText.isBindExcel = true
                            list.add(labelText)
                        }
                        val excel = LabelBindExcel()
                        excel.id = 0
                        excel.rowCount = productCount
                        excel.name = "商品库"
                        excel.r = it.id - LabelBindExcel.firstRowId
                        LabelBoard.excel = excel
                        RxBus.getDefault().post(LabelBoardEvent(21, 0, list))
                    }
                    // The binding itself happens only if the user confirms in this dialog.
                    dialog?.show()
                }, {
                    // Fallback when the scan is not a known product id: the user chooses how the
                    // raw text is added.
                    val scanResultDialog = ScanResultDialog(context)
                    scanResultDialog.content = v
                    // 0 adds plain text, 1 a barcode and 2 a QR code; any other value adds
                    // nothing.
                    scanResultDialog.callback = {
                        when (it) {
                            0 -> {
                                val labelText = LabelText()
                                labelText.content = v
                                onLabelUpdate(labelText)

                            }
                            1 -> {
                                val labelBarcode = LabelBarcode()
                                // The scanned format is kept only if it is a supported
                                // one-dimensional type; a QR_CODE scan added as a barcode becomes
                                // CODE_128.
                                if (BARCODE_SCOPE.contains(barcodeFormat)) {
                                    labelBarcode.setEncodeType(barcodeFormat)
                                } else {
                                    labelBarcode.setEncodeType(com.google.zxing.BarcodeFormat.CODE_128)
                                }
                                labelBarcode.content = v
                                onLabelUpdate(labelBarcode)
                            }
                            2 -> {
                                val labelQRCode = LabelQRCode()
                                // Likewise only supported two-dimensional types are kept; an AZTEC
                                // scan added as a QR code becomes QR_CODE.
                                if (QRCODE_SCOPE.contains(barcodeFormat)) {
                                    labelQRCode.setEncodeType(barcodeFormat)
                                } else {
                                    labelQRCode.setEncodeType(com.google.zxing.BarcodeFormat.QR_CODE)
                                }
                                labelQRCode.content = v
                                onLabelUpdate(labelQRCode)
                            }
                        }
                    }
                    scanResultDialog.show()
                })
        }
    }

    /**
     * Returns true only when the OCR SDK holds a non-empty access token; a missing token object, a
     * null string or an empty string all give false and show a toast.
     */
    @SuppressLint("CheckResult")
    private fun checkTokenStatus(context: FragmentActivity): Boolean {
        // Despite its name, this Boolean is true when the token is missing.
        val token = OCR.getInstance(context).accessToken?.accessToken.isNullOrEmpty()
        if (token) {
            ToastUtils.showShort(
                "token还未成功获取"
            )
        }
        // Inverted so the caller reads true as ready to use OCR.
        return !token
    }

    /**
     * Shared exit for every new or edited element, called both from this view and from the dialogs
     * that hold it as their listener.
     */
    override fun onLabelUpdate(label: Label?) {
        // A null label is ignored; otherwise the label goes to the board as event code 3 in
        // param1.
        label?.let { RxBus.getDefault().post(LabelBoardEvent(3, param1 = it)) }
    }

    companion object {
        /**
         * One-dimensional formats that a scanned barcode may keep when it is added as a barcode
         * element.
         */
        val BARCODE_SCOPE = listOf(
            BarcodeFormat.EAN_8,
            BarcodeFormat.EAN_13,
            BarcodeFormat.ITF,
            BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_128,
            BarcodeFormat.UPC_E,
            BarcodeFormat.UPC_A,
        )
        /**
         * Two-dimensional formats that a scanned code may keep when it is added as a QR code
         * element.
         */
        val QRCODE_SCOPE = listOf(
            BarcodeFormat.QR_CODE,
            BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.PDF_417
        )
    }
}
