package com.google.zxing.client.android.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.AnimeViewCallback;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for com.google.zxing.client.android.activity.BaseCaptureActivity (a capture screen that
 * zxing's served core does not have): runs the camera preview on the subclass's SurfaceView from
 * onResume to onPause, decodes preview frames with zxing in the background, and hands the first
 * code found to dealDecode with a grey thumbnail of the frame and its scale.
 */
public abstract class BaseCaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "BaseCaptureActivity";
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private boolean surfaceReady;
    private boolean scanning;

    {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    public abstract SurfaceView getSurfaceView();

    public abstract AnimeViewCallback getViewfinderHolder();

    /** Called on the main thread with the code found, the frame's thumbnail and its scale. */
    public abstract void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    public Camera getCamera() {
        return camera;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = getSurfaceView().getHolder();
        holder.removeCallback(this);
        holder.addCallback(this);
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot open the camera", e);
                camera = null;
            }
        }
        scanning = camera != null;
        surfaceReady = holder.getSurface() != null && holder.getSurface().isValid();
        if (surfaceReady) {
            startPreview(holder);
        }
        getViewfinderHolder().drawViewfinder();
    }

    @Override
    protected void onPause() {
        scanning = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        getSurfaceView().getHolder().removeCallback(this);
        super.onPause();
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.w(TAG, "cannot show the preview", e);
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
        camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
        camera.startPreview();
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        if (!scanning) {
            return;
        }
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        DECODER.execute(() -> {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result;
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                result = null;
            } finally {
                reader.reset();
            }
            final Result found = result;
            final Bitmap thumbnail = found == null ? null : Bitmap.createBitmap(source.renderThumbnail(),
                    source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            main.post(() -> {
                if (!scanning || camera == null) {
                    return;
                }
                if (found != null) {
                    scanning = false;
                    dealDecode(found, thumbnail, (float) source.getThumbnailWidth() / width);
                } else {
                    camera.setOneShotPreviewCallback(this);
                }
            });
        });
    }

    /** Beeps and vibrates briefly to confirm a scan. */
    protected void playBeepSoundAndVibrate() {
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        main.postDelayed(tone::release, 200);
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            try {
                vibrator.vibrate(200L);
            } catch (SecurityException e) {
                Log.w(TAG, "no permission to vibrate", e);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!surfaceReady) {
            surfaceReady = true;
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
