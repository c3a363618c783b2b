/*
 * Sets spacing around RecyclerView items by adapter position: every item gets space below, none
 * above, and a right gap of space. Position 0 also gets a left gap, except when columnCount is 1.
 */
package com.ixvador.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * description：在代码里 通过 addItemDecoration(mItemDecoration) 来区别适配器之间的
 */

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = GridSpaceItemDecoration.class.getName();
    private int space;
    private int columnCount;

    public GridSpaceItemDecoration(int space, int columnCount) {
        this.space = space;
        this.columnCount = columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Can be RecyclerView.NO_POSITION (-1) for a view being removed; that falls into the else
        // branch.
        int pos = parent.getChildAdapterPosition(view);
        outRect.bottom = space;
        outRect.top = 0;

        // 与RecyclerView边界间的间距
        if (pos == 0) {
            outRect.left = space;
            outRect.right = space;

        } else {
            outRect.right = space;
            outRect.left = 0;
        }
        // Matches the else branch for any position other than 0; with columnCount 1 it overrides
        // position 0 and removes its left gap.
        if (pos == columnCount -1){
            outRect.right = space;
            outRect.left = 0;
        }
    }

}
