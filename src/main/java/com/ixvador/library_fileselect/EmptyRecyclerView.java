/*
 * A RecyclerView that registers one data observer on whatever adapter it is given. After each
 * change, insertion or removal, and on setEmptyView or setAdapter, it shows either itself or the
 * empty view depending on the adapter's item count.
 */
package com.ixvador.library_fileselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表为空时显示 emptyView、隐藏自己的 RecyclerView。
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Item-range changes and moves are not listened for, because they do not change the item
     * count.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        // Unregistering from the old adapter stops it from toggling this view's visibility after
        // it has been replaced.
        if (old != null) old.unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // With no empty view or no adapter set, both visibilities are left as they are.
        if (emptyView == null || getAdapter() == null) return;
        boolean empty = getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
