/*
 * Binds the upload screen's title text, status bar view, avatar image, upload label and count
 * label into fields of a JuMaoUploadActivity, and clears them again on unbind. Each view is looked
 * up by resource id in the constructor, where Butter Knife's Utils.findRequiredView throws if the
 * id is absent. unbind may run only once, because a second call finds the target already cleared
 * and throws.
 */
package com.ixvador.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class JuMaoUploadActivity_ViewBinding implements Unbinder {
    private JuMaoUploadActivity target;

    public JuMaoUploadActivity_ViewBinding(JuMaoUploadActivity target) {
        // With no explicit root, the lookups search the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public JuMaoUploadActivity_ViewBinding(JuMaoUploadActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        JuMaoUploadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a second unbind reaches the check
        // above and throws instead of silently repeating.
        this.target = null;

        target.tv_title = null;
        target.status_bar_view = null;
        target.ivAvatar = null;
        target.tvUpload = null;
        target.tvNum = null;
    }
}
