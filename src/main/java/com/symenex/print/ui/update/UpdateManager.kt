/*
 * Compares a server version record with the installed version code and, when the server's is
 * higher, offers an update in a dialog; declining stores that version code as ignored. Accepting
 * runs on a thread pool: an APK already in the external cache is installed directly if its MD5
 * matches the expected one, otherwise it is deleted and downloaded again while a notification
 * shows progress. After the download the MD5 is checked again before the package installer opens.
 * When no update is needed, any leftover cached APK is deleted.
 */
package com.symenex.print.ui.update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.core.content.pm.PackageInfoCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import app.util.FileUtils
import com.symenex.data.DataRepository
import com.symenex.data.entity.http.response.VersionResponse
import com.symenex.print.R

import java.io.File

import xyz.mxlei.mvvmx.http.DownLoadManager
import xyz.mxlei.mvvmx.http.download.ProgressCallBack
import xyz.mxlei.mvvmx.utils.CryptoUtils
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.MaterialDialogUtils
import xyz.mxlei.mvvmx.utils.ThreadUtils

object UpdateManager {
   
   /**
    * 下载apk
    */
   private fun downloadApk(
      context: Context,
      apkFile: File,
      versionName: String,
      versionCode: Int,
      content: String?,
      downUrl: String?,
      apkFileMd5: String?
   ) {
      // The title appends versionName to the localized new-version text, and the positive callback
      // starts work only for the positive action.
      MaterialDialogUtils.showBasicDialog(
         context,
         context.resources.getString(R.string.print_found_new_version) + versionName,
         content
      )
         .positiveText(R.string.print_update)
         .negativeText(R.string.print_update_ignore_this)
         .positiveColor(Color.GREEN)
         .onNegative { dialog: MaterialDialog, which: DialogAction -> DataRepository.setIgnoreUpdateVersion(versionCode) }
         .onPositive { dialog: MaterialDialog, which: DialogAction ->
            if (which == DialogAction.POSITIVE) {
               ThreadUtils.onThreadPool(Runnable {
                  try {
                     // A cached APK is reused only when both hashes are non-null and equal; with
                     // no expected MD5 it is always deleted and fetched again.
                     if (apkFile.exists()) {
                        val fileMd5 = CryptoUtils.HASH.md5(apkFile)
                        if (null != apkFileMd5 && null != fileMd5 && fileMd5 == apkFileMd5) {
                           installApk(apkFile, context)
                           return@Runnable
                        }
                        apkFile.delete()
                     }
                     val updateNotification = UpdateNotification(context)
                     // The download is saved to apkFile's own directory and name, so the finished
                     // file takes the place of the one deleted above.
                     DownLoadManager.getInstance()
                        .load(downUrl, object : ProgressCallBack<Any>(
                           apkFile.parent,
                           apkFile.name
                        ) {
                           // Holds the last whole percentage shown, so the notification updates
                           // only when the percentage rises: 512 of 2048 bytes gives 25, and later
                           // calls that still give 25 are skipped.
                           private var now = 0
                           override fun onSuccess(o: Any?) {
                              updateNotification.cancel()
                              // With no expected MD5 the file is installed as is; with one, a
                              // mismatch deletes the file and nothing is installed.
                              if (null != apkFileMd5 && CryptoUtils.HASH.md5(apkFile) != apkFileMd5) {
                                 apkFile.delete()
                                 return
                              }
                              installApk(apkFile, context)
                           }
                           
                           override fun progress(progress: Long, total: Long) {
                              // Integer division truncates, so 999 of 1000 bytes shows 99.
                              val i = (100 * progress / total).toInt()
                              if (i > now) {
                                 now = i
                                 updateNotification.setProgress(i)
                              }
                           }
                           
                           override fun onError(e: Throwable) {
                              e.printStackTrace()
                              updateNotification.cancel()
                              // The toast is posted to the main looper so it is shown on the UI
                              // thread whichever thread reports the error.
                              Handler(Looper.getMainLooper()).post {
                                 Toast.makeText(context.applicationContext, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                              }
                           }
                        })
                  } catch (e: Exception) {
                     e.printStackTrace()
                  }
               })
            }
         }
         .build().show()
   }
   
   /**
    * 检查更新
    */
   @Throws(PackageManager.NameNotFoundException::class)
   fun checkUpdate(context: Context, version: VersionResponse.Version?) {
      // A null version means there is nothing to compare, so even the cache cleanup below is
      // skipped.
      if (null == version) return
      // getPackageInfo throws NameNotFoundException, which this method declares instead of
      // catching.
      val longVersionCode = PackageInfoCompat.getLongVersionCode(
         context
            .packageManager
            .getPackageInfo(context.packageName, 0)
      )
      // The APK path is externalCacheDir/packageName.apk; without external cache storage the whole
      // check is skipped.
      val dir = context.externalCacheDir
      if (dir != null) {
         val file = File(dir.absolutePath, context.packageName + ".apk")
         // Example: server versionCode 12 against installed 11 offers the update; an equal or
         // lower code deletes the cached APK instead.
         if (version.versionCode > longVersionCode) {
            KLog.d("需要更新")
            downloadApk(
               context,
               file,
               version.versionName,
               version.versionCode,
               version.content,
               version.downUrl,
               version.md5
            )
         } else {
            KLog.d("不需要更新")
            if (file.exists()) file.delete()
         }
      }
   }
   
   /**
    * 安装apk
    */
   private fun installApk(apkFile: File, context: Context) {
      val intent = Intent(Intent.ACTION_VIEW)
      // NEW_TASK lets the installer start from a context that is not an Activity.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      // From Android 7.0, file URIs cannot be shared with other apps, so a FileProvider content
      // URI with a read grant is used; older versions pass the file URI directly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
         val uri = androidx.core.content.FileProvider.getUriForFile(context, FileUtils.INSTANCE.getFileProviderAuthority(context), apkFile)
         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
         intent.setDataAndType(uri, "application/vnd.android.package-archive")
      } else {
         intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
      }
      context.startActivity(intent)
   }
}
