/*
 * Fills the toolbar, title, status bar spacer, tab strip and pager fields of a
 * PrivateDownLoadActivity from its layout through ButterKnife, and nulls them again on unbind.
 * Each lookup fails with an exception if its id is missing or the view has another type.
 */
package com.ixvador.privatecloud.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class PrivateDownLoadActivity_ViewBinding implements Unbinder {
    private PrivateDownLoadActivity target;

    public PrivateDownLoadActivity_ViewBinding(PrivateDownLoadActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PrivateDownLoadActivity_ViewBinding(PrivateDownLoadActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        PrivateDownLoadActivity target = this.target;
        // A binding serves one target once; a second unbind finds the target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvTitle = null;
        target.status_bar_view = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
