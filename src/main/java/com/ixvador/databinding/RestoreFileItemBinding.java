/*
 * Binds the restore_file_item layout: its LinearLayout root, a nested binding for an included
 * layout, another LinearLayout, a RecyclerView and two TextViews. Every inflate call ends in bind,
 * which looks children up in the fixed order include_empty, llFile, mRecyclerView, tv_content,
 * tv_type and stops at the first one that is absent. The root is exposed twice, through getRoot
 * and through llRestoreFile, and both return the same object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class RestoreFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for the included layout, so that layout's children are reached through this
   * object rather than looked up here.
   */
  @NonNull
  public final ViewJmyHomeEmptyBinding includeEmpty;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llRestoreFile;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvType;

  private RestoreFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewJmyHomeEmptyBinding includeEmpty, @NonNull LinearLayout llFile,
      @NonNull LinearLayout llRestoreFile, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvContent, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.llFile = llFile;
    this.llRestoreFile = llRestoreFile;
    this.mRecyclerView = mRecyclerView;
    this.tvContent = tvContent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply LayoutParams; the caller adds the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size LayoutParams, because attach is false. The view is
    // added on the next line only if attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.restore_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreFileItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each break leaves this block with id set to the lookup that failed, so the code after the
    // block knows which view is missing.
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind runs only after the null check passes. A missing include is therefore
      // reported here, under include_empty.
      ViewJmyHomeEmptyBinding binding_includeEmpty = ViewJmyHomeEmptyBinding.bind(includeEmpty);

      id = R.id.llFile;
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      // The root layout itself is llRestoreFile.
      LinearLayout llRestoreFile = (LinearLayout) rootView;

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new RestoreFileItemBinding((LinearLayout) rootView, binding_includeEmpty, llFile,
          llRestoreFile, mRecyclerView, tvContent, tvType);
    }
    // With id left at the failed lookup, the first missing view is the only one reported. For
    // example, if llFile is found but mRecyclerView is not, the message names mRecyclerView and
    // tv_content is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
