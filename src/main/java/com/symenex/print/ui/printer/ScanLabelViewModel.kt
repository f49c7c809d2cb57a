/*
 * Turns a picked image into an editable label. The user sets the label width and picks an image,
 * then createLabel reads the file at imageUrl, encodes it as Base64 and sends it to
 * HttpDataSource.ocrWithLocation. createNewLabel maps each recognized box to a text, 2D-code or
 * barcode element on a LabelBoard sized from width and height, and passes it to
 * LabelBoardManager.encode. The result opens LabelEditActivity. imageUrl is shared by createLabel,
 * createNewLabel and onDestroy, and onDestroy deletes that file.
 */
package com.symenex.print.ui.printer

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.text.InputType
import android.util.Base64
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.zxing.BarcodeFormat
import com.symenex.base.util.GalleryPickUtil
import com.symenex.base.util.activity
import com.symenex.data.entity.LabelBarcode
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.LabelQRCode
import com.symenex.data.entity.LabelText
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.data.entity.http.OcrResult
import com.symenex.data.source.http.HttpDataSource
import com.symenex.print.R
import com.symenex.print.common.LabelBoardManager
import com.symenex.gprinter.ui.dialog.TextInputDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.ToastUtils

class ScanLabelViewModel(application: Application): BaseViewModel(application) {

    /**
     * Multiplier applied only to barcode heights in createNewLabel.
     */
    private val LABEL_SCALE = 2.0f

    /**
     * Label width, starting at 60. It is copied into LabelBoard.width and the label name, and only
     * the dialog below changes it here.
     */
    val width = ObservableInt(60)

    /**
     * Label height, starting at 40. Like width, it is copied into the label size and name.
     */
    val height = ObservableInt(40)

    val imageUrl = ObservableField<String>()

    /**
     * 修改标签宽度
     */
    fun changeLabelWidth(view: View) {
        val dialog = TextInputDialog(view.context)
        dialog.setInputTitle(view.context.getString(R.string.print_label_print_width))
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Numeric input of one to three digits, so the toInt on the listener's first line parses
        // values up to 999.
        dialog.setInputLengthRange(1, 3)
        dialog.editText.setText(width.get().toString())
        dialog.setInputListener {
            val value = it.toString().toInt()
            // 宽度范围10-220
            if(value in 10..220) {
                width.set(value)
            } else {
                ToastUtils.showShort(
                    String.format(
                        view.context.getString(R.string.print_prompt_label_width_out_range),
                        10,
                        220
                    )
                )
            }
        }
        dialog.show()
    }

    /**
     * 选中图片
     */
    fun selectImage(view: View) {
        // Passes the host activity and request code 100 to GalleryPickUtil.
        GalleryPickUtil.pickImage(view.context.activity, 100)
    }

    /**
     * 生成标签
     */
    fun createLabel(view: View) {
        // A null, empty or missing file path shows a prompt and returns before any progress dialog
        // or request starts.
        if(imageUrl.get().isNullOrEmpty() || !File(imageUrl.get()!!).exists()) {
            ToastUtils.showShort(
                view.context.getString(R.string.print_scan_click_select_image)
            )
            return
        }
        showDialog(view.context.getString(R.string.print_scan_processing))
        // Steps run in order on the io scheduler: read and Base64-encode the file, call OCR, then
        // build the label, including the bitmap bounds decode. Only doOnNext and doOnError run on
        // the main thread.
        val disposable = Observable.just(imageUrl.get()!!)
            .map {
                // 图片转Base64
                val encoded = Base64.encodeToString(File(it).readBytes(), Base64.NO_WRAP)
                return@map encoded
            }
            .flatMap {
                // OCR识别图片数据
                return@flatMap HttpDataSource.ocrWithLocation(it, true)
            }
            .flatMap { response ->
                // 根据OCR识别的结果生成标签
                return@flatMap createNewLabel(view.context, response.data)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Wraps the encoded label's toString() as the entity JSON with id 0, opens the
                // editor, then finishes this screen.
                dismissDialog()
                val entity = LabelBoardEntity()
                entity.json = it.toString()
                entity.id = 0
                LabelEditActivity.start(view.context, entity)
                finish()
            }
            .doOnSubscribe {

            }
            .doOnError {
                // Any failure in the chain ends here, including a missing OCR location, which
                // throws in createNewLabel. The empty error consumer passed to subscribe keeps the
                // error from reaching RxJava's global handler.
                it.printStackTrace()
                dismissDialog()
                ToastUtils.showShort(R.string.print_decode_template_error)
            }
            .doOnComplete {

            }
            .subscribe({}, {})

        addSubscribe(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 删除选中的图片
        imageUrl.get()?.apply {
            val image = File(this)
            if(image.exists()) {
                image.delete()
            }
        }
    }

    /**
     * 根据OCR识别的结果生成标签
     */
    private fun createNewLabel(context: Context, ocrResult: OcrResult?): Observable<LabelBoard> {
        val label = LabelBoard()
        label.width = width.get()
        label.height = height.get()
        label.encoded = false
        // For example, a 60 by 40 label is named "60 * 40".
        label.name = "${width.get()} * ${height.get()}"

        // 获取图片的尺寸
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        var imageWidth = 0
        var imageHeight = 0
        BitmapFactory.decodeFile(imageUrl.get(), options)
        imageWidth = options.outWidth
        imageHeight = options.outHeight

        // 根据OCR识别的位置抠出来，填到对应的模板上
        ocrResult?.words_result
            ?.filter { !it.words.isNullOrEmpty() }
            ?.forEach {
                val width = it.location!!.width!!.toFloat()
                val height = it.location!!.height!!.toFloat()
                val x = it.location!!.left!!.toFloat()
                val y = it.location!!.top!!.toFloat()
                val fontScale = context.resources.displayMetrics.scaledDensity
                val type = it.codeType

                // A null or "text" codeType becomes a text element; every other value is treated
                // as a code.
                if(type == null || type == "text") {
                    // 文字框
                    val labelText = LabelText()
                    // Text elements get width 0 and only their box height; x, y and height stay in
                    // image pixels from the OCR result.
                    labelText.width = 0f
                    labelText.height = height
                    labelText.x = x
                    labelText.y = y
                    labelText.content = it.words!!

                    // 字体大小
                    val fontSize = labelText.height / fontScale + 0.5f
                    labelText.fontSize = fontSize.toInt()
                    if(labelText.fontSize < 5) labelText.fontSize = 5

                    label.labelTexts.add(labelText)
                } else {
                    // 二维码或条形码
                    var isQRCode = false
                    var encodeType: String? = null
                    // Maps ZXing format names to encode-type strings. QR_CODE, PDF_417 and
                    // DATA_MATRIX become LabelQRCode; any unlisted name falls back to a CODE128
                    // barcode.
                    when(type) {
                        BarcodeFormat.CODE_39.name -> encodeType = "CODE39"
                        BarcodeFormat.EAN_13.name -> encodeType = "EAN13"
                        BarcodeFormat.EAN_8.name -> encodeType = "EAN8"
                        BarcodeFormat.UPC_A.name -> encodeType = "UPC-A"
                        BarcodeFormat.UPC_E.name -> encodeType = "UPC-E"
                        BarcodeFormat.ITF.name -> encodeType = "ITF"
                        BarcodeFormat.QR_CODE.name -> {
                            isQRCode = true
                            encodeType = "QRcode"
                        }
                        BarcodeFormat.PDF_417.name -> {
                            isQRCode = true
                            encodeType = "PDF417"
                        }
                        BarcodeFormat.DATA_MATRIX.name -> {
                            isQRCode = true
                            encodeType = "DATA Matrix"
                        }
                        BarcodeFormat.CODE_128.name -> encodeType = "CODE128"
                        else -> {
                            // 默认其他的识别为条形码
                            encodeType = "CODE128"
                        }
                    }
                    if(isQRCode) {
                        // 二维码
                        val labelCode = LabelQRCode()
                        labelCode.encodeType = encodeType
                        labelCode.width = width
                        labelCode.height = height
                        labelCode.x = x
                        labelCode.y = y
                        labelCode.content = it.words!!

                        label.labelQRCodes.add(labelCode)
                    } else {
                        // 条形码
                        val labelCode = LabelBarcode()
                        labelCode.width = width
                        labelCode.height = height
                        labelCode.x = x
                        labelCode.y = y
                        // Barcode height is doubled by LABEL_SCALE, so a 50-pixel box becomes 100.
                        labelCode.height *= LABEL_SCALE
                        labelCode.content = it.words!!
                        labelCode.encodeType = encodeType
                        // CODE39, CODE128 and ITF widths are multiplied by 1.3, so a 200-pixel box
                        // becomes 260. This includes unknown types that fell back to CODE128.
                        if(encodeType == "CODE39"
                            || encodeType == "CODE128"
                            || encodeType == "ITF") {
                            // Code39、Code128、ITF，宽度放大1.3倍
                            labelCode.width *= 1.3f
                        }

                        label.labelBarcodes.add(labelCode)
                    }
                }
        }

        // Returns LabelBoardManager.encode's Observable, which the caller's chain emits into
        // doOnNext.
        return LabelBoardManager.encode(label, imageWidth, imageHeight)
    }

}
