/*
 * Binds the vip_update_explain_dialog layout, a ConstraintLayout root with a close image, a
 * RecyclerView, an EnhancedInnerShadowLayout and two text views, into a typed holder. Both inflate
 * overloads call bind on the new root. bind resolves the five children in order and stops at the
 * first missing one, throwing a NullPointerException naming its id. Otherwise it passes all five
 * children to the private constructor.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;

public final class VipUpdateExplainDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as EnhancedInnerShadowLayout, not as a TextView, despite the tv prefix.
   */
  @NonNull
  public final EnhancedInnerShadowLayout tvConfirm;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTitle;

  private VipUpdateExplainDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull EnhancedInnerShadowLayout tvConfirm, @NonNull TextView tvExplain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipUpdateExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and bind runs on it
    // directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipUpdateExplainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_update_explain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipUpdateExplainDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // A view of another class under tv_confirm makes this cast fail with ClassCastException
      // rather than the missing-view error.
      EnhancedInnerShadowLayout tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all five children were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VipUpdateExplainDialogBinding((ConstraintLayout) rootView, ivClose, recyclerView,
          tvConfirm, tvExplain, tvTitle);
    }
    // For instance, if recyclerView is absent, ivClose was found first, id still holds
    // R.id.recyclerView, and the last three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
