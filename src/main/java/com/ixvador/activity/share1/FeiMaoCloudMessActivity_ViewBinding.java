/*
 * Binds FeiMaoCloudMessActivity's toolbar and status bar placeholder to its fields, and sets both
 * back to null on unbind. If no root is given, the window's decor view is used. A second unbind
 * throws, because the target reference is cleared first.
 */
package com.ixvador.activity.share1;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class FeiMaoCloudMessActivity_ViewBinding implements Unbinder {
    private FeiMaoCloudMessActivity target;

    public FeiMaoCloudMessActivity_ViewBinding(FeiMaoCloudMessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeiMaoCloudMessActivity_ViewBinding(FeiMaoCloudMessActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        // An untyped lookup, so the field holds a plain View; it still throws if the id is
        // missing.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    }

    @Override
    public void unbind() {
        FeiMaoCloudMessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.status_bar_view = null;
    }
}
