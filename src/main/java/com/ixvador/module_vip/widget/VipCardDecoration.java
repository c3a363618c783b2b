/*
 * Gives list items a 16dp gap at the two outer ends and itemSpacing pixels between neighbours,
 * with no vertical offset. itemSpacing is applied as given, without a dp conversion.
 */
package com.ixvador.module_vip.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

public class VipCardDecoration extends RecyclerView.ItemDecoration {
    private final int itemSpacing;

    public VipCardDecoration(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with 3 items: position 0 gets 16dp left and itemSpacing right, position 1 gets 0
        // and itemSpacing, and position 2 gets 0 and 16dp.
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = 0;
        outRect.top = 0;

        if (parent.getAdapter() != null) {
            // Position 0 is checked first, so a single-item list gets 16dp on both sides. Without
            // an adapter, only top and bottom are zeroed.
            if (position == 0) {
                outRect.left = DensityUtils.dp2px(view.getContext(), 16.0F);
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = DensityUtils.dp2px(view.getContext(), 16.0F);
                } else {
                    outRect.right = itemSpacing;
                }
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.left = 0;
                outRect.right = DensityUtils.dp2px(view.getContext(), 16.0F);
            } else {
                outRect.right = itemSpacing;
                outRect.left = 0;
            }
        }
    }
}
