/*
 * Shows a print preview image and returns RESULT_OK to the caller when the user confirms with a
 * printer connected. The caller starts it for a result with the preview URL; if no printer is
 * connected, the button opens ConnectActivity instead. The view model's X and Y offsets shift the
 * preview image. They are applied once after a 500 ms delay and again each time offsetXScreen or
 * offsetYScreen changes, with the shift mapped through the configured print direction.
 */
package com.symenex.print.ui.printer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prideza.sdk2.Printer
import com.symenex.base.base.BaseActivity
import com.symenex.data.DataRepository
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityPrintBinding
import com.symenex.print.ui.connect.ConnectActivity

class PrintActivity : BaseActivity<PrintActivityPrintBinding, PrintViewModel>() {

    companion object {
        private const val MIN_GAP: Int = 0
        private const val MAX_GAP: Int = 10
        private const val PREVIEW_URL: String = "PREVIEW_URL"
        fun start(activity: Activity, previewUrl: String?, requestCode: Int) {
            val intent = Intent(activity, PrintActivity::class.java).putExtra(PREVIEW_URL, previewUrl)
            activity.startActivityForResult(intent, requestCode)
        }
    }


    /**
     * Without a memory or disk cache, each preview is loaded fresh from the URL.
     */
    private val requestOptions = RequestOptions().apply {
        skipMemoryCache(true)
        diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    private var previewUrl: String? = null


    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_print
    }

    override fun initData() {
        super.initData()
        previewUrl = intent?.getStringExtra(PREVIEW_URL)
        binding.btnPrint.setOnClickListener {
            //No printer connected: open the connection screen first
            if (Printer.getConnectedPrinters().isEmpty()) {
                startActivity(Intent(this, ConnectActivity::class.java))
            } else {
                // No data intent is attached, so the caller receives only the result code.
                setResult(RESULT_OK)
                finish()
            }
        }
        if (!previewUrl.isNullOrEmpty()) {
            Glide.with(this).load(previewUrl).apply(requestOptions).into(binding.image)
            // The offset helpers scale by the view's width and height, which stay 0 until layout,
            // so the first shift waits 500 ms.
            binding.image.postDelayed({
                setImageOffsetX(viewModel.offsetX.get().toFloat())
                setImageOffsetY(viewModel.offsetY.get().toFloat())
            }, 500)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Each live offset change re-applies the shift; every call overwrites the previous
        // translation instead of adding to it.
        viewModel.offsetXScreen.observe(this) {
            setImageOffsetX(it.toFloat())
        }
        viewModel.offsetYScreen.observe(this) {
            setImageOffsetY(it.toFloat())
        }
    }

    // Maps the print X offset onto the preview image according to the print direction
    private fun setImageOffsetX(offset: Float) {
        // Example for direction 0: offset 2, image width 400 px and labelWidth 40 give
        // translationX = 2 * 400 / 40 = 20 px. A positive X offset moves the image up at 90, left
        // at 180 and down at 270; any other direction leaves the image unchanged.
        when (DataRepository.getSettingParam().printDirection) {
            0 -> {
                binding.image.translationX =
                    offset * binding.image.width / DataRepository.getSettingParam().labelWidth
            }

            90 -> {
                binding.image.translationY =
                    -offset * binding.image.height / DataRepository.getSettingParam().labelHeight
            }

            180 -> {
                binding.image.translationX =
                    -offset * binding.image.width / DataRepository.getSettingParam().labelWidth
            }

            270 -> {
                binding.image.translationY =
                    offset * binding.image.height / DataRepository.getSettingParam().labelHeight
            }
        }
    }

    // Maps the print Y offset onto the preview image according to the print direction
    private fun setImageOffsetY(offset: Float) {
        // At 0 and 180 the Y offset moves the image vertically, negated at 180; at 90 and 270 it
        // moves the image horizontally, negated at 270. Any other direction leaves the image
        // unchanged.
        when (DataRepository.getSettingParam().printDirection) {
            0 -> {
                binding.image.translationY =
                    offset * binding.image.height / DataRepository.getSettingParam().labelHeight
            }

            90 -> {
                binding.image.translationX =
                    offset * binding.image.height / DataRepository.getSettingParam().labelHeight
            }

            180 -> {
                binding.image.translationY =
                    -offset * binding.image.height / DataRepository.getSettingParam().labelHeight
            }

            270 -> {
                binding.image.translationX =
                    -offset * binding.image.height / DataRepository.getSettingParam().labelHeight
            }
        }
    }

}
