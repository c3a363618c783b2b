/*
 * Binds the view fields of DownLoadListActivity to the views with matching ids under a root view,
 * and clears them again on unbind. Each lookup is a required one, so the layout must contain every
 * id listed here, and views fetched by type must be of that class.
 */
package com.ixvador.FM_Module.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;

public class DownLoadListActivity_ViewBinding implements Unbinder {
    private DownLoadListActivity target;


    public DownLoadListActivity_ViewBinding(DownLoadListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this binding is created.
        this(target, target.getWindow().getDecorView());
    }


    public DownLoadListActivity_ViewBinding(DownLoadListActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mRb01 = Utils.findRequiredViewAsType(source, R.id.mRb01, "field 'mRb01'", RadioButton.class);
        target.mRb02 = Utils.findRequiredViewAsType(source, R.id.mRb02, "field 'mRb02'", RadioButton.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        DownLoadListActivity target = this.target;
        // Unbinding works only once: target is nulled just below, so a second call fails here
        // rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvTitle = null;
        target.status_bar_view = null;
        target.mRadioGroup = null;
        target.mRb01 = null;
        target.mRb02 = null;
        target.mViewPager = null;
    }
}
