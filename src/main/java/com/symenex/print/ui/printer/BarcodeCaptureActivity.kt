/*
 * Runs a camera barcode scan screen on top of BaseCaptureActivity and hands the decoded text and
 * its format to a callback supplied through start. The callback sits in the companion object, so
 * all instances share it, and it is cleared when an instance is destroyed. A Timer started in
 * onCreate sends message 1 to mHandler after 30 seconds. That message shows the failure layout,
 * turns the torch off and pauses scanning, and the retry button hides the layout and resumes. A
 * decode logs the text, plays feedback, reports the text when it is non-empty and closes the
 * screen.
 */
package com.symenex.print.ui.printer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.AnimeViewCallback
import com.google.zxing.client.android.ViewfinderView
import com.google.zxing.client.android.activity.BaseCaptureActivity
import com.symenex.print.R
import app.util.HexUtils
import java.util.Timer
import java.util.TimerTask
import xyz.mxlei.mvvmx.utils.KLog

class BarcodeCaptureActivity : BaseCaptureActivity(), View.OnClickListener {
    /**
     * Cancelled in onStop, and a cancelled Timer accepts no further schedules.
     */
    private val timer = Timer()

    companion object {
        private val TAG = "BarcodeCaptureActivity"
        private var callback: ((text: String, barcodeFormat: BarcodeFormat) -> Unit)? = null

        fun start(
            context: Context,
            callback: (text: String, barcodeFormat: BarcodeFormat) -> Unit
        ) {
            // Stored before the activity starts so dealDecode can reach it; a later start replaces
            // any earlier callback.
            BarcodeCaptureActivity.callback = callback
            val intent = Intent(context, BarcodeCaptureActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * 显示扫描失败的提示
     */
    private var layoutScanNothing: View? = null

    /**
     * 补光灯按钮
     */
    private var lightImageView: ImageView? = null
    private var lightOn = false
    private var surfaceView: SurfaceView? = null
    private var viewfinderView: ViewfinderView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.print_activity_zxing_capture)
        surfaceView = findViewById(R.id.preview_view)
        viewfinderView = findViewById(R.id.viewfinder_view)

        layoutScanNothing = findViewById(R.id.layout_scan_nothing)
        findViewById<View>(R.id.retry).setOnClickListener(this)

        lightImageView = findViewById(R.id.light_button)
        lightImageView?.setOnClickListener(this)

        // The task runs on the Timer's own thread, so it only sends a message and leaves all view
        // changes to mHandler.
        timer.schedule(object : TimerTask() {
            override fun run() {
                KLog.d("时间到，扫描失败")
                mHandler.sendEmptyMessage(1)
            }
        }, 30000)
    }

    override fun onStop() {
        super.onStop()
        timer.cancel()
    }

    override fun getSurfaceView(): SurfaceView {
        return surfaceView ?: this.findViewById(R.id.preview_view)
    }

    override fun getViewfinderHolder(): AnimeViewCallback {
        return viewfinderView ?: this.findViewById<ViewfinderView>(R.id.viewfinder_view)
    }

    override fun dealDecode(rawResult: Result, barcode: Bitmap, scaleFactor: Float) {
        Log.i(TAG, "barcode content ${rawResult.text}   scale = $scaleFactor")
        Log.i(TAG, "barcode content ${HexUtils.toHexString(rawResult.text.toByteArray())}   scale = $scaleFactor")
        //声音和震动
        playBeepSoundAndVibrate()
        // Empty text still closes the screen but reports nothing to the caller.
        if (!rawResult.text.isNullOrEmpty()) {
            callback?.invoke(rawResult.text, rawResult.barcodeFormat)
        }
        finish()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.retry) {
            //再次识别
            layoutScanNothing!!.visibility = View.GONE
            // Calls the base class resume path directly to restart scanning after the timeout
            // paused it.
            super.onResume()
        } else if (v.id == R.id.light_button) {
            //补光 闪光灯
            lightOn = !lightOn
            setLightState(lightOn)
        }
    }

    /**
     * 设置补光灯状态
     *
     * @param lightOn 补光灯状态
     */
    private fun setLightState(lightOn: Boolean) {
        // With no camera the call does nothing, the icon included.
        val camera = getCamera()
        if (camera != null) {
            val parameters = camera.parameters
            if (lightOn) {
                lightImageView!!.setImageResource(R.drawable.bd_ocr_light_on)
                parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            } else {
                lightImageView!!.setImageResource(R.drawable.bd_ocr_light_off)
                parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
            }
            // Camera parameters are a copy, so the new flash mode takes effect only when written
            // back here.
            camera.parameters = parameters
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    /**
     * Built during construction, before onCreate, so it is bound to the main looper; message 1 is
     * the only one acted on, and every message is reported as handled.
     */
    private val mHandler: Handler = object : Handler(Handler.Callback {
        if (it.what == 1) {
            layoutScanNothing!!.visibility = View.VISIBLE
            lightOn = false
            setLightState(false)
            // Calls the base class pause path so scanning stops while the failure layout is shown.
            super.onPause()
        }
        true
    }) {}
}
