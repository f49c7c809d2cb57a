/*
 * Manages the app's files in app-specific external storage: directory paths, copying of fonts and
 * spreadsheets into those directories, and one bound spreadsheet whose rows are held in memory.
 * Each directory path is resolved through Repo.context the first time it is read. The import
 * methods check the file and its extension, then call copy(src, dst), returning the destination or
 * null. bindExcel fills the shared fields mExcelFilePath and mExcelData. getBindExcelRow and
 * getBindExcelRowCount read those fields, and unbindExcel resets them, so bindExcel's Observable
 * must complete before any row is read. The remaining helpers save bitmaps and label JSON, delete
 * files and compress images.
 */
package com.symenex.gprinter.repo.sdcard

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.prideza.poi.ExcelUtil
import com.prideza.poi.RowHandler
import com.symenex.gprinter.entity.Font
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.repo.Repo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import top.zibin.luban.Luban
import xyz.mxlei.mvvmx.utils.KLog

//sdcard
object FileDataSource {
    /**
     * Each path is resolved on first access; the !! throws NullPointerException if
     * getExternalFilesDir returns null at that moment.
     */
    val userFontDir: String by lazy {
        Repo.context.getExternalFilesDir("font-user")!!.absolutePath
    }

    val fontDir: String by lazy {
        Repo.context.getExternalFilesDir("font")!!.absolutePath
    }
    val labelPreviewDir: String by lazy {
        Repo.context.getExternalFilesDir("labelPreview")!!.absolutePath
    }
    val labelImageDir: String by lazy {
        Repo.context.getExternalFilesDir("labelImage")!!.absolutePath
    }
    val labelFileDir: String by lazy {
        Repo.context.getExternalFilesDir("labelJson")!!.absolutePath
    }
    val excelFileDir : String by lazy {
        Repo.context.getExternalFilesDir("excel")!!.absolutePath
    }
    /**
     * Unlike the other paths this is a File, named goods.xlsx inside the "excel-goods" directory.
     */
    val goodsExcelFilePath : File by lazy {
        File(Repo.context.getExternalFilesDir("excel-goods"),"goods.xlsx")
    }
    val cacheDir : String by lazy {
        Repo.context.externalCacheDir!!.absolutePath
    }
    val rxcacheDir : String by lazy {
        Repo.context.getExternalFilesDir("rxcache")!!.absolutePath
    }

    val fileSelectCacheDir : String by lazy {
        Repo.context.getExternalFilesDir("fileSelectCache")!!.absolutePath
    }

    /**
     * Only direct children are deleted; a subdirectory that still holds files fails File.delete
     * and stays. A missing directory makes listFiles return null, so nothing happens.
     */
    fun clearFileSelectCache() {
        val files = File(fileSelectCacheDir).listFiles()
        files?.forEach { it.delete() }
    }

    /**
     * Rejects directories, missing or zero-length files, and anything whose extension is not ttf
     * or otf in any letter case, so "Foo.OTF" is accepted. The copy keeps the source name, and
     * copy overwrites any existing user font with that name.
     */
    fun addUserFont(ttf: File) : File? {
        val fileExt = ttf.extension.lowercase(Locale.ROOT)
        if (ttf.isDirectory || !ttf.exists() || ttf.length() <= 0 ||
            "ttf" != fileExt && "otf" != fileExt) {
            return null
        }
        val userFontCopyPath = userFontDir + '/' + ttf.absolutePath.substringAfterLast("/")
        val userDestFile = File(userFontCopyPath)
        return if (copy(ttf, userDestFile)) userDestFile else null
    }

    /**
     * Every entry in the directory becomes a Font, with no extension check. The id is the hash of
     * the absolute path, so the same file always gets the same id, but two different paths can
     * still share an id.
     */
    fun getAllUserFont() : List<Font> {
        val dir = File(userFontDir)
        val list = mutableListOf<Font>()
        if (dir.exists()) {
            dir.listFiles()?.forEach {
                list.add(Font(
                    id = (it.absolutePath).hashCode(),
                    name = it.nameWithoutExtension,
                    nameCn = it.nameWithoutExtension,
                    localUrl = it.absolutePath,
                    exist = true
                ))
            }
        }
        return list
    }

    fun getLocalExcelList() : List<File> {
        return File(excelFileDir).listFiles()?.toList() ?: emptyList()
    }

    /**
     * Accepts only existing non-directory files ending in xls or xlsx. The file is copied into
     * excelFileDir under its own name, replacing any earlier import with that name.
     */
    fun importExcel(file: File) : File? {
        if (file.isDirectory || !file.exists()) {
            return null
        }

        if ("xls" != file.extension.lowercase() && "xlsx" != file.extension.lowercase()) {
            return null
        }

        val destFile = File("$excelFileDir/${file.name}")
        return if (copy(file,destFile)) destFile else null
    }

    /**
     * Once set, this is the key for the row cache: a later bindExcel call with the same path
     * reuses mExcelData instead of reading the file again.
     */
    private var mExcelFilePath : String? = null //当前绑定的excel的绝对路径
    private var mExcelData : MutableList<MutableList<String>>? = null //当前绑定的excel的数据
    /**
     * Stored and returned only; nothing in this object applies it when reading or returning rows.
     */
    private var mExcelRowIndex : Int = 1 //从第几行开始读取excel中绑定的数据
    /**
     * A null or empty path unbinds and emits an empty list. Repeating the bound path emits the
     * cached rows right away. A new path resets the cache and records the path before reading
     * starts.
     */
    fun bindExcel(filePath: String?) :Observable<List<List<String>>> {
        if (filePath.isNullOrEmpty()) {
            unbindExcel()
            return Observable.just(emptyList())
        }

        if (mExcelFilePath != filePath) { //db change
            mExcelData = mutableListOf()
            mExcelFilePath = filePath
            val file = File(filePath)
            KLog.i(file.toString())
            // The path is cleared, but mExcelData stays as the new empty list, so getBindExcelRow
            // returns an empty row instead of taking its not-initialised branch.
            if (file.isDirectory || !file.exists()) { //文件不存在
                mExcelFilePath = null
                return Observable.just(mutableListOf())
            }

            // Nothing is read until the Observable is subscribed. Non-null rows from sheet index 0
            // are appended with every cell turned into a string. When the sheet completes, the
            // shared list itself is emitted once, so a later unbindExcel clears the list the
            // subscriber received.
            return Observable.create { emitter ->
                ExcelUtil.readBySax(filePath,0,object : RowHandler {
                    override fun handle(sheetIndex: Int, rowIndex: Int, rowList: MutableList<Any>?) {
                        if (rowList != null) {
                            mExcelData!!.add(rowList.map { it.toString() }.toMutableList())
                        }
                    }
                    override fun handleCompleted(sheetIndex: Int) {
                        emitter.onNext(mExcelData!!)
                        emitter.onComplete()
                    }
                })
            }.doOnError { if (mExcelFilePath == filePath) mExcelFilePath = null }
        } else { //db same
            return Observable.just(mExcelData ?: emptyList())
        }
    }

    fun unbindExcel() {
        mExcelFilePath = null
        mExcelRowIndex = 1
        // Clears the list in place instead of nulling it, so a later getBindExcelRow returns an
        // empty row.
        mExcelData?.clear()
    }

    fun getBindExcelRowCount() = mExcelData?.size ?: 0

    fun getBindExcelFile() = mExcelFilePath
    fun getBindExcelRowIndex() = mExcelRowIndex
    fun setBindExcelRowIndex(rowIndex : Int) {
        mExcelRowIndex = rowIndex
    }
    /**
     * Also checks that the bound file still exists on disk.
     */
    fun isBindExcel() = !mExcelFilePath.isNullOrEmpty() && File(mExcelFilePath!!).exists()

    /**
     * Indexes straight into mExcelData. With 5 cached rows, indices 0 to 4 return a row, while 5
     * or -1 return an empty list.
     */
    fun getBindExcelRow(rowIndex : Int) : Single<List<String>> {
        if (mExcelData == null) {
            KLog.e("Please call function initExcelDataCache() first")
            return Single.just(emptyList())
        }
        return if (rowIndex >= 0) {
            if (rowIndex < getBindExcelRowCount()) Single.just(mExcelData!![rowIndex])
            else Single.just(emptyList())
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * Returns false if the source is missing or is a directory, if the parent directory cannot be
     * created, or if any exception is thrown. Data is copied in 1024-byte chunks until read
     * returns -1, overwriting dst.
     */
    fun copy(src : File, dst : File) : Boolean {
        if (!src.exists() || src.isDirectory) {
            return false
        }

        try {
            // create folder
            val parentDir = dst.parentFile
            if (parentDir != null && !parentDir.exists()
                && !parentDir.mkdirs()
            ) {
                return false
            }

            // copy the file
            val buffer = ByteArray(1024)
            FileInputStream(src).use { inputStream ->
                FileOutputStream(dst).use { outputStream ->
                    while (true) {
                        val byte_read = inputStream.read(buffer, 0, buffer.size)
                        if (byte_read == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, byte_read)
                    }
                }
            }
        } catch (ex : Exception) {
            ex.printStackTrace()
            return false
        }

        return true
    }

    /**
     * The Uri is opened through the ContentResolver, and a null stream returns false. Unlike the
     * File overload, this one does not create dst's parent directory.
     */
    fun copy(context : Context, src : Uri, dst : File) : Boolean {
        try {
            // copy the file
            val buffer = ByteArray(1024)
            val inputStream = context.contentResolver.openInputStream(src) ?: return false
            inputStream.use {
                FileOutputStream(dst).use { outputStream ->
                    while (true) {
                        val byte_read = inputStream.read(buffer, 0, buffer.size)
                        if (byte_read == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, byte_read)
                    }
                }
            }
        } catch (ex : Exception) {
            ex.printStackTrace()
            return false
        }

        return true
    }

    fun saveBitmap(file: File, bitmap: Bitmap) : Boolean {
        return saveBitmap(file.absolutePath,bitmap)
    }
    /**
     * Always writes JPEG at quality 100, whatever the file extension, and returns the result of
     * compress. An exception gives false.
     */
    fun saveBitmap(filePath: String, bitmap: Bitmap) : Boolean {
        return try {
            FileOutputStream(filePath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (ex:Exception) {
            ex.printStackTrace()
            false
        }
    }

    fun saveLabelToFile(json: String): File? {
        val labelBoard = Repo.gson.fromJson(json, LabelBoard::class.java)
        try {
            // Uses the label name, or "widthXheight" when the name is empty, followed by "_" and a
            // timestamp; for example, an unnamed 40 by 30 label gives "40X30_<timestamp>.json".
            val fileName =  (if (TextUtils.isEmpty(labelBoard.name)) {
                "${labelBoard.width}X${labelBoard.height}"
            } else labelBoard.name) + "_" + "${
                SimpleDateFormat("yyyyMMddHHmmSS", Locale.US).format(Date())
            }.json"

            val destFile = File(Repo.context.getExternalFilesDir("share")!!.absolutePath,fileName)
            // An older file with the same name is deleted and created again, so the new JSON fully
            // replaces it.
            if (destFile.exists()) {
                destFile.delete()
            }
            destFile.createNewFile() // 创建文件
            FileWriter(destFile).use { writer ->
                writer.write(json)
                writer.flush()
            }
            return destFile
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun deleteAllCacheLabelFile() {
        // With recurse, files at every depth under "share" are deleted, while the directory and
        // its subdirectories remain.
        deleteFile(Repo.context.getExternalFilesDir("share")?.absolutePath,true)
    }

    /**
     * 删除文件，可以是文件或文件夹
     *
     * @param filePath 要删除的文件名
     * @param recurse 为目录时是否递归删除其中的内容
     * @return 始终返回true
     */
    fun deleteFile(filePath: String?, recurse : Boolean): Boolean {
        // The result is true on every path, and the results of File.delete are never checked, so
        // callers cannot detect a failed delete.
        if (filePath.isNullOrEmpty()) {
            return true
        }
        val file = File(filePath)
        if (!file.exists()) {
            return true
        } else {
            if (file.isFile) {
                // 为文件时调用删除文件方法
                file.delete()
            } else {
                // 为目录时调用删除目录方法
                if (recurse) {
                    file.listFiles()?.forEach { deleteFile(it.path,recurse) }
                } else {
                    file.delete()
                }
            }
            return true
        }
    }

    /**
     * Delegates to Luban with the given path and returns the File it produces; an IOException
     * reaches the caller.
     */
    @Throws(IOException::class)
    fun compressImage(filePath: String) : File {
        return Luban.with(Repo.context).get(filePath)
    }
}
