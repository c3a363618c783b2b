/*
 * Binds ZipPreviewActivity's one list field to the view with id recycler_view and clears it again
 * on unbind.
 */
package com.ixvador.FM_Module.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class ZipPreviewActivity_ViewBinding implements Unbinder {
  private ZipPreviewActivity target;

  public ZipPreviewActivity_ViewBinding(ZipPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZipPreviewActivity_ViewBinding(ZipPreviewActivity target, View source) {
    this.target = target;

    // The id here is recycler_view, unlike the recyclerview id used by the other screens'
    // bindings.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZipPreviewActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
