/*
 * Connects GuidanceActivity's view fields to the views in its layout and later disconnects them.
 * The constructor finds each id under a source view and casts it to the field's type as a required
 * lookup. unbind sets every field back to null and can run only once per binding.
 */
package com.ixvador.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class GuidanceActivity_ViewBinding implements Unbinder {
    private GuidanceActivity target;

    public GuidanceActivity_ViewBinding(GuidanceActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public GuidanceActivity_ViewBinding(GuidanceActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when a required view is missing or has
        // the wrong type.
        target.ll_guidance = Utils.findRequiredViewAsType(source, R.id.ll_guidance, "field 'll_guidance'", RelativeLayout.class);
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
        target.iv_guidance = Utils.findRequiredViewAsType(source, R.id.iv_guidance, "field 'iv_guidance'", ImageView.class);
        target.tvJump = Utils.findRequiredViewAsType(source, R.id.tvJump, "field 'tvJump'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    }

    @Override
    public void unbind() {
        GuidanceActivity target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        target.ll_guidance = null;
        target.ll_bg = null;
        target.iv_guidance = null;
        target.tvJump = null;
        target.status_bar_view = null;
    }
}
