/*
 * Lets the user pick a file whose extension is in a caller-supplied list, either from a list the
 * view model scans or from the system content picker. The static start() stores a callback and
 * launches the screen with the extensions. initData() turns those extensions into MIME types and
 * asks for storage read permission, and a grant triggers startScanFile(). A picked file is either
 * opened in LabelDocumentActivity if it is a PDF or passed to the stored callback, and then the
 * screen closes.
 */
package com.symenex.print.ui.table

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symenex.base.base.BaseActivity
import app.util.FileUtils
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityFileSelectBinding
import com.symenex.print.ui.document.LabelDocumentActivity
import com.symenex.print.utils.FileUriUtil
import com.symenex.print.utils.MimeTypeUtil
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.Locale
import xyz.mxlei.mvvmx.utils.KLog

class FileSelectActivity : BaseActivity<PrintActivityFileSelectBinding, FileSelectViewModel>() {

    companion object {
        const val REQUEST_CODE_SELECT_FILE = 7
        const val REQUEST_CODE_PERMISSION_FILE_DIR = 20
        const val REQUEST_CODE_EXTERNAL_FILE_MANAGER = 100
        const val REQUEST_PARAM_SUFFIX = "suffix"
        const val RESULT_FILE_PATH = "file_path"


        /**
         * Held in the companion rather than the Intent, so it lives outside any one instance;
         * onDestroy() sets it back to null.
         */
        var selectFileListener: ((File) -> Unit)? = null

        /**
         * Overwrites any earlier listener, so only the most recent caller receives the chosen
         * file.
         */
        fun start(context: Context, suffix: Array<String>, listener: (File) -> Unit) {
            selectFileListener = listener
            val starter = Intent(context, FileSelectActivity::class.java)
            starter.putExtra(REQUEST_PARAM_SUFFIX, suffix)
            context.startActivity(starter)
        }
    }

    private lateinit var suffix: Array<String>
    /**
     * Stays null when the suffix array is empty, which turns startFileBrowser() into a no-op.
     */
    private var mimeType: Array<String >? = null
    private var requestFileManagerPermission = true

    override fun onDestroy() {
        super.onDestroy()
        selectFileListener = null
    }

    override fun initVariableId(): Int = BR.viewmodel

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.print_activity_file_select

    override fun initData() {
        super.initData()
        // Read back as a serializable extra because start() puts the Array<String> into the Intent
        // that way.
        suffix = intent.getSerializableExtra(REQUEST_PARAM_SUFFIX) as Array<String>
        if (suffix.isNotEmpty()) {
            // Keeps the same order as suffix, so ["pdf", "xlsx"] gives a two-element MIME array.
            mimeType = Array(suffix.size) { i ->
                MimeTypeUtil.getMimeTypeFromExtension(suffix[i])
            }
        }
        // Shows a count of 0 until the scan reports results.
        binding.scanFileCount.text = String.format(getString(R.string.print_scan_file_count), 0)
        binding.recycleView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewModel.requestPermission(this, object : Observer<Permission> {
            override fun onSubscribe(d: Disposable) {  }
            override fun onError(e: Throwable) { e.printStackTrace() }
            override fun onComplete() {  }

            override fun onNext(t: Permission) {
                if (t.granted) startScanFile()
            }
        }, android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun startScanFile() {
        // On Q and later, the scan still runs when FileUriUtil.isGrant() is false; the settings
        // button and dialog are only shown alongside it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (FileUriUtil.isGrant(this@FileSelectActivity).not()) {
                binding.btnSetting.visibility = View.VISIBLE
                viewModel.showSettingDialog(binding.btnSetting)
            } else {
                binding.btnSetting.visibility = View.GONE
            }
        }
        KLog.i("startScanFile ${suffix.joinToString()}")
        viewModel.scanFile(suffix)
    }

    fun startFileBrowser(view: View) {
        if (mimeType != null) {
            // The MIME array passed in EXTRA_MIME_TYPES narrows the wildcard type set just above.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("file/*")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType)

            startActivityForResult(
                intent,
                REQUEST_CODE_SELECT_FILE
            )
        }
    }

    private fun checkImportExcel(file: File?) {
        if (null != file && file.exists() && file.isFile) {
            val extension = file.extension
            // The check ignores case, so "Report.PDF" is opened in LabelDocumentActivity and the
            // listener is not called.
            when (extension.lowercase(Locale.getDefault())) {
                "pdf" -> {
                    LabelDocumentActivity.start(this@FileSelectActivity, file)
                }
                else -> {
                    selectFileListener?.invoke(file)
                }
            }
        }
        // Runs even when the file is null, missing or a directory, so a bad pick still closes the
        // screen without a callback.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_FILE -> {
                    (if (null == data) null else data.data)?.run {
                        KLog.i("File uri = $this")
                        try {
                            val file = FileUtils.INSTANCE.getFile(this@FileSelectActivity, this)
                            checkImportExcel(file)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                REQUEST_CODE_PERMISSION_FILE_DIR -> {
                    (if (null == data) null else data.data)?.run {
                        // Only the read and write bits of the returned flags are kept when asking
                        // for a persistable grant; the scan is then restarted.
                        contentResolver.takePersistableUriPermission(
                            this,
                            data!!.flags
                                    and (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
                        startScanFile()
                    }
                }
                // No data is read from this result; returning with RESULT_OK just restarts the
                // scan.
                REQUEST_CODE_EXTERNAL_FILE_MANAGER -> {
                    startScanFile()
                }
            }
        }
    }

}
