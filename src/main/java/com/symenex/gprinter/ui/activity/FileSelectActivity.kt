/*
 * Lets the user pick a file whose suffix matches the ones passed in, then either returns an Excel
 * path to the caller or opens a PDF for printing. initData reads the suffix extra and builds
 * matching MIME types. It then starts a scan of fixed storage directories through the view model,
 * asking for all-files access first on Android R and above. onActivityResult handles three return
 * flows: a file chosen in the system picker, a granted directory tree, and coming back from the
 * all-files-access settings screen.
 */
package com.symenex.gprinter.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import permission.NeedPermission
import com.symenex.gprinter.BR
import com.symenex.gprinter.R
import com.symenex.gprinter.base.BaseActivity
import com.symenex.gprinter.ui.viewmodel.FileSelectViewModel
import app.config.AppRepository
import app.databinding.FileSelectBinding
import app.util.DocumentTreeUtils
import app.util.FileUtils
import app.util.MimeTypes
import xyz.mxlei.mvvmx.utils.KLog
import java.io.File

class FileSelectActivity : BaseActivity<FileSelectBinding, FileSelectViewModel>() {
    private val TAG = "ZYW"

    /**
     * Paths here are relative to primary external storage and go to viewModel.scanFile with the
     * suffixes. Index 0 starts empty and is filled only by addGoodsExcelUrl.
     */
    private val urls: Array<String> by lazy {
        arrayOf(
            "", // App私有目录
            "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv",
            "/Android/data/com.tencent.tim/Tencent/QQfile_recv",
            "/Android/data/com.tencent.tim/Tencent/TIMfile_recv",
            "/Download",
            "/Download/WeiXin",
            "/documents",
            "/DingTalk",
            "/Download/DingTalk",
            "/Download/QQ",
            "/QQBrowser/Download",
            "/Quark/Download",
            "/Tencent/QQfile_recv",
            "/tencent/TIMfile_recv",
            "/Tencent/weiyun",
            "/Tencent/MicroMsg/Download"
        )
    }
    private lateinit var suffix: Array<String>
    /**
     * Stays null when the suffix array is empty; startFileBrowser then does nothing.
     */
    private var mimeType: Array<String?>? = null
    var isPdf = false

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_file_select
    }

    @SuppressLint("WrongViewCast")
    override fun initData() {
        super<BaseActivity>.initData()
        KLog.i(TAG, "FileSelectActivity.initData")
        suffix = intent.getSerializableExtra(EXTRA_FILE_SUFFIX) as Array<String>
        // Only the first suffix decides PDF mode. In PDF mode the app-private Excel directory is
        // never added to urls.
        if (suffix.firstOrNull() == "pdf") {
            isPdf = true
        } else {
            addGoodsExcelUrl()
        }
        if (suffix.isNotEmpty()) {
            // For example, suffixes ["xlsx", "xls"] give a two-element array, each element looked
            // up through MimeTypes.
            mimeType = arrayOfNulls(suffix.size)
            for (i in suffix.indices) {
                mimeType!![i] = MimeTypes.INSTANCE.getMimeType(suffix[i])
            }
        }
        // The title starts with a count of 0 before any scan has run.
        binding.titleText.text = String.format(getString(R.string.file_select_title), 0)
        binding.fileRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            scanFileHighSdk()
        } else {
            scanFileLowSdk()
        }
    }

    /**
     * 添加货品Excel的路径
     */
    private fun addGoodsExcelUrl() {
        // The guard keeps a second call from rewriting the entry. Stripping the prefix turns, for
        // example, /storage/emulated/0/Android/data/<pkg>/files/excel-goods into
        // /Android/data/<pkg>/files/excel-goods, which matches the relative form of the other
        // entries.
        if (urls[0].isEmpty()) {
            val goodsExcelPath = AppRepository.INSTANCE.context.getExternalFilesDir("excel-goods")!!
            urls[0] = goodsExcelPath.absolutePath.replace("/storage/emulated/0", "")
            KLog.i(TAG, "The goodsExcelPath is ${urls[0]}")
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * 处理文件选择与目录访问授权的返回结果
     */
    @SuppressLint("NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_FILE) {
                // A picker result with no data URI gives a null file, which openFile ignores.
                val file: File? = data?.data?.let { uri ->
                    FileUtils.INSTANCE.getFile(this, uri)
                }
                openFile(file)
            } else if (requestCode == REQUEST_CODE_GRANT_VISIT) {
                val uri = data?.data
                if (uri != null) {
                    // Persisting the read and write grant keeps tree access after restarts. The
                    // rescan then runs with that tree reachable.
                    contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    binding.backButton.visibility = View.GONE
                    viewModel.scanFile(this, urls, suffix)
                }
            }
        } else if(resultCode == RESULT_CANCELED){
            // The settings screen reports RESULT_CANCELED even when access was granted, so the
            // permission is checked directly: rescan if granted, otherwise close.
            if(requestCode == REQUEST_CODE_EXTERNAL_FILE_MANAGER){
                if(Environment.isExternalStorageManager()){
                    scanFileHighSdk()
                } else{
                    finish()
                }
            }
        }
    }

    /**
     * 文件操作
     */
    private fun openFile(file: File?) {
        // Files other than PDF or Excel, and missing files, are silently ignored and the screen
        // stays open.
        if (file != null && file.exists() && file.isFile) {
            if (file.name.lowercase().endsWith(".pdf")) {
                // PDFs are handed to the print screen and no result is set here.
                PrintPdfActivity.start(this, Uri.fromFile(file))
            } else if (file.name.lowercase().endsWith(".xlsx") || file.name.lowercase()
                    .endsWith(".xls")
            ) {
                // FileSelectContract.parseResult reads this absolute path back as the result.
                setResult(RESULT_OK, Intent().putExtra(EXTRA_FILE, file.absolutePath))
                finish()
            }
        }
    }


    /**
     * Android R
     */
    private fun scanFileHighSdk() {
        // Without all-files access the user is sent to the settings page. Its return is handled in
        // onActivityResult under REQUEST_CODE_EXTERNAL_FILE_MANAGER.
        if (!Environment.isExternalStorageManager()) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.data = Uri.parse("package:$packageName")
            startActivityForResult(intent, REQUEST_CODE_EXTERNAL_FILE_MANAGER)
        } else {
            // The back button stays visible only while access to the Android data tree is missing.
            binding.backButton.visibility = if(DocumentTreeUtils.hasAndroidDataPermission(this)) View.GONE else View.VISIBLE
            // 有权限就搜索
            viewModel.scanFile(this, urls, suffix)
        }
    }

    /**
     * Android R 以下
     */
    @NeedPermission(value = [Manifest.permission.READ_EXTERNAL_STORAGE], info = R.string.read_external_storage_permission)
    fun scanFileLowSdk() {
        // The scan is posted 100 ms later on the back button's view queue instead of running
        // immediately.
        binding.backButton.postDelayed({
            viewModel.scanFile(this, urls, suffix) //有权限就搜索
        }, 100)
    }

    /**
     * 选择文件
     */
    fun startFileBrowser(view: View) {
        // Opening the picker needs the MIME type list built in initData.
        if (mimeType != null) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            // Points the picker's starting location at the Android data tree when a DocumentFile
            // can be built for it. That location is passed only on Android O and above.
            val file = DocumentFile.fromTreeUri(
                this,
                Uri.parse(DocumentTreeUtils.ANDROID_DATA_TREE_URI + DocumentTreeUtils.ANDROID_DATA_SEGMENT)
            )
            if (file != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra("android.provider.extra.INITIAL_URI", file.uri)
            }
            intent.type = "file/*"
            // EXTRA_MIME_TYPES limits selectable files to the types derived from the suffixes.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType)
            startActivityForResult(intent, REQUEST_CODE_SELECT_FILE)
        }
    }

    /**
     * The input is the suffix array, sent as EXTRA_FILE_SUFFIX. The output is the absolute Excel
     * path, or null when the result is not OK or carries no intent.
     */
    class FileSelectContract : ActivityResultContract<Array<String>, String?>() {
        override fun createIntent(context: Context, input: Array<String>): Intent {
            val intent = Intent(context, FileSelectActivity::class.java)
            intent.putExtra(EXTRA_FILE_SUFFIX, input)
            return intent
        }

        override fun parseResult(result: Int, intent: Intent?): String? {
            if (result == RESULT_OK && intent != null) {
                return intent.getStringExtra(EXTRA_FILE)
            }
            return null
        }
    }


    /**
     * These request codes tell apart the three flows that onActivityResult branches on.
     */
    companion object {
        const val REQUEST_CODE_EXTERNAL_FILE_MANAGER = 100
        const val REQUEST_CODE_SELECT_FILE = 10
        const val REQUEST_CODE_GRANT_VISIT = 20
        const val EXTRA_FILE = "file_path"
        const val EXTRA_FILE_SUFFIX = "SUFFIX"

        /**
         * Launches without waiting for a result; callers that need the chosen Excel path should
         * use FileSelectContract.
         */
        fun start(context: Context, suffix: Array<String>) {
            context.startActivity(Intent(context, FileSelectActivity::class.java).putExtra(EXTRA_FILE_SUFFIX, suffix))
        }

    }
}
