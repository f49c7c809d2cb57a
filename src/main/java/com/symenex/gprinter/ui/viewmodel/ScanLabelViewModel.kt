/*
 * Turns a photographed or picked image into an editable label layout. The image is Base64-encoded
 * and sent to an OCR service, and each recognised text, barcode or 2D code is placed on a new
 * LabelBoard that opens in the label editor. The host screen must assign both launchers before any
 * capture or pick method runs. The shared state is the label width and the image path, which the
 * width dialog, the OCR pipeline and onDestroy all read or change.
 */
package com.symenex.gprinter.ui.viewmodel

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.InputType
import android.util.Base64
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.zxing.BarcodeFormat
import com.symenex.gprinter.R
import com.symenex.gprinter.entity.LabelBarcode
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.LabelQRCode
import com.symenex.gprinter.entity.LabelText
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.entity.http.OcrResult
import com.symenex.gprinter.entity.http.response.BaseResponse
import com.symenex.gprinter.ui.activity.LabelEditActivity
import com.symenex.base.util.getActivity
import app.printing.InputDialog
import app.printing.SelectListDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import permission.NeedPermission
import app.config.AppRepository
import app.util.FileUtils
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * Its public methods take a View so they can be bound as click handlers; each gets its Context
 * from that view.
 */
class ScanLabelViewModel(application: Application) : BaseViewModel(application) {

    private val TAG = "ZYW"

    /**
     * lateinit, so calling takePicture or a gallery method before the host assigns these throws
     * UninitializedPropertyAccessException.
     */
    lateinit var takePictureLauncher: ActivityResultLauncher<Uri?>
    lateinit var pickImageLauncher: ActivityResultLauncher<String?>

    /**
     * Target label width used as the label's width in createNewLabel; the dialog in
     * changeLabelWidth accepts only 10..220.
     */
    val width = ObservableInt(60)
    /**
     * Local file path of the chosen image. createLabel refuses to run unless it names an existing
     * file, and onDestroy deletes that file.
     */
    val imageUrl = ObservableField<String?>()
    var captureOutputUri: Uri? = null

    /**
     * mapOf keeps insertion order, so indexes 0..2 of barcodeTypeKeys are CODE_128, CODE_39 and
     * ITF, the formats widened in createNewLabel.
     */
    private val INTERCEPT_INDEX = 3

    /**
     * Maps ZXing format names, as reported in an OCR word's code type, to the encode type strings
     * stored on LabelBarcode.
     */
    private val barcodeType: Map<String?, String?> =
        mapOf(
                BarcodeFormat.CODE_128.name to "CODE128",
                BarcodeFormat.CODE_39.name to "CODE39",
                BarcodeFormat.ITF.name to "ITF",
                BarcodeFormat.EAN_13.name to "EAN13",
                BarcodeFormat.EAN_8.name to "EAN8",
                BarcodeFormat.UPC_A.name to "UPC-A",
                BarcodeFormat.UPC_E.name to "UPC-E"
        )

    /**
     * Same mapping for 2D formats; a code type found in neither map is dropped from the label.
     */
    private val qRCodeType: Map<String?, String?> =
        mapOf(
                BarcodeFormat.QR_CODE.name to "QRcode",
                BarcodeFormat.DATA_MATRIX.name to "DATA Matrix",
                BarcodeFormat.PDF_417.name to "PDF417"

        )

    private val barcodeTypeKeys: Set<String?> = barcodeType.keys
    private val qRCodeTypeKeys: Set<String?> = qRCodeType.keys

    /**
     * Declares the CAMERA permission and the string resource used as its rationale for this
     * method.
     */
    @NeedPermission(
            info = R.string.label_edit_need_premission,
            value = [Manifest.permission.CAMERA]
    )
    fun takePicture(view: View) {
        val context = view.context
        // 创建一个临时文件用于存储图片
        val photoFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "capture.jpg")
        // 如果已经拍过照片，就删除历史文件
        if (photoFile.exists()) {
            // Reusing one fixed file name means each capture overwrites the previous one instead
            // of piling up files.
            photoFile.delete()
        }

        // Kept in a field so the result of the camera launch can be matched to this file; the
        // FileProvider authority must match the app's declared provider or getUriForFile throws.
        captureOutputUri = FileProvider.getUriForFile(
                context, FileUtils.INSTANCE.getFileProviderAuthority(context), photoFile
        )

        KLog.i(TAG, "启动摄像头")

        // 启动相机
        takePictureLauncher.launch(captureOutputUri)
    }

    fun changeLabelWidth(view: View) {
        val inputDialog = InputDialog(view.context)
        inputDialog.setMessage(view.context.getString(R.string.setting_label_width))
        inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Allows 1 to 3 digits, so values such as 5 or 300 get through the dialog and are caught
        // by the range check below.
        inputDialog.setLengthRange(1, 3)
        inputDialog.getEditText().setText(width.get().toString())

        inputDialog.setDoneListener { input ->
            val text = input as String?
            if (text == "") {
                ToastUtils.showShort(R.string.toast_input_null)
                return@setDoneListener
            }
            // The empty case has already returned, so text is non-empty and made of digits from
            // the number input type.
            val newWidth = text?.toInt()!!
            // Example: input 60 is stored; input 300 leaves width unchanged and shows a toast with
            // the 10 and 220 bounds.
            if (newWidth in 10..220) width.set(newWidth)
            else ToastUtils.showShort(
                    view.context.getString(R.string.print_speed_range).format(10, 220)
            )
        }
        inputDialog.show()
    }

    fun createLabel(view: View) {
        val context = view.context
        // Both a missing path and a path whose file was removed stop the OCR request before any
        // dialog is shown.
        if (imageUrl.get().isNullOrEmpty() || File(imageUrl.get()!!).exists()
                .not()
        ) {
            ToastUtils.showShort(context.getString(R.string.empty_photo))
            return
        }

        showDialog(context.getString(R.string.wait_for_ocr_server))

        // Encoding, the network call and layout building run on the io scheduler; only the UI
        // steps after observeOn run on the main thread. The OCR response's data is cast to
        // OcrResult without a null check, so a response with no data reaches doOnError.
        val disposable =
                Observable.just(imageUrl.get()!!)
                        .map(FileBase64Function(context, this))
                        .flatMap(OcrRecognizeFunction)
                        .flatMap { response ->
                            createNewLabel(
                                    context,
                                    response.getData()!! as OcrResult
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { labelBoard ->
                            dismissDialog()
                            // id 0 is passed to the editor together with the JSON form of the
                            // board.
                            val e = LabelBoardEntity()
                            e.json = labelBoard.toString()
                            e.id = 0
                            LabelEditActivity.start(context, e)
                            finish()
                        }
                        .doOnError { throwable ->
                            throwable.printStackTrace()
                            dismissDialog()
                            ToastUtils.showShort(context.getString(R.string.unknown_mistake))
                        }
                        .subscribe({ }, { })
        // Hands the subscription to the base view model through addSubscribe.
        addSubscribe(disposable)
    }

    private fun createNewLabel(
        context: Context,
        result: OcrResult
    ): Observable<LabelBoard> {
        val labelBoard = LabelBoard()

        val options = BitmapFactory.Options()
        // Reads only the image dimensions without decoding pixels, so outWidth and outHeight come
        // back while the bitmap itself stays null.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageUrl.get(), options)
        val imageWidth = options.outWidth
        val imageHeight = options.outHeight

        // 根据原图宽度，预设造纸宽度，按比例缩放出造纸高度
        labelBoard.setWidth(width.get())
        // Height keeps the image aspect ratio. Example: width 60 and a 3000x4000 image give
        // 60*4000/3000 = 80, and the name becomes "60 * 80".
        labelBoard.setHeight((width.get() * imageHeight / imageWidth.toFloat()).toInt())
        labelBoard.setName("${width.get()} * ${labelBoard.getHeight()}")

        // 图片像素到标签尺寸的缩放比例
        val scale = labelBoard.getWidth() / imageWidth.toFloat()

        // Every position and size below is multiplied by scale. With the numbers above, scale is
        // 60/3000 = 0.02, so a word whose left is 500 pixels is placed at x 10.
        if (result.getWords_result() != null){
            // 对返回的数据进行过滤, 如果文本内容为空, 直接过滤掉,
            val words = ArrayList<OcrResult.WordResult>()
            // Drops words whose text is null or empty before any layout happens.
            for (word in result.getWords_result()) {
                if (word.getWords().isNullOrEmpty()) continue
                words.add(word)
            }
            for (word in words) {
                KLog.i(TAG,word.getWords())
                KLog.i(TAG,word.getCodeType())
                val location = word.getLocation()!!
                // This local width hides the width field for the rest of the loop; here it means
                // the scaled width of the word box.
                val width = scale * location.getWidth()!!
                val height = scale * location.getHeight()!!
                val left = scale * location.getLeft()!!
                val top = scale * location.getTop()!!
                val density = context.resources.displayMetrics.scaledDensity

                // A null code type counts as plain text. Width and height are set to 0 and only
                // the position is scaled.
                if (word.getCodeType() == null || word.getCodeType() == "text") {
                    val text = LabelText()
                    text.setWidth(0f)
                    text.setHeight(0f)
                    text.setX(left)
                    text.setY(top)
                    text.setContent(word.getWords()!!)
                    if (location.getHeight() != null) {
                        // Font size comes from the raw pixel height and scaledDensity, not from
                        // scale. Example: height 90 and density 3 give 90/3 + 5 = 35.
                        text.setFontSize(
                                (location.getHeight()!! / density).toInt() + 5
                        )
                    }
                    // Floors the size at 5, which applies to tiny boxes and to words with no
                    // height.
                    if (text.getFontSize() < 5) text.setFontSize(5)
                    labelBoard.getLabelTexts().add(text)
                } else if (barcodeTypeKeys.contains(word.getCodeType())) {
                    val barcode = LabelBarcode()
                    barcode.setWidth(width)
                    // Barcode height is doubled from the scaled box height.
                    barcode.setHeight(height*2)
                    barcode.setX(left)
                    barcode.setY(top)
                    barcode.setContent(word.getWords()!!)
                    barcode.setEncodeType(barcodeType[word.getCodeType()] as String)

                    // Only the first three barcode formats are widened by 1.3; EAN, UPC-A and
                    // UPC-E keep the scaled width.
                    if (barcodeTypeKeys.indexOf(word.getCodeType()) < INTERCEPT_INDEX)
                        barcode.setWidth(barcode.getWidth() * 1.3f)

                    labelBoard.getLabelBarcodes().add(barcode)
                } else if (qRCodeTypeKeys.contains(word.getCodeType())) {
                    val qrcode = LabelQRCode()
                    qrcode.setWidth(width)
                    qrcode.setHeight(height)
                    qrcode.setX(left)
                    qrcode.setY(top)
                    qrcode.setContent(word.getWords()!!)
                    qrcode.setEncodeType(qRCodeType[word.getCodeType()] as String)
                    labelBoard.getLabelQRCodes().add(qrcode)
                }
            }
        }

        // Fixed unit value on every label built here, set after all elements are added.
        labelBoard.setUnit(0)

        return Observable.just(labelBoard)
    }

    override fun onDestroy() {
        super.onDestroy()
        // ViewModel销毁时删除图片文件
        val path = imageUrl.get()
        if (path != null) {
            val file = File(path)
            // Deletes whatever file imageUrl names when the view model is destroyed.
            if (file.exists())
                file.delete()
        }
    }

    @NeedPermission(
            info = R.string.label_edit_need_image_permission,
            value = [Manifest.permission.READ_MEDIA_IMAGES]
    )
    /**
     * Used on Android 13 (TIRAMISU) and above, where image access is requested as
     * READ_MEDIA_IMAGES.
     */
    fun pickImageFromGalleryHighSdk() {
        pickImageLauncher.launch(null)
    }

    @NeedPermission(
            info = R.string.label_edit_need_image_permission,
            value = [Manifest.permission.READ_EXTERNAL_STORAGE]
    )
    /**
     * Used below Android 13, where READ_EXTERNAL_STORAGE is requested instead.
     */
    fun pickImageFromGalleryLowSdk() {
        pickImageLauncher.launch(null)
    }
    fun selectImage(view: View) {
        val selectWay =
                listOf(
                        view.context.getString(R.string.select_album),
                        view.context.getString(R.string.select_camera)
                )
        // Position 0 is the album entry and any other position opens the camera; the filter
        // returns false for both.
        val fragment = SelectListDialog()
                .setItems(selectWay)
                .setGravity(Gravity.CENTER)
                .setSelectionFilter { _, position ->
                    if (position ==0) {
                        // 选择了第一个选项，从图库中读取图片
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            pickImageFromGalleryHighSdk()
                        } else {
                            pickImageFromGalleryLowSdk()
                        }
                    } else {
                        takePicture(view)
                    }
                    false
                }

        val context = view.context
        // Assumes the view's context resolves to a FragmentActivity; otherwise the !! or the cast
        // throws before the dialog is shown.
        val activity = context.getActivity()!!
        fragment.show((activity as androidx.fragment.app.FragmentActivity).getSupportFragmentManager(), null)
    }

    private class FileBase64Function(
        private val context: Context,
        private val model: ScanLabelViewModel
    ) : Function<String, String> {
        override fun apply(imageUrl: String): String {
            val file = File(imageUrl)
            // Reads the entire file into memory. NO_WRAP keeps the Base64 text on one line with no
            // line breaks.
            return encodeFileToBase64(file.absolutePath)
        }

        private fun encodeFileToBase64(fileName: String?): String {
            val file = File(fileName)
            return Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        }
    }

    /**
     * Stateless singleton that turns the Base64 text into the OCR request observable from the app
     * repository's HTTP API. It passes the flag true, and the result is cast so the pipeline can
     * flatMap over it.
     */
    private object OcrRecognizeFunction : Function<String, ObservableSource<out BaseResponse<*>>> {
        override fun apply(base64: String): ObservableSource<out BaseResponse<*>> {
            val api = AppRepository.INSTANCE.getHttpApi()
            return api.recognizeText(base64!!,true) as ObservableSource<out BaseResponse<*>>
        }
    }


}
