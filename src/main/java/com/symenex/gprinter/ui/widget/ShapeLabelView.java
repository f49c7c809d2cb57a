/*
 * Draws a rectangle, ellipse, circle, rounded rectangle or line label on a custom canvas child and
 * lets the user resize it from the zoom handle. updateShape copies position and rotation, raises
 * width and height to at least 60, sizes the canvas child and has it refresh its paint. The
 * child's onDraw then reads the label again to draw the shape. Presses well inside an outline
 * shape are declined, so only its edges take touches. Losing focus resets a line's height to its
 * border width plus 60.
 */
package com.symenex.gprinter.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.entity.event.LabelBoardEvent;

import org.jetbrains.annotations.NotNull;

import app.util.ResourceUtils;

import xyz.mxlei.mvvmx.bus.RxBus;

/**
 * A label view that displays a shape.
 */
@SuppressLint("ViewConstructor")
public final class ShapeLabelView extends LabelItemView {
    private final ShapeCanvasView shapeView = new ShapeCanvasView(getContext());
    /**
     * Last shape type applied; the zoom handle's rotation changes only when the type differs.
     */
    private int shapeType;

    /**
     * Applies the content of the supplied label.
     *
     * @param value the label to apply.
     */
    @Override
    public void onChanged(Object value) { updateShape((LabelShape) value); }

    public void updateShape(@NotNull LabelShape label) {
        setX(label.getX());
        setY(label.getY());
        setRotation(label.getRotation());
        setMinimumHeight(1);

        // Lines have only their width raised to the minimum and keep their height; other shapes
        // get both, e.g. 40x80 becomes 60x80.
        int minWidth = 60;
        // shape type 5 is a line
        if (label.getShapType() == 5) {
            label.setWidth(label.getWidth() < minWidth ? minWidth : label.getWidth());
        } else {
            label.setWidth(label.getWidth() < minWidth ? minWidth : label.getWidth());
            label.setHeight(label.getHeight() < minWidth ? minWidth : label.getHeight());
        }

        ViewGroup.LayoutParams layoutParams = shapeView.getLayoutParams();
        layoutParams.width = (int) label.getWidth();
        layoutParams.height = (int) label.getHeight();
        shapeView.setLayoutParams(layoutParams);
        if (shapeType != label.getShapType()) {
            shapeType = label.getShapType();
            // Lines turn the zoom handle by -45 degrees; other shapes keep it upright.
            getZoomImageView().setRotation(shapeType == 5 ? -45f : 0);
        }
        shapeView.refresh();
    }

    public final class ShapeCanvasView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public final void refresh() {
            LabelShape label = (LabelShape) getLabel().getValue();
            // Color 0 maps to black and any other value to red; the paint color is set only when
            // that changes.
            int selectColor = label.getColor() == 0 ? Color.BLACK : Color.RED;
            if (color != selectColor) {
                color = selectColor;
                paint.setColor(selectColor);
            }
            // Lines and unfilled shapes are stroked with the border width and a dash pattern whose
            // dash and gap both equal the dotted spacing; filled shapes drop both.
            if (label.getShapType() == 5 || !label.isFill()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(label.getBorderWidth());
                paint.setPathEffect(new DashPathEffect(new float[]{label.getDottedSpace(), label.getDottedSpace()}, 0));
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(0);
                paint.setPathEffect(null);
            }
            invalidate();
        }

        private final RectF rect = new RectF();
        private int color = Color.BLACK;

        public ShapeCanvasView(Context context) {
            super(context);
            // Draws through a software layer composed with the same paint.
            setLayerType(LAYER_TYPE_SOFTWARE, paint);
        }

        @Override
        protected void onDraw(@NotNull Canvas canvas) {
            super.onDraw(canvas);
            LabelShape label = (LabelShape) getLabel().getValue();
            float border = 0;
            // Strokes are centred on the path, so insetting by half the border keeps the outline
            // inside the view, e.g. a 4 px border on a 100 px wide rectangle spans 2 to 98.
            if (label.getShapType() == 5 || !label.isFill()) {
                border = label.getBorderWidth() / 2f;
            }
            switch (label.getShapType()) {
                case 3: // rectangle
                    canvas.drawRect(border, border, label.getWidth() - border, label.getHeight() - border, paint);
                    break;
                case 1: // ellipse
                    rect.set(border, border, label.getWidth() - border, label.getHeight() - border);
                    canvas.drawOval(rect, paint);
                    break;
                case 2: // circle
                    // The circle uses the width for both centre coordinates and for the radius, so
                    // its size follows the width alone.
                    canvas.drawCircle(label.getWidth() / 2f, label.getWidth() / 2f, (label.getWidth() / 2f - border), paint);
                    break;
                case 4: // rounded rectangle
                    rect.set(border, border, label.getWidth() - border, label.getHeight() - border);
                    canvas.drawRoundRect(rect, label.getRadius(), label.getRadius(), paint);
                    break;
                case 5: // line
                    // The line runs across the full label width at the view's vertical middle.
                    canvas.drawLine(0, getHeight() / 2f, label.getWidth(), getHeight() / 2f, paint);
                    break;
                default:
                    break;
            }
        }
    }

    //region 拉伸变换大小
    @SuppressLint("ClickableViewAccessibility")
    private final OnTouchListener touchListener;

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        LabelShape label = (LabelShape) getLabel().getValue();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A press on a filled shape, or within touchSlop of any edge of an outline shape, goes
            // to the normal handling; a press further inside returns false, so this view does not
            // take the gesture.
            if (label.isFill() ||
                    event.getX() <= touchSlop ||
                    event.getX() >= getWidth() - touchSlop ||
                    event.getY() <= touchSlop ||
                    event.getY() >= getHeight() - touchSlop) {
                return super.onTouchEvent(event);
            }
        } else {
            // Only the down event is filtered; every later event of a gesture reaches super.
            return super.onTouchEvent(event);
        }
        return false;
    }
    //endregion 拉伸变换大小

    @Override
    protected void onFocusChanged(boolean gainFoucs, int direction,
                                  Rect prevRectFocussedRect) {
        super.onFocusChanged(gainFoucs, direction, prevRectFocussedRect);
        // When a line loses focus its height is reset to its border width plus 60, e.g. a border
        // of 4 gives 64, and the shape is reapplied.
        if (gainFoucs==false){
            LabelShape label = (LabelShape) getLabel().getValue();
            if (label.getShapType() == 5){//遮挡线
                label.setHeight(label.getBorderWidth() + 60);
                updateShape(label);
            }
        }
    }

    private final int touchSlop ;

    public ShapeLabelView(@NotNull Context context, @NotNull LabelShape label) {
        super(context, label);
        shapeType = label.getShapType();
        // 25 dp, converted to pixels once for the edge test.
        touchSlop = ResourceUtils.dp2px(25f);
        touchListener = new OnTouchListener() {
            private int startWidth;
            private int startHeight;
            private float downRawX, downRawY;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = motionEvent.getRawX();
                        downRawY = motionEvent.getRawY();
                        startWidth = getWidth();
                        startHeight = getHeight();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        setMAlignLineEnable(true);
                        // Each axis is the touch-down size plus the raw drag distance.
                        float newWidth = startWidth + (motionEvent.getRawX() - downRawX);
                        float newHeight = startHeight + (motionEvent.getRawY() - downRawY);
                        boolean invalidate = false;
                        // Width changes only above 120; a circle also gets that value as its
                        // height so it stays round.
                        if (newWidth > 60 * 2) {
                            label.setWidth(newWidth);
                            if (label.getShapType() == 2) {
                                label.setHeight(newWidth);
                            }
                            invalidate = true;
                        }
                        // Height changes only above 60 and only for rectangles, rounded rectangles
                        // and ellipses; circles follow the width and lines keep their height.
                        if (newHeight > 60) {
                            if (label.getShapType() == 3 || label.getShapType() == 4 || label.getShapType() == 1) {
                                label.setHeight(newHeight);
                                invalidate = true;
                            }
                        }
                        if (invalidate) {
                            // refreshLabel runs only when a value was written to the label.
                            refreshLabel();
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
        };
        setZoomAble(true);
        if (label.getShapType() == 5) {
            getZoomImageView().setRotation(-45f);
        }
        getZoomImageView().setOnTouchListener(touchListener);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centres the canvas child vertically inside the item view.
        frameParams.gravity = Gravity.CENTER_VERTICAL;
        shapeView.setLayoutParams(frameParams);
        setContentView(shapeView);
    }
}
