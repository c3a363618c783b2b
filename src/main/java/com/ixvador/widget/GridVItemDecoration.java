/*
 * Grid spacing for a vertical RecyclerView, given in pixels. Columns split the horizontal gap
 * evenly with no outer margin, and every row but the first gets a top gap.
 */
package com.ixvador.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向网格间距（像素）：列间 horizontal（两侧不留边），行间 vertical（首行上方不留）。
 */
public class GridVItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontal;
    private final int vertical;

    public GridVItemDecoration(int spanCount, int horizontal, int vertical) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Views with no adapter position get no offsets.
        if (pos < 0) return;
        int column = pos % spanCount;
        // Split as in an even grid; e.g. 2 columns and 16 px give column 0 a 0 left and 8 right,
        // and column 1 an 8 left and 0 right.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        // The first spanCount positions form the top row, so with 2 columns positions 0 and 1 get
        // 0 and position 2 gets vertical.
        outRect.top = pos < spanCount ? 0 : vertical;
    }
}
