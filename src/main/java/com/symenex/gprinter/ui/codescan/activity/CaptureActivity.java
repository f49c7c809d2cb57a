package com.symenex.gprinter.ui.codescan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.datamatrix.decoder.Decoder;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import barcode.pdf417.Pdf417Reader;
import cyveto.QrCodeDetector;
import scan.image.HybridBinarizer;

/**
 * Scans a barcode with the camera for the free-form label screen. Each preview frame is
 * binarized (HybridBinarizer) and read as a linear barcode or QR code, then as PDF417
 * (Pdf417Reader), then as a Data Matrix code (QrCodeDetector). The result goes back as "result"
 * (the text) and "type" (the BarcodeFormat ordinal).
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureActivity";
    private static final int REQUEST_CAMERA = 1;

    private SurfaceView surfaceView;
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private volatile boolean decoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera(surfaceView.getHolder());
        } else {
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                finish();
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "camera failed", e);
            closeCamera();
            finish();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        if (decoding) {
            return;
        }
        decoding = true;
        final Camera.Size size = frameCamera.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final Result result = decode(data, size.width, size.height);
                if (result == null) {
                    decoding = false;
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("result", result.getText());
                        intent.putExtra("type", result.getBarcodeFormat().ordinal());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }

    /** The code in one preview frame (NV21), or null when there is none. */
    private Result decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            return reader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            // not a linear or QR code
        } finally {
            reader.reset();
        }
        try {
            return new Pdf417Reader().decode(bitmap);
        } catch (ReaderException e) {
            // not a PDF417 code
        }
        try {
            DetectorResult detected = new QrCodeDetector(bitmap.getBlackMatrix()).detect();
            DecoderResult decoded = new Decoder().decode(detected.getBits());
            return new Result(decoded.getText(), decoded.getRawBytes(), detected.getPoints(), BarcodeFormat.DATA_MATRIX);
        } catch (ReaderException e) {
            return null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a holder whose surface is not made yet has none (the callback opens the camera then)
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()
                && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(surfaceView.getHolder());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        decodeThread.quit();
    }
}
