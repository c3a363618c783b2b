// Stand-in for SwipeRefreshRecyclerView (com.mylhyl:crlayout 2.x): SwipeRefreshAdapterView, a SwipeRefreshLayout around a
// scrolling list that also asks for the next page when the list is scrolled to its end, and shows an empty view.
package com.mylhyl.crlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshAdapterView<T extends View> extends SwipeRefreshLayout {
    protected final T mScrollView;
    private final FrameLayout mContainer;
    private final TextView mFooter;
    private View mEmptyView;
    private OnListLoadListener mOnListLoadListener;
    private boolean mLoading;
    private boolean mLoadCompleted;

    public interface OnListLoadListener {
        void onListLoad();
    }

    public SwipeRefreshAdapterView(Context context) {
        this(context, null);
    }

    public SwipeRefreshAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mScrollView = createScrollView(context, attrs);
        mContainer.addView(mScrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFooter = new TextView(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(pad, pad, pad, pad);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setVisibility(GONE);
        mContainer.addView(mFooter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createScrollView(Context context, AttributeSet attrs);

    public T getScrollView() {
        return mScrollView;
    }

    @Override
    public boolean canChildScrollUp() {
        return mScrollView.canScrollVertically(-1);
    }

    public void setOnListLoadListener(OnListLoadListener onListLoadListener) {
        mOnListLoadListener = onListLoadListener;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyView != null) {
            mContainer.removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mContainer.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateEmptyView();
    }

    protected abstract boolean isListEmpty();

    protected void updateEmptyView() {
        if (mEmptyView != null) {
            boolean empty = isListEmpty();
            mEmptyView.setVisibility(empty ? VISIBLE : GONE);
            mScrollView.setVisibility(empty ? INVISIBLE : VISIBLE);
        }
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        if (loading) {
            mFooter.setText("正在加载...");
            mFooter.setVisibility(VISIBLE);
        } else if (!mLoadCompleted) {
            mFooter.setVisibility(GONE);
        }
    }

    /** True when every page is loaded: no further page is asked for. */
    public void setLoadCompleted(boolean loadCompleted) {
        mLoadCompleted = loadCompleted;
        mLoading = false;
        mFooter.setVisibility(GONE);
    }

    /** Called by the list when it is scrolled to its end. */
    protected void onScrolledToEnd() {
        if (!mLoading && !mLoadCompleted && !isRefreshing() && mOnListLoadListener != null) {
            setLoading(true);
            mOnListLoadListener.onListLoad();
        }
    }
}
