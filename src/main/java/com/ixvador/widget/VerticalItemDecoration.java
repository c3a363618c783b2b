/*
 * Adds vertical spacing to RecyclerView rows: space below each row but the last, and edge above
 * the first and below the last, given either in pixels or in dp converted once.
 */
package com.ixvador.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表间距：相邻两项之间 space，第一项上方与最后一项下方 edge（像素；带 Context 的构造取 dp）。
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;

    /**
     * Values are raw pixels and are used as given.
     */
    public VerticalItemDecoration(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    public VerticalItemDecoration(Context context, int spaceDp, int edgeDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel, e.g. 12 dp at density 1.5 gives 18.0 + 0.5, which
        // truncates to 18.
        this.space = (int) (spaceDp * density + 0.5f);
        this.edge = (int) (edgeDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // A view with no adapter position returns here without touching outRect.
        if (pos < 0) return;
        int count = state.getItemCount();
        outRect.top = pos == 0 ? edge : 0;
        // With one item, that row gets edge both above and below.
        outRect.bottom = pos == count - 1 ? edge : space;
    }
}
