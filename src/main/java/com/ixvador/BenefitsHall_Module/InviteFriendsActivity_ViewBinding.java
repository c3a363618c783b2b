/*
 * Binds the four view fields of InviteFriendsActivity by resource id and clears them again on
 * unbind, failing fast when a required view is missing or has the wrong type.
 */
package com.ixvador.BenefitsHall_Module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        // Searches the Activity's whole decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is absent or
        // the view is not of the given class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
        target.llweberror = Utils.findRequiredViewAsType(source, R.id.llweberror, "field 'llweberror'", LinearLayout.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mWebView = null;
        target.llweberror = null;
        target.progressBar1 = null;
    }
}
