/*
 * Drives the avatar change: when the view model fires its select-avatar event, the activity checks
 * storage permissions on API 23 and up and requests them if either is missing, then opens the
 * gallery picker. A picked image goes to a crop step that writes into the crop file from
 * GalleryPickUtil, and the crop result is read back from that same file. The cropped file is
 * compressed with Luban on a background thread, and the compressed path is passed to the view
 * model on the UI thread for upload. The three request codes tie each callback to its step.
 */
package com.symenex.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.symenex.account.databinding.AccountActivityAccountBinding
import com.symenex.base.base.BaseActivity
import app.util.FileUtils
import com.symenex.base.util.GalleryPickUtil
import top.zibin.luban.Luban

class AccountActivity : BaseActivity<AccountActivityAccountBinding, AccountViewModel>() {

    companion object {
        private const val REQUEST_CODE_SELECT_IMAGE = 100
        private const val REQUEST_CODE_CROP_IMAGE = 200
        private const val REQUEST_CODE_PERMISSION = 12132
    }

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.account_activity_account
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.selectAvatarEvent.observe(this) {
            // Runtime permission checks exist only from API 23; on older devices the picker opens
            // straight after this block.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // read storage permission
                val readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                // write storage permission
                val writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // Both permissions must be granted to open the picker now; otherwise both are
                // requested, and opening the picker waits for onRequestPermissionsResult.
                if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                    pickPicture()
                    return@observe
                }
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    REQUEST_CODE_PERMISSION
                )
                return@observe
            }
            pickPicture()
        }
    }

    private fun pickPicture() {
        GalleryPickUtil.pickImage(this, REQUEST_CODE_SELECT_IMAGE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The picker opens only for this request code, when results exist and none is denied.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.isNotEmpty() &&
            !grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
            pickPicture()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
            // A cancelled pick, or a result with no image URI, ends the flow without cropping.
            if (resultCode != Activity.RESULT_OK || data?.data == null) {
                return
            }
            // 选择完照片后crop，后续的操作在onActivityResult中进行
            val outPutFile = GalleryPickUtil.getCropPictureFile()
            // A crop file left from an earlier run is removed, so the later read finds only this
            // crop's output.
            if (outPutFile.exists()) {
                outPutFile.delete()
            }
            GalleryPickUtil.cropImage(
                this,
                data?.data, Uri.fromFile(outPutFile),
                REQUEST_CODE_CROP_IMAGE, 1, 1, null, null
            )
        } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            // 从裁剪的文件路径中获取图片文件进行压缩
            val outPutFile = GalleryPickUtil.getCropPictureFile()
            // The crop result intent is not read; the output is found again through the same crop
            // file path.
            val uri = Uri.fromFile(outPutFile)
            val file = FileUtils.INSTANCE.getFile(this, uri)
            if (file != null && file.exists()) {
                // Compression runs on a new thread, and its path, which is null when Luban returns
                // no file, is posted back to the UI thread, where updateUserProfile ignores null
                // paths.
                Thread {
                    val compressedFile = Luban.with(this).get(file.absolutePath)
                    runOnUiThread { viewModel.updateUserProfile(compressedFile?.absolutePath) }
                }.start()
            }
        }
    }
}
