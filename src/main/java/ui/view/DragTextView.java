/*
 * A text view the user can select and drag inside an AbsoluteLayout, with double-click detection,
 * stepwise text-size changes and a rotation applied when drawing. A touch-down highlights this
 * view and, unless multi-select is on, deselects its siblings, then arms a 200 ms handler task.
 * Move events shift the view only after that task has run. Release either ends the drag or, for a
 * short touch, performs a normal click; setBackgroundResource keeps backgroundSet in step with the
 * highlight.
 */
package ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.symenex.gprinter.R;

import ui.MainActivity;

/**
 * 可拖拽文字View
 */
public class DragTextView extends TextView {
    // 最大文字大小
    private final int maxTextSize = 272;
    // 最小文字大小
    private final int minTextSize = 17;
    // 按下时的坐标
    private PointF downPoint = new PointF();

    // 移动是的坐标
    private PointF movePoint = new PointF();
    // 点击更新任务类及标记
    private final ClickResetTask resetTask = new ClickResetTask();
    private Handler handler = new Handler();
    private Paint paint;
    private long clickTime;
    private long prevClickTime;
    // 未拖拽为0，已拖拽为1
    private int dragging;
    private int prevDragging;
    private DoubleClickListener doubleClickListener;
    private boolean backgroundSet;
    // 字体类型
    private String fontType;
    // 字体样式
    private int fontStyle;
    // 旋转角度
    private float rotation;

    public DragTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public DragTextView(Context context) {
        super(context);
        initPaint();
    }

    public DragTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }


    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!MainActivity.multiSelect) {
                    // hideOtherViews also clears this view's own background, so it must run before
                    // the highlight is set below.
                    hideOtherViews();
                }
                backgroundSet = true;
                setBackgroundResource(R.drawable.view_background);

                downPoint.set(event.getRawX(), event.getRawY());
                // Keeps the parent from taking over the gesture while the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                scheduleReset();
                dragging = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                prevDragging = dragging;
                float currentX = event.getRawX(), currentY = event.getRawY();
                movePoint.set(currentX, currentY);
                // Moves are ignored until the finger has been held 200 ms, so a quick tap does not
                // nudge the view. The offset comes from raw screen points, and downPoint then
                // moves to the current point, so each event applies only its own step. For
                // example, down at (100, 200) and a move to (130, 190) give an offset of (30,
                // -10), and a left edge of 50 becomes 80.
                if (resetTask.ready && dragging == 1) {
                    int offsetX = (int) (movePoint.x - downPoint.x);
                    int offsetY = (int) (movePoint.y - downPoint.y);

                    int l = getLeft() + offsetX;
                    int r = getRight() + offsetX;
                    int t = getTop() + offsetY;
                    int b = getBottom() + offsetY;
                    layout(l, t, r, b);
                    // Writing the new corner into the AbsoluteLayout params keeps the position
                    // when the parent lays out again; the cast requires that parent type.
                    AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) this.getLayoutParams();
                    lp.x = l;
                    lp.y = t;
                    downPoint.set(movePoint);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                clickTime = System.currentTimeMillis();
                // Two releases less than 300 ms apart count as a double click. This is checked on
                // every release, including one that ends a drag.
                if (clickTime - prevClickTime < 300) {
                    if (doubleClickListener != null) {
                        doubleClickListener.onClick(this);
                    }
                }

                prevClickTime = clickTime;

                // ready being true means the hold delay passed, so the gesture was a drag and is
                // consumed without a click.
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

    private void hideOtherViews() {
        ViewGroup vg = (ViewGroup) this.getParent();
        int childviews = vg.getChildCount();
        View v;
        for (int i = 0; i < childviews; i++) {
            v = vg.getChildAt(i);
            // ScaleTableView siblings are deselected through their own methods. Every other child,
            // this view included, loses its background.
            if (v instanceof ScaleTableView) {
                ((ScaleTableView) v).setShowScaleButton(false);
                ((ScaleTableView) v).resetSelection();
            } else {
                v.setBackgroundResource(0);
            }
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        if (resid != 0) {
            backgroundSet = true;
        } else {
            backgroundSet = false;
        }
        super.setBackgroundResource(resid);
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

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public String getFontType() {
        return fontType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotates about the view's top-left corner by the angle in degrees from setRotate; a new
        // angle shows at the next draw.
        canvas.rotate(rotation);
        super.onDraw(canvas);
    }

    public void setDoubleClickListener(DoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    public interface DoubleClickListener {
        void onClick(View v);
    }

    private static class ClickResetTask implements Runnable {
        boolean ready = false;
        boolean scheduled = false;

        @Override
        public void run() {
            ready = true;
        }
    }

    public boolean isBackgroundSet() {
        return backgroundSet;
    }

    public void increaseTextSize() {
        // Sizes are in pixels, and a step is applied only if the result stays below 272. For
        // example, 270 would become 273 and is refused.
        int size = (int) this.getTextSize() + 3;
        if (size < maxTextSize) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void decreaseTextSize() {
        int size = (int) (this.getTextSize() - 3);
        // The result must exceed 17, so a size of 20 would become 17 and is left unchanged.
        if (size > minTextSize) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        Log.i("DragTextView", this.getTextSize() + "----");
    }

    public void setRotate(float rotate) {
        rotation = rotate;
    }

    public float getRotate() {
        return rotation;
    }
}
