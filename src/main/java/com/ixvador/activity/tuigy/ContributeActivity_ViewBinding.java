/*
 * Binds ContributeActivity's views by id into its fields and wires three clickable views
 * (tv_submit_submit, iv_submit_add_file and ll_add_file) to its single onClick method. Views are
 * looked up in the decor view or a given source view; a missing id or a view of the wrong type
 * throws while binding. unbind clears every field, detaches the three listeners and drops the held
 * views, and can run only once.
 */
package com.ixvador.activity.tuigy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CustomGridView;

public class ContributeActivity_ViewBinding implements Unbinder {
    private ContributeActivity target;

    /**
     * These three views are kept only so unbind can remove their listeners; the two add-file views
     * have no matching field on the activity.
     */
    private View submitView;
    private View addFileView;
    private View llAddFileView;

    public ContributeActivity_ViewBinding(ContributeActivity target) {
        // Requires the content view to be set already, since lookups start from the window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public ContributeActivity_ViewBinding(ContributeActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.fl_task_submit = Utils.findRequiredViewAsType(source, R.id.fl_task_submit, "field 'fl_task_submit'", LinearLayout.class);
        target.mTvRequest = Utils.findRequiredViewAsType(source, R.id.tv_submit_request, "field 'mTvRequest'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_submit, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_submit_content, "field 'mEtContent'", EditText.class);
        target.mSelectGridView = Utils.findRequiredViewAsType(source, R.id.gv_submit_content, "field 'mSelectGridView'", CustomGridView.class);
        View view;
        // Looked up once and used both as the mTvSubmit field and as a click source.
        view = Utils.findRequiredView(source, R.id.tv_submit_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView_file = Utils.findRequiredViewAsType(source, R.id.recyclerview_file, "field 'mRecyclerView_file'", RecyclerView.class);
        // Both iv_submit_add_file and ll_add_file call the same onClick, so onClick must handle
        // either id.
        view = Utils.findRequiredView(source, R.id.iv_submit_add_file, "method 'onClick'");
        addFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_file, "method 'onClick'");
        llAddFileView = view;
        // Like the other listeners, this one captures the constructor's target, so the activity
        // stays reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContributeActivity target = this.target;
        // Nulling target before the fields means a repeated unbind throws rather than clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mToolbar = null;
        target.status_bar_view = null;
        target.fl_task_submit = null;
        target.mTvRequest = null;
        target.mRecyclerView = null;
        target.mEtContent = null;
        target.mSelectGridView = null;
        target.mTvSubmit = null;
        target.mRecyclerView_file = null;

        // Listeners are detached through the held view references, since the activity's own fields
        // have just been nulled.
        submitView.setOnClickListener(null);
        submitView = null;
        addFileView.setOnClickListener(null);
        addFileView = null;
        llAddFileView.setOnClickListener(null);
        llAddFileView = null;
    }
}
