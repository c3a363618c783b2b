/*
 * Spacing for a StaggeredGridLayoutManager list, with sizes in dp converted to pixels once.
 * Positions in the skip list and full-span items get no offsets. Other items are treated as in a
 * left or right column: the left one gets the edge margin on the left and half the gap on the
 * right, and the right one is mirrored. Every such item also gets a bottom gap.
 */
package com.ixvador.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流间距（dp）：列间 horizontal，行间 vertical，左右两边 edge；
 * skipPositions 中的位置（如头部、底部）整行显示，不加间距。
 */
public class StaggeredDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final int edge;
    private final int[] skipPositions;

    public StaggeredDecoration(Context context, int horizontalDp, int verticalDp, int edgeDp) {
        this(context, horizontalDp, verticalDp, edgeDp, new int[0]);
    }

    public StaggeredDecoration(Context context, int horizontalDp, int verticalDp, int edgeDp, int[] skipPositions) {
        float density = context.getResources().getDisplayMetrics().density;
        // dp to px rounded to nearest, e.g. 5dp at density 3 is 15 px.
        horizontal = (int) (horizontalDp * density + 0.5f);
        vertical = (int) (verticalDp * density + 0.5f);
        edge = (int) (edgeDp * density + 0.5f);
        // A null array is stored as empty, so the skip loop can run without a null check.
        this.skipPositions = skipPositions == null ? new int[0] : skipPositions;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Exact matches only; each listed position gets no offsets at all.
        for (int skip : skipPositions) {
            if (pos == skip) return;
        }
        // Views not managed by a StaggeredGridLayoutManager get no offsets.
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) return;
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Full-span items, such as headers, span the full width and get no spacing.
        if (lp.isFullSpan()) return;
        int column = lp.getSpanIndex();
        outRect.left = column == 0 ? edge : horizontal / 2;
        // Span index 0 counts as the left column and every other index as the right one, so this
        // fits two columns. Example: horizontal 20 px and edge 12 px give the left item 12 and 10
        // and the right item 10 and 12, a 20 px gap.
        outRect.right = column == 0 ? horizontal / 2 : edge;
        outRect.bottom = vertical;
    }
}
