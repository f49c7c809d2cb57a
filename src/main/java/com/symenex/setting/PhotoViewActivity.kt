/*
 * Shows a single local image in a zoomable `PhotoView`, loaded by Glide from a file path passed in
 * the intent.
 */
package com.symenex.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import java.io.File

/**
 * 显示图片
 *
 */
class PhotoViewActivity : AppCompatActivity() {

    companion object {

        const val INTENT_PHOTO_URL = "url"

        /**
         * Does nothing when the file is null or does not exist, so the screen is only opened for a
         * file that is present.
         */
        fun start(context: Context, file: File?){
            if (file != null && file.exists()) {
                Intent(context, PhotoViewActivity::class.java)
                    .apply {
                        putExtra(INTENT_PHOTO_URL, file.absolutePath)
                        context.startActivity(this)
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_activity_photo_view)
        val photoView = findViewById<PhotoView>(R.id.photo_view)
        val url = intent.getStringExtra(INTENT_PHOTO_URL)

        // Glide loads from the absolute path string that `start` put into the intent.
        Glide.with(this).load(url).into(photoView)
    }
}
