/*
 * A small view that draws one line of white anti-aliased text at 16sp. It always sizes itself to
 * the string "00:00:00", whatever text it holds. setAdapter swaps the text and schedules a redraw.
 */
package com.symenex.setting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 实现对文字的渲染
*/
public class SimpleTextView extends View {

    private static final String TIME = "00:00:00";

    private String text = TIME;
    private Paint paint;

    /**
     * Setting the field alone would not repaint, so invalidate() queues onDraw. It does not
     * request a new layout, so the measured size stays the same.
     */
    public static void setAdapter(SimpleTextView textView, String text) {
        textView.text = text;
        textView.invalidate();
    }

    public SimpleTextView(Context context) {
        this(context, null);
    }

    public SimpleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0 /*defStyleAttr*/);
    }

    public SimpleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 抗锯齿
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // scaledDensity 具有字体屏幕密度标度的显示的逻辑密度
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Both measure specs are ignored. Width and height come only from the fixed time string,
        // so a longer text runs past the right edge.
        int width = (int) paint.measureText(TIME);
        int height = (int) (fontMetrics.bottom - fontMetrics.top);
        // 尺寸固定为 "00:00:00" 的文字宽高
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(text != null) {
            // The baseline is height minus bottom, which equals -top, so the tallest glyph sits at
            // the top edge. For example, top -20 and bottom 5 give a height of 25 and a baseline
            // at 20.
            canvas.drawText(text, 0, (getMeasuredHeight() - paint.getFontMetrics().bottom), paint);
        }
    }
}
