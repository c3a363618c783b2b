/*
 * Binds the six views of JuMaoUploadActivity by id and releases them again. The constructor finds
 * each id under the given root and assigns it to the matching activity field, with a class check
 * for every field except the plain status-bar View. unbind nulls those fields and can run only
 * once per binding object, because a second call sees target already cleared and throws
 * IllegalStateException.
 */
package com.ixvador.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class JuMaoUploadActivity_ViewBinding implements Unbinder {
  private JuMaoUploadActivity target;

  public JuMaoUploadActivity_ViewBinding(JuMaoUploadActivity target) {
    // Searches from the window's decor view, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public JuMaoUploadActivity_ViewBinding(JuMaoUploadActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not the requested class, naming the field from
    // the description string.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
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
    this.target = null;

    target.mToolbar = null;
    target.tv_title = null;
    target.status_bar_view = null;
    target.ivAvatar = null;
    target.tvUpload = null;
    target.tvNum = null;
  }
}
