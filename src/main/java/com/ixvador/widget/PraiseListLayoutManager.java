/*
 * RecyclerView layout manager that places up to maxCount items in one row from the left padding.
 * Each item starts two thirds of the way across the one before it, so later items overlap earlier
 * ones. Every layout pass scraps and re-adds all views, and the manager defines no scrolling.
 */
package com.ixvador.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 点赞头像排布：最多 maxCount 个头像从左到右叠放，后一个压住前一个的三分之一。
 */
public class PraiseListLayoutManager extends RecyclerView.LayoutManager {
    private final int maxCount;
    /**
     * Only stored and returned; layout does not read it.
     */
    private int type;

    public PraiseListLayoutManager(Context context, int maxCount) {
        this.maxCount = maxCount;
    }

    /** The caller's layout type tag. */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping all attached views lets this pass reuse them through the recycler.
        detachAndScrapAttachedViews(recycler);
        // Items past maxCount are never laid out; e.g. 8 items with maxCount 5 show positions 0 to
        // 4.
        int count = Math.min(getItemCount(), maxCount);
        int x = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            // Every item sits at the top padding with its decorated measured size.
            layoutDecorated(view, x, getPaddingTop(), x + width, getPaddingTop() + getDecoratedMeasuredHeight(view));
            // Integer step of two thirds of the width; e.g. 90 px items advance 60, overlapping by
            // 30. Views added later are drawn over earlier ones.
            x += width * 2 / 3;
        }
    }
}
