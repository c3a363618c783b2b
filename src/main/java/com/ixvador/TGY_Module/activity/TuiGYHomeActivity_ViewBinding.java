/*
 * Wires TuiGYHomeActivity's five view fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. The target reference marks the binding as live, so each binding can be unbound
 * once.
 */
package com.ixvador.TGY_Module.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class TuiGYHomeActivity_ViewBinding implements Unbinder {
    private TuiGYHomeActivity target;

    public TuiGYHomeActivity_ViewBinding(TuiGYHomeActivity target) {
        // Uses the whole window's view tree as the search root, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TuiGYHomeActivity_ViewBinding(TuiGYHomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type, so a layout mismatch shows at bind time rather than as a later
        // null.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbars, "field 'mToolbar'", Toolbar.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.llqianbao = Utils.findRequiredViewAsType(source, R.id.llqianbao, "field 'llqianbao'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        TuiGYHomeActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so the binding drops its reference to the
        // activity.
        this.target = null;

        target.mToolbar = null;
        target.status_bar_view = null;
        target.mTabLayout = null;
        target.llqianbao = null;
        target.mViewPager = null;
    }
}
