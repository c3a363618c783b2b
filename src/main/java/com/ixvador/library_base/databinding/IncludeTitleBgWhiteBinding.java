/*
 * Binds the white title-bar layout. inflate builds the tree and passes its root to bind, which
 * looks up each child id in turn and returns a binding only when every lookup succeeds. The
 * labelled missingId block lets each failed lookup jump to one shared error path. The id variable
 * holds the last id tried, so the error names the view that was absent.
 */
package com.ixvador.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

/**
 * Typed references to the views of include_title_bg_white (the title bar on a white background).
 * llTitle is the root itself, and the other seven views must all exist in the inflated tree.
 */
public final class IncludeTitleBgWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight3;

  @NonNull
  public final TextView tvTitle;

  private IncludeTitleBgWhiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull ImageView ivRight2, @NonNull LinearLayout llTitle,
      @NonNull View statusBarView, @NonNull TextView tvRight, @NonNull TextView tvRight3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.llTitle = llTitle;
    this.statusBarView = statusBarView;
    this.tvRight = tvRight;
    this.tvRight3 = tvRight3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBgWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBgWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the view is added by hand,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.include_title_bg_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBgWhiteBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the throw after the block can still read the id of the
    // failed lookup.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        // break missingId skips the remaining lookups and the return, and lands on the throw after
        // the block.
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = rootView.findViewById(id);
      if (ivRight2 == null) {
        break missingId;
      }
      // llTitle is taken from the root itself rather than looked up, so it can never be the
      // missing view; the cast fails if the root is not a LinearLayout.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right3;
      TextView tvRight3 = rootView.findViewById(id);
      if (tvRight3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only after all seven lookups have succeeded; rootView and llTitle are the same
      // object.
      return new IncludeTitleBgWhiteBinding((LinearLayout) rootView, ivBack, ivRight, ivRight2, llTitle,
          statusBarView, tvRight, tvRight3, tvTitle);
    }
    // getResourceName gives the full name, for example <package>:id/tv_right3 when that was the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
