/*
 * Keeps typed references to the views of the cloud_operete_recycle_dialog layout: a LinearLayout
 * root, the included file-info section and three text views. The inflate overloads create the
 * views and pass the root to bind. bind looks up each view by id in a fixed order and either
 * returns a fully filled binding or throws, naming the first view that could not be found.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class CloudOpereteRecycleDialogBinding implements ViewBinding {
  /**
   * This is read only through getRoot and is never replaced after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeFileInfoBinding includeInfo;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvRestore;

  private CloudOpereteRecycleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFileInfoBinding includeInfo, @NonNull TextView tvDelete,
      @NonNull TextView tvMultiple, @NonNull TextView tvRestore) {
    this.rootView = rootView;
    this.includeInfo = includeInfo;
    this.tvDelete = tvDelete;
    this.tvMultiple = tvMultiple;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudOpereteRecycleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudOpereteRecycleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so the returned root is the layout's own root and
    // not parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.cloud_operete_recycle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudOpereteRecycleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run as include_info, tv_delete, tv_multiple, tv_restore. If tv_delete and
    // tv_restore are both missing, the message names tv_delete.
    missingId: {
      id = R.id.include_info;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      IncludeFileInfoBinding binding_includeInfo = IncludeFileInfoBinding.bind(includeInfo);

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException
      // rather than the missing-view message.
      return new CloudOpereteRecycleDialogBinding((LinearLayout) rootView, binding_includeInfo,
          tvDelete, tvMultiple, tvRestore);
    }
    // Builds the message from the full resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
