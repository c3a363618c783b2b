/*
 * Binds TxtActivity's view fields to views found by id in a source view, and clears them again on
 * unbind.
 */
package com.ixvador.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class TxtActivity_ViewBinding implements Unbinder {
  private TxtActivity target;

  public TxtActivity_ViewBinding(TxtActivity target) {
    // Uses the window's decor view as the source, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TxtActivity_ViewBinding(TxtActivity target, View source) {
    this.target = target;

    // Each lookup fails with the given field description when the id is absent or, for the typed
    // lookups, the view has another class.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TxtActivity target = this.target;
    // unbind works once: the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.mToolbar = null;
    target.tv_title = null;
    target.ivRight = null;
    target.tvContent = null;
  }
}
