/*
 * Binds PhotoListActivity's view fields to views found by resource id under a source view, and
 * sends clicks on eight of those views to the activity's single onClick method. The one-argument
 * constructor uses the activity window's decor view as the source. The two-argument constructor
 * looks up every view and fails at once if a required view is missing or has the wrong type.
 * unbind reverses the work: it clears the activity's fields, detaches each click listener and
 * drops the held views, and it may run only once per binding.
 */
package com.ixvador.privatecloud.module_photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PhotoListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets this to null, which marks the binding as already
     * cleared.
     */
    private PhotoListActivity target;

    /**
     * These eight fields keep each view that received a click listener so unbind can remove the
     * listener later; for rlSearch this field is the only reference, since the activity has no
     * field for it.
     */
    private View view7f0901cc;
    private View view7f0901b9;
    private View view7f09068f;
    private View view7f0906bb;
    private View view7f09026d;
    private View view7f090285;
    private View view7f09026b;
    private View view7f0903ff;

    public PhotoListActivity_ViewBinding(PhotoListActivity target) {
        // The decor view covers the whole window, so the activity's content view must already be
        // set or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    public PhotoListActivity_ViewBinding(final PhotoListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class; the quoted text names the field in that error.
        target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbar_view'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        // Reused for each view that gets both a field and a click handler: it is looked up once,
        // cast into the activity field, kept for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        view7f0901cc = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the
        // rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick with the clicked view, so the activity has
                // to tell the views apart by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        view7f0901b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view7f09068f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        view7f0906bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.operation_view = Utils.findRequiredViewAsType(source, R.id.operation_view, "field 'operation_view'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llDown, "field 'llDown' and method 'onClick'");
        target.llDown = Utils.castView(view, R.id.llDown, "field 'llDown'", LinearLayout.class);
        view7f09026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llMove, "field 'llMove' and method 'onClick'");
        target.llMove = Utils.castView(view, R.id.llMove, "field 'llMove'", LinearLayout.class);
        view7f090285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDel, "field 'llDel' and method 'onClick'");
        target.llDel = Utils.castView(view, R.id.llDel, "field 'llDel'", LinearLayout.class);
        view7f09026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyView'", LinearLayout.class);
        // rlSearch is bound only for its click and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
        view7f0903ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoListActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target has already been set to
        // null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments the activity holds no views, and any later access to these
        // fields in the activity sees null.
        target.toolbar_view = null;
        target.mToolbar = null;
        target.tvTitle = null;
        target.status_bar_view = null;
        target.ivSearch = null;
        target.ivMore = null;
        target.ivClose = null;
        target.toolbar_choose_view = null;
        target.tvLeft = null;
        target.tvTitleCenter = null;
        target.tvRight = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.operation_view = null;
        target.llDown = null;
        target.llMove = null;
        target.llDel = null;
        target.emptyView = null;

        // Removing each listener drops the anonymous handler, which holds the activity through the
        // final target parameter.
        view7f0901cc.setOnClickListener(null);
        view7f0901cc = null;
        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
        view7f09068f.setOnClickListener(null);
        view7f09068f = null;
        view7f0906bb.setOnClickListener(null);
        view7f0906bb = null;
        view7f09026d.setOnClickListener(null);
        view7f09026d = null;
        view7f090285.setOnClickListener(null);
        view7f090285 = null;
        view7f09026b.setOnClickListener(null);
        view7f09026b = null;
        view7f0903ff.setOnClickListener(null);
        view7f0903ff = null;
    }
}
