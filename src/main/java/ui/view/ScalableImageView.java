/*
 * An editable element on an AbsoluteLayout canvas that draws a bitmap scaled by separate X and Y
 * factors, with a border and two arrow handles when selected. updateSize turns the bitmap size and
 * scale factors into the view size, handle positions and draw matrix, then calls layoutImage,
 * which places the view so its middle sits on center. onTouchEvent hit-tests a press against the
 * handles: a right or bottom handle drag rescales through updateSize, and a content drag moves
 * center once the 100 ms long-press task has fired. onDraw also calls layoutImage, so position
 * changes take effect on every redraw. updateSize does nothing until a bitmap is set, and it
 * creates layout params when none exist, which layoutImage relies on.
 */
package ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.symenex.gprinter.R;

import com.symenex.gprinter.model.UnitEntity;

import ui.MainActivity;
import ui.common.FirstRunPrefs;
import com.symenex.gprinter.util.DensityUtils;

public class ScalableImageView extends View {

    /**
     * Static, so all instances share it; init overwrites it with 14sp in pixels, and deltaY
     * subtracts it for type 1.
     */
    private static int textSize = 24;
    /**
     * Selection flag: set on ACTION_DOWN and by setBackgroundResource with a nonzero id; onDraw
     * draws the border and handles only while it is true.
     */
    private boolean hasBackground;
    /**
     * Reused to receive the canvas clip bounds in onDraw, so no Rect is allocated per frame.
     */
    private Rect clipRect;
    /**
     * 对应实体类型
     */
    private UnitEntity entity;
    /**
     * 是否是初始时点
     */
    private boolean initialPosition = true;
    /**
     * Used to draw the bitmap itself; its stroke settings come from strokeColor and strokeWidth.
     */
    private Paint strokePaint;
    private Paint borderPaint;
    private Paint textPaint;

    private Drawable rightIcon;
    // 四个顶点
    private Point leftTop;
    /**
     * Corners set by updateLayoutParams; updateSize always passes 0,0 as left and top.
     */
    private Point rightTop;
    private Point rightBottom;
    private Point leftBottom;
    // 右侧控制点的位置
    private Point rightControl = new Point();
    // 下侧控制点的位置
    private Point bottomControl = new Point();
    /**
     * Intrinsic handle sizes; updateSize adds rightIconWidth and bottomIconHeight to the view size
     * so the handles fit beside the image.
     */
    private int rightIconWidth;
    private int rightIconHeight;

    private Drawable bottomIcon;
    private int bottomIconWidth;
    private int bottomIconHeight;
    /**
     * Full view size including handle room and padding, set by updateLayoutParams and used by
     * layoutImage to center the view.
     */
    private int contentWidth;
    private int contentHeight;

    private int imageDegree = 0;

    /**
     * 控件左边位置
     */
    private int viewLeft;
    /**
     * 控件上边位置
     */
    private int viewTop;

    private AbsoluteLayout layout;

    // 图片坐标
    private int mmWidth;
    /**
     * Together with mmWidth, holds the right and bottom edges in parent coordinates (left plus
     * width), not sizes.
     */
    private int mmHeight;

    /**
     * 中心点
     */
    private PointF center = new PointF();

    /**
     * 图片旋转的角度
     */
    private float degree = 0;

    private boolean showContent = true;

    /**
     * Returns this view's own factor rather than View's transform scale; the setters resize the
     * view and redraw instead of applying a View transform.
     */
    @Override
    public float getScaleX() {
        return scaleFactorX;
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleFactorX = scaleX;
        updateSize();
        invalidate();
    }

    @Override
    public float getScaleY() {
        return scaleFactorY;
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleFactorY = scaleY;
        updateSize();
        invalidate();
    }

    public float getDegree() {
        return degree;
    }

    /**
     * Steps by 90 and wraps, so 270 becomes 0.
     */
    public void rotate() {
        degree += 90;
        degree %= 360;
    }

    public void setDegree(float deg) {
        degree = deg;
    }

    public boolean getIsSetBackgroundresource() {
        return hasBackground;
    }

    public boolean getShowContent() {
        return showContent;
    }

    public void setShowContent(boolean ishowContent) {
        this.showContent = ishowContent;
    }

    /**
     * Fields are stored before init, which builds the paints and loads the handle icons; its
     * updateSize call returns at once because no bitmap is set yet.
     */
    public ScalableImageView(Context context, int mtype, String barcodetext, AbsoluteLayout mLayout) {
        super(context);
        this.type = mtype;
        this.barcodeNumber = barcodetext;
        this.layout = mLayout;
        init();
    }

    /**
     * Delegates with type 0 and an empty barcode text.
     */
    public ScalableImageView(Context context, AbsoluteLayout mLayout) {
        this(context, 0, "", mLayout);
    }

    public int getType() {
        return type;
    }


    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    /**
     * 1,文本  2,图片 3,条形码(code128 ean-8(自动增加0)) 4,二维码
     */
    private int type;
    /**
     * 条形码的种类
     */
    private String barcodeType;
    /**
     * 条形码中的数字
     */
    private String barcodeNumber;

    public void setBarcodeNumber(String str) {
        this.barcodeNumber = str;
    }

    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    public UnitEntity getEntity() {
        return entity;
    }

    public void setEntity(UnitEntity entity) {
        this.entity = entity;
    }

    /**
     * Field initializers such as strokeColor and strokeWidth have already run, so the paints can
     * read them here.
     */
    private void init() {
        setDrawingCacheEnabled(true);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextAlign(Paint.Align.CENTER);

        // 边框的画笔
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2.0F));
        borderPaint.setStyle(Paint.Style.STROKE);

        // 文本的画笔
        textSize = DensityUtils.sp2px(getContext(), 14.0F);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (rightIcon == null) {
            rightIcon = getContext().getResources().getDrawable(R.mipmap.edit_right);
        }
        if (bottomIcon == null) {
            bottomIcon = getContext().getResources().getDrawable(R.mipmap.edit_bottom);
        }

        // 右侧调整宽度的箭头
        rightIconWidth = rightIcon.getIntrinsicWidth();
        rightIconHeight = rightIcon.getIntrinsicHeight();

        // 下侧调整高度的箭头
        bottomIconWidth = bottomIcon.getIntrinsicWidth();
        bottomIconHeight = bottomIcon.getIntrinsicHeight();

        clipRect = new Rect();

        updateSize();
    }

    /**
     * Lets onMeasure seed center from the layout params only once; later moves change center
     * directly.
     */
    private boolean centerPending = true;//需要重新设置位置

    /**
     * With params x=10 and width=100, center.x becomes 60; with no params, center resets to the
     * parent's middle on every measure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup mViewGroup = (ViewGroup) getParent();//父控件
        if (mViewGroup != null) {
            int pw = mViewGroup.getWidth();
            int ph = mViewGroup.getHeight();
            AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();//得到自己的参数
            if (params != null) {
                if (centerPending) {//初始化位置
                    center.set(params.x + params.width / 2, params.y + params.height / 2);
                    centerPending = false;
                }
            } else {//重置位置
                center.set(pw / 2, ph / 2);
            }
        }
    }

    public void setLayout(AbsoluteLayout l) {
        this.layout = l;
    }

    // 设置view的位置
    private void layoutImage() {
        // Places the view around center: with center (200,150) and content 120x80, left is 140,
        // top 110, right 260 and bottom 190.
        int w = contentWidth;
        int h = contentHeight;

        PointF p = center;

        int l = (int) (p.x - w / 2);
        int t = (int) (p.y - h / 2);
        if (viewLeft != l || viewTop != t) {//改变了位置
            viewLeft = l;
            viewTop = t;
        }
        mmWidth = l + w;
        mmHeight = t + h;

        // 更新布局参数
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
        // The first call parks the params at 0,0 and clears the flag; later calls copy the
        // computed top-left.
        if (initialPosition) {
            params.x = 0;
            params.y = 0;
            initialPosition = false;
        } else {
            params.x = l;
            params.y = t;
        }
        // When either group of FirstRunPrefs flags is no longer pending while
        // "first_click_barcode" still is, that flag is marked done and the params are set to
        // 0,120.
        if (!FirstRunPrefs.isPending("first_click_bluetooth") && !FirstRunPrefs.isPending("first_in") && !FirstRunPrefs.isPending("first_con_bluetooth")
                && !FirstRunPrefs.isPending("first_bluetooth_connected") && !FirstRunPrefs.isPending("first_connected_back") && !FirstRunPrefs.isPending("first_setting") && !FirstRunPrefs.isPending("first_setting_printType") &&
                !FirstRunPrefs.isPending("first_setting_receipt_width") && !FirstRunPrefs.isPending("first_setting_back") &&
                !FirstRunPrefs.isPending("first_click_text") && !FirstRunPrefs.isPending("first_text") && !FirstRunPrefs.isPending("first_click_code") && FirstRunPrefs.isPending("first_click_barcode")
                || !FirstRunPrefs.isPending("first_setting_label_width") && !FirstRunPrefs.isPending("first_setting_label_height") && !FirstRunPrefs.isPending("first_setting_label_size")
                && !FirstRunPrefs.isPending("first_setting_label_gap") && !FirstRunPrefs.isPending("first_setting_back")
                && !FirstRunPrefs.isPending("first_click_text") && !FirstRunPrefs.isPending("first_text") && !FirstRunPrefs.isPending("first_click_code")
                && FirstRunPrefs.isPending("first_click_barcode")) {
            FirstRunPrefs.markDone("first_click_barcode");
            params.x = 0;
            params.y = 120;
        }
        // Sets the frame directly rather than waiting for a parent layout pass, then redraws.
        layout(l, t, mmWidth, mmHeight);
        invalidate();
    }

    /**
     * Returns the right edge in parent coordinates, not a width.
     */
    public int getMmWidth() {
        return mmWidth;
    }

    public int getMmHeight() {
        return mmHeight;
    }

    /**
     * ownsBitmap is true only after setImageBitmap; drawable-derived bitmaps may belong to a
     * BitmapDrawable and so are not recycled.
     */
    private Bitmap imageBitmap;
    private boolean ownsBitmap;

    /**
     * A previous bitmap that was set here and differs from bm is recycled, so callers must not
     * draw it after replacing it. setImageDrawable replaces without recycling.
     */
    public void setImageBitmap(Bitmap bm) {
        // Re-setting the same bitmap skips recycling, so it stays drawable.
        if (imageBitmap != null && imageBitmap != bm && ownsBitmap) {
            imageBitmap.recycle();
        }
        ownsBitmap = true;
        imageBitmap = bm;
        updateSize();
    }

    /**
     * Records the degree and then takes the normal setImageBitmap path, including recycling.
     */
    public void setImageBitmapRotated(Bitmap bm, int rotateDegree) {
        imageDegree = rotateDegree;
        setImageBitmap(bm);
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageDrawable(Drawable drawable) {
        // Clearing ownsBitmap keeps a later setImageBitmap from recycling a bitmap taken from the
        // drawable.
        imageBitmap = drawableToBitmap(drawable);
        ownsBitmap = false;
        updateSize();
    }

    /**
     * A BitmapDrawable yields its own bitmap unchanged; any other drawable is painted into a new
     * ARGB_8888 bitmap at its intrinsic size, using 50 for a non-positive side. Null input or an
     * OutOfMemoryError gives null, after which updateSize returns early and onDraw draws nothing.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        try {
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                // 如果返回的宽高不大于0 ,那么设置成50
                bitmap = Bitmap.createBitmap(width > 0 ? width : 50, height > 0 ? height : 50,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            }
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public void setImageResource(int resourceId) {
        Drawable d = getContext().getResources().getDrawable(resourceId);
        setImageDrawable(d);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    /**
     * Rebuilt by updateSize: scale first, then a shift by padding, so the image starts 8 px from
     * the top-left.
     */
    private Matrix drawMatrix = new Matrix();

    /**
     * Draws the bitmap through drawMatrix. When selected, it adds a primary-colored border around
     * the clip bounds and both handles at two thirds of their intrinsic size, nudged by fixed
     * pixel offsets; a 48 px icon gets 32 px bounds. Unselected, a transparent border is drawn.
     * layoutImage runs at the end, re-placing the view every frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap b = imageBitmap;
        if (b == null) return;
        canvas.drawBitmap(b, drawMatrix, strokePaint);
        // getClipBounds returns false when the clip is empty, which falls to the unselected
        // branch.
        if (canvas.getClipBounds(clipRect) && hasBackground) {
            borderPaint.setColor(getResources().getColor(R.color.colorPrimary));
            canvas.drawRect(clipRect, borderPaint);
            // 画右侧和下侧的图标
            rightIcon.setBounds(rightControl.x - (rightIconWidth / 3) - 30,
                    rightControl.y - (rightIconHeight / 3) - 80,
                    rightControl.x + (rightIconWidth / 3) - 30,
                    rightControl.y + (rightIconHeight / 3) - 80);
            rightIcon.draw(canvas);

            bottomIcon.setBounds(bottomControl.x - (bottomIconWidth / 3) + 10,
                    bottomControl.y - (bottomIconWidth / 3) - 30,
                    bottomControl.x + (bottomIconWidth / 3) + 10,
                    bottomControl.y + (bottomIconWidth / 3) - 30);
            bottomIcon.draw(canvas);
        } else {//未选中
            borderPaint.setColor(Color.TRANSPARENT);
            canvas.drawRect(clipRect, borderPaint);//直接绘制透明图像
        }
        layoutImage();
    }

    private int padding = 8;

    /**
     * With a 200x100 bitmap, scales 1.5 and 1.0, 48 px icons and padding 8, w is 300, h is 100 and
     * the view becomes 356x156; the int casts truncate.
     */
    private void updateSize() {
        if (imageBitmap == null) return;
        int w = (int) (imageBitmap.getWidth() * scaleFactorX);
        int h = (int) (imageBitmap.getHeight() * scaleFactorY);
        // Creates the layout params if missing, so the getLayoutParams call below is not null.
        updateLayoutParams(0, 0, w + rightIconWidth + padding, h + bottomIconHeight + padding, degree);

        drawMatrix.setScale(scaleFactorX, scaleFactorY);
        drawMatrix.postTranslate(padding, padding);

        // Writes the size into the params object in place; the layout call in layoutImage applies
        // it.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = w + rightIconWidth + padding;
        params.height = h + bottomIconHeight + padding;
        layoutImage();
    }

    /**
     * 清除选中框
     */
    private void clearSiblingSelection() {
        // Walks every child of the parent, this view included; ScaleTableView children lose their
        // scale button and selection, and other children get setBackgroundResource(0), which for
        // this class clears hasBackground. A parent is required.
        ViewGroup vg = (ViewGroup) getParent();
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = vg.getChildAt(i);
            if (view instanceof ScaleTableView) {
                ((ScaleTableView) view).setShowScaleButton(false);
                ((ScaleTableView) view).resetSelection();
            } else {
                view.setBackgroundResource(0);
            }
        }
    }

    // ******************** 控制部分的事件 ********************** //
    private Point controlMovingPoint = new Point();

    /**
     * Last ACTION_MOVE coordinates, local to this view.
     */
    public float getStartY() {
        return startY;
    }

    private float startX;

    private float startY;

    // 路径对象
    private Path path = new Path();

    /**
     * Holds CONTENT, RIGHT_TOP or RIGHT_DOWN from hitTest; reset to 0 on ACTION_UP.
     */
    private int touchMode = 0;// 选择的模式 1代表内容移动,2代表右侧缩放,3代表下侧缩放,初始值为0
    private boolean enabled = true;
    /**
     * Kept in parent coordinates because the view itself moves during a drag, which would shift
     * local coordinates.
     */
    private PointF touchDownPoint = new PointF();
    private PointF touchPoint = new PointF();
    private int mode = 0;

    public float getStartX() {
        return startX;
    }

    private boolean moved = false;

    private final LongPressTask longPressTask = new LongPressTask();
    /**
     * Created with the constructing thread's looper, so the long-press task runs there.
     */
    private Handler handler = new Handler();

    /**
     * The return value is always true, so this view consumes the whole gesture. Down selects the
     * view and arms the long-press timer; move rescales or drags depending on touchMode; up
     * detects double taps and clicks; anything else cancels.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Outside multi-select, other elements are deselected and the parent may not
                // intercept; in multi-select the parent may intercept and this view is marked
                // selected too.
                if (!MainActivity.multiSelectMode) {
                    clearSiblingSelection();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    setBackgroundResource(R.drawable.view_background);
                }
                hasBackground = true;
                float x = event.getX();
                float y = event.getY();
                touchDownPoint.set(viewLeft + x, viewTop + y);
                startLongPress();
                touchMode = hitTest(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                startX = event.getX();
                startY = event.getY();
                touchPoint.set(startX + viewLeft, startY + viewTop);
                // Content only moves after the 100 ms long-press task has set longPressed, so a
                // quick tap does not shift the element.
                if (longPressTask.longPressed && touchMode == CONTENT) {
                    center.x += touchPoint.x - touchDownPoint.x;
                    center.y += touchPoint.y - touchDownPoint.y;
                    layoutImage();
                }
                // Scale is the horizontal distance from center to the finger over half the bitmap
                // width: width 200 gives r=100, and a finger 150 px right of center gives 1.5.
                // Type 2 keeps the aspect ratio by copying the factor to Y.
                if (touchMode == RIGHT_TOP) {
                    int r = imageBitmap.getWidth() / 2;

                    float dX = deltaX(center, touchPoint);
                    float scale = dX / r;
                    scaleFactorX = roundScale(scale);
                    if (type == 2) {
                        scaleFactorY = scaleFactorX;
                    }
                    updateSize();
                } else if (touchMode == RIGHT_DOWN) {
                    int r = imageBitmap.getHeight() / 2;

                    float dY = deltaY(center, touchPoint);
                    float scale = dY / r;
                    scaleFactorY = roundScale(scale);
                    if (type == 2) {
                        scaleFactorX = scaleFactorY;
                    }
                    updateSize();
                }
                // Re-bases the next move on this point, so drag deltas are incremental.
                touchDownPoint.set(touchPoint);
                break;
            case MotionEvent.ACTION_UP:
                // Two ups within 300 ms call the double-click listener; the second tap still goes
                // on to performClick unless it was a drag.
                clickTime = System.currentTimeMillis();
                if (clickTime - lastClickTime < DOUBLE_TIME) {
                    if (doubleClickListener != null) {
                        doubleClickListener.onClick(this);
                    }
                }
                lastClickTime = clickTime;
                touchMode = 0;
                // After a long press the gesture counts as a drag, so performClick is skipped.
                if (longPressTask.longPressed) {
                    cancelLongPressTask();
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                cancelLongPressTask();
                performClick();
                break;
            // Any other action, such as a cancel, drops the timer and lets the parent intercept
            // again.
            default:
                cancelLongPressTask();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    /**
     * Posts only when nothing is pending, so repeated downs do not stack tasks; the flag resets
     * first so an old press cannot count.
     */
    private void startLongPress() {
        if (!longPressTask.pending) {
            longPressTask.longPressed = false;
            handler.postDelayed(longPressTask, 100);
            longPressTask.pending = true;
        }
    }

    private long lastClickTime;

    private long clickTime;

    private DoubleClickListener doubleClickListener;
    /**
     * 双击间隔
     */
    private static final int DOUBLE_TIME = 300;

    /**
     * Clamps to 0.1 through 4, then rounds to two decimals: 1.234 gives 1.23, 5 gives 4, and -0.3
     * gives 0.1.
     */
    private float roundScale(float scale) {
        if (scale <= 0.1f) {
            scale = 0.1f;
        } else if (scale >= 4f) {
            scale = 4;
        }
        scale = Math.round(scale * 100) / 100f;
        return scale;
    }

    /**
     * Also clears longPressed so the next gesture starts without drag rights.
     */
    private void cancelLongPressTask() {
        if (longPressTask.pending) {
            handler.removeCallbacks(longPressTask);
            longPressTask.pending = false;
        }
        longPressTask.longPressed = false;
    }

    /**
     * 设置缩放倍数
     */
    private float scaleFactorX = 1;
    private float scaleFactorY = 1;

    /**
     * With no params, new ones of size (r-l) by (b-t) at 0,0 are installed. For r=356, b=156 and
     * 48 px icons, rightControl is (332,78) and bottomControl is (154,132); these points feed
     * hitTest and onDraw.
     */
    private void updateLayoutParams(int l, int t, int r, int b, float degree) {
        AbsoluteLayout.LayoutParams lp;
        lp = (AbsoluteLayout.LayoutParams) getLayoutParams();
        if (lp == null) {
            setLayoutParams(new AbsoluteLayout.LayoutParams(r - l, b - t, 0, 0));
            lp = (AbsoluteLayout.LayoutParams) getLayoutParams();
        }

        // 初始化四个顶点, 顺时针

        Point leftTop = new Point(l, t);

        Point rightTop = new Point(r, t);

        Point rightBottom = new Point(r, b);

        Point leftBottom = new Point(l, b);

        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;

        contentWidth = rightBottom.x - leftTop.x;
        contentHeight = rightBottom.y - leftTop.y;

        // 计算右侧控制点
        rightControl = new Point(rightTop.x - rightIconWidth / 2, (rightBottom.y - rightTop.y) / 2);
        // 计算下侧控制点
        bottomControl = new Point((rightBottom.x - rightIconWidth) / 2, rightBottom.y - bottomIconHeight / 2);

    }

    /**
     * Values of touchMode as returned by hitTest.
     */
    private static final int CONTENT = 1;
    private static final int RIGHT_TOP = 2;
    private static final int RIGHT_DOWN = 3;

    /**
     * 测试点击到哪个部位
     *
     * @return 1代表内容移动, 2代表右侧缩放, 3代表下侧缩放
     */
    private int hitTest(float mx, float my) {

        // The right handle is tested first, so a point near both counts as a right drag; the hit
        // radius is half the smaller icon side plus 10, so 34 for a 48 px icon.
        PointF p = new PointF(mx, my);

        PointF centerPF = new PointF(rightControl);

        // 点击点和控制点的距离
        float rightDistance = distance(p, centerPF);
        centerPF = new PointF(bottomControl);
        float bottomDistance = distance(p, centerPF);

        if (rightDistance < Math.min(rightIconWidth / 2, rightIconHeight / 2) + 10) {
            return RIGHT_TOP;
        }

        if (bottomDistance < Math.min(bottomIconWidth / 2, bottomIconHeight / 2) + 10) {
            return RIGHT_DOWN;
        }

        return CONTENT;
    }

    /**
     * 获取两点的距离
     */
    private float distance(PointF pfCenter, PointF pfMove) {
        float disX = pfMove.x - pfCenter.x;
        float disY = pfMove.y - pfCenter.y;
        float distance = (float) Math.sqrt((disX * disX) + (disY * disY));
        return distance;
    }

    /**
     * 获取x偏移量
     */
    private float deltaX(PointF pfCenter, PointF pfMove) {
        return (pfMove.x - pfCenter.x);
    }

    /**
     * 获取y偏移量
     */
    private float deltaY(PointF pfCenter, PointF pfMove) {
        // Text elements (type 1) subtract textSize from the vertical offset before scaling.
        if (type != 1) {
            return (pfMove.y - pfCenter.y);
        } else {
            return (pfMove.y - pfCenter.y - textSize);
        }
    }

    /**
     * The id never reaches View, so no drawable background is applied; a nonzero id only marks the
     * view selected.
     */
    @Override
    public void setBackgroundResource(int resid) {
        if (resid != 0) {
            hasBackground = true;
        } else {
            hasBackground = false;
        }
        invalidate();
    }

    /**
     * pending tracks whether the task is posted; run only sets longPressed, which onTouchEvent
     * reads during moves.
     */
    private static class LongPressTask implements Runnable {
        boolean longPressed = false;
        boolean pending = false;

        @Override
        public void run() {
            longPressed = true;
        }
    }

    private int strokeColor = Color.WHITE;

    private int strokeWidth = 2;

    /**
     * Each factor grows by 20% and passes through roundScale: 1.0 becomes 1.2, and 4 stays 4.
     */
    public void zoomIn() {
        scaleFactorX = roundScale(getScaleX() * 1.2F);
        scaleFactorY = roundScale(getScaleY() * 1.2F);
        updateSize();
    }

    /**
     * Each factor shrinks by 20% within the same limits: 1.0 becomes 0.8, and 0.1 stays 0.1.
     */
    public void zoomOut() {
        scaleFactorX = roundScale(getScaleX() * 0.8F);
        scaleFactorY = roundScale(getScaleY() * 0.8F);
        updateSize();
    }

    /**
     * Called from ACTION_UP when two ups fall within DOUBLE_TIME.
     */
    public void setDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public interface DoubleClickListener {
        void onClick(View view);
    }

}
