/*
 * Binds ComplaintActivity's views by id into its fields and routes clicks on the type and submit
 * views to its onClick, whose switch on the view id tells them apart. Views are found in the decor
 * view or a given source view; a missing id or a wrong type throws while binding. unbind nulls the
 * fields and removes both click listeners.
 */
package com.ixvador.activity.tuigy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CustomGridView;

public class ComplaintActivity_ViewBinding implements Unbinder {
    private ComplaintActivity target;

    /**
     * Kept only so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View typeView;
    private View submitView;

    public ComplaintActivity_ViewBinding(ComplaintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
        this.target = target;

        target.ll_complaint = Utils.findRequiredViewAsType(source, R.id.ll_complaint, "field 'll_complaint'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        View view;
        // The message names both the field and the method, so a missing view reports everything
        // that depends on it.
        view = Utils.findRequiredView(source, R.id.tv_complaint_type, "field 'mTvType' and method 'onClick'");
        target.mTvType = Utils.castView(view, R.id.tv_complaint_type, "field 'mTvType'", TextView.class);
        typeView = view;
        // DebouncingOnClickListener drops a click that closely follows another, before onClick
        // applies its own ClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_complaint_content, "field 'mEtContent'", EditText.class);
        target.mGvImg = Utils.findRequiredViewAsType(source, R.id.gv_complaint_img, "field 'mGvImg'", CustomGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_complaint_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_complaint_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplaintActivity target = this.target;
        // Clearing target before the fields means a repeated unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_complaint = null;
        target.mToolbar = null;
        target.tvTitle = null;
        target.status_bar_view = null;
        target.mTvType = null;
        target.mEtContent = null;
        target.mGvImg = null;
        target.mTvSubmit = null;

        // Each anonymous listener captures the constructor's target, so removing them stops the
        // views from keeping the activity reachable.
        typeView.setOnClickListener(null);
        typeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
