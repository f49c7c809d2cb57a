/*
 * Shows a picture label on the label board and lets the user stretch it from the zoom handle.
 * updateImage copies position, rotation and a black or red tint from the label, then loads the
 * label's url with Glide. SVG files go straight into the image view. Other sources are decoded as
 * a bitmap whose callback, on a Glide thread, adjusts brightness, contrast and saturation and
 * hands the result to setBitmap on the main looper. setBitmap keeps that bitmap for getBitmap and
 * shows a broken-image icon when it is null. The touch listener writes each new size both to the
 * label and to the image view's layout params.
 */
package com.symenex.gprinter.ui.widget;

import kotlin.text.StringsKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelImage;
import com.symenex.gprinter.entity.event.LabelBoardEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.BitmapUtils;

import java.io.File;

import xyz.mxlei.mvvmx.bus.RxBus;
import xyz.mxlei.mvvmx.utils.ThreadPool;

@SuppressLint("ViewConstructor")
public final class ImageLabelView extends LabelItemView implements RequestListener {
    private final ImageView imageView = new ImageView(getContext());
    /**
     * Only setBitmap writes this; SVG loads do not update it.
     */
    private Bitmap bitmap;
    public final Bitmap getBitmap() { return bitmap; }

    private int color = Color.BLACK;
    /**
     * Set while a bitmap request is pending and cleared by either callback; SVG loads do not touch
     * it.
     */
    private boolean loading = false;

    public void updateImage(@NotNull LabelImage label) {
        setX(label.getX());
        setY(label.getY());
        setRotation(label.getRotation());
        // Label color 0 maps to black and any other value to red; the filter changes only when the
        // mapped color differs from the last one applied.
        int color = label.getColor() == 0 ? Color.BLACK : Color.RED;
        if (this.color != color) {
            this.color = color;
            if (color == Color.BLACK) {
                // A transparent filter leaves the picture's own colors as they are.
                imageView.setColorFilter(Color.TRANSPARENT);
            } else {
                imageView.setColorFilter(Color.RED);
            }
        }
        if (StringsKt.endsWith(label.getUrl(), ".svg", false)) {
            Glide.with(imageView).load(label.getUrl()).into(imageView);
        } else {
            RequestBuilder<Bitmap> builder = Glide.with(imageView).asBitmap().load(label.getUrl());
            // Absolute file paths get a signature from the file's modification time, so Glide's
            // cache treats an edited file as a new image.
            if (StringsKt.startsWith(label.getUrl(), "/", false)) {
                final File file = new File(label.getUrl());
                if (file.exists()) {
                    builder.signature(new MediaStoreSignature(null, file.lastModified(), 0));
                }
            }
            loading = true;
            // submit() loads without a view target, so the bitmap reaches the view only through
            // the listener callbacks below.
            builder.addListener(this).submit();
        }
    }

    //region Glide 回调
    public boolean onBitmapReady(Bitmap bitmap, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The label is read at callback time, so adjustments made after the request started are
        // used. Contrast and saturation values v become factors v*2/200+1, e.g. 50 gives 1.5 and
        // -100 gives 0, and brightness is applied first.
        final LabelImage label = (LabelImage) getLabel().getValue();
        ThreadPool.onMainLooper(()-> setBitmap(BitmapUtils.adjustSaturation(BitmapUtils.scaleColors(BitmapUtils.adjustBrightness(bitmap, label.getColorBrightness()), label.getColorContrast() * 2f / 200 + 1), label.getColorSaturation() * 2f / 200 + 1)));
        loading = false;
        // Returning true tells Glide the resource was handled here.
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        loading = false;
        ThreadPool.onMainLooper(() -> setBitmap(null));
        // Returning false lets Glide carry on with its own failure handling after the broken icon
        // is queued.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
    }
    //endregion Glide 回调

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap == null) {
            imageView.setImageResource(R.drawable.ic_image_broken);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    //region View 回调
    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // When any child is removed the bitmap is recycled and the broken-image icon shown, so the
        // recycled bitmap is not drawn again.
        if (bitmap != null) {
            bitmap.recycle();
            setBitmap(null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private final OnTouchListener touchListener;
    //endregion View 回调

    public ImageLabelView(@NotNull Context context, @NotNull LabelImage label) {
        super(context, label);
        touchListener = new OnTouchListener() {
            private int startWidth;
            private int startHeight;
            private float downRawX, downRawY;
            //region 拉伸变换大小
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Deltas are taken in raw screen coordinates, which do not shift when the handle
                // moves with the resized view.
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = motionEvent.getRawX();
                        downRawY = motionEvent.getRawY();
                        startWidth = getWidth();
                        startHeight = getHeight();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        setMAlignLineEnable(true);
                        // Each axis is the size at touch-down plus the drag distance, e.g. a 200
                        // px wide view dragged 50 px right becomes 250.
                        float newWidth = startWidth + (motionEvent.getRawX() - downRawX);
                        float newHeight = startHeight + (motionEvent.getRawY() - downRawY);
                        boolean invalidate = false;
                        // Each axis is applied only when it stays at or above the view's minimum,
                        // so one axis can change while the other is left as it was.
                        if (newWidth >= getMinimumWidth()) {
                            label.setWidth(newWidth);
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.width =(int) newWidth;
                            invalidate = true;
                        }
                        if (newHeight >= getMinimumHeight()) {
                            label.setHeight(newHeight);
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.height =(int) newHeight;
                            invalidate = true;
                        }
                        if (invalidate) {
                            imageView.requestLayout();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        setMAlignLineEnable(false);
                        // Posts board event 33 on the default RxBus when the drag ends.
                        RxBus.getDefault().post(new LabelBoardEvent(33));
                        break;
                }
                return true;
            }
            //endregion 拉伸变换大小
        };
        setZoomAble(true);
        setExpandXAble(false);
        setExpandYAble(false);
        setZoomAble(true);
        // Stretching is driven from the zoom handle only, since expanding along x or y alone is
        // turned off above.
        getZoomImageView().setOnTouchListener(touchListener);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Starts at the label's stored size; FIT_XY stretches the picture to whatever size the
        // layout params later take.
        imageView.setLayoutParams(new FrameLayout.LayoutParams((int) label.getWidth(), (int) label.getHeight()));
        setContentView(imageView);
    }

    @Override
    public void onChanged(Object o) {
        updateImage((LabelImage) o);
    }
}
