/*
 * Sets horizontal gaps for a RecyclerView, with values converted from dp to pixels once in the
 * constructor. The first item gets firstItemLeft on its left, and every item gets spacing on its
 * right. The last item then has its right gap replaced by lastItemRight. Top and bottom are always
 * zero.
 */
package com.ixvador.module_vip.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

public class VipSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int firstItemLeft;
    private int spacing;
    private int lastItemRight;

    public VipSpaceItemDecoration(Context context, int firstItemLeft,int spacing , int lastItemRight) {
        this.firstItemLeft = DensityUtils.dp2px(context, firstItemLeft);
        this.spacing = DensityUtils.dp2px(context, spacing);
        this.lastItemRight = DensityUtils.dp2px(context, lastItemRight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = 0;
        outRect.top = 0;

        if (position == 0) {
            // 第一个Item设置左边距
            outRect.left = firstItemLeft;
            outRect.right = spacing;
        } else {
            outRect.right = spacing;
            outRect.left = 0;
        }

        // Runs after the general rule so that it overrides it. A single-item list (position 0 is
        // also last) keeps firstItemLeft and takes lastItemRight.
        if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            // 最后一个Item设置右边距
            outRect.right = lastItemRight;
            outRect.left = position == 0 ? firstItemLeft : 0;
        }
    }
}
