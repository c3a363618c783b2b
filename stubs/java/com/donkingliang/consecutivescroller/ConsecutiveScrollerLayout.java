// Stand-in for ConsecutiveScroller (io.github.donkingliang:consecutivescroller): ConsecutiveScrollerLayout, which stacks its
// children vertically one after another (the stand-in does not chain their scrolling).
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {
    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
