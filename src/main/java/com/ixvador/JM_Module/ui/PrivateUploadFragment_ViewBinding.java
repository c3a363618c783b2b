/*
 * Connects a PrivateUploadFragment to the views of its layout. The constructor finds two
 * RecyclerViews and two TextViews in source by id and writes them into the fragment's fields, and
 * unbind() sets those fields back to null.
 */
package com.ixvador.JM_Module.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class PrivateUploadFragment_ViewBinding implements Unbinder {
  private PrivateUploadFragment target;

  public PrivateUploadFragment_ViewBinding(PrivateUploadFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_upload, "field 'recyclerView'", RecyclerView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    target.upCompleteRecyclerView = Utils.findRequiredViewAsType(source, R.id.upComplete_recycler_view, "field 'upCompleteRecyclerView'", RecyclerView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivateUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above and throw.
    this.target = null;

    target.recyclerView = null;
    target.tvContinue = null;
    target.upCompleteRecyclerView = null;
    target.tvFinish = null;
  }
}
