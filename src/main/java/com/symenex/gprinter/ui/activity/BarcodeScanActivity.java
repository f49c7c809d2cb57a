/*
 * Shows a camera scanner view and returns the first non-empty decoded code to the calling
 * activity. initData ties the view model's flash-light LiveData to the scanner's flashlight and
 * registers this activity as the scanner's delegate. onResume starts the camera and then spotting,
 * and onStop stops them in reverse order. onScanQRCodeSuccess puts the text under EXTRA_BARCODE,
 * sets RESULT_OK and finishes.
 */
package com.symenex.gprinter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.BarcodeScanViewModel;

import app.databinding.BarcodeScanBinding;

import kotlin.Unit;

import xyz.mxlei.mvvmx.base.BaseActivity;

public final class BarcodeScanActivity extends BaseActivity<BarcodeScanBinding, BarcodeScanViewModel> implements QRCodeView.Delegate {

    public static final String EXTRA_BARCODE = "barcode_result";
    public static final Companion Companion = new Companion();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_barcode_scan;
    }

    @Override
    public void initData() {
        super.initData();

        // Each flash-light value switches the flashlight on for true and off for false. The
        // observer is tied to this activity's lifecycle, so it stops receiving values when the
        // activity is destroyed.
        viewModel.getFlashLight().observe(this, new FlashLightObserver((Boolean enabled) -> {
            if (enabled) {
                binding.scannerView.openFlashlight();
            } else {
                binding.scannerView.closeFlashlight();
            }
            return Unit.INSTANCE;
        }));

        binding.scannerView.setDelegate(this);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Camera and spotting are started on every resume, so scanning picks up again each time
        // the activity returns to the foreground.
        binding.scannerView.startCamera();
        binding.scannerView.startSpot();
    }

    @Override
    protected void onStop() {
        super.onStop();

        binding.scannerView.stopSpot();
        binding.scannerView.stopCamera();
    }

    /* QRCodeView.Delegate 方法*/

    @Override
    public void onScanQRCodeSuccess(String qrCode) {
        // Null or empty results are ignored, and the activity stays open.
        if (!(qrCode == null || qrCode.isEmpty())) {
            Toast.makeText(this, R.string.barcode_scan_finished, Toast.LENGTH_SHORT).show();

            Intent data = new Intent();
            data.putExtra(EXTRA_BARCODE, qrCode);
            setResult(-1, data);  // RESULT_OK
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // 打开二维码失败
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    public static final class Companion {
        private Companion() {
        }
    }
}
