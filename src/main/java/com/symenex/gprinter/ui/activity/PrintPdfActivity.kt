/*
 * Shows a PDF, passed in as a Uri, in a ViewPager2 loaded by PrintPdfViewModel. The view model
 * keeps a one-based page number as pages change. In preview mode, the Uri is resolved to a file
 * and handed to an external viewer through a FileProvider content Uri, and then the activity
 * finishes.
 */
package com.symenex.gprinter.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import com.symenex.gprinter.BR
import com.symenex.gprinter.R
import com.symenex.gprinter.ui.viewmodel.PrintPdfViewModel
import app.databinding.PrintPdfBinding
import kotlin.io.extension
import java.io.File
import app.util.FileUtils
import app.util.MimeTypes
import xyz.mxlei.mvvmx.base.BaseActivity
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils

class PrintPdfActivity : BaseActivity<PrintPdfBinding, PrintPdfViewModel>() {

    private val TAG = "ZYW"
    private var isPreview = false
    @LayoutRes
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_label_document
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()

        isPreview = intent.getBooleanExtra(IS_PREVIEW, false)
        // The cast fails if the file extra is absent. start() always sets it.
        val file: Uri = intent.getParcelableExtra<Uri>(PARAM_FILE) as Uri

        if (isPreview) {
            FileUtils.INSTANCE.getFile(this, file)?.let { useCustomerOpenFile(it) }
            finish()
        }

        viewModel.loadPdf(this, file)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // ViewPager2 positions start at zero, so the first page shows as 1.
                viewModel.currentPage.set(position + 1)
            }
        })
    }

    /**
     * Builds a content Uri with this app's FileProvider authority and takes the MIME type from the
     * file extension. It grants read permission so the receiving viewer can open the file. Launch
     * failures, such as no matching app, are logged and shown as a toast.
     */
    private fun useCustomerOpenFile(file: File) {
        val fileProviderAuthority = FileUtils.INSTANCE.getFileProviderAuthority(this)
        val uri = FileProvider.getUriForFile(this, fileProviderAuthority, file)
        val extension = file.extension
        val mimeType = MimeTypes.INSTANCE.getMimeType(extension)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, mimeType)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            startActivity(intent)
        } catch (e: Exception) {
            KLog.e(TAG, e)
            ToastUtils.showShort(getString(R.string.text_message_fatal_error))
        }
    }

    companion object {
        const val IS_PREVIEW ="isPreview"
        const val PARAM_FILE = "file"

        /**
         * A null isPreview is read back by getBooleanExtra as false.
         */
        fun start(context: Context, uri: Uri, isPreview: Boolean? = false) {
            val intent = Intent(context, PrintPdfActivity::class.java)
            intent.putExtra(PARAM_FILE, uri)
            intent.putExtra(IS_PREVIEW, isPreview)
            context.startActivity(intent)

        }
    }
}
