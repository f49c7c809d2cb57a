/*
 * Glide bitmap transformation that scales the red, green and blue channels by a contrast factor.
 * transform builds a diagonal colour matrix from the factor, then draws the source through it onto
 * a new bitmap of the source's size and config. The disk cache key holds the factor, so each
 * contrast level is cached separately.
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

class ContrastTransformation(
    private val contrast: Float
) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // A fixed prefix plus the factor, so only equal factors share cached results.
        messageDigest.update("ContrastTransformation:$contrast".toByteArray(Charsets.UTF_8))
    }

    /**
     * The matrix has no offset column, so it scales toward black, not mid-grey. With contrast 1.5,
     * a channel value of 100 becomes 150 and 200 clamps to 255. With 1.0, the image is unchanged;
     * with 0, red, green and blue go to zero while alpha is kept.
     */
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // 1. 创建颜色矩阵并设置对比度调整参数
        val colorMatrix = ColorMatrix().apply {
            // 对比度调整：R、G、B 通道乘以 contrast，A 保持不变
            set(
                floatArrayOf(
                    contrast, 0.0f, 0.0f, 0.0f, 0.0f,  // R 通道
                    0.0f, contrast, 0.0f, 0.0f, 0.0f,   // G 通道
                    0.0f, 0.0f, contrast, 0.0f, 0.0f,  // B 通道
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f    // A 通道（不变）
                )
            )
        }

        // 2. 创建画笔并应用颜色矩阵滤镜
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(colorMatrix)
        }

        // 3. 创建结果 Bitmap（保持原始配置）
        val resultBitmap = Bitmap.createBitmap(
            toTransform.width,
            toTransform.height,
            toTransform.config!!
        )

        // 4. 在结果 Bitmap 上绘制应用滤镜后的效果
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        return resultBitmap
    }
}
