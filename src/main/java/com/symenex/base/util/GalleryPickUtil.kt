package com.symenex.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object GalleryPickUtil {

    /**
     * Opens the gallery; the picked image comes back as data.data in onActivityResult(requestCode).
     */
    fun pickImage(activity: Activity?, requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity?.startActivityForResult(intent, requestCode)
    }

    /**
     * The one file a crop writes to, in the shared pictures folder so the crop app can write it.
     */
    fun getCropPictureFile(): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        return File(dir, "crop_picture.jpg")
    }

    /**
     * Asks a crop app to cut uri into output. Null aspect or output sizes leave the crop free.
     */
    fun cropImage(
        activity: Activity, uri: Uri?, output: Uri, requestCode: Int,
        aspectX: Int?, aspectY: Int?, outputX: Int?, outputY: Int?
    ) {
        if (uri == null) return
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra("crop", "true")
        aspectX?.let { intent.putExtra("aspectX", it) }
        aspectY?.let { intent.putExtra("aspectY", it) }
        outputX?.let { intent.putExtra("outputX", it) }
        outputY?.let { intent.putExtra("outputY", it) }
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
        intent.putExtra("outputFormat", "JPEG")
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles the crop action; nothing is started.
        }
    }
}
