/*
 * Runs a camera barcode scan screen and hands the decoded text and format back to the caller as
 * the activity result. A result can come from the live preview through dealDecode or from a
 * gallery image decoded on an io thread. A 30-second Timer posts message 1 to mHandler on the main
 * thread, which shows the "scan nothing" layout, calls the base class's onPause directly and turns
 * the torch off. The retry button hides that layout and calls the base onResume to carry on
 * scanning. The timer is cancelled in onStop.
 */
package com.symenex.gprinter.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import com.google.zxing.Result
import com.google.zxing.client.android.AnimeViewCallback
import com.google.zxing.client.android.ViewfinderView
import com.google.zxing.client.android.activity.BaseCaptureActivity
import com.symenex.gprinter.R
import app.util.FileUtils
import com.symenex.base.util.GalleryPickUtil
import app.util.HexUtils
import com.symenex.gprinter.utils.QRCodeDecoder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask

import xyz.mxlei.mvvmx.utils.KLog

class BarcodeCaptureActivity : BaseCaptureActivity(), View.OnClickListener {

	private var surfaceView: SurfaceView? = null

	private var viewfinderView: ViewfinderView? = null

	private var lightImageView: ImageView? = null

	private var layoutScanNothing: View? = null
	/**
	 * Torch state flipped by the light button; the timeout handler forces it back to false so the
	 * next tap turns the torch on again.
	 */
	private var lightOn: Boolean = false

	/**
	 * One-shot timer armed once in onCreate; once cancelled in onStop a java.util.Timer cannot
	 * take new tasks.
	 */
	private val timer = Timer()

	/**
	 * Built during instance init on the main thread, so its callback runs on the main looper; the
	 * timer thread only sends a message here instead of touching views.
	 */
	private val mHandler = object : Handler(Handler.Callback { msg ->
		if (msg.what == 1) {
			layoutScanNothing!!.visibility = View.VISIBLE
			// Calls BaseCaptureActivity's onPause while the activity stays on screen; the retry
			// branch in onClick pairs it with a direct onResume call.
			super@BarcodeCaptureActivity.onPause()
			lightOn = false
			setLightState(false)
		}
		true
	}) {
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_zxing_capture)
		surfaceView = findViewById<SurfaceView>(R.id.preview_view)
		viewfinderView = findViewById<ViewfinderView>(R.id.viewfinder_view)
		layoutScanNothing = findViewById<View>(R.id.layout_scan_nothing)
		findViewById<View>(R.id.retry).setOnClickListener(this)
		findViewById<View>(R.id.btn_gallery).setOnClickListener(this)
		lightImageView = findViewById<ImageView>(R.id.light_button)
		if (null != lightImageView) {
			lightImageView!!.setOnClickListener(this)
		}
		// Fires once, 30000 ms (30 s) after creation, on the Timer's own background thread.
		timer.schedule(object : TimerTask() {
			override fun run() {
				KLog.d("时间到，扫描失败")
				mHandler.sendEmptyMessage(1)
			}
		}, 30000)

		findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
	}

	override fun onStop() {
		super.onStop()
		timer.cancel()
	}

	/**
	 * Falls back to a lookup in case the base class asks before onCreate has set the field.
	 */
	override fun getSurfaceView(): SurfaceView = surfaceView ?: findViewById(R.id.preview_view)

	override fun getViewfinderHolder(): AnimeViewCallback = viewfinderView ?: findViewById<ViewfinderView>(R.id.viewfinder_view)

	/**
	 * Logs the text and the hex of its default-charset bytes, beeps, returns text and
	 * BarcodeFormat under the companion keys, then closes.
	 */
	override fun dealDecode(rawResult: Result, barcode: Bitmap, scaleFactor: Float) {
		Log.i(
				TAG,
				"barcode content " + rawResult.text + "   scale = " + scaleFactor
		)
		Log.i(
				TAG,
				"barcode content " + HexUtils.toHexString(rawResult.text.toByteArray()) + "   scale = " + scaleFactor
		)
		playBeepSoundAndVibrate()
		val intent = Intent()
		intent.putExtra(EXTRA_BARCODE, rawResult.text)
		intent.putExtra(EXTRA_BARCODE_FORMAT, rawResult.barcodeFormat)
		setResult(RESULT_OK, intent)
		finish()
	}

	override fun onClick(v: View) {
		if (v.id == R.id.retry) {
			layoutScanNothing!!.visibility = View.GONE
			super.onResume()
		} else if (v.id == R.id.light_button) {
			lightOn = !lightOn
			setLightState(lightOn)
		} else if (v.id == R.id.btn_gallery) {
			GalleryPickUtil.pickImage(this, REQ_PICTURE)
		}
	}

	private fun setLightState(lightOn: Boolean) {
		// Camera is read from the base class; when it is null, for example before the preview
		// opens, the torch request does nothing.
		val camera = camera
		if (null != camera) {
			val parameters = camera.parameters
			if (lightOn) {
				parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
			} else {
				parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
			}
			// Parameters are a copy, so the flash mode only takes effect once written back.
			camera.parameters = parameters
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == REQ_PICTURE && resultCode == RESULT_OK && data != null) {
			// A result without a content Uri is dropped silently.
			val uri = data.data ?: return
			val file = FileUtils.INSTANCE.getFile(this, uri)
			if (file != null && file.exists()) {
				// Decoding runs on Schedulers.io() and the result comes back on the main thread;
				// any error in the chain is only logged, so the scan screen stays open.
				Observable.just(file.absolutePath)
						.map { QRCodeDecoder.syncDecodeQRCode(file.absolutePath) }
						.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
						.doOnNext {
							playBeepSoundAndVibrate()
							val intent = Intent()
							intent.putExtra(EXTRA_BARCODE, it.text)
							intent.putExtra(EXTRA_BARCODE_FORMAT, it.barcodeFormat)
							setResult(RESULT_OK, intent)
							finish()
						}.subscribe({ }, { Log.w(TAG, "gallery image decode failed", it) })
			}
		}
	}

	/**
	 * Extra keys callers read from the returned Intent.
	 */
	companion object {
		const val EXTRA_BARCODE = "barcode"

		const val EXTRA_BARCODE_FORMAT = "barcodeFormat"

		/**
		 * Request code matched in onActivityResult to recognise the gallery pick.
		 */
		private const val REQ_PICTURE = 100
		private const val TAG = "BarcodeCaptureActivity"
	}

}
