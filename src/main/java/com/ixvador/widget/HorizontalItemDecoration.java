/*
 * Pixel spacing for a horizontal list: a start inset before the first item, a gap after each item
 * and an end inset after the last.
 */
package com.ixvador.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表间距（像素）：第一项左侧 start，相邻两项之间 space，最后一项右侧 end。
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int start;
    private final int space;
    private final int end;

    public HorizontalItemDecoration(int start, int space, int end) {
        this.start = start;
        this.space = space;
        this.end = end;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos < 0) return;
        // Uses the adapter item count, so the last item is found even when other items are off
        // screen.
        int count = state.getItemCount();
        outRect.left = pos == 0 ? start : 0;
        // A single item (count 1) gets start on the left and end on the right.
        outRect.right = pos == count - 1 ? end : space;
    }
}
