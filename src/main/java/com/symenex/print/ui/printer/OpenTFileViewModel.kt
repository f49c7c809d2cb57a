/*
 * Reads a label template picked through a content URI, shows its size, name and path, and turns it
 * into a LabelBoard for editing. decodeLabelBoardFromFile copies all the bytes and fills the three
 * bound fields. After a 200 ms delay it dispatches on the file extension on the main thread: .json
 * is parsed locally with Gson, and .btw is written to a temporary file and sent to two
 * DataRepository parse calls at once. Either path stores the result in board and its JSON text in
 * boardEntity, and closes the progress dialog opened on subscription. openEdit should come after a
 * decode, since it hands boardEntity to the editor and closes this screen.
 */
package com.symenex.print.ui.printer

import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.symenex.data.DataRepository
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.data.entity.http.BtwParseResponse
import com.symenex.print.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.TimeUnit

class OpenTFileViewModel(
    application: Application,
) : BaseViewModel(
    application
) {
    private var btwConvertResponse = false

    /**
     * Carries the template as JSON text to the editor in openEdit; its json is set by whichever
     * decode succeeds.
     */
    val boardEntity = LabelBoardEntity()

    /**
     * The decoded template, set on the main thread by decodeJson or by a btw response that carries
     * data.
     */
    val board = MutableLiveData<LabelBoard>()

    val gson = Gson()

    /**
     * Readable size text built from the byte count after reading, such as "2k" or "1.512m".
     */
    val fileSize = ObservableField<String>()

    val filePath = ObservableField<String>()

    val fileName = ObservableField<String>()

    /**
     * 从uri中解析LabelBoard，支持SAF（存储访问框架）
     * @uri 文件uri
     * @context 上下文
     */
    fun decodeLabelBoardFromFile(uri: Uri, context: Context) {
        // 打开文件描述符
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
        //获取模板文件中的 FileDescriptor
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor
        // A null or invalid descriptor skips everything: no field is set, no dialog is shown and
        // no toast appears.
        if (fileDescriptor?.valid() == true) {
            // 模版路径
            val path = URLDecoder.decode(uri.encodedPath, "UTF-8")
            KLog.d("从文件打开应用 $path")
            // 文件大小
            var size: Int
            // 文件流
            val inputStream = FileInputStream(fileDescriptor)
            // 本次读取的长度
            var len: Int = 0
            // 设置一个每次读取的字节长度(1KB)
            val bytes = ByteArray(1024)
            // 模版字节
            val byteList = arrayListOf<Byte>()
            try {
                do {
                    len = inputStream.read(bytes, 0, 1024)
                    // Only the first len bytes of the buffer are fresh, so the copy stops at len;
                    // read returns -1 at end of stream, which ends the loop.
                    if (len > 0) for (k in 0 until len) byteList.add(bytes[k])
                } while (len != -1)
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtils.showShort(R.string.print_prompt_btw_parse_fail)
                // Returns without setting the bound fields; the finally block still closes both
                // the stream and the descriptor.
                return
            } finally {
                inputStream.close()
                parcelFileDescriptor?.close()
            }

            // 模板文件大小
            size = byteList.size
            // Example: 1,572,864 bytes gives mb = 1 and kb = 512, shown as "1.512m"; 3,000 bytes
            // gives "2k"; 500 bytes gives "500b". The part after the dot is a whole kilobyte
            // count, not a decimal fraction.
            val mb = size / (1024 * 1024)
            val kb = (size % (1024 * 1024)) / 1024
            val b = size % 1024
            when {
                mb > 0 -> fileSize.set("${mb}.${kb}m")
                kb > 0 -> fileSize.set("${kb}k")
                else -> fileSize.set("${b}b")
            }
            // 模版名
            fileName.set(path.substringAfterLast(File.separator))
            // 模版路径
            filePath.set(path)

            // delay emits on RxJava's computation scheduler, so observeOn brings the dispatch back
            // to the main thread, where LiveData.value and the dialog may be touched.
            Observable.just(byteList.toByteArray())
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs on the calling thread at subscribe time, so the dialog shows before the
                    // 200 ms wait.
                    showDialog()
                }
                .doOnNext {
                    // A path without a dot yields the whole lowercased path here and falls to the
                    // else branch, which only closes the dialog.
                    when (path.substringAfterLast(".").lowercase(Locale.ROOT)) {
                        "json" -> decodeJson(path, byteList.toByteArray())
                        "btw" -> decodeBtw(path, byteList.toByteArray())
                        else -> dismissDialog()
                    }
                }
                .doOnError {
                    it.printStackTrace()
                }
                .subscribe()
        }
    }

    /**
     * 从byteList中解析 btw
     * @url 模版路径
     * @byteArray 模版byte
     */
    private fun decodeBtw(url: String, byteArray: ByteArray) {
        //Write the bytes to a temporary file in the external files directory
        val btwFile = File(getApplication<Application>().getExternalFilesDir("btw"), "tmp.btw")
        // Creates the btw directory on first use so the FileOutputStream below can open the file.
        if (btwFile.parentFile?.exists() == false) btwFile.parentFile?.mkdirs()
        //If the file exists, delete it first
        if (btwFile.exists()) btwFile.delete()
        val fileOutputStream = FileOutputStream(btwFile)
        fileOutputStream.write(byteArray)
        fileOutputStream.flush()
        fileOutputStream.close()
        // Both parse requests share these consumers; failure is reported only after both have answered
        var count = 0
        // Set by a response that carries data; once it is true, neither consumer shows the failure
        // toast.
        var parsed = false
        val consumer = object : Consumer<BtwParseResponse> {
            // This count is shared by both requests. The failure toast needs it to reach 2,
            // meaning both requests have answered.
            override fun accept(response: BtwParseResponse) {
                count++
                if (response != null && response.data != null) {
                    parsed = true
                    response.data?.name = url
                    board.value = response.data
                    boardEntity.json = gson.toJson(response.data)
                    ToastUtils.showShort(R.string.print_prompt_btw_parse_success)
                    dismissDialog()
                } else if (count == 2 && !parsed) {
                    ToastUtils.showShort(R.string.print_prompt_btw_parse_fail)
                    dismissDialog()
                }

            }
        }
        // Errors add to the same count as responses. The failure toast fires once both requests
        // have answered and neither returned data.
        val errConsumer = object : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                count++
                if (count == 2 && !parsed) {
                    ToastUtils.showShort(R.string.print_prompt_btw_parse_fail)
                    dismissDialog()
                }
            }
        }
        // Both requests run at once on the io scheduler; observing on the main thread means count
        // and parsed are only updated from one thread.
        val parseDisposable = DataRepository.btwParse(btwFile).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(consumer)
            .doOnError(errConsumer)
            .subscribe({ }, { })
        val parseExDisposable = DataRepository.btwParseEx(btwFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(consumer)
            .doOnError(errConsumer)
            .subscribe({ }, { })
        addSubscribe(parseDisposable)
        addSubscribe(parseExDisposable)
    }

    /**
     * 从byteList中解析 json
     * @url 模版路径
     * @byteArray 模版byte
     */
    private fun decodeJson(url: String, byteArray: ByteArray) {
        try {
            val json = String(byteArray)
            // Malformed JSON makes Gson throw, which lands in the catch; an empty file makes Gson
            // return null, which is posted to board with the success toast.
            board.value = gson.fromJson(json, LabelBoard::class.java)
            boardEntity.json = json
            ToastUtils.showShort(R.string.print_prompt_btw_parse_success)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(R.string.print_decode_template_error)
        }
        // Runs whether parsing succeeds or throws, so the dialog opened in
        // decodeLabelBoardFromFile is closed on the JSON path.
        dismissDialog()
    }


    /**
     * 点击事件
     */
    fun openEdit(view: View) {
        // Passes boardEntity as it stands; if no decode has succeeded, its json is whatever
        // LabelBoardEntity starts with.
        LabelEditActivity.start(view.context, boardEntity)
        finish()
    }

}
