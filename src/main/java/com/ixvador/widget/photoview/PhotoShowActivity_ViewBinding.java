/*
 * Butter Knife binding for PhotoShowActivity. The constructor finds the tvRight and tvTitle views
 * under the given root (the decor view by default) and assigns them to tvSave and tvIndex; it
 * fails if either is missing or of the wrong type. unbind() nulls both fields and throws if it is
 * called a second time.
 */
package com.ixvador.widget.photoview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class PhotoShowActivity_ViewBinding implements Unbinder {
    private PhotoShowActivity target;

    public PhotoShowActivity_ViewBinding(PhotoShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoShowActivity_ViewBinding(PhotoShowActivity target, View source) {
        this.target = target;

        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvSave'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvIndex'", TextView.class);

    }

    @Override
    public void unbind() {
        PhotoShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSave = null;
        target.tvIndex = null;
    }
}
