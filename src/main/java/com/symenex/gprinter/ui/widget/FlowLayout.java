/*
 * Lays out children left to right and wraps them onto a new row when the next child, margins
 * included, would go past the width inside the padding. onMeasure walks the visible children to
 * find the widest row and the sum of the row heights. Each row is as tall as its tallest child
 * with margins, and these totals are used unless a dimension is EXACTLY. onLayout repeats the same
 * wrapping rule against the final width and groups children into rows, keeping the rows in
 * mAllViews and their heights in mLineHeight, then places the rows top to bottom. Children must
 * carry MarginLayoutParams, which the layout-params overrides supply.
 */
package com.symenex.gprinter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {

    /**
     * Rows of visible children and the height of each row, rebuilt on every layout pass; the two
     * lists share indexes.
     */
    private List<List<View>> mAllViews = new ArrayList<>();
    private List<Integer> mLineHeight = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param widthMeasureSpec 在moudle为wrap_content的情况下，为（父view给予的可用大小，at_most。若为精确数字，如8.0英寸，则为：（800，exactly））
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content this width is the parent's AT_MOST limit, so rows wrap against it even
        // when the final width ends up smaller.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int modewidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeheight = MeasureSpec.getMode(heightMeasureSpec);
        int childs = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        int tempWidth = 0;
        int tempHeight = 0;
        for (int i = 0; i < childs; i++) {
            View childview = getChildAt(i);
            if (childview.getVisibility() == View.GONE) {
                // A GONE last child must still close the open row, or that row's width and height
                // would be left out of the totals.
                if (i == childs - 1) {
                    tempWidth = Math.max(lineWidth, tempWidth);
                    tempHeight += lineHeight;
                }
                continue;
            }
            // measureChild ignores margins, so they are added by hand below.
            measureChild(childview, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) childview.getLayoutParams();
            int childw = childview.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childh = childview.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example: with 100 px inside the padding and three children 40 px wide, the first two
            // fill 80 and the third would make 120, so it starts a second row. That gives
            // tempWidth 80 and a tempHeight equal to the two row heights added together.
            if (lineWidth + childw > width - getPaddingLeft() - getPaddingRight()) {
                tempWidth = Math.max(tempWidth, lineWidth);
                tempHeight += lineHeight;
                //重置单行宽度和单行中高度最大的view的高度，为换行的view赋值
                lineWidth = childw;
                lineHeight = childh;
            } else {
                //设置为同行中高度最大的view的高度
                lineWidth += childw;
                lineHeight = Math.max(lineHeight, childh);
            }
            // 最后一行

            if (i == childs - 1) {
                tempWidth = Math.max(lineWidth, tempWidth);
                tempHeight += lineHeight;
            }
        }
        // Padding is added only when the size comes from the content; an EXACTLY spec is taken
        // unchanged.
        width = (modewidth == MeasureSpec.EXACTLY ? width : tempWidth + getPaddingLeft() + getPaddingRight());
        height = (modeheight == MeasureSpec.EXACTLY ? height : tempHeight + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mAllViews.clear();
        mLineHeight.clear();
        int currentViewW = 0;
        int currentViewH = 0;
        // Wrapping here uses the final width from getWidth, not the measure spec.
        int width = getWidth();
        int lineHeight = 0;
        int lineWidth = 0;
        List<View> lineView = new ArrayList<>();
        int childs = getChildCount();
        for (int i = 0; i < childs; i++) {
            View childview = getChildAt(i);
            if (childview.getVisibility() == View.GONE)
                continue;
            MarginLayoutParams lp = (MarginLayoutParams) childview.getLayoutParams();
            currentViewW = childview.getMeasuredWidth();
            currentViewH = childview.getMeasuredHeight();

            // When the first visible child is already too wide, this stores an empty row of height
            // 0, which shifts nothing.
            if (lineWidth + currentViewW + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                mLineHeight.add(lineHeight);
                mAllViews.add(lineView);
                lineView = new ArrayList<>();
                // 重置单行宽度和单行中高度最大的view的高度，为换行的view赋值
                lineWidth = 0;
                lineHeight = currentViewH + lp.topMargin + lp.bottomMargin;

            }

            lineWidth += currentViewW + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, currentViewH + lp.topMargin + lp.bottomMargin);
            lineView.add(childview);
        }

        // 处理最后一行
        mLineHeight.add(lineHeight);
        // The open row is always added, so a layout with no visible children yields one empty row
        // of height 0.
        mAllViews.add(lineView);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        // 得到总行数
        int lines = mAllViews.size();
        // 逐行布局
        for (int i = 0; i < lines; i++) {
            // 当前行所有要布局的view
            lineView = mAllViews.get(i);
            // 当前行view的最大高度
            lineHeight = mLineHeight.get(i);
            for (int j = 0; j < lineView.size(); j++) {
                View childview = lineView.get(j);
                if (childview.getVisibility() == View.GONE)
                    continue;
                MarginLayoutParams lp = (MarginLayoutParams) childview.getLayoutParams();
                // Each child sits at the top of its row plus its top margin; shorter children are
                // not centred vertically.
                int childleft = left + lp.leftMargin;
                int childtop = top + lp.topMargin;
                childview.layout(childleft, childtop, childleft + childview.getMeasuredWidth(), childtop + childview.getMeasuredHeight());
                left += childview.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            // Rows stack by their stored height, which already includes margins.
            top += lineHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, which the casts in onMeasure and
        // onLayout need.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
