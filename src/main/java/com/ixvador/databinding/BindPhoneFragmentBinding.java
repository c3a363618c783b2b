/*
 * Holds typed references to the views of the bind_phone_fragment layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by ID, wraps the
 * included title subtree in IncludeTitleBinding, and passes everything to the private constructor.
 * If a child is missing, bind throws an exception that names its resource.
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
import com.ixvador.databinding.IncludeTitleBinding;
import com.ixvador.widget.ClearEditText;

/**
 * Every field is final and set once by the private constructor, so an instance exists only after
 * bind has found all the required views.
 */
public final class BindPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edPhone;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView mTvName01;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOneKeyVerify;

  @NonNull
  public final TextView tvPhoneHint;

  private BindPhoneFragmentBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edPhone,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivArea,
      @NonNull LinearLayout llRoot, @NonNull TextView mTvName01, @NonNull TextView tvNext,
      @NonNull TextView tvOneKeyVerify, @NonNull TextView tvPhoneHint) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.includeTitle = includeTitle;
    this.ivArea = ivArea;
    this.llRoot = llRoot;
    this.mTvName01 = mTvName01;
    this.tvNext = tvNext;
    this.tvOneKeyVerify = tvOneKeyVerify;
    this.tvPhoneHint = tvPhoneHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives no parent, so the root gets no layout params from a container, and attaching it
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the view is
    // added by hand afterwards. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bind_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.edPhone;
      ClearEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // include_title is looked up as a plain View, and IncludeTitleBinding.bind resolves its
      // inner views before the remaining IDs here are checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_area;
      ImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      // llRoot is the root itself, so llRoot and getRoot() return the same object. A root that is
      // not a LinearLayout throws ClassCastException here, before mTvName01 is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.mTvName01;
      TextView mTvName01 = ViewBindings.findChildViewById(rootView, id);
      if (mTvName01 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_one_key_verify;
      TextView tvOneKeyVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyVerify == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      return new BindPhoneFragmentBinding((LinearLayout) rootView, edPhone, binding_includeTitle,
          ivArea, llRoot, mTvName01, tvNext, tvOneKeyVerify, tvPhoneHint);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_next is
    // absent, id is R.id.tv_next, and getResourceName turns it into the package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
