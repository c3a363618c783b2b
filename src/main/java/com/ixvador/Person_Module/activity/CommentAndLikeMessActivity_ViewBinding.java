/*
 * Butter Knife binding that finds the refresh layout, its MaterialHeader, the RecyclerView and the
 * empty-state layout with its image and text by id under a source view, then stores them in the
 * activity's fields. unbind nulls all six fields and may be called only once.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentAndLikeMessActivity_ViewBinding implements Unbinder {
  private CommentAndLikeMessActivity target;

  public CommentAndLikeMessActivity_ViewBinding(CommentAndLikeMessActivity target) {
    // With no explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommentAndLikeMessActivity_ViewBinding(CommentAndLikeMessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; for example,
    // R.id.recyclerview must resolve to a RecyclerView.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAndLikeMessActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.refresh_head = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.ivNoFile = null;
    target.tv_empty = null;
  }
}
