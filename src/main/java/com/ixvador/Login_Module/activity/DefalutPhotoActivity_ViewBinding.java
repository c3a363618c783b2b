/*
 * Binds the photo activity's RecyclerView and right-hand title TextView from a source view, by
 * default the window's decor view. unbind clears both fields and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.ixvador.Login_Module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class DefalutPhotoActivity_ViewBinding implements Unbinder {
  private DefalutPhotoActivity target;

  public DefalutPhotoActivity_ViewBinding(DefalutPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DefalutPhotoActivity_ViewBinding(DefalutPhotoActivity target, View source) {
    this.target = target;

    // The lookup fails if either id is missing or has another type, and the message names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'recyclerView'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    DefalutPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvRight = null;
  }
}
