/*
 * GridLayoutManager that catches IndexOutOfBoundsException thrown during child layout and logs it
 * instead of crashing. It also turns off predictive item animations.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager：数据刷新与布局错位时（Inconsistency detected）吞掉越界异常，不让列表崩溃。
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // On that exception the stack trace is printed and the layout pass ends without
            // rethrowing.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With predictive item animations off, RecyclerView skips the pre-layout pass it runs to
        // compute them.
        return false;
    }
}
