/*
 * Binds GamesWebActivity's five annotated view fields by id and clears them again in unbind. The
 * fields are package-private, so this class, in the same package, can assign them directly.
 * findRequiredViewAsType fails at bind time when an id is missing from the layout or its view has
 * another type.
 */
package com.ixvador.activity.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.BorderRelativeLayout;
import com.weicong.library.PWebView;

public class GamesWebActivity_ViewBinding implements Unbinder {
    private GamesWebActivity target;

    /**
     * Looks views up in the window's decor view, so setContentView must already have run.
     */
    public GamesWebActivity_ViewBinding(GamesWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GamesWebActivity_ViewBinding(GamesWebActivity target, View source) {
        this.target = target;

        target.tenX5_webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'tenX5_webView'", PWebView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llweberror = Utils.findRequiredViewAsType(source, R.id.llweberror, "field 'llweberror'", LinearLayout.class);
        // The close-button field ivBack is bound to R.id.rlClose.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'ivBack'", BorderRelativeLayout.class);
    }

    @Override
    public void unbind() {
        GamesWebActivity target = this.target;
        // Bindings can be cleared only once; a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tenX5_webView = null;
        target.mToolbar = null;
        target.tvTitle = null;
        target.llweberror = null;
        target.ivBack=null;
    }
}
