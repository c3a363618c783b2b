/*
 * Connects AcgsActivity's toolbar, status bar spacer, title and collection icon fields to its
 * layout's views, and clears them again. The constructor finds each id under a source view as a
 * required lookup, and unbind nulls each field.
 */
package com.ixvador.activity.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class AcgsActivity_ViewBinding implements Unbinder {
    private AcgsActivity target;

    public AcgsActivity_ViewBinding(AcgsActivity target) {
        // Searches from the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AcgsActivity_ViewBinding(AcgsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    }

    @Override
    public void unbind() {
        AcgsActivity target = this.target;
        // unbind is allowed once; after it, target is null and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.status_bar_view = null;
        target.tvTitle = null;
        target.ivCollection = null;
    }
}
