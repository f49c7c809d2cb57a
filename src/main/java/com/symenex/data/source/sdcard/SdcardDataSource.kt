/*
 * Writes bitmaps as quality-100 JPEG files into the app's external "picture" directory and returns
 * the path. A failed write returns null or an empty string instead.
 */
package com.symenex.data.source.sdcard

import android.graphics.Bitmap
import android.text.TextUtils

import com.symenex.data.DataRepository

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Function:  sdcard 本地文件
 */
object SdcardDataSource {

    fun savePreviewBitmap(bitmap: Bitmap): String? {
        val dir = DataRepository.context.getExternalFilesDir("picture")!!
        // The name is fixed, so each call overwrites the previous preview.
        val f = "${dir.absolutePath}/preview.jpg"
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(f))
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return f
    }

    fun saveLabelBoardPreViewBitmap(url: String, bitmap: Bitmap): String {
        //删除旧的渲染图
        if (!TextUtils.isEmpty(url)) {
            // The old render is deleted before the new one is written, so a failed write returns
            // "" and the old file is already gone.
            val oldFile = File(url)
            if (oldFile.exists()) {
                oldFile.delete()
            }
        }
        val dir = DataRepository.context.getExternalFilesDir("picture")!!
        // The millisecond timestamp gives each save its own name, such as "preview_+<millis>.jpg",
        // literal plus sign included.
        val f = "${dir.absolutePath}/preview_+${System.currentTimeMillis()}.jpg"
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(f))
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        return f
    }
}
