/*
 * Binds AuthorizationLoginActivity's toolbar and status bar view; the screen's other views are
 * looked up later by its initUI. A missing id makes the lookup throw, and unbind clears both
 * fields once, throwing if it is called again.
 */
package com.ixvador.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class AuthorizationLoginActivity_ViewBinding implements Unbinder {
    private AuthorizationLoginActivity target;

    public AuthorizationLoginActivity_ViewBinding(AuthorizationLoginActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AuthorizationLoginActivity_ViewBinding(AuthorizationLoginActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    }

    @Override
    public void unbind() {
        AuthorizationLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.status_bar_view = null;
    }
}
