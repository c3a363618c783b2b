/*
 * RecyclerView grid spacing given in dp and converted to pixels once. Each item gets left and
 * right offsets from its column so that the outer edges stay flush. Every item also gets a bottom
 * gap.
 */
package com.ixvador.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：列与列之间 horizontalSpace dp（两侧不留边），每行下方 verticalSpace dp。
 */
public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontal;
    private final int vertical;

    public GridSpacesItemDecoration(int spanCount, int horizontalSpace, int verticalSpace, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        this.spanCount = spanCount;
        // dp to px rounded to nearest, e.g. 5dp at density 2.75 is 13.75 + 0.5, giving 14.
        this.horizontal = (int) (horizontalSpace * density + 0.5f);
        this.vertical = (int) (verticalSpace * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, get no offsets.
        if (pos < 0) return;
        // Assumes every item takes one span, so the column is the position modulo the span count.
        int column = pos % spanCount;
        // Each column gives up the same share of the gaps, so all cells keep one width.
        outRect.left = column * horizontal / spanCount;
        // With 3 columns and 30 px: column 0 is 0 and 20, column 1 is 10 and 10, column 2 is 20
        // and 0. Each cell loses 20, and each gap adds up to 30.
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        outRect.bottom = vertical;
    }
}
