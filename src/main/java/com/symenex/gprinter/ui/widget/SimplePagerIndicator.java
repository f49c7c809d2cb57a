/*
 * Draws one row of circular page dots for a ViewPager2, filling the selected page's dot with the
 * primary colour and the rest with light grey. setup reads the page count and current page once
 * and then follows page selections through a callback that redraws. onMeasure sizes the view
 * exactly to the dots, and onDraw places them from the same dot size and spacing.
 */
package com.symenex.gprinter.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.symenex.gprinter.R;

import androidx.viewpager.widget.ViewPager;

public class SimplePagerIndicator extends View {

    /**
     * Stays 0 until setup finds an adapter, so nothing is drawn and the measured width is 0.
     */
    private int pageCount = 0;
    private int selectedIndex = 0;

    private Paint selectedPaint;
    private Paint unselectedPaint;
    /**
     * Diameter in pixels, 8dp from the constructor; the spacing between dots is the same value.
     */
    private int dotSize;
    private int dotSpacing;


    public SimplePagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setup(ViewPager globalIndicators) {
        throw null;
    }

    public void setup(ViewPager2 mainViewPager) {
        final RecyclerView.Adapter<?> adapter = mainViewPager.getAdapter();
        // With no adapter, no callback is registered and the count stays at its old value.
        if (adapter == null) {
            Log.e(this.getClass().getSimpleName(), "viewPager adapter is null");
            return;
        }
        // The count is read once; later adapter changes do not update it.
        this.pageCount = adapter.getItemCount();
        this.selectedIndex = mainViewPager.getCurrentItem();
        mainViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each selection stores the new position and redraws.
                selectedIndex = position;
                invalidate();
            }
        });
    }

    public SimplePagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // At a density scale of 2 this is 16px.
        dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        dotSpacing = dotSize;

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float posY = getHeight() / 2f;

        for (int i = 0; i < pageCount; i++) {
            // Dot centres are dotSize + dotSpacing apart: with 16px dots they fall at 8, 40 and
            // 72.
            final float posX = (i * dotSize) + (dotSize / 2f) + (dotSpacing * i);

            // The radius is half the view height, which onMeasure sets to dotSize, so each dot
            // fills its slot.
            canvas.drawCircle(posX, posY, posY, selectedIndex == i ? selectedPaint : unselectedPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 16px dots and 3 pages give 48 + 32 = 80px.
        final int w = dotSize * pageCount + dotSpacing * Math.max(0, pageCount - 1);
        final int h = dotSize;
        // EXACTLY specs discard the parent's constraints, so the view always takes the dot row's
        // size.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
