/*
 * Binds the link_copy_dialog layout, a LinearLayout root holding two ImageViews, another
 * LinearLayout and three TextViews, to typed fields. The inflate overloads create the tree and
 * delegate to bind, which checks six child IDs in order and fails on the first one that is absent.
 * The llDialog field is not found by a child lookup but is the root itself, so it and getRoot
 * refer to the same view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class LinkCopyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final ImageView ivTopLine;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Always the same object as rootView, set from the root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  private LinkCopyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomIcon,
      @NonNull ImageView ivTopLine, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDialog,
      @NonNull TextView tvBottomText, @NonNull TextView tvLink, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBottomIcon = ivBottomIcon;
    this.ivTopLine = ivTopLine;
    this.llBottom = llBottom;
    this.llDialog = llDialog;
    this.tvBottomText = tvBottomText;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkCopyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkCopyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; addView below does so, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.link_copy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkCopyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out with id set to the missing view's ID, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_line;
      ImageView ivTopLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // No ID check is needed because the root itself is used; this cast and the one in the
      // constructor call both require a LinearLayout root.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LinkCopyDialogBinding((LinearLayout) rootView, ivBottomIcon, ivTopLine, llBottom,
          llDialog, tvBottomText, tvLink, tvTitle);
    }
    // The failing ID is converted to its resource name only on this path, so a successful bind
    // does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
