/*
 * A RelativeLayout that always measures itself as a square whose side is the width offered by its
 * parent, ignoring the height spec.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public  SquareLayout(Context context) {
        super(context);
    }
    @Override protected void onMeasure(int widthMeasureSpec, int
            heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec size for AT_MOST and EXACTLY and 0
        // for UNSPECIFIED, so an unbounded width yields a 0 by 0 square.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // 高度与宽度一致，保持正方形
        widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(childWidthSize,
                        MeasureSpec.EXACTLY);
        heightMeasureSpec =widthMeasureSpec;
        // The same EXACTLY spec goes to both axes, so children are laid out in a square; for
        // example, width AT_MOST 300 with height EXACTLY 500 gives 300 by 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
