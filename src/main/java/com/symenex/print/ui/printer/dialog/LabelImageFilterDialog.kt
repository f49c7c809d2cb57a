/*
 * Shows three seek bars that tune the brightness, contrast and saturation of a bitmap, with a live
 * preview drawn through the GPUImage library. Every progress change recomputes the chosen value
 * and reruns a three-pass filter chain on the unchanged source bitmap, then passes the result to
 * onChangeBitmap. OK adopts the latest filtered bitmap and Cancel keeps the source. Either way,
 * dismissing hands the kept bitmap to onCompleteChangeBitmap.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.graphics.Bitmap
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.symenex.data.entity.LabelImage
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogImageFilterBinding
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * Dialog for adjusting brightness, contrast and saturation of a label image.
 */
class LabelImageFilterDialog(
    context: Context,
    bitmap: Bitmap,
    private val onChangeBitmap: (b: Bitmap) -> Unit,
    private val onCompleteChangeBitmap: (b: Bitmap) -> Unit
) : LabelEditDialog<LabelImage, PrintDialogImageFilterBinding>(context), OnSeekBarChangeListener {

    /**
     * Source for every filter pass. It is replaced by the preview only when OK is pressed, and it
     * is what gets reported on dismiss.
     */
    private var bitmap: Bitmap = bitmap
    private var tmpBitmap: Bitmap? = null
    /**
     * Neutral defaults: brightness 0 and contrast and saturation 1 leave the image unchanged, so
     * moving one bar keeps the other two effects off.
     */
    private var brightness = 0f
    private var contrast = 1f
    private var saturation = 1f

    override fun initContentView(): Int {
        return R.layout.print_dialog_image_filter
    }

    override fun initData() {
        binding.seekBarBrightness.setOnSeekBarChangeListener(this)
        binding.seekBarContrast.setOnSeekBarChangeListener(this)
        binding.seekBarSaturation.setOnSeekBarChangeListener(this)
        binding.btnOk.setOnClickListener {
            tmpBitmap?.let {
                bitmap = it
            }
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        // Both buttons end here, so the callback fires once per dismissal with either the filtered
        // bitmap or the original one.
        setOnDismissListener {
            onCompleteChangeBitmap.invoke(bitmap)
        }
        setWindowDimAmount(0f)
        window?.decorView?.setPadding(0, 0, 0, 0)
    }

    override fun onSetLabel(data: LabelImage?) {

    }

    /**
     * Runs the filters as three separate passes, each taking the previous output as its input. The
     * two intermediate bitmaps are recycled once the next pass has consumed them.
     */
    private fun setImageFilter(brightness: Float, contrast: Float, saturation: Float) {
        val gpuImage = GPUImage(context)
        gpuImage.setImage(bitmap)
        gpuImage.setFilter(GPUImageBrightnessFilter(brightness))
        val brightened = gpuImage.bitmapWithFilterApplied
        gpuImage.setImage(brightened)
        gpuImage.setFilter(GPUImageContrastFilter(contrast))
        val contrasted = gpuImage.bitmapWithFilterApplied
        gpuImage.setImage(contrasted)
        gpuImage.setFilter(GPUImageSaturationFilter(saturation))
        tmpBitmap = gpuImage.bitmapWithFilterApplied
        brightened.recycle()
        contrasted.recycle()
        onChangeBitmap.invoke(tmpBitmap!!)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (seekBar) {
            binding.seekBarBrightness -> {
                // Brightness progress 50 maps to 0 and 75 maps to 0.5. Contrast is neutral at 25
                // (25/25 = 1) and saturation at 50 (50/50 = 1).
                brightness = progress.toFloat() / 50 - 1
            }
            binding.seekBarContrast -> {
                contrast = progress.toFloat() / 25
            }
            binding.seekBarSaturation -> {
                saturation = progress.toFloat() / 50
            }
        }
        setImageFilter(brightness, contrast, saturation)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
