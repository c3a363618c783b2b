/*
 * Draws a horizontal row of page dots in which the selected dot is stretched into a rounded bar of
 * a different colour. Sizes and colours are read from styled attributes once, at construction.
 * setPageCount then builds one plain view per page, and setCurrentPosition restyles the old and
 * new selection by changing their widths and backgrounds. setPageCount must be called first,
 * because it fixes the range that setCurrentPosition accepts and clears any selection.
 */
package com.ixvador.module_main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvador.R;

public class ShapeIndicator extends LinearLayout {
    private int currentPosition = -1;
    private int pageCount = 0;

    private int dotSize;
    private int dotHeight;
    private int dotSpacing;
    private int dotColor;
    private int selectedColor;
    private int rectWidth;

    public ShapeIndicator(Context context) {
        this(context, null);
    }

    public ShapeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Each value is read by index into the ShapeIndicator styleable, with a default in dp
        // converted to pixels. They are read only here, so every dot built later uses these sizes
        // and colours.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ShapeIndicator);

        dotColor = array.getColor(
                0,
                Color.parseColor("#ff8a8b92"));

        selectedColor = array.getColor(
                5,
                Color.parseColor("#ffe5e5e5"));

        dotSize = array.getDimensionPixelSize(
                2,
                dp2px(4));

        dotHeight = array.getDimensionPixelSize(
                1,
                dp2px(4));

        rectWidth = array.getDimensionPixelSize(
                4,
                dp2px(8));

        dotSpacing = array.getDimensionPixelSize(
                3,
                dp2px(4));


        array.recycle();
    }

    private GradientDrawable createDotDrawable(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();

        if (selected) {
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(selectedColor);
            // 设置圆角以实现类似OVAL的效果
            drawable.setCornerRadius(dotHeight / 2f);
        } else {
            // An unselected dot is an oval that fills its dotSize by dotHeight box, so the equal
            // defaults give a circle.
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(dotColor);
        }

        return drawable;
    }

    public void setCurrentPosition(int position) {
        // Out-of-range positions and the current position are ignored, so every call made before
        // setPageCount does nothing.
        if (position < 0 || position >= pageCount || position == currentPosition)
            return;

        // The old dot returns to dotSize width and the plain drawable before the new one is
        // widened. The first selection after setPageCount skips this step because currentPosition
        // is -1.
        if (currentPosition >= 0 && currentPosition < getChildCount()) {
            View oldView = getChildAt(currentPosition);
            if (oldView != null) {
                LayoutParams params = (LayoutParams) oldView.getLayoutParams();
                params.width = dotSize;
                oldView.setLayoutParams(params);
                oldView.setBackground(createDotDrawable(false));
            }
        }

        currentPosition = position;

        if (currentPosition < getChildCount()) {
            View newView = getChildAt(currentPosition);
            if (newView != null) {
                LayoutParams params = (LayoutParams) newView.getLayoutParams();
                params.width = rectWidth;
                newView.setLayoutParams(params);
                newView.setBackground(createDotDrawable(true));
            }
        }
    }

    public void setPageCount(int count) {
        // A negative count is ignored, and zero removes every dot.
        if (count < 0) return;
        pageCount = count;
        removeAllViews();
        // Rebuilding clears the selection, so no dot is highlighted until setCurrentPosition is
        // called again.
        currentPosition = -1;
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dotSize, dotHeight);
            // Only the gaps between dots get a margin. With the defaults, three dots span
            // 4+4+4+4+4 = 20dp, and 24dp once one is selected.
            if (i > 0) {
                params.leftMargin = dotSpacing;
            }
            dot.setLayoutParams(params);
            dot.setBackground(createDotDrawable(false));
            addView(dot);
        }
    }

    private int dp2px(float dp) {
        // The result is truncated, so 4dp gives 11 pixels at a density of 2.75 and 6 pixels at
        // 1.5.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }
}
