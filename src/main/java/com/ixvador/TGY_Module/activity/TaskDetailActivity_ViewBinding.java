/*
 * Connects TaskDetailActivity to its layout. The constructor resolves 54 required views by id and
 * writes each into a field of the activity. It also attaches a debounced click listener to nine
 * views, and every one forwards to the same onClick, which therefore has to tell them apart by the
 * view it receives. unbind undoes this: it nulls all 54 fields and detaches the nine listeners. It
 * can run only once per binding. Binding must happen after the activity's layout is in place,
 * because any missing id or mismatched type makes the constructor throw.
 */
package com.ixvador.TGY_Module.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; nulling it marks the binding as cleared.
     */
    private TaskDetailActivity target;

    /**
     * One field per view that gets a click listener. Most of these are also activity fields, but
     * unbind clears those first, and the pass-rate question icon has no activity field at all.
     * These fields are therefore the only reliable way to detach the listeners.
     */
    private View view7f0a01ef;
    private View view7f0a01ee;
    private View view7f0a0591;
    private View view7f0a0590;
    private View view7f0a0592;
    private View view7f0a0587;
    private View view7f0a0136;
    private View view7f0a0284;
    private View view7f0a01f0;

    public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
        // Uses the window's decor view as the search root, so every view in the content tree can
        // be found, provided the layout has already been set.
        this(target, target.getWindow().getDecorView());
    }

    public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
        // target is stored before any lookup. If a lookup throws, the constructor aborts with the
        // fields assigned so far still set on the activity, and no binding object is returned to
        // unbind them.
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent under source or the view is not
        // of the requested class. The quoted description ends up in that error, naming the field
        // that failed.
        target.ll_taskdetail = Utils.findRequiredViewAsType(source, R.id.ll_taskdetail, "field 'll_taskdetail'", LinearLayout.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTv_title'", TextView.class);
        target.mTv_bonus = Utils.findRequiredViewAsType(source, R.id.tv_task_bonus, "field 'mTv_bonus'", TextView.class);
        target.mTv_finishTime = Utils.findRequiredViewAsType(source, R.id.tv_task_finish_time, "field 'mTv_finishTime'", TextView.class);
        // For a view that is both a field and a click target, it is found once untyped, then cast
        // into the field, and that same instance gets the listener. The description names both the
        // field and the method, so a failure points at the right binding.
        view = Utils.findRequiredView(source, R.id.iv_task_finish_question, "field 'mIv_finishquestion' and method 'onClick'");
        target.mIv_finishquestion = Utils.castView(view, R.id.iv_task_finish_question, "field 'mIv_finishquestion'", ImageView.class);
        view7f0a01ef = view;
        // The debouncing listener ignores a click that comes while an earlier one is still being
        // handled, so a double tap on this icon calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed on unchanged so onClick can branch on its id.
                target.onClick(p0);
            }
        });
        target.mTv_auditTime = Utils.findRequiredViewAsType(source, R.id.tv_task_audit_time, "field 'mTv_auditTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_task_audit_question, "field 'mIv_auditquestion' and method 'onClick'");
        target.mIv_auditquestion = Utils.castView(view, R.id.iv_task_audit_question, "field 'mIv_auditquestion'", ImageView.class);
        view7f0a01ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLl_details = Utils.findRequiredViewAsType(source, R.id.ll_task_details, "field 'mLl_details'", LinearLayout.class);
        target.mImg_head = Utils.findRequiredViewAsType(source, R.id.img_task_head, "field 'mImg_head'", CircleImageView.class);
        target.mTv_username = Utils.findRequiredViewAsType(source, R.id.tv_task_username, "field 'mTv_username'", TextView.class);
        target.mTv_taskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'mTv_taskTime'", TextView.class);
        target.mTv_passrate = Utils.findRequiredViewAsType(source, R.id.tv_task_pass_rate, "field 'mTv_passrate'", TextView.class);
        // Same pattern as the question icons: the fold text view becomes a field and a click
        // target, while the recycler bound on the next line is only a field.
        view = Utils.findRequiredView(source, R.id.tv_task_step_fold, "field 'mTv_stepFold' and method 'onClick'");
        target.mTv_stepFold = Utils.castView(view, R.id.tv_task_step_fold, "field 'mTv_stepFold'", TextView.class);
        view7f0a0591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView_step = Utils.findRequiredViewAsType(source, R.id.recyclerView_step, "field 'mRecyclerView_step'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_task_request_fold, "field 'mTv_requestFold' and method 'onClick'");
        target.mTv_requestFold = Utils.castView(view, R.id.tv_task_request_fold, "field 'mTv_requestFold'", TextView.class);
        view7f0a0590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFl_requestDetail = Utils.findRequiredViewAsType(source, R.id.fl_task_request_detail, "field 'mFl_requestDetail'", FrameLayout.class);
        target.mLl_requestDetail = Utils.findRequiredViewAsType(source, R.id.ll_task_request_detail, "field 'mLl_requestDetail'", LinearLayout.class);
        // mohuimg and mohutext are ordinary required bindings and carry no listener.
        target.mohuimg = Utils.findRequiredViewAsType(source, R.id.mohuimg, "field 'mohuimg'", ImageView.class);
        target.mohutext = Utils.findRequiredViewAsType(source, R.id.mohutext, "field 'mohutext'", TextView.class);
        target.mTv_requestContent = Utils.findRequiredViewAsType(source, R.id.tv_task_request_content, "field 'mTv_requestContent'", TextView.class);
        target.mRecyclerView_request = Utils.findRequiredViewAsType(source, R.id.recyclerview_request, "field 'mRecyclerView_request'", RecyclerView.class);
        target.mycommit_ll = Utils.findRequiredViewAsType(source, R.id.ll_task_mycommit, "field 'mycommit_ll'", LinearLayout.class);
        target.mycommit_headImg = Utils.findRequiredViewAsType(source, R.id.iv_mycommit_head, "field 'mycommit_headImg'", CircleImageView.class);
        target.mycommit_name = Utils.findRequiredViewAsType(source, R.id.tv_mycommit_name, "field 'mycommit_name'", TextView.class);
        target.mycommit_time = Utils.findRequiredViewAsType(source, R.id.tv_mycommit_time, "field 'mycommit_time'", TextView.class);
        target.mycommit_statusImg = Utils.findRequiredViewAsType(source, R.id.iv_mycommit_status, "field 'mycommit_statusImg'", ImageView.class);
        target.mycommit_content = Utils.findRequiredViewAsType(source, R.id.tv_mycommit_content, "field 'mycommit_content'", TextView.class);
        target.mycommit_recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_mycommit_img, "field 'mycommit_recyclerview'", RecyclerView.class);
        target.mycommit_comment_ll = Utils.findRequiredViewAsType(source, R.id.ll_mycommit_comment, "field 'mycommit_comment_ll'", LinearLayout.class);
        target.mycommit_comment = Utils.findRequiredViewAsType(source, R.id.tv_mycommit_comment, "field 'mycommit_comment'", TextView.class);
        target.mycommit_file_ll = Utils.findRequiredViewAsType(source, R.id.ll_commit_file, "field 'mycommit_file_ll'", LinearLayout.class);
        target.mycommit_recyclerview_file = Utils.findRequiredViewAsType(source, R.id.recyclerview_mycommit_file, "field 'mycommit_recyclerview_file'", RecyclerView.class);
        target.mLl_userSubmit = Utils.findRequiredViewAsType(source, R.id.ll_task_user_submit, "field 'mLl_userSubmit'", LinearLayout.class);
        target.mTv_submitNum = Utils.findRequiredViewAsType(source, R.id.tv_task_submit_num, "field 'mTv_submitNum'", TextView.class);
        target.mRecyclerView_user_submit = Utils.findRequiredViewAsType(source, R.id.recyclerView_user_submit, "field 'mRecyclerView_user_submit'", RecyclerView.class);
        // castView throws if the view under tv_task_submit_more is not a TextView, even though
        // findRequiredView already found it.
        view = Utils.findRequiredView(source, R.id.tv_task_submit_more, "field 'mTv_userSubmitMore' and method 'onClick'");
        target.mTv_userSubmitMore = Utils.castView(view, R.id.tv_task_submit_more, "field 'mTv_userSubmitMore'", TextView.class);
        view7f0a0592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLl_bossSubmit = Utils.findRequiredViewAsType(source, R.id.ll_task_boss_submit, "field 'mLl_bossSubmit'", LinearLayout.class);
        // The two tab layouts come from separate ids, so the activity holds two distinct
        // CommonTabLayout instances.
        target.mCommonTabLayout1 = Utils.findRequiredViewAsType(source, R.id.tablayout_task_submit_type, "field 'mCommonTabLayout1'", CommonTabLayout.class);
        target.mCommonTabLayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout_top, "field 'mCommonTabLayout2'", CommonTabLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        // anchor uses findRequiredView with no class, so it is typed as plain View and any widget
        // with that id is accepted.
        target.anchor = Utils.findRequiredView(source, R.id.anchor, "field 'anchor'");
        target.mRecyclerView_boss_submit = Utils.findRequiredViewAsType(source, R.id.recyclerView_boss_submit, "field 'mRecyclerView_boss_submit'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.mLl_uncommit = Utils.findRequiredViewAsType(source, R.id.ll_task_uncommit, "field 'mLl_uncommit'", LinearLayout.class);
        target.mLl_commit = Utils.findRequiredViewAsType(source, R.id.ll_task_commit, "field 'mLl_commit'", LinearLayout.class);
        target.mTv_commitStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_bottom_status, "field 'mTv_commitStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_task_complain, "field 'mTv_complain' and method 'onClick'");
        target.mTv_complain = Utils.castView(view, R.id.tv_task_complain, "field 'mTv_complain'", TextView.class);
        view7f0a0587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The suspended container is cast to FrameLayout; a different layout class under this id
        // would make castView throw.
        view = Utils.findRequiredView(source, R.id.fl_task_suspended, "field 'mFl_suspended' and method 'onClick'");
        target.mFl_suspended = Utils.castView(view, R.id.fl_task_suspended, "field 'mFl_suspended'", FrameLayout.class);
        view7f0a0136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTv_suspendedNum = Utils.findRequiredViewAsType(source, R.id.tv_task_suspended_num, "field 'mTv_suspendedNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_task_get, "field 'mLl_get' and method 'onClick'");
        target.mLl_get = Utils.castView(view, R.id.ll_task_get, "field 'mLl_get'", LinearLayout.class);
        view7f0a0284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTv_get = Utils.findRequiredViewAsType(source, R.id.tv_task_get, "field 'mTv_get'", TextView.class);
        target.mTv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_task_endtime, "field 'mTv_endtime'", TextView.class);
        // Only a listener is bound here. There is no activity field for this icon, so view7f0a01f0
        // is its only reference in this class.
        view = Utils.findRequiredView(source, R.id.iv_task_pass_rate_question, "method 'onClick'");
        view7f0a01f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reads, checks and nulls target before anything else. The first call does the clearing, and
     * any later call throws instead of touching the fields again.
     */
    @Override
    public void unbind() {
        TaskDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, click targets included, so after
        // unbind the activity holds no references into the view tree.
        target.ll_taskdetail = null;
        target.mRefreshView = null;
        target.mScrollView = null;
        target.mTv_title = null;
        target.mTv_bonus = null;
        target.mTv_finishTime = null;
        target.mIv_finishquestion = null;
        target.mTv_auditTime = null;
        target.mIv_auditquestion = null;
        target.mLl_details = null;
        target.mImg_head = null;
        target.mTv_username = null;
        target.mTv_taskTime = null;
        target.mTv_passrate = null;
        target.mTv_stepFold = null;
        target.mRecyclerView_step = null;
        target.mTv_requestFold = null;
        target.mFl_requestDetail = null;
        target.mLl_requestDetail = null;
        target.mohuimg = null;
        target.mohutext = null;
        target.mTv_requestContent = null;
        target.mRecyclerView_request = null;
        target.mycommit_ll = null;
        target.mycommit_headImg = null;
        target.mycommit_name = null;
        target.mycommit_time = null;
        target.mycommit_statusImg = null;
        target.mycommit_content = null;
        target.mycommit_recyclerview = null;
        target.mycommit_comment_ll = null;
        target.mycommit_comment = null;
        target.mycommit_file_ll = null;
        target.mycommit_recyclerview_file = null;
        target.mLl_userSubmit = null;
        target.mTv_submitNum = null;
        target.mRecyclerView_user_submit = null;
        target.mTv_userSubmitMore = null;
        target.mLl_bossSubmit = null;
        target.mCommonTabLayout1 = null;
        target.mCommonTabLayout2 = null;
        target.ll_top = null;
        target.anchor = null;
        target.mRecyclerView_boss_submit = null;
        target.ll_empty = null;
        target.mLl_uncommit = null;
        target.mLl_commit = null;
        target.mTv_commitStatus = null;
        target.mTv_complain = null;
        target.mFl_suspended = null;
        target.mTv_suspendedNum = null;
        target.mLl_get = null;
        target.mTv_get = null;
        target.mTv_endtime = null;

        // Detaching each listener breaks the path from the view back to the activity through the
        // captured target parameter. The view is then nulled so this binding no longer holds it
        // either.
        view7f0a01ef.setOnClickListener(null);
        view7f0a01ef = null;
        view7f0a01ee.setOnClickListener(null);
        view7f0a01ee = null;
        view7f0a0591.setOnClickListener(null);
        view7f0a0591 = null;
        view7f0a0590.setOnClickListener(null);
        view7f0a0590 = null;
        view7f0a0592.setOnClickListener(null);
        view7f0a0592 = null;
        view7f0a0587.setOnClickListener(null);
        view7f0a0587 = null;
        view7f0a0136.setOnClickListener(null);
        view7f0a0136 = null;
        view7f0a0284.setOnClickListener(null);
        view7f0a0284 = null;
        view7f0a01f0.setOnClickListener(null);
        view7f0a01f0 = null;
    }
}
