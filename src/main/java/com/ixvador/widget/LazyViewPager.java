/*
 * ViewPager whose one-argument setCurrentItem always jumps without animation. Inflated from XML,
 * it also keeps one page on each side of the current page.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 分类页用的 ViewPager：只保留相邻一页，切页不带滑动动画。
 */
public class LazyViewPager extends ViewPager {

    /**
     * Adds nothing to ViewPager's listener and serves only as a type name.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set only in this constructor, so code-created instances keep ViewPager's default.
        setOffscreenPageLimit(1);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form is changed; setCurrentItem(item, true) still animates.
        super.setCurrentItem(item, false);
    }
}
