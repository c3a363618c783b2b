/*
 * Computes item gaps for a multi-span RecyclerView, converting the dp arguments to pixels once in
 * the constructor. getItemOffsets chooses left and right gaps by adapter position: the first
 * spanCount items get edgeLeft, the last spanCount items get edgeRight, and the rest get
 * horizontalSpace on the right. It chooses top and bottom gaps from the position modulo spanCount.
 */
package com.ixvador.module_vip.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

public class PrerSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;//列数
    private final int verticalSpace;//垂直方向的间距
    private final int horizontalSpace;//水平方向的间距
    private final int edgeLeft, edgeRight;//边缘item左间距，右间距

    public PrerSpaceItemDecoration(Context context, int spanCount, int verticalSpace, int horizontalSpace, int edgeLeft, int edgeRight) {
        this.spanCount = spanCount;
        this.verticalSpace = DensityUtils.dp2px(context, verticalSpace);
        this.horizontalSpace = DensityUtils.dp2px(context, horizontalSpace);
        this.edgeLeft = DensityUtils.dp2px(context, edgeLeft);
        this.edgeRight = DensityUtils.dp2px(context, edgeRight);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Example with spanCount 2 and 6 items: positions 0–1 take the first branch, positions 4–5
        // are greater than 6-1-2=3 and get edgeRight, and positions 2–3 get only horizontalSpace
        // on the right.
        final int itemPosition = parent.getChildAdapterPosition(view);
        int column = itemPosition % spanCount;
        if (itemPosition < spanCount) {
            //小于spanCount，即第一行
            outRect.left = edgeLeft;
            outRect.right = horizontalSpace;
        } else {
            if (parent.getAdapter() != null && itemPosition > parent.getAdapter().getItemCount() - 1 - spanCount) {
                outRect.left = 0;
                outRect.right = edgeRight;
            } else {
                outRect.left = 0;
                outRect.right = horizontalSpace;
            }
        }

        // The vertical gap is split in halves, so the integer division drops a pixel when
        // verticalSpace is odd (5 px gives 2 and 2).
        if (column == 0) {
            //第一列
            outRect.top = 0;
            outRect.bottom = verticalSpace / 2;
        } else {
            outRect.top = verticalSpace / 2;
            outRect.bottom = 0;
        }
    }
}
