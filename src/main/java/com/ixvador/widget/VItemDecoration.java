/*
 * Adds vertical spacing around RecyclerView rows: the constructor converts dp to pixels once, and
 * each row gets top above position 0, bottom below the last position, and space below every other
 * row.
 */
package com.ixvador.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表间距（dp）：第一项上方 top，相邻两项之间 space，最后一项下方 bottom。
 */
public class VItemDecoration extends RecyclerView.ItemDecoration {
    private final int top;
    private final int space;
    private final int bottom;

    public VItemDecoration(Context context, int topDp, int spaceDp, int bottomDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        top = (int) (topDp * density + 0.5f);
        space = (int) (spaceDp * density + 0.5f);
        bottom = (int) (bottomDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, returns here without
        // touching outRect.
        if (pos < 0) return;
        outRect.top = pos == 0 ? top : 0;
        // With a single item, position 0 is also the last, so that row gets both top and bottom.
        outRect.bottom = pos == state.getItemCount() - 1 ? bottom : space;
    }
}
