/*
 * Binds the eleven views of the message-detail screen into fields of SystemMessActivity and nulls
 * them again on unbind. Each view is found by id with a required, type-checked lookup. So a layout
 * that lacks one of these ids, or uses another view class for it, fails as soon as the activity is
 * bound.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public class SystemMessActivity_ViewBinding implements Unbinder {
    private SystemMessActivity target;

    /**
     * Looks the views up under the window's decor view, covering the whole content the activity
     * set.
     */
    public SystemMessActivity_ViewBinding(SystemMessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Keeps the target so unbind knows which instance to clear; fields are assigned in declaration
     * order with no dependencies between them.
     */
    public SystemMessActivity_ViewBinding(SystemMessActivity target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", CircleImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
        target.sl01 = Utils.findRequiredViewAsType(source, R.id.sl01, "field 'sl01'", CardView.class);
    }

    @Override
    public void unbind() {
        SystemMessActivity target = this.target;
        // Guards against a repeated unbind, since target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views so they can be released
        // with the layout.
        target.mRecycleView = null;
        target.ivSuccess = null;
        target.ivAvatar = null;
        target.llAmount = null;
        target.tvAmount = null;
        target.llDetails = null;
        target.tvDetails = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvSuccess = null;
        target.sl01 = null;
    }
}
