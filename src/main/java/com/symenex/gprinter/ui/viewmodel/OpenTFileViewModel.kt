package com.symenex.gprinter.ui.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.databinding.ObservableField
import app.config.AppRepository
import com.google.gson.Gson
import com.symenex.gprinter.R
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.entity.http.BtwParseResponse
import com.symenex.gprinter.ui.activity.LabelEditActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.ToastUtils
import java.io.File
import java.net.URLDecoder
import java.util.Locale

/**
 * 打开外部分享的模板文件(json/btw)，解析后进入标签编辑
 */
class OpenTFileViewModel(application: Application) : BaseViewModel(application) {

    val fileName = ObservableField<String>()

    val filePath = ObservableField<String>()

    /**
     * 从uri中读取模板，支持SAF（存储访问框架）
     * @uri 文件uri
     * @context 上下文
     */
    fun decodeLabelBoardFromFile(uri: Uri, context: Context) {
        val bytes = try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.print_decode_template_error)
            return
        } ?: return
        val path = URLDecoder.decode(uri.encodedPath ?: "", "UTF-8")
        fileName.set(path.substringAfterLast(File.separator))
        filePath.set(path)
        when (path.substringAfterLast(".").lowercase(Locale.ROOT)) {
            "json" -> openLabel(context, String(bytes))
            "btw" -> decodeBtw(context, bytes)
        }
    }

    private fun decodeBtw(context: Context, bytes: ByteArray) {
        val btwFile = File(getApplication<Application>().getExternalFilesDir("btw"), "tmp.btw")
        btwFile.parentFile?.mkdirs()
        btwFile.writeBytes(bytes)
        showDialog()
        addSubscribe(AppRepository.INSTANCE.parseBtwLocal(btwFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissDialog()
                val board = (it as BtwParseResponse).data
                if (board != null) openLabel(context, Gson().toJson(board))
                else ToastUtils.showShort(R.string.print_prompt_btw_parse_fail)
            }, {
                dismissDialog()
                ToastUtils.showShort(R.string.print_prompt_btw_parse_fail)
            }))
    }

    private fun openLabel(context: Context, json: String) {
        try {
            Gson().fromJson(json, LabelBoard::class.java)
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.print_decode_template_error)
            return
        }
        LabelEditActivity.start(context, LabelBoardEntity().apply { this.json = json })
        finish()
    }
}
