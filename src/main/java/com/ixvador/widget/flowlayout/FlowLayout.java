/*
 * Lays out children from left to right and starts a new line when the next child would run past
 * the right padding edge. It can stop after LIMIT_LINES lines. onMeasure and onLayout apply the
 * same wrapping rule to child widths including margins, so the measured height matches the lines
 * actually placed. GONE children take no space. Children must carry MarginLayoutParams, and the
 * layout-params overrides make sure they do.
 */
package com.ixvador.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 View 从左到右排列，放不下就换行；限制模式下最多显示 LIMIT_LINES 行。
 */
public class FlowLayout extends ViewGroup {
    private static final int LIMIT_LINES = 2;
    /**
     * This starts false, so every line is shown until setLimit(true) is called.
     */
    private boolean limit;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** true shows only the first LIMIT_LINES lines. */
    public void setLimit(boolean limit) {
        this.limit = limit;
        // requestLayout makes the new limit take effect on the next measure and layout pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit, so all children go on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps a child wider than maxWidth from wrapping before an
            // empty line, so it starts a line of its own. For example, with maxWidth 300 and five
            // children 120 wide, two fit (240). The third would reach 360 and wraps. With the
            // limit on, the fifth would open a third line, so the loop stops and only two lines
            // count toward the height.
            if (lineWidth > 0 && lineWidth + cw > maxWidth) {
                if (limit && lines >= LIMIT_LINES) break;
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                lines++;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the parent's width. Otherwise the content width is used, capped at
        // widthSize, and a widthSize of 0 (as an UNSPECIFIED spec may carry) means no cap.
        // resolveSize fits the height to the parent's height spec.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(width, widthSize == 0 ? width : widthSize),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the same right edge that onMeasure's maxWidth gives, expressed in this view's
        // own coordinates, with x starting at the left padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 1;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The test x > getPaddingLeft() mirrors lineWidth > 0 in onMeasure. Once hideRest is
            // set, this check is skipped for every later child.
            if (!hideRest && x > getPaddingLeft() && x + cw > maxRight) {
                if (limit && lines >= LIMIT_LINES) {
                    hideRest = true;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                    lines++;
                }
            }
            if (hideRest) {
                // Zero-size bounds at the corner hide children past the last allowed line without
                // changing their visibility, so turning the limit off shows them again.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // This reads the margins from the XML attributes, so margins declared in XML count in
        // measure and layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When this returns false, ViewGroup converts the params through generateLayoutParams(p)
        // as a child is added. That keeps the MarginLayoutParams casts in onMeasure and onLayout
        // valid.
        return p instanceof MarginLayoutParams;
    }
}
