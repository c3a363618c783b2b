/*
 * Binds the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches from the window's decor view, and the two-argument one looks
 * up each id under the given root. unbind nulls every bound field along with the stored target, so
 * a second call throws.
 */
package com.ixvador.subscribe_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubscribeSeachActivity_ViewBinding implements Unbinder {
    private SubscribeSeachActivity target;

    @UiThread
    public SubscribeSeachActivity_ViewBinding(SubscribeSeachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscribeSeachActivity_ViewBinding(SubscribeSeachActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the field in the description
        // string when the id is missing or the view has a different type.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", TextView.class);
        // Bound as a plain View, so there is no type check, only a presence check.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
        target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeSeachActivity target = this.target;
        // A null target means unbind already ran, so repeated calls are reported instead of
        // silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mRecycleView = null;
        target.tvCancel = null;
        target.llSearch = null;
        target.mSearch = null;
        target.status_bar_view = null;
        target.ll_empty = null;
        target.ivNoFile = null;
        target.tv_empty = null;
    }
}
