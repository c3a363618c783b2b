/*
 * Connects TxtOnlineActivity's annotated fields to views in its layout by id and routes ivRight
 * clicks to its onClick; unbind undoes both. The constructor must run after the layout is set,
 * since each lookup requires its view to exist and fails otherwise.
 */
package com.ixvador.privatecloud.module_txt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TxtOnlineActivity_ViewBinding implements Unbinder {
    private TxtOnlineActivity target;

    private View ivRightView;

    public TxtOnlineActivity_ViewBinding(TxtOnlineActivity target) {
        // With no root given, the activity window's decor view is searched, which covers the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public TxtOnlineActivity_ViewBinding(final TxtOnlineActivity target, View source) {
        this.target = target;

        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);

        // ivRight is both a bound field and a click target, so the raw view is kept to remove its
        // listener in unbind.
        View view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before onClick's own ClickUtils
        // gate runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);

    }

    @Override
    public void unbind() {
        TxtOnlineActivity target = this.target;
        // A second unbind call fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar_view = null;
        target.mToolbar = null;
        target.ivRight = null;
        target.tv_title = null;
        target.mRefreshView = null;
        target.tvContent = null;
        // Removing the listener drops the view's reference back to the activity.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
