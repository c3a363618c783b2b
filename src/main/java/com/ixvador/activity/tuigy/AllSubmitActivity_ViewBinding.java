/*
 * Fills AllSubmitActivity's view fields by looking up each id in a source view, and clears them
 * again in unbind. Lookups go through Utils.findRequiredView and findRequiredViewAsType, which
 * throw an exception naming the field when the id is missing or the view has the wrong type.
 */
package com.ixvador.activity.tuigy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.flyco.tablayout.SlidingTabLayout;

public class AllSubmitActivity_ViewBinding implements Unbinder {
    private AllSubmitActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run.
     */
    public AllSubmitActivity_ViewBinding(AllSubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllSubmitActivity_ViewBinding(AllSubmitActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_allsubmit, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_allsubmit, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AllSubmitActivity target = this.target;
        // Clearing target before the fields means a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity's views be collected after unbind.
        target.mToolbar = null;
        target.tvTitle = null;
        target.status_bar_view = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
