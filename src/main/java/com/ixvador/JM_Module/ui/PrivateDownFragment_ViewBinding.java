/*
 * Connects four fields of PrivateDownFragment to views under the given root: two text views and
 * two recycler views. No click handlers are bound, so unbind only nulls these fields after
 * checking that it has not run before.
 */
package com.ixvador.JM_Module.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class PrivateDownFragment_ViewBinding implements Unbinder {
  private PrivateDownFragment target;

  /**
   * Only the root-view constructor exists, so the caller supplies the fragment's view. Each id
   * must exist under that view with the stated type, or an IllegalStateException is thrown.
   */
  public PrivateDownFragment_ViewBinding(PrivateDownFragment target, View source) {
    this.target = target;

    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.mDownloaded = Utils.findRequiredViewAsType(source, R.id.downloaded_recycler_view, "field 'mDownloaded'", RecyclerView.class);
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.download_recycler_view, "field 'mDownload'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivateDownFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContinue = null;
    target.tvFinish = null;
    target.mDownloaded = null;
    target.mDownload = null;
  }
}
