/*
 * Glide transformation that makes an image black-and-white by comparing each pixel's luminance
 * with a threshold. transform hands the source and threshold to BitmapUtil.threshold. The cache
 * key, equals and hashCode change only with the threshold, so instances with the same value count
 * as the same transformation. Private helpers cover greyscale conversion, per-pixel thresholding,
 * thresholding with optional error diffusion, and error diffusion over a grey grid.
 */
package com.symenex.gprinter.core.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.symenex.base.util.BitmapUtil

import java.security.MessageDigest

class ThresholdTransformation(
    private val threshold: Int = 127,
) : BitmapTransformation() {
    private val id = "com.prideza.editor.core.glide"
    private val idBytes = id.toByteArray(Charsets.UTF_8)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The constant id bytes come first, then the threshold as decimal text, so the key differs
        // only when the threshold does.
        messageDigest.update(idBytes)
        messageDigest.update(threshold.toString().toByteArray(Charsets.UTF_8))
    }

    /**
     * This keeps equality consistent with the cache key: instances are equal exactly when their
     * thresholds match.
     */
    override fun equals(other: Any?): Boolean {
        return other is ThresholdTransformation && other.threshold == threshold
    }

    override fun hashCode(): Int {
        return id.hashCode() + threshold
    }

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
    ): Bitmap {
        return BitmapUtil.threshold(toTransform, true, threshold)
    }


    /**
     * 灰度转换
     */
    private fun grayBitmap(bitmap: Bitmap): Bitmap {
        // Setting the saturation to 0 removes colour, leaving each pixel's grey value. The source
        // config is copied, and a null config throws.
        val grayBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
        val canvas = Canvas(grayBitmap)
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f) // 将饱和度设置为0，实现灰度效果
        paint.setColorFilter(ColorMatrixColorFilter(colorMatrix))
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return grayBitmap
    }

    /**
     * 阈值
     */
    private fun thresholdBitmapPixels(bitmap: Bitmap, threshold: Int): IntArray {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        for (i in pixels.indices) {
            val red = Color.red(pixels[i])
            val green = Color.green(pixels[i])
            val blue = Color.blue(pixels[i])
            val alpha = Color.alpha(pixels[i])
            // Weighted luminance, truncated to an integer. For example, (200, 100, 50) gives 60 +
            // 59 + 5.5 = 124.5, so 124; below the default 127, that pixel becomes black with its
            // alpha kept.
            val gray = (0.3f * red + 0.59f * green + 0.11f * blue).toInt()
            val newPixel = if (gray < threshold) Color.argb(alpha, 0, 0, 0) // 黑色
            else Color.argb(alpha, 255, 255, 255) // 白色
            pixels[i] = newPixel
        }
        return pixels
    }


    /**
     * 图像阈值处理（黑白二值化，抖动处理）
     * @param img 图像
     * @param threshold 阈值（0-255）
     */
    private fun thresholdBitmap(
        img: Bitmap, threshold: Int = 127, shake: Boolean = false
    ): Bitmap {
        val height: Int = img.height
        val width: Int = img.width
        val pixels = IntArray(width * height)
        img.getPixels(pixels, 0, width, 0, 0, width, height)
        for (i in 0 until height) {
            for (j in 0 until width) {
                val index = i * width + j
                val grey = pixels[index]
                val red = Color.red(grey)
                val green = Color.green(grey)
                val blue = Color.blue(grey)
                val alpha = Color.alpha(grey)
                val gray = (0.3f * red + 0.59f * green + 0.11f * blue).toInt()
                pixels[index] = if (gray < threshold) {
                    Color.argb(alpha, 0, 0, 0)
                } else {
                    Color.argb(alpha, 255, 255, 255)
                }
                // With shake on, the error is the difference between the whole packed ARGB ints
                // before and after thresholding. It is added to neighbours that are not yet
                // visited, using Floyd–Steinberg weights with integer division.
                if (shake) {
                    val errorFloyd = (grey - pixels[index])

                    // Inner pixels spread the error right, down, down-right and, if a left
                    // neighbour exists, down-left. The last column spreads only down, the last row
                    // only right, and the bottom-right pixel spreads nothing.
                    if (j < width - 1 && i < height - 1) {
                        // 右侧的像素应用 7/16
                        pixels[index + 1] += (errorFloyd * 7 / 16)
                        // 下侧的像素应用 5/16
                        pixels[index + width] += ((errorFloyd * 5 / 16))
                        // 右下侧的像素应用 1/16
                        pixels[index + width + 1] += ((errorFloyd / 16))
                        // 左下侧的像素应用 3/16
                        if (j > 0) {
                            pixels[index + width - 1] += ((errorFloyd * 3) / 16)
                        }
                    } else if (j == width - 1 && i < height - 1) {
                        pixels[index + width] += (errorFloyd * 5 / 16)
                    } else if (j < width - 1 && i == height - 1) {
                        pixels[index + 1] += (errorFloyd * 7 / 16)
                    }
                }
            }
        }
        val result = Bitmap.createBitmap(width, height, img.config!!)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /**
     * 抖动算法
     */
    private fun dither(pixel: Array<IntArray>, h: Int, w: Int): Array<IntArray> {
        // The grid is indexed [column][row], and up means a row exists below. For example, a value
        // of 100 becomes 0 with an error of 100. That adds 43 to the right, 18 down-left, 31 below
        // and 6 down-right, and truncation drops the remaining 2.
        for (i in 0 until h) {
            for (j in 0 until w) {
                val left = j > 0
                val right = j < w - 1
                val up = i < h - 1

                val oldPixel = pixel[j][i]
                val newPixel = if (oldPixel < 128) 0 else 255
                pixel[j][i] = newPixel
                //error
                val error = oldPixel - newPixel
                if (right) {
                    //右边点 7/16
                    pixel[j + 1][i] += (error * 7 / 16)
                }
                if (up && left) {
                    //左下点 3/16
                    pixel[j - 1][i + 1] += (error * 3 / 16)
                }
                if (up) {
                    //下点 5/16
                    pixel[j][i + 1] += (error * 5 / 16)
                }
                if (up && right) {
                    //右下点 1/16
                    pixel[j + 1][i + 1] += (error / 16)
                }
            }
        }
        return pixel
    }
}
