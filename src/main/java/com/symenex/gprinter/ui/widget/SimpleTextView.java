/*
 * Draws one string in white at 16 sp, sized to fit "00:00:00" rather than the current text. The
 * static setAdapter replaces the text and redraws it without measuring again.
 */
package com.symenex.gprinter.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 绘制单行文本的简单视图，尺寸按 "00:00:00" 的宽度计算。
 */
public class SimpleTextView extends View {

    private static final String TIME = "00:00:00";

    private String text = TIME;
    private Paint paint;

    public SimpleTextView(Context context) {
        this(context, null);
    }

    public SimpleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Multiplying by scaledDensity makes 16 a size in sp that follows the user's font scale.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The measure specs are ignored: the width is that of TIME and the height spans the font's
        // top to bottom, whatever the parent asks.
        setMeasuredDimension((int) paint.measureText(TIME), (int) (fontMetrics.bottom - fontMetrics.top));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The baseline is placed one font bottom above the view's bottom edge, so descenders fit
        // inside the measured height.
        if (text != null) {
            //基线
            canvas.drawText(text, 0, getMeasuredHeight() - paint.getFontMetrics().bottom, paint);
        }
    }

    public static void setAdapter(final SimpleTextView view, final String s) {
        view.text = s;
        // invalidate only redraws; the size stays the one set by TIME.
        view.invalidate();
    }

}
