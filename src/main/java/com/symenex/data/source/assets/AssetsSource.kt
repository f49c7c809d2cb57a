/*
 * Reads text files bundled in the app's assets and builds the default font list from one of them.
 * getDefaultFonts loads fonts.json as a UTF-8 string through getAssetsContent, then has Gson map
 * that JSON array to Font objects.
 */
package com.symenex.data.source.assets

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.symenex.gprinter.entity.Font
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type

object AssetsSource {

    fun getDefaultFonts(context: Context): List<Font> {
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        // The TypeToken keeps the generic element type, so Gson builds Font instances rather than
        // generic maps.
        val listType: Type = object : TypeToken<ArrayList<Font>>() {}.type
        return gson.fromJson<Any>(getAssetsContent("fonts.json", context)
                , listType) as List<Font>
    }

    fun getAssetsContent(fileName: String, context: Context): String? {
        try {
            val buffer = ByteArray(1024)
            // Collect the raw bytes first so multi-byte characters are decoded as a whole
            val byteStream = ByteArrayOutputStream()
            // use closes the asset stream whether the loop ends normally or a read throws.
            context.assets.open(fileName).use { inputStream: InputStream ->
                while (true) {
                    // read returns up to 1024 bytes per call and -1 at end of stream, so each pass
                    // copies only the bytes actually read.
                    val length: Int = inputStream.read(buffer, 0, 1024)
                    if (length == -1) {
                        break
                    }
                    byteStream.write(buffer, 0, length)
                }
            }
            return String(byteStream.toByteArray(), Charsets.UTF_8)
        } catch (e: IOException) {
            // An IOException, such as a missing asset, is printed and the method falls through to
            // return null.
            e.printStackTrace()
        }
        return null
    }
}
