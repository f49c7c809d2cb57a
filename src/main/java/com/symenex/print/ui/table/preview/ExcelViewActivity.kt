/*
 * Shows a local document inside a TbsReaderView. start() passes the file path as an intent extra,
 * and initData reads it back. If the file exists, initData puts its name in the action bar, builds
 * the reader, and attaches and opens it only when preOpen accepts the file's extension. onDestroy
 * then stops the reader.
 */
package com.symenex.print.ui.table.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import com.symenex.base.base.BaseActivity
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityExcelViewBinding
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.KLog

class ExcelViewActivity  : BaseActivity<PrintActivityExcelViewBinding, BaseViewModel>() {

    /**
     * Stays null when the extra is missing or the file does not exist, which is why every later
     * use goes through a safe call.
     */
    private var readerView: TbsReaderView? = null

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_excel_view
    }

    override fun initData() {
        super.initData()
        val filePa = intent.getStringExtra(FILE_PATH)
        filePa?.let {
            val excelFile = File(filePa)
            if (excelFile.exists()) {
                binding.actionBar.title = excelFile.name
                readerView = TbsReaderView(this) { p0, p1, p2 ->
                    KLog.d("TbsReaderView callback $p0 $p1 $p2")
                }
                val bundle = Bundle()
                bundle.putString("filePath", excelFile.absolutePath)
                // getExternalFilesDir can return null when external storage is unavailable, and in
                // that case a null tempPath is stored in the bundle.
                bundle.putString("tempPath", getExternalFilesDir("tbs")?.absolutePath)
                // The extension has no leading dot, so "report.xlsx" gives "xlsx". If preOpen
                // returns false, nothing is added and the container stays empty.
                if (readerView?.preOpen(excelFile.extension, false) == true) {
                    binding.container.addView(
                        readerView,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    readerView?.openFile(bundle);
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        readerView?.onStop()
    }

    companion object {

        /**
         * The same key is written by start and read by initData, so the two must stay in step.
         */
        private const val FILE_PATH : String = "file_path"

        fun start(context: Context, filePath: String) {
            context.startActivity(Intent(context, ExcelViewActivity::class.java).apply {
                putExtra(FILE_PATH, filePath)
            })
        }
    }


}
