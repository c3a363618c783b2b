/*
 * Wires TouGaoSuccessActivity's four annotated fields to their views. Clicks on both buttons go to
 * the activity's onclick, which chooses the action by view id. unbind clears the fields and
 * detaches both listeners, and it may be called only once.
 */
package com.ixvador.TGY_Module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class TouGaoSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings have already been cleared.
     */
    private TouGaoSuccessActivity target;

    private View view7f0a0594;
    private View view7f0a0580;

    public TouGaoSuccessActivity_ViewBinding(TouGaoSuccessActivity target) {
        // Searches the window's decor view, so the activity's layout must be set before binding,
        // or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public TouGaoSuccessActivity_ViewBinding(final TouGaoSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_submit_success, "field 'll_success'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_success_time, "field 'mTvTime'", TextView.class);
        // onclick is protected, and it is reachable here because this class is in the same package
        // as the activity.
        view = Utils.findRequiredView(source, R.id.tv_submit_success_totaskdetail, "field 'mTvToTaskDetail' and method 'onclick'");
        target.mTvToTaskDetail = Utils.castView(view, R.id.tv_submit_success_totaskdetail, "field 'mTvToTaskDetail'", TextView.class);
        view7f0a0580 = view;
        // The debouncing listener drops repeat clicks until the current one is handled, so a
        // double tap triggers only one finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_task_success_totaskhall, "field 'mTvToTaskHall' and method 'onclick'");
        target.mTvToTaskHall = Utils.castView(view, R.id.tv_task_success_totaskhall, "field 'mTvToTaskHall'", TextView.class);
        view7f0a0594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TouGaoSuccessActivity target = this.target;
        // target is null only after an earlier unbind, so a second call throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_success = null;
        target.mTvTime = null;
        target.mTvToTaskDetail = null;
        target.mTvToTaskHall = null;

        // The listeners are removed through the stored views because the activity's button fields
        // were nulled just above.
        view7f0a0580.setOnClickListener(null);
        view7f0a0580 = null;
        view7f0a0594.setOnClickListener(null);
        view7f0a0594 = null;
    }
}
