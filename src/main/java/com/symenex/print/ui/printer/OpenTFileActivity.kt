/*
 * Opens a label file passed as the intent's data URI, has OpenTFileViewModel decode it into a
 * LabelBoard, and shows that board's preview image. Files arrive both on first launch and on later
 * intents delivered to the running instance. The observer then picks inline base64 decoding or a
 * Glide load according to the preview's prefix.
 */
package com.symenex.print.ui.printer

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.bumptech.glide.Glide
import com.symenex.base.base.BaseActivity
import com.symenex.data.entity.LabelBoard
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.databinding.PrintActivityOpenTFileBinding

class OpenTFileActivity : BaseActivity<PrintActivityOpenTFileBinding, OpenTFileViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_open_t_file
    }

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the same decode path as initData for a file opened while this screen already
        // exists.
        readFile(intent.data)
    }

    override fun initData() {
        super.initData()
        readFile(intent.data)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.board.observe(this) { entity: LabelBoard? ->
            if (entity != null) {
                if (entity.previewUrl.startsWith("base64://")) {
                    try {
                        val decode: ByteArray = Base64.decode(
                            entity.previewUrl.removePrefix("base64://"),
                            Base64.DEFAULT
                        )
                        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                        Glide.with(this).load(bitmap).into(binding.image)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Glide.with(this).load(entity.previewUrl).into(binding.image)
                }
            }
        }
    }

    private fun readFile(uri: Uri?) {
        // A null URI does nothing.
        uri?.let { viewModel.decodeLabelBoardFromFile(it, this) }
    }
}
