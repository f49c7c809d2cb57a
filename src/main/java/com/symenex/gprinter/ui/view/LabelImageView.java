package com.symenex.gprinter.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * A barcode, QR code (type 1 and 2) or picture element of the free-form label: keeps its content,
 * code type and rotation, counts as selected while it has a background, and is moved by dragging.
 */
public class LabelImageView extends ImageView {
    private int type;
    private String barcodeNumber = "";
    private String barcodeType;
    private float degree;
    private final float[] drag = new float[3];

    public LabelImageView(Context context) {
        this(context, 0, null);
    }

    public LabelImageView(Context context, int type, AttributeSet attrs) {
        super(context, attrs);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    public void setBarcodeNumber(String barcodeNumber) {
        this.barcodeNumber = barcodeNumber;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    /** A further quarter turn, wrapping at 360. */
    public void rotate() {
        degree = (degree + 90) % 360;
    }

    /** Selected elements carry the selection background. */
    public boolean getIsSetBackgroundresource() {
        return getBackground() != null;
    }

    public Bitmap getImageBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return dragBy(this, event, drag) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Moves the view with the finger once it has gone a few pixels; a touch that does not move is
     * left to the click handling. state holds the last raw x, y and 1 while dragging.
     */
    static boolean dragBy(View view, MotionEvent event, float[] state) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                state[0] = event.getRawX();
                state[1] = event.getRawY();
                state[2] = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - state[0];
                float dy = event.getRawY() - state[1];
                if (state[2] == 0 && Math.abs(dx) + Math.abs(dy) < 8) {
                    return false;
                }
                state[2] = 1;
                view.setX(view.getX() + dx);
                view.setY(view.getY() + dy);
                state[0] = event.getRawX();
                state[1] = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (state[2] == 1) {
                    state[2] = 0;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
