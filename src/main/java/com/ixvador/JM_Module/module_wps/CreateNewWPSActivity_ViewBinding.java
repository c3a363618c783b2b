/*
 * Wires the activity's four view fields from a root view and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup fails with an exception
 * if the id is missing or the view has the wrong type.
 */
package com.ixvador.JM_Module.module_wps;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class CreateNewWPSActivity_ViewBinding implements Unbinder {
    private CreateNewWPSActivity target;

    public CreateNewWPSActivity_ViewBinding(CreateNewWPSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateNewWPSActivity_ViewBinding(CreateNewWPSActivity target, View source) {
        this.target = target;

        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'",Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
    }

    @Override
    public void unbind() {
        CreateNewWPSActivity target = this.target;
        // The nulled target makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views once unbound.
        target.status_bar_view = null;
        target.mToolbar = null;
        target.tv_title = null;
        target.mWebView = null;
    }
}
