/*
 * Ties a RecyclerView's scroll position to whether the nearest enclosing BottomSheetBehavior can
 * be dragged. Each scroll event and scroll-state change rechecks whether the list is at its top
 * and enables dragging only then, so swipes inside the list scroll it instead of moving the sheet.
 * One list is tracked at a time, and destroy detaches the listener when the view goes away.
 */
package com.ixvador.utils.video;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Lets a comment list inside a bottom sheet scroll without dragging the sheet: the sheet can be
 * dragged down only while the list is at its top.
 */
public class RecyclerViewUtil {

    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener listener;

    public void initScrollListener(final RecyclerView recyclerView) {
        // Detaches any earlier list first, so this object keeps only one listener attached.
        destroy();
        if (recyclerView == null) {
            return;
        }
        this.recyclerView = recyclerView;
        listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update(rv);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                update(rv);
            }
        };
        recyclerView.addOnScrollListener(listener);
        // Sets the initial state without waiting for the first scroll.
        update(recyclerView);
    }

    private void update(RecyclerView rv) {
        BottomSheetBehavior<?> behavior = findBehavior(rv);
        if (behavior == null) {
            return;
        }
        boolean atTop = !rv.canScrollVertically(-1);
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            // Also requires the first fully visible item to be position 0, or none at all (-1), as
            // with an empty list.
            atTop = ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition() <= 0 && atTop;
        }
        behavior.setDraggable(atTop);
    }

    private static BottomSheetBehavior<?> findBehavior(View child) {
        ViewParent p = child.getParent();
        View v = child;
        while (p instanceof View) {
            View parent = (View) p;
            // Checks the starting view itself too, then each ancestor in turn, until a parent is
            // no longer a View.
            if (v.getLayoutParams() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) {
                androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<?> b =
                        ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior();
                if (b instanceof BottomSheetBehavior) {
                    return (BottomSheetBehavior<?>) b;
                }
            }
            v = parent;
            p = parent.getParent();
        }
        return null;
    }

    public void destroy() {
        if (recyclerView != null && listener != null) {
            recyclerView.removeOnScrollListener(listener);
        }
        recyclerView = null;
        listener = null;
    }
}
