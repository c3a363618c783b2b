/*
 * Binds ContributeActivity to its layout. The constructor looks up each required view by id under
 * a root view and stores it in the activity's fields. It also routes clicks on three views to the
 * activity's single onClick. unbind undoes both steps. The fields are filled only while the
 * constructor runs, so the activity can use them only after binding. After unbind they are null
 * again, and none of the three click views calls back any more.
 */
package com.ixvador.TGY_Module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CustomGridView;

public class ContributeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected and rejected.
     */
    private ContributeActivity target;

    private View view7f0a0258;
    private View view7f0a057e;
    private View view7f0a01eb;

    /**
     * Searches the window's decor view, so the activity's layout must already be set; otherwise
     * the first required lookup throws.
     */
    public ContributeActivity_ViewBinding(ContributeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContributeActivity_ViewBinding(final ContributeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source has no view with the id or the view has the wrong
        // type; the quoted text names the field in that error message.
        target.fl_task_submit = Utils.findRequiredViewAsType(source, R.id.fl_task_submit, "field 'fl_task_submit'", LinearLayout.class);
        target.mTvRequest = Utils.findRequiredViewAsType(source, R.id.tv_submit_request, "field 'mTvRequest'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_submit, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_submit_content, "field 'mEtContent'", EditText.class);
        target.mSelectGridView = Utils.findRequiredViewAsType(source, R.id.gv_submit_content, "field 'mSelectGridView'", CustomGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit_submit, "field 'mTvSubmit'", TextView.class);
        view7f0a057e = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView_file = Utils.findRequiredViewAsType(source, R.id.recyclerview_file, "field 'mRecyclerView_file'", RecyclerView.class);
        // This view and the next have no activity field; keeping them in the view fields is what
        // lets unbind remove their listeners.
        view = Utils.findRequiredView(source, R.id.iv_submit_add_file, "method 'onClick'");
        view7f0a01eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_file, "method 'onClick'");
        view7f0a0258 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_task_submit = null;
        target.mTvRequest = null;
        target.mRecyclerView = null;
        target.mEtContent = null;
        target.mSelectGridView = null;
        target.mTvSubmit = null;
        target.mRecyclerView_file = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reach the activity through the captured target.
        view7f0a057e.setOnClickListener(null);
        view7f0a057e = null;
        view7f0a01eb.setOnClickListener(null);
        view7f0a01eb = null;
        view7f0a0258.setOnClickListener(null);
        view7f0a0258 = null;
    }
}
