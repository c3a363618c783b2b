/*
 * Binds four views from a layout into fields of ZipRarFileActivity and releases them later. The
 * constructor looks each view up by id under a root view and stores it on the activity; unbind
 * clears those fields and may run only once.
 */
package com.ixvador.activity.file.zip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class ZipRarFileActivity_ViewBinding implements Unbinder {
    private ZipRarFileActivity target;

    public ZipRarFileActivity_ViewBinding(ZipRarFileActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's views must already be
        // in its window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ZipRarFileActivity_ViewBinding(ZipRarFileActivity target, View source) {
        this.target = target;

        // Each required lookup fails when the id is absent, naming the field in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
        target.ivmore = Utils.findRequiredViewAsType(source, R.id.ivmore, "field 'ivmore'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZipRarFileActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.status_bar_view = null;
        target.tvPath = null;
        target.ivmore = null;
    }
}
