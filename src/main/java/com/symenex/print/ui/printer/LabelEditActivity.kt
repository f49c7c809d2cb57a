/*
 * Runs the label editor screen and routes its toolbar clicks to save, preview, print, resize,
 * rename and printer-connection actions. A board can arrive from a JSON file path, from an entity
 * handed over by start, or from saved instance state, and each board passes through the view
 * model's boardLiveData into binding.drawBoard. The label width and height are copied into
 * DataRepository.settingParam, so onResume can detect size changes made on other screens. Unsaved
 * edits are detected by comparing labelBoardModifyVersion with
 * LabelBoardHistoryManager.modifyVersion. Results from pickers, OCR and the print screen come back
 * through onActivityResult and either add views to the board or post bus events.
 */
package com.symenex.print.ui.printer

import com.symenex.setting.PrinterSettingActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.content.Context
import com.prideza.sdk2.Printer
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.symenex.base.base.BaseActivity
import app.util.FileUtils
import com.symenex.base.util.GalleryPickUtil
import com.symenex.data.DataRepository
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.LabelImage
import com.symenex.data.entity.LabelQRCode
import com.symenex.data.entity.LabelText
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.data.entity.event.LabelBoardEvent
import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.common.BaiduOcrService
import com.symenex.print.common.DialogPool
import com.symenex.print.common.LabelBoardHistoryManager
import com.symenex.print.common.LabelBoardManager
import com.symenex.print.common.setEncodeType
import com.symenex.print.databinding.PrintActivityLabelEditBinding
import com.symenex.print.ui.connect.ConnectActivity
import com.symenex.gprinter.ui.fragment.LabelSizePopupWindow
import com.symenex.print.ui.printer.dialog.SaveTypeDialog
import com.symenex.print.ui.widget.LabelImageView
import com.symenex.print.ui.widget.LabelQRCodeView
import com.symenex.print.ui.widget.LabelTextView
import com.symenex.print.ui.widget.LabelView
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils

class LabelEditActivity : BaseActivity<PrintActivityLabelEditBinding, LabelEditViewModel>() {

    /**
     * Set only when the launch intent names an existing .json file. While it is non-null,
     * clickSave writes back to this path instead of offering the save-type dialog.
     */
    private var jsonFilePath: String? = null //打开的模板json文件路径
    /**
     * Subscription to LabelBoardEvent on the bus. It is disposed in onDestroy so its callback
     * stops touching this activity's views.
     */
    private var rxbusDisposable: Disposable? = null
    /**
     * Snapshot of LabelBoardHistoryManager.modifyVersion taken at the last saveBoard call, and
     * clickBack treats a mismatch as unsaved edits. It starts at 1, so before any save the board
     * counts as unmodified only while the history counter also reads 1.
     */
    private var labelBoardModifyVersion: Long = 1//如果不对，表示进行了更改，需要提示保存
    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_label_edit
    }

    /**
     * Sets the connection icon from the printers connected right now and shows the board's initial
     * size and name. If the intent carries a path ending in .json (case-insensitive) that exists,
     * the whole file is read as the entity's JSON and handed to the view model for display.
     */
    override fun initData() {
        super.initData()
        binding.view = this
        val printerList = Printer.getConnectedPrinters().values
        if (printerList.isNotEmpty()) {
            binding.imgConnect.setImageResource(R.drawable.print_ic_print_connect)
        } else {
            binding.imgConnect.setImageResource(R.drawable.print_ic_printer_disconnect)
        }
        binding.labelSize.text = binding.drawBoard.labelBoard.width.toString() + "*" + binding.drawBoard.labelBoard.height
        binding.labelName.text = binding.drawBoard.labelBoard.name
        // The slider is 1-based and the draw board pages are 0-based, so progress 3 goes to page
        // 2.
        binding.selectPrintIndex.setOnProgressChangeListener { view, progress ->
            binding.drawBoard.goToPage((progress - 1).toLong())
        }

        // A missing extra, a path without .json or an absent file leaves jsonFilePath null, and
        // saving then uses the save-type dialog flow.
        val filePath = intent.getStringExtra(KEY_JSON_FILE_PATH)
        if (filePath != null && filePath.endsWith(".json", ignoreCase = true)) {
            val file = File(filePath)
            if (file.exists()) {
                jsonFilePath = filePath
                val entity = LabelBoardEntity()
                entity.json = file.readText()
                viewModel.displayLabelBoardEntity(entity, this@LabelEditActivity)
            }
        }
    }

    /**
     * Each board emitted by the view model turns off multi-select mode, updates the name and size
     * texts and installs the board on the draw board; a null emission only resets multi-select.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.boardLiveData.observe(this, {
            LabelView.multiply_select_mode = false
            binding.menuTools.setMultiplySelectMode()
            if (it != null) {
                KLog.d("设置画板内容\n$it")
                binding.labelName.text = it.name
                binding.labelSize.text = "${it.width}*${it.height}"
                // Keeping settingParam equal to the loaded size means onResume sees no mismatch
                // and does not resize the freshly loaded board.
                DataRepository.settingParam.labelWidth = it.width
                DataRepository.settingParam.labelHeight = it.height
                binding.drawBoard.labelBoard = it
                // When the excel id is 0, the product count is fetched on the IO scheduler and the
                // paging view is refreshed again on the main thread once it arrives. The
                // unconditional refresh below still runs at once.
                if (LabelBoard.excel?.id == 0L) {
                    DataRepository.getProductCount()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                setLabelBoardPagingView()
                            }, {
                                it.printStackTrace()
                            })
                }
                setLabelBoardPagingView()
            }
        })
        viewModel.connectLiveData.observe(this, {
            if (it != null && it) {
                binding.imgConnect.setImageResource(R.drawable.print_ic_print_connect)
            } else {
                binding.imgConnect.setImageResource(R.drawable.print_ic_printer_disconnect)
            }
        })
        // Only event types 21 and 22 refresh the paging slider; every other event type is ignored
        // here.
        rxbusDisposable = RxBus.getDefault().toObservable(LabelBoardEvent::class.java)
                .subscribe { i ->
                    if (i.eventType == 21 || i.eventType == 22) {
                        setLabelBoardPagingView()
                    }
                }
    }

    /**
     * Applies a size chosen in the popup to the size text, the board model and settingParam. It
     * then re-decodes the board through LabelBoardManager and relays out the draw board when that
     * finishes.
     */
    private fun setLabelSize(width: Int, height: Int) {
        binding.labelSize.text = "$width*$height"
        binding.drawBoard.labelBoard.setSize(width, height)
        DataRepository.settingParam.labelWidth = width
        DataRepository.settingParam.labelHeight = height
        LabelBoardManager.decode(binding.drawBoard.labelBoard, this)
                .subscribe { binding.drawBoard.requestLayout() }
    }

    /**
     * Hides the page slider when no excel data is attached and shows it otherwise. It is called
     * after each board load, after the product count arrives and on bus events 21 and 22.
     */
    private fun setLabelBoardPagingView() {
        if (LabelBoard.excel == null) {
            binding.selectPrintIndex.visibility = View.GONE
        } else {
            binding.selectPrintIndex.visibility = View.VISIBLE
            binding.selectPrintIndex.setProgress(LabelBoard.excel!!.rowCount.toFloat(), 1f, LabelBoard.excel!!.r)
        }
    }

    /**
     * Records the current history version before saving, so clickBack afterwards treats the board
     * as unmodified. Any exception is printed and swallowed, and no message reaches the user.
     */
    fun saveBoard() {
        try {
            RxBus.getDefault().post(LabelBoardLocalChangedEvent(500))
            labelBoardModifyVersion = LabelBoardHistoryManager.modifyVersion
            binding.drawBoard.requestFocus() //取消当前显示在编辑状态的内容
            viewModel.saveLabel(binding.drawBoard, binding.labelName.text.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //保存模板内容到文件 需要把图片上传到服务器再保存
    private fun saveBoardToFile(filePath: String) {
        binding.drawBoard.requestFocus() //取消当前显示在编辑状态的内容
        // Encodes the board, then on the IO scheduler uploads the preview and every local image
        // and swaps in the returned paths. The updated JSON is written on the main thread.
        showDialog("正在保存")
        viewModel.encodeLabelBoard(binding.drawBoard, binding.labelName.text.toString())
            .observeOn(Schedulers.io())
            .flatMap { entity ->
                Observable.create<Any> {
                    val board = Gson().fromJson<LabelBoard>(entity.json, LabelBoard::class.java)
                }
                // The encoded JSON is parsed back into a LabelBoard so the preview and image URLs
                // can be replaced before it is serialised again with toString.
                Observable.just(entity.json)
                    .map {
                        val board = Gson().fromJson<LabelBoard>(it, LabelBoard::class.java)
                        board
                    }
                    .flatMap { board ->
                        val imageList = mutableListOf<LabelImage>()
                        imageList.add(LabelImage())
                        // Only images whose url is a non-empty path to an existing file are
                        // uploaded; the other images keep their stored url.
                        val dirtyData = board.labelImages.filter {
                            it.url.isNotEmpty() && File(it.url).exists()
                        }
                        imageList.addAll(dirtyData)
                        Observable.just(board.previewUrl)
                            .flatMap { url ->
                                DataRepository.uploadPicture(url, "佳博打标")
                            }
                            .map { response ->
                                if (response.code == 200 && response.data.isNotEmpty()) {
                                    board.previewUrl = "http://labels.example:8888" + response.data
                                }
                            }
                            .map { imageList }
                            .flatMap { Observable.fromIterable(it) }
                            .flatMap { image ->
                                DataRepository.uploadPicture(image.url, "佳博打标")
                                    .map { response ->
                                        if (response.code == 200 && response.data.isNotEmpty()) {
                                            image.url = "http://labels.example:8888" + response.data
                                        }
                                    }
                            }
                            .buffer(imageList.size)
                            .map { board }
                    }
                    .map { board ->
                        entity.json = board.toString()
                        entity
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // writeText replaces the whole file at the original path with the updated JSON.
                File(filePath).writeText(it.json)
            }
            .doOnComplete {
                dismissDialog()
                // Only the confirm button gets a listener: it returns the file path with RESULT_OK
                // to the caller and finishes. The other button has no handler here, so the editor
                // stays open.
                MessageDialog.show("保存完成", "模板内容已保存到文件：\n$filePath", "返回原应用", "继续编辑")
                    .setOkButtonClickListener { baseDialog, view ->
                        val intent = Intent()
                        intent.putExtra(KEY_JSON_FILE_PATH, filePath)
                        setResult(Activity.RESULT_OK, intent)
                        finish() //返回原应用
                        return@setOkButtonClickListener false
                    }
            }
            .doOnError {
                // Any failure in the chain, whether an upload, parsing or the file write, ends
                // here with a toast. The empty subscribe handlers depend on this doOnError for
                // reporting.
                dismissDialog()
                it.printStackTrace()
                ToastUtils.showShort("保存文件出错")
            }
            .subscribe({}, {})
    }

    /**
     * Asks for write-storage permission first. Once it is granted, a board opened from a JSON file
     * is saved back to that file; otherwise a bottom dialog offers save or save-as. A denial only
     * shows a toast.
     */
    fun clickSave(view: View?) {
        viewModel.requestPermission(this, object : Observer<Permission> {
            override fun onSubscribe(d: Disposable) {}
            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {}
            override fun onNext(permission: Permission) {
                if (permission.granted) {
                    if (!jsonFilePath.isNullOrEmpty()) {
                        saveBoardToFile(jsonFilePath!!)
                    } else {
                        val dialog = DialogPool.getDialog(this@LabelEditActivity, SaveTypeDialog::class.java)
                        dialog?.setListenr(object : SaveTypeDialog.SaveTypeListener {
                            override fun onSave() {
                                saveBoard()
                            }

                            override fun onSaveAs() {
                                // Save-as clears the entity id to 0 and empties the preview URL
                                // before saving, so the view model receives the board like one
                                // that was never stored.
                                viewModel.boardEntity.id = 0
                                binding.drawBoard.labelBoard.previewUrl = ""
                                saveBoard()
                            }

                        })
                        dialog?.showOnBottom()
                    }
                } else {
                    ToastUtils.showShort(R.string.print_permission_not_granted)
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Renders the board to a bitmap, stores it through DataRepository and opens the preview only
     * when a path comes back.
     */
    fun clickPreview(view: View) {
        val filePath = DataRepository.saveEditPreviewBitmap(binding.drawBoard.getBoardBitmap())
        filePath?.let {
            PreviewActivity.start(this, it)
        }
    }

    fun clickSetting(view: View?) {
        startActivity(PrinterSettingActivity::class.java)
    }

    /**
     * An empty board is not printed. Otherwise the board is rendered at its on-screen size and
     * PrintActivity is opened for a result, which returns under REQUEST_CODE_PRINT.
     */
    fun clickPrint(view: View?) {
        if (binding.drawBoard.labelContainer.childCount == 0) {
            ToastUtils.showShort(R.string.print_prompt_print_content_empty)
            return
        }
        val filePath = DataRepository.saveEditPreviewBitmap(binding.drawBoard.getBoardBitmapForPrint(binding.drawBoard.labelBoard.widthOnScreen, binding.drawBoard.labelBoard.heightOnScreen))
        PrintActivity.start(this, filePath, REQUEST_CODE_PRINT)
    }

    /**
     * With any printer connected, this offers to disconnect them all; with none, it opens the
     * connection screen. The connected list is read again inside the listener, so printers
     * connected after the dialog opened are disconnected too.
     */
    fun clickPrintStatus(view: View?) {
        val printerList = Printer.getConnectedPrinters().values
        if (printerList.isNotEmpty()) {
            MessageDialog.show(R.string.print_prompt, R.string.print_prompt_disconnect, R.string.print_disconnect, android.R.string.cancel)
                .setOkButtonClickListener { dialog, v ->
                    for (printer in Printer.getConnectedPrinters().values) {
                        printer.disconnect()
                    }
                    return@setOkButtonClickListener false
                }
        } else {
            startActivity(ConnectActivity::class.java)
        }
    }


    /**
     * The popup starts at the current board size, and its callback goes through setLabelSize.
     */
    fun clickLabelSize(view: View) {
        val popupWindow =
            LabelSizePopupWindow(view.context, binding.drawBoard.labelBoard.width, binding.drawBoard.labelBoard.height)
        popupWindow.setListener { width, height ->
            setLabelSize(width, height)
        }
            .setAnchorView(view)
        popupWindow.show()
    }

    /**
     * Empty input leaves the name unchanged. Otherwise both the shown name, which the save calls
     * pass to the view model, and the board model's name are updated.
     */
    fun clickLabelName(view: View?) {
        InputDialog.build()
            .setTitle(R.string.print_name)
            .setInputText(binding.labelName.text.toString())
            .setOkButton(android.R.string.ok)
            .setOkButtonClickListener { dialog, v, inputStr ->
                if (!TextUtils.isEmpty(inputStr)) {
                    binding.labelName.text = inputStr
                    binding.drawBoard.labelBoard.name = inputStr
                }
                return@setOkButtonClickListener false
            }
            .show()
    }

    /**
     * After the user confirms, a blank LabelBoardEntity is displayed through the view model and
     * replaces the current board.
     */
    fun clickNewBoard(view: View?) {
        MessageDialog.show(R.string.print_new_board_title, R.string.print_new_board_content, android.R.string.ok, android.R.string.cancel)
            .setOkButtonClickListener { dialog, v ->
                viewModel.displayLabelBoardEntity(LabelBoardEntity(), this@LabelEditActivity)
                return@setOkButtonClickListener false
            }
    }


    /**
     * Finishes directly only when nothing changed since the last save and the entity has a
     * non-zero id, so a board with id 0 always prompts. Choosing save finishes right after
     * saveBoard returns.
     */
    fun clickBack(view: View?) {
        if (labelBoardModifyVersion == LabelBoardHistoryManager.modifyVersion && viewModel.boardEntity.id != 0) {     //未进行编辑
            finish()
        } else {
            MessageDialog
                .build()
                .setTitle(R.string.print_save)
                .setMessage(R.string.print_save_change_tips)
                .setOkButton(R.string.print_save) { _, _ ->
                    saveBoard()
                    finish()
                    true
                }
                .setCancelButton(R.string.print_dont_save) { _, _ ->
                    finish()
                    true
                }.show()
        }
    }

    /**
     * The request codes tell apart the results handled in onActivityResult. KEY_JSON_FILE_PATH is
     * both the incoming extra and the key for the path returned to the caller.
     */
    companion object {
        const val REQUEST_CODE_ICON: Int = 1
        const val REQUEST_CODE_GRAPHIC: Int = 5
        const val REQUEST_CODE_EDIT_GRAPHIC: Int = 6
        const val REQUEST_CODE_PRINT: Int = 7
        const val REQUEST_CODE_PICTURE: Int = 8
        const val REQUEST_CODE_PICTURE_CROP: Int = 9
        const val REQUEST_CODE_PICTURE_BACKGROUND: Int = 10

        const val KEY_JSON_FILE_PATH: String = "filePath"

        /**
         * Hand-off slot for start: the entity is stored here before launch, then consumed and
         * cleared on the first layout in onCreate. Being static, it keeps only the entity from the
         * latest start call.
         */
        var labelBoardTemp: LabelBoardEntity? = null
        fun start(context: Context, entity: LabelBoardEntity) {
            val intent = Intent(context, LabelEditActivity::class.java)
            labelBoardTemp = entity
            context.startActivity(intent)
        }
    }

    /**
     * Restoring the board waits for the label container's first global layout, so the container
     * has been measured. The listener removes itself and therefore runs once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.drawBoard.labelContainer.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.drawBoard.labelContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    try {
                        // A fresh launch shows the entity passed through start, if there is one; a
                        // recreated activity restores the serialised LabelBoard stored under
                        // labelBoard. A missing or wrongly typed value throws, and the catch
                        // leaves the board as it was initialised.
                        if (savedInstanceState == null) {
                            if (labelBoardTemp != null) {
                                viewModel.displayLabelBoardEntity(labelBoardTemp!!, this@LabelEditActivity)
                                labelBoardTemp = null
                            }
                        } else {
                            val labelBoard: LabelBoard = savedInstanceState.getSerializable("labelBoard") as LabelBoard
                            viewModel.displayLabelBoard(labelBoard, this@LabelEditActivity)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })


    }

    /**
     * Puts the draw board's labelBoard into the bundle under labelBoard when displayingLabelBoard
     * emits; onCreate reads the same key back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding.drawBoard.displayingLabelBoard
            .subscribe {
                outState.putSerializable("labelBoard", binding.drawBoard.labelBoard)
            }
        super.onSaveInstanceState(outState)
    }

    /**
     * Sends the hardware back key through clickBack so it also gets the unsaved-changes prompt,
     * and consumes the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack(null)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        KLog.d("onDestroy")
        rxbusDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Picks up a size changed on other screens such as printer settings: if settingParam differs
     * from the board, the board is resized and relaid out. Gesture zoom is read again on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        KLog.d("onResume")
        val setting = DataRepository.settingParam
        if (setting.labelWidth != binding.drawBoard.labelBoard.width || setting.labelHeight != binding.drawBoard.labelBoard.height) {
            binding.labelSize.text = "${setting.labelWidth}*${setting.labelHeight}"
            binding.drawBoard.labelBoard.setSize(setting.labelWidth, setting.labelHeight)
            binding.drawBoard.requestLayout()
        }

        binding.drawBoard.setGestureScaleEnable(DataRepository.settingParam.labelBoardGestureScale)
    }

    /**
     * Branches are checked in order. The first four require RESULT_OK, while the three picture
     * branches run for any result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // An icon picker result adds a non-filterable image view for icon_url; a null intent
            // or an empty url adds nothing.
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ICON -> {
                if (data != null) {
                    val url = data.getStringExtra("icon_url")
                    if (!url.isNullOrEmpty()) {
                        val labelImageView = LabelImageView(this@LabelEditActivity)
                        val labelImage = LabelImage()
                        labelImage.url = url
                        labelImage.isFilterAble = false
                        KLog.d("url = ${labelImage.url}")
                        labelImageView.onSetLabel(labelImage)
                        binding.drawBoard.addView(labelImageView)
                    }
                }
            }

            resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_GRAPHIC -> {
                // OCR reads the fixed pic.jpg in filesDir and joins the words of each words_result
                // entry with no separator, so entries AB and CD give ABCD. A null result parses as
                // an empty object, whose missing array throws JSONException, and an empty string
                // then goes to editGraphic.
                val picFile = File(filesDir, "pic.jpg")
                BaiduOcrService.recAccurateBasic(this, picFile.absolutePath, object : BaiduOcrService.ServiceListener {
                    override fun onResult(result: String?) {
                        val sb = StringBuffer()
                        try {
                            val json = JSONObject(result ?: "{}")
                            val words_result = json.getJSONArray("words_result")
                            var i = 0
                            val len = words_result.length()
                            while (i < len) {
                                sb.append(words_result.getJSONObject(i).getString("words"))
                                i++
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        viewModel.editGraphic(sb.toString())

                    }

                })
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDIT_GRAPHIC -> {
                // CREATE_TYPE_KEY 0 adds a text label and 1 adds a QR code label, both holding
                // CONTENT (empty if absent); any other value adds nothing.
                val itemType = data!!.getIntExtra("CREATE_TYPE_KEY", 0)
                val content = data.getStringExtra("CONTENT") ?: ""

                when (itemType) {
                    0 -> {
                        val textView = LabelTextView<LabelText>(this@LabelEditActivity)
                        val label = LabelText()
                        label.content = content
                        textView.onSetLabel(label)
                        binding.drawBoard.addView(textView)
                    }
                    1 -> {
                        val qrcode = LabelQRCode()
                        qrcode.setEncodeType(BarcodeFormat.QR_CODE)
                        qrcode.content = content

                        val textView = LabelQRCodeView(this@LabelEditActivity)
                        textView.onSetLabel(qrcode)
                        binding.drawBoard.addView(textView)
                    }
                }
            }
            // The print screen returned OK, so the view model prints the current draw board.
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PRINT -> {
                viewModel.print(binding.drawBoard)
            }
            requestCode == REQUEST_CODE_PICTURE -> {  //图片选择
                // Any earlier crop output is deleted before cropping, so the crop branch does not
                // read a leftover file.
                val targetFile = GalleryPickUtil.getCropPictureFile()
                if (targetFile.exists()) {
                    targetFile.delete()
                }
                GalleryPickUtil.cropImage(this, data?.data, Uri.fromFile(targetFile), REQUEST_CODE_PICTURE_CROP, null, null, null, null)
            }
            requestCode == REQUEST_CODE_PICTURE_CROP -> { //必须先裁剪分辨率才压缩大小

                // Compresses the cropped file with Luban, then decodes only its bounds to keep the
                // aspect ratio at a width of 300. An 800 by 600 result gives a height of 300 * 600
                // / 800 = 225. The image is then posted on the bus instead of being added here.
                val uri = Uri.fromFile(GalleryPickUtil.getCropPictureFile())
                val file = FileUtils.INSTANCE.getFile(this, uri)
                if (file != null && file.exists()) {

                    val dstFile = Luban.with(this).get(file.absolutePath)
                    val opts = BitmapFactory.Options()
                    opts.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(dstFile.absolutePath, opts)
                    val filterResImage = LabelImage()
                    filterResImage.width = 300f
                    filterResImage.height = 300f * opts.outHeight / opts.outWidth
                    filterResImage.url = dstFile.absolutePath
                    RxBus.getDefault().post(LabelBoardEvent(3, 0, filterResImage))
                }
            }
            // A background picked on another screen is compressed and its path posted on the bus;
            // a missing uri or an unresolvable file posts nothing.
            requestCode == REQUEST_CODE_PICTURE_BACKGROUND -> { //其它界面底图选择
                val uri = data?.data
                if (uri != null) {
                    val file = FileUtils.INSTANCE.getFile(this, uri)
                    if (file != null && file.exists()) {
                        val dstFile = Luban.with(this).get(file.absolutePath)
                        RxBus.getDefault().post(LabelBoardEvent(4, 0, dstFile.absolutePath))
                    }
                }
            }
        }
    }
}
