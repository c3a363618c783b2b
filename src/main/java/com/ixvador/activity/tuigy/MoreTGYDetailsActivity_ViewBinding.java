/*
 * Finds, by id under a root view, the five views that MoreTGYDetailsActivity marks with BindView,
 * writes them into its fields, and nulls them again in unbind. Each lookup is required, so a
 * missing id or a view of the wrong class fails when the binding is created, and the message names
 * the field.
 */
package com.ixvador.activity.tuigy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

public class MoreTGYDetailsActivity_ViewBinding implements Unbinder {
    private MoreTGYDetailsActivity target;

    @UiThread
    public MoreTGYDetailsActivity_ViewBinding(MoreTGYDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreTGYDetailsActivity_ViewBinding(MoreTGYDetailsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", SwipeRefreshRecyclerView.class);
        target.llTouGao = Utils.findRequiredViewAsType(source, R.id.llTouGao, "field 'llTouGao'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MoreTGYDetailsActivity target = this.target;
        // target also records whether the views are bound. It is nulled on the first call, so a
        // second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvTitle = null;
        target.status_bar_view = null;
        target.mRecycleView = null;
        target.llTouGao = null;
    }
}
