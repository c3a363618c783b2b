/*
 * Reserves height pixels under every item through getItemOffsets and fills that gap in onDraw with
 * a rectangle. The rectangle spans the list's width less its padding and the left and right
 * margins. The default is a 1 px line in #EEEEEE.
 */
package com.ixvador.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表分割线：每项下方画一条线，左右可留边距（像素）。
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int height = 1;
    private int left;
    private int right;

    public RecyclerViewDivider(Context context) {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    public void setHorizontaloffset(int left, int right) {
        this.left = left;
        this.right = right;
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public void setDividerHeight(int height) {
        this.height = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so every item, the last included, gets the gap.
        outRect.bottom = height;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts at the child's bottom as laid out; the child's translation is not
            // added.
            float top = child.getBottom();
            c.drawRect(parent.getPaddingLeft() + left, top, parent.getWidth() - parent.getPaddingRight() - right, top + height, paint);
        }
    }
}
