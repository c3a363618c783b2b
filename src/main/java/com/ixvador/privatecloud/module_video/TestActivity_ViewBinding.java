/*
 * Binds TestActivity's three view fields by resource id through ButterKnife, either from a given
 * source view or from the activity's decor view. A missing view, or one of the wrong type, makes
 * the lookup fail with a message that names the field. unbind clears those fields once; a second
 * call throws IllegalStateException.
 */
package com.ixvador.privatecloud.module_video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.mBrowseContainer = Utils.findRequiredViewAsType(source, R.id.browseContainer, "field 'mBrowseContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.ivSearch = null;
    target.mBrowseContainer = null;
  }
}
