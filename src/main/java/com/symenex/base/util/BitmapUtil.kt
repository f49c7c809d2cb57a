package com.symenex.base.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapUtil {

    /**
     * Turns the bitmap clockwise by degrees; a multiple of 360 gives the same bitmap back.
     */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @JvmStatic
    fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        if (bitmap.width == width && bitmap.height == height) return bitmap
        return Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
    }

    /**
     * Upside down: BMP files store their rows bottom-up, so a bitmap sent as BMP is flipped first.
     */
    @JvmStatic
    fun mirrorBitmap(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postScale(1f, -1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Puts the bitmaps side by side on white, space pixels apart (multi-column labels).
     */
    @JvmStatic
    fun mergeBitmap(space: Int, bitmaps: Array<Bitmap>): Bitmap {
        var width = space * (bitmaps.size - 1).coerceAtLeast(0)
        var height = 1
        bitmaps.forEach {
            width += it.width
            height = maxOf(height, it.height)
        }
        val result = Bitmap.createBitmap(width.coerceAtLeast(1), height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        var x = 0f
        bitmaps.forEach {
            canvas.drawBitmap(it, x, 0f, null)
            x += it.width + space
        }
        return result
    }

    /**
     * Cuts the bitmap into strips of the given height, top to bottom; the last one may be lower.
     */
    @JvmStatic
    fun cutBitmap(bitmap: Bitmap, height: Int): List<Bitmap> {
        val list = ArrayList<Bitmap>()
        var y = 0
        while (y < bitmap.height) {
            val h = minOf(height, bitmap.height - y)
            list.add(Bitmap.createBitmap(bitmap, 0, y, bitmap.width, h))
            y += h
        }
        return list
    }

    /**
     * Black and white: gray below threshold turns black, the rest white, alpha kept. With shake the
     * rounding error is spread to the neighbours (Floyd-Steinberg).
     */
    @JvmStatic
    @JvmOverloads
    fun threshold(bitmap: Bitmap, shake: Boolean, threshold: Int = 127): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val gray = IntArray(pixels.size) {
            (0.3f * Color.red(pixels[it]) + 0.59f * Color.green(pixels[it]) + 0.11f * Color.blue(pixels[it])).toInt()
        }
        for (i in 0 until height) {
            for (j in 0 until width) {
                val index = i * width + j
                val value = if (gray[index] < threshold) 0 else 255
                if (shake) {
                    val error = gray[index] - value
                    if (j < width - 1) gray[index + 1] += error * 7 / 16
                    if (i < height - 1) {
                        if (j > 0) gray[index + width - 1] += error * 3 / 16
                        gray[index + width] += error * 5 / 16
                        if (j < width - 1) gray[index + width + 1] += error / 16
                    }
                }
                pixels[index] = Color.argb(Color.alpha(pixels[index]), value, value, value)
            }
        }
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    @JvmStatic
    fun bitmapToBase64(bitmap: Bitmap?): String {
        val out = ByteArrayOutputStream()
        bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    @JvmStatic
    fun base64ToBitmap(base64: String): Bitmap {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Writes the bitmap as PNG, creating the folder when missing.
     */
    @JvmStatic
    fun save(bitmap: Bitmap, file: File) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
