/*
 * Binds a DownFragment's downloaded_recycler_view and download_recycler_view lists and its
 * tvContinue and tvFinish text views to the fragment's fields. unbind nulls the same four fields.
 */
package com.ixvador.FM_Module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class DownFragment_ViewBinding implements Unbinder {
  private DownFragment target;

  public DownFragment_ViewBinding(DownFragment target, View source) {
    this.target = target;

    target.mDownloaded = Utils.findRequiredViewAsType(source, R.id.downloaded_recycler_view, "field 'mDownloaded'", RecyclerView.class);
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.download_recycler_view, "field 'mDownload'", RecyclerView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    DownFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of clearing the fragment
    // twice.
    this.target = null;

    target.mDownloaded = null;
    target.mDownload = null;
    target.tvContinue = null;
    target.tvFinish = null;
  }
}
