/*
 * Binds the phone_change_fragment layout: an included title, an ImageView and four text views.
 * inflate builds the layout detached, optionally attaches it, then calls bind. bind resolves the
 * six ids in order and returns a fully populated instance, or throws a NullPointerException naming
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class PhoneChangeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested IncludeTitleBinding, so the title's own views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivShowPhone;

  @NonNull
  public final TextView tvChangeBind;

  @NonNull
  public final TextView tvOneKeyVerify;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitlePhone;

  private PhoneChangeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivShowPhone,
      @NonNull TextView tvChangeBind, @NonNull TextView tvOneKeyVerify, @NonNull TextView tvPhone,
      @NonNull TextView tvTitlePhone) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivShowPhone = ivShowPhone;
    this.tvChangeBind = tvChangeBind;
    this.tvOneKeyVerify = tvOneKeyVerify;
    this.tvPhone = tvPhone;
    this.tvTitlePhone = tvTitlePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.phone_change_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneChangeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The include is found by include_title, and its children are resolved by
      // IncludeTitleBinding.bind before the remaining lookups run.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      // Each following lookup repeats the pattern: record the id, search the tree, and leave the
      // block on null.
      id = R.id.iv_show_phone;
      ImageView ivShowPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPhone == null) {
        break missingId;
      }

      id = R.id.tv_change_bind;
      TextView tvChangeBind = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBind == null) {
        break missingId;
      }

      id = R.id.tv_one_key_verify;
      TextView tvOneKeyVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyVerify == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title_phone;
      TextView tvTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhone == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new PhoneChangeFragmentBinding((ConstraintLayout) rootView, binding_includeTitle,
          ivShowPhone, tvChangeBind, tvOneKeyVerify, tvPhone, tvTitlePhone);
    }
    // Reached only via break, with id naming the lookup that failed. For example, it holds
    // R.id.tv_phone if that text view were absent, and the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
