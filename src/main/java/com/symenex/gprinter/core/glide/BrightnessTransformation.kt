/*
 * Glide bitmap transformation that shifts the brightness of every pixel by a fixed amount.
 * transform builds a colour matrix that adds the offset to the red, green and blue channels, then
 * draws the source through it onto a new bitmap of the same size. The disk cache key includes the
 * offset, so images cached at different brightness levels are kept apart.
 */
package com.symenex.gprinter.core.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class BrightnessTransformation(
    private val brightness: Float
) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key combines the class name and the offset, so a cached result is reused only for
        // the same brightness value.
        messageDigest.update("${javaClass.name}:$brightness".toByteArray(Charsets.UTF_8))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // The offset is in 0–255 channel units, and results are clamped. For example, with
        // brightness 30, a red value of 100 becomes 130 and 240 becomes 255; a negative value
        // darkens the image.
        val colorMatrix = ColorMatrix().apply {
            // 亮度调整：R、G、B 通道各加上偏移量 brightness，A 保持不变
            set(
                floatArrayOf(
                    1.0f, 0.0f, 0.0f, 0.0f, brightness,
                    0.0f, 1.0f, 0.0f, 0.0f, brightness,
                    0.0f, 0.0f, 1.0f, 0.0f, brightness,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                )
            )
        }

        // 创建画笔并应用颜色矩阵
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(colorMatrix)
        }

        // 创建结果 Bitmap（保持原始配置）
        val resultBitmap = Bitmap.createBitmap(
            toTransform.width,
            toTransform.height,
            toTransform.config!!
        )

        // 在结果 Bitmap 上绘制应用滤镜后的效果
        val canvas = Canvas(resultBitmap)
        // The source is drawn at the origin with the filtered paint. The result keeps the source's
        // width, height and config, and a null config throws at the `!!` above.
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        return resultBitmap
    }
}
