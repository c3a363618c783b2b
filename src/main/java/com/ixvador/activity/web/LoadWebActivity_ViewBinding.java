/*
 * Binds LoadWebActivity's six annotated views by id, from a given root or from the window's decor
 * view, and nulls them in unbind. Assignment is direct, which needs those fields to be non-private
 * and in this package. findRequiredViewAsType throws when a view is absent or has the wrong type.
 */
package com.ixvador.activity.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class LoadWebActivity_ViewBinding implements Unbinder {
    private LoadWebActivity target;

    public LoadWebActivity_ViewBinding(LoadWebActivity target) {
        // The decor view exists only once the layout is set, so binding must follow
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public LoadWebActivity_ViewBinding(LoadWebActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // status_bar_view is bound as a plain View, so only its presence is checked, not its type.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.llweberror = Utils.findRequiredViewAsType(source, R.id.llweberror, "field 'llweberror'", LinearLayout.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        LoadWebActivity target = this.target;
        // target is cleared before the fields, so unbind works once and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mToolbar = null;
        target.tvTitle = null;
        target.status_bar_view = null;
        target.llweberror = null;
        target.progressBar1 = null;
    }
}
