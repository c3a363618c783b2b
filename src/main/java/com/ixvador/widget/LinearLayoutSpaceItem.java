/*
 * Adds horizontal gaps between RecyclerView items by adapter position, with no vertical spacing.
 * Every item gets rightSpace on its right; only position 0 also gets leftSpace on its left, and it
 * loses that gap when columnCount is 1.
 */
package com.ixvador.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *rv 里面的 item 相隔空余。
 */

public class LinearLayoutSpaceItem extends RecyclerView.ItemDecoration {

    private static final String TAG = LinearLayoutSpaceItem.class.getName();
    private int leftSpace;
    private int rightSpace;
    private int columnCount;

    public LinearLayoutSpaceItem(int leftSpace, int rightSpace, int columnCount) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.columnCount = columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int pos = parent.getChildAdapterPosition(view);
        outRect.bottom = 0;
        outRect.top = 0;

        // Only the first item gets a leading gap, so items after it are separated by the right gap
        // alone.
        if (pos == 0) {
            outRect.left = leftSpace;
            outRect.right = rightSpace;

        } else {
            outRect.right = rightSpace;
            outRect.left = 0;
        }
        // With columnCount 3 this sets position 2 the same as the else branch; only when
        // columnCount is 1 does it change position 0.
        if (pos == columnCount -1){
            outRect.right = rightSpace;
            outRect.left = 0;
        }

    }
}
