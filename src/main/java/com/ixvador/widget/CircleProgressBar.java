/*
 * Adds no behavior of its own: both constructors pass their arguments straight to
 * CircleProgressBar_Pro, so any drawing or state comes from there.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形传输进度按钮：按 setStatue 的状态画对应图标，下载中画进度环（见 CircleProgressBar_Pro）。
 */
public class CircleProgressBar extends CircleProgressBar_Pro {

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
