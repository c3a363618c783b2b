/*
 * Binds the four view fields of ShareCloudFragment to the views with matching ids under the given
 * root, and clears them again. The constructor looks up each view, throwing if one is missing or
 * of the wrong type, and keeps the fragment so unbind can null its fields. unbind can run only
 * once, because a second call throws IllegalStateException.
 */
package com.ixvador.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShareCloudFragment_ViewBinding implements Unbinder {
  private ShareCloudFragment target;

  public ShareCloudFragment_ViewBinding(ShareCloudFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.action_clean = Utils.findRequiredViewAsType(source, R.id.action_clean, "field 'action_clean'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareCloudFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecycleView = null;
    target.llShare = null;
    target.action_clean = null;
  }
}
