/*
 * Sets pixel offsets for each RecyclerView item: 40 below and none above. Each item gets `space`
 * on its right, the first item gets 60 on its left, and the item at position columnCount − 1 gets
 * 90 on its right.
 */
package com.ixvador.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VipSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private  int space;//间隔大小
    private  int columnCount;//个数

    public VipSpaceItemDecoration(int space, int columnCount) {
        this.space = space;
        this.columnCount = columnCount;

    }

    private static final String TAG = "com.ixvador.widget.VipSpaceItemDecoration";

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only positions 0 and columnCount − 1 are handled specially; any other position, such as
        // 7 with columnCount 4, gets left 0 and right space.
        int positon = parent.getChildAdapterPosition(view);

        outRect.bottom = 40;
        outRect.top = 0;

        //第一项左侧留出额外间距
            if (positon == 0){
                outRect.left = 60;
                outRect.right = space;
            }else {
                outRect.right = space;
                outRect.left = 0;
            }

        // This check runs after the first-item branch: with columnCount 1, item 0 keeps left 60 and
        // ends with right 90.
        if (positon==columnCount-1){//设置最后一列相关左右间距
            // Example with columnCount 4 and space 20: position 3 ends with left 0, right 90,
            // bottom 40.
            outRect.right = 90;
            outRect.left = positon == 0 ? 60 : 0;
        }
    }
}
