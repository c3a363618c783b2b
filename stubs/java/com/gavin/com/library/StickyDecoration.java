// Stand-in for StickyDecoration (com.gavin.com.library:stickyDecoration): StickyDecoration, a RecyclerView decoration that
// draws a header bar with the group name above the first row of each group; the current group's bar sticks to the top.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

public class StickyDecoration extends RecyclerView.ItemDecoration {
    private final GroupListener mGroupListener;
    private int mGroupHeight = 120;
    private int mGroupBackground = 0xFF48BDFF;
    private int mSideMargin = 10;
    private int mTextPaddingTop = -1;
    private int mTextPaddingBottom = -1;
    private boolean mSticky = true;
    private final Paint mGroupPaint = new Paint();
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(GroupListener groupListener) {
        mGroupListener = groupListener;
        mGroupPaint.setColor(mGroupBackground);
        mTextPaint.setTextSize(50);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private String getGroupName(int position) {
        return position < 0 ? null : mGroupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) return true;
        String name = getGroupName(position);
        return name != null && !TextUtils.equals(getGroupName(position - 1), name);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The header gap goes only to each group's first adapter position, and no other item gets
        // any top offset. The library also lays out group bars for GridLayoutManager spans, which
        // this stub takes no account of.
        if (position != RecyclerView.NO_POSITION && getGroupName(position) != null && isFirstInGroup(position)) {
            outRect.top = mGroupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            String name = getGroupName(position);
            if (name == null) continue;
            boolean first = isFirstInGroup(position);
            if (!first && !(mSticky && i == 0)) continue;
            int bottom;
            if (mSticky && i == 0) {
                bottom = Math.max(mGroupHeight, view.getTop());
                String next = getGroupName(position + 1);
                if (next != null && !TextUtils.equals(name, next) && view.getBottom() < bottom) {
                    bottom = view.getBottom(); // the next group's bar pushes this one up
                }
            } else {
                bottom = view.getTop();
            }
            drawGroup(c, name, left, bottom - mGroupHeight, right, bottom);
        }
    }

    private void drawGroup(Canvas c, String name, int left, int top, int right, int bottom) {
        c.drawRect(left, top, right, bottom, mGroupPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline;
        if (mTextPaddingTop >= 0 && mTextPaddingBottom >= 0) {
            baseline = bottom - mTextPaddingBottom - fm.descent;
        } else {
            baseline = bottom - (mGroupHeight - (fm.descent - fm.ascent)) / 2f - fm.descent;
        }
        c.drawText(name, left + mSideMargin, baseline, mTextPaint);
    }

    public static class Builder {
        private final StickyDecoration mDecoration;

        private Builder(GroupListener groupListener) {
            mDecoration = new StickyDecoration(groupListener);
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupBackground(int background) {
            mDecoration.mGroupBackground = background;
            mDecoration.mGroupPaint.setColor(background);
            return this;
        }

        public Builder setGroupTextColor(int color) {
            mDecoration.mTextPaint.setColor(color);
            return this;
        }

        /** Space above and below the group name inside the bar (px). */
        public Builder setGroupTextPadding(int paddingTop, int paddingBottom) {
            mDecoration.mTextPaddingTop = paddingTop;
            mDecoration.mTextPaddingBottom = paddingBottom;
            return this;
        }

        public Builder setSticky(boolean sticky) {
            mDecoration.mSticky = sticky;
            return this;
        }

        public Builder setGroupTextSize(int textSize) {
            mDecoration.mTextPaint.setTextSize(textSize);
            return this;
        }

        public Builder setGroupHeight(int groupHeight) {
            mDecoration.mGroupHeight = groupHeight;
            return this;
        }

        public Builder setTextSideMargin(int leftMargin) {
            mDecoration.mSideMargin = leftMargin;
            return this;
        }

        public StickyDecoration build() {
            return mDecoration;
        }
    }
}
