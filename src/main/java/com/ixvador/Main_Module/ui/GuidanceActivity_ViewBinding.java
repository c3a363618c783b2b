/*
 * Binds GuidanceActivity's five view fields to views found by id and clears them on unbind. A
 * missing id or a wrong view class makes the constructor throw with the quoted field name.
 */
package com.ixvador.Main_Module.ui;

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

    /**
     * The one-argument form searches the window's decor view, so the lookups cover the activity's
     * whole content.
     */
    public GuidanceActivity_ViewBinding(GuidanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuidanceActivity_ViewBinding(GuidanceActivity target, View source) {
        this.target = target;

        target.ll_guidance = Utils.findRequiredViewAsType(source, R.id.ll_guidance, "field 'll_guidance'", RelativeLayout.class);
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
        target.iv_guidance = Utils.findRequiredViewAsType(source, R.id.iv_guidance, "field 'iv_guidance'", ImageView.class);
        target.tvJump = Utils.findRequiredViewAsType(source, R.id.tvJump, "field 'tvJump'", TextView.class);
        // status_bar_view is fetched as a plain View, matching its untyped field.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    }

    @Override
    public void unbind() {
        // Nulling this.target before clearing the fields makes any second unbind throw.
        GuidanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_guidance = null;
        target.ll_bg = null;
        target.iv_guidance = null;
        target.tvJump = null;
        target.status_bar_view = null;
    }
}
