/*
 * Full-screen image preview: start puts a URL in the intent, and initData loads it with Glide into
 * the bound image.
 */
package com.symenex.print.ui.printer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.symenex.base.base.BaseActivity
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityPreviewBinding
import xyz.mxlei.mvvmx.base.BaseViewModel

class PreviewActivity : BaseActivity<PrintActivityPreviewBinding, BaseViewModel>() {

    /**
     * Skipping both caches makes Glide fetch the URL again each time, so a regenerated image at
     * the same URL is never shown stale.
     */
    private val option: RequestOptions = RequestOptions()
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)

    companion object {
        const val URL = "url"
        fun start(context: Context, url: String?) {
            val starter = Intent(context, PreviewActivity::class.java)
                .putExtra(URL, url)
            context.startActivity(starter)
        }
    }


    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_preview
    }

    override fun initData() {
        super.initData()
        val url = intent.getStringExtra(URL)
        // A missing or empty URL leaves the image view blank.
        if (!url.isNullOrEmpty()) {
            Glide.with(this).load(url).apply(option).into(binding.image)
        }
    }



}
