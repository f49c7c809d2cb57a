/*
 * Shows one download-progress notification that can be updated and removed. The constructor
 * creates the channel on Android 8.0 and later and prepares a builder with a 0-of-100 progress
 * bar. setProgress rebuilds and posts the notification under a fixed id, and cancel removes it by
 * that same id. Nothing appears until the first setProgress call.
 */
package com.symenex.print.ui.update

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat

import com.symenex.print.R

import java.text.MessageFormat

class UpdateNotification @SuppressLint("NewApi") constructor(val context: Context) {
   private var notificationManager: NotificationManager? = null
   private var builder: NotificationCompat.Builder? = null
   private var notification: Notification? = null
   /**
    * notify and cancel both use this fixed id, so every instance updates and removes the same
    * notification.
    */
   private val id = 12565
   private var tips: String? = null
   
   companion object {
      /**
       * Used both to create the channel and by the builder; because it is a mutable var, changing
       * it before construction changes both.
       */
      var CALENDAR_ID = "channel_01"
   }
   
   init {
      initNotification()
   }
   
   @SuppressLint("NewApi")
   private fun initNotification() {
      tips = context.resources.getString(R.string.print_download_progress)
      //通知管理器
      notificationManager =
         context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      builder = NotificationCompat.Builder(context, CALENDAR_ID)
      //设置渠道,8.0以后需要加上这个
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         val channelDownLoad = NotificationChannel(
            CALENDAR_ID,
            "123", NotificationManager.IMPORTANCE_DEFAULT
         )
         channelDownLoad.description = context.resources.getString(R.string.app_name)
         channelDownLoad.canBypassDnd()
         channelDownLoad.setBypassDnd(true)
         channelDownLoad.canShowBadge()
         channelDownLoad.setShowBadge(true)
         channelDownLoad.setSound(null, null)
         channelDownLoad.enableLights(true)
         channelDownLoad.lightColor = Color.RED
         // Creating a channel whose id already exists is allowed, so each new instance can safely
         // repeat this call.
         notificationManager!!.createNotificationChannel(channelDownLoad)
      }
      builder!!.setContentTitle(context.getString(R.string.app_name))
         .setChannelId(CALENDAR_ID)
         .setSmallIcon(R.mipmap.ic_launcher)
         .setLargeIcon(
            BitmapFactory.decodeResource(
               context.resources,
               R.mipmap.ic_launcher
            )
         )
         .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
         .setPriority(Notification.PRIORITY_MAX)
         .setAutoCancel(false)
         .setContentText(tips)
         .setProgress(100, 0, false)
      //通过构建器来构建通知
      notification = builder!!.build()
   }
   
   fun setProgress(progress: Int) {
      var progress = progress
      // Out-of-range values reset the bar to 0 instead of clamping it, so 150 shows 0.
      if (progress > 100 || progress < 0) progress = 0
      builder!!.setProgress(100, progress, false)
      // tips serves as a MessageFormat pattern, with the percentage as argument {0}.
      builder!!.setContentText(MessageFormat.format(tips, progress))
      notification = builder!!.build()
      // Each update rebuilds the notification and re-posts it under the same id, which replaces
      // the previous one instead of adding another.
      notificationManager!!.notify(id, notification)
   }
   
   fun cancel() {
      // 取消通知
      notificationManager!!.cancel(id)
   }
}
