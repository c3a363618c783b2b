/*
 * Binds the search-result screen's views into a FileSearchListActivity and routes clicks on five
 * views, tvLeft, tvRight, llDown, llMove and llDel, to its single onViewClick method, which
 * receives the clicked view. The constructor stores the views and keeps a private reference to
 * each clickable one. unbind clears the activity's fields, then uses those references to detach
 * the listeners, and it may be called only once.
 */
package com.ixvador.privatecloud.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FileSearchListActivity_ViewBinding implements Unbinder {
    private FileSearchListActivity target;

    private View tvLeftView;
    private View tvRightView;
    private View llDownView;
    private View llMoveView;
    private View llDelView;

    /**
     * With no root given, the window's decor view is searched, so the activity's content view must
     * already be set.
     */
    public FileSearchListActivity_ViewBinding(FileSearchListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FileSearchListActivity_ViewBinding(final FileSearchListActivity target, View source) {
        this.target = target;

        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
        // tvLeft is both stored in the activity and kept as tvLeftView so its listener can be
        // removed later; ButterKnife's debouncing listener ignores further clicks until it
        // re-enables itself on a later main-thread pass.
        View view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClick'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mToolbar_choose = Utils.findRequiredViewAsType(source, R.id.mToolbar_choose, "field 'mToolbar_choose'", Toolbar.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
        // tvRight follows the same pattern and goes to the same onViewClick, so that method has to
        // tell the clicked views apart by the view it is given.
        View view1 = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClick'");
        target.tvRight = Utils.castView(view1, R.id.tvRight, "field 'tvRight'", TextView.class);
        tvRightView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        // The edit_query view is bound here as a plain TextView.
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        // llDown, llMove and llDel have no activity fields; they are kept only in this binding so
        // that unbind can detach their listeners.
        View view2 = Utils.findRequiredView(source, R.id.llDown, "method 'onViewClick'");
        llDownView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        llMoveView = Utils.findRequiredView(source, R.id.llMove, "method 'onViewClick'");
        llMoveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        llDelView = Utils.findRequiredView(source, R.id.llDel, "method 'onViewClick'");
        llDelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FileSearchListActivity target = this.target;
        // A second call fails here, since the first one sets target to null before clearing
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_search = null;
        target.toolbar_choose_view = null;
        target.tvLeft = null;
        target.mToolbar_choose = null;
        target.tvTitleCenter = null;
        target.tvRight = null;
        target.llBottom = null;
        target.mSearch = null;
        target.status_bar_view = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.tvCancel = null;
        target.llSearch = null;

        // Listeners are removed through the views saved in this binding, because the activity
        // fields were cleared above and the three bottom views never had fields.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        llDownView.setOnClickListener(null);
        llDownView = null;
        llMoveView.setOnClickListener(null);
        llMoveView = null;
        llDelView.setOnClickListener(null);
        llDelView = null;
    }
}
