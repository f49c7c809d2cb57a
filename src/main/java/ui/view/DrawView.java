/*
 * A draggable view that draws a horizontal line or an outlined rectangle or ellipse in black,
 * sized by its constructor arguments. onMeasure and onDraw share a 10 px margin: the view is the
 * shape plus 20 px, and the shape is drawn from (10, 10) or along y = 20. Touch-down clears every
 * sibling's background and highlights this view. Move events shift the view only after a 200 ms
 * hold.
 */
package ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.symenex.gprinter.R;

/**
 * 可拖拽画线View
 *
 */
public class DrawView extends View {
    private int lineLength = -1;// 线长
    private int height = -1;
    private int width = -1;
    private int thickness = 2;// 线宽
    private int shapeType;// 形状类型(101为矩形、102为椭圆)
    // 按下时的坐标
    private PointF downPoint = new PointF();
    // 移动是的坐标
    private PointF movePoint = new PointF();
    // 点击更新任务类及标记
    private final TouchResetTask resetTask = new TouchResetTask();
    private Handler handler = new Handler();
    // 未拖拽为0，已拖拽为1
    private int dragging;
    private int prevDragging;

    /**
     * Shape form: width and height must both be positive and shapeType must be 101 or 102, or
     * nothing is drawn.
     */
    public DrawView(Context context, int shapeType, int height, int width, int thickness) {
        super(context);
        this.shapeType = shapeType;
        this.height = height;
        this.width = width;
        this.thickness = thickness;
    }

    /**
     * Line form: a positive lineLength takes priority over any shape fields when drawing and
     * measuring.
     */
    public DrawView(Context context, int lineLength, int thickness) {
        super(context);
        this.lineLength = lineLength;
        this.thickness = thickness;
    }

    /**
     * With neither form set, the view measures 0 by 0 and draws nothing.
     */
    public DrawView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        // A thickness of 0 leaves the paint's default stroke width.
        if (thickness != 0) {
            paint.setStrokeWidth(thickness);
        }
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        if (lineLength > 0) {
            // For lineLength 100, the line runs from x 10 to 110 at y 20, inside the 120 by 40
            // size set in onMeasure.
            canvas.drawLine(10, 20, lineLength + 10, 20, paint);
        } else {
            if (height > 0 && width > 0 && shapeType == 101) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(10, 10, width + 10, height + 10, paint);
            } else if (height > 0 && width > 0 && shapeType == 102) {
                paint.setStyle(Paint.Style.STROKE);
                RectF rect = new RectF(10, 10, width + 10, height + 10);
                canvas.drawOval(rect, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These locals shadow the width and height fields, which are therefore read through this.
        // The incoming measure specs are ignored, and the size comes only from the fields.
        int width = 0, height = 0;
        if (this.lineLength > 0) {
            width = this.lineLength + 20;
            height = 40;
        } else if (this.height > 0 && this.width > 0) {
            width = this.width + 20;
            height = this.height + 20;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearBackgrounds();
                // clearBackgrounds also resets this view, so the highlight must be set after it.
                setBackgroundResource(R.drawable.view_background);
                downPoint.set(event.getRawX(), event.getRawY());
                getParent().requestDisallowInterceptTouchEvent(true);
                scheduleReset();
                dragging = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                prevDragging = dragging;
                float currentX = event.getRawX(), currentY = event.getRawY();
                movePoint.set(currentX, currentY);
                // Offsets are taken from raw screen points, and downPoint advances on each move,
                // so every event adds only its own step. The AbsoluteLayout params are updated so
                // that a later layout pass keeps the position.
                if (resetTask.ready && dragging == 1) {
                    int offsetX = (int) (movePoint.x - downPoint.x);
                    int offsetY = (int) (movePoint.y - downPoint.y);

                    int l = getLeft() + offsetX;
                    int r = getRight() + offsetX;
                    int t = getTop() + offsetY;
                    int b = getBottom() + offsetY;
                    layout(l, t, r, b);
                    AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) this.getLayoutParams();
                    lp.x = l;
                    lp.y = t;
                    downPoint.set(movePoint);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release after the hold delay ends a drag and is consumed. An earlier release
                // is treated as a click.
                if (resetTask.ready) {
                    cancelReset();
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                } else {
                    cancelReset();
                    performClick();
                }
                break;
        }

        return true;
    }

    private void clearBackgrounds() {
        ViewGroup vg = (ViewGroup) this.getParent();
        int childviews = vg.getChildCount();
        View v;
        for (int i = 0; i < childviews; i++) {
            v = vg.getChildAt(i);
            v.setBackgroundResource(0);
        }
    }

    private void scheduleReset() {
        if (!resetTask.scheduled) {
            resetTask.ready = false;
            handler.postDelayed(resetTask, 200);
            resetTask.scheduled = true;
        }
    }

    private void cancelReset() {
        if (resetTask.scheduled) {
            handler.removeCallbacks(resetTask);
            resetTask.scheduled = false;
        }

        resetTask.ready = false;
    }

    /**
     * ready turns true when the delayed post runs. scheduled prevents posting it twice and tells
     * cancelReset whether there is a callback to remove.
     */
    private static class TouchResetTask implements Runnable {
        boolean ready = false;
        boolean scheduled = false;

        @Override
        public void run() {
            ready = true;
        }
    }
}
