package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for com.google.zxing.client.android.ViewfinderView (a capture-screen view that zxing's
 * served core does not have): darkens the preview around a centred square frame and sweeps a laser
 * line through it while scanning.
 */
public class ViewfinderView extends View implements AnimeViewCallback {
    private static final long FRAME_DELAY_MS = 30L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int LASER_COLOR = 0xFF00C853;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int laserOffset;
    private boolean animating;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawViewfinder() {
        animating = true;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animating = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int side = Math.min(width, height) * 3 / 5;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
        if (animating && side > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(LASER_COLOR);
            int y = frame.top + laserOffset;
            canvas.drawRect(frame.left + 4, y - 2, frame.right - 4, y + 2, paint);
            laserOffset = (laserOffset + Math.max(1, side / 60)) % side;
            postInvalidateDelayed(FRAME_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
