/*
 * Binds item_single_choice, a LinearLayout root holding an ImageView and five TextViews found by
 * id, with the root also exposed as llBg. inflate creates the view tree and passes it to bind,
 * which returns a binding only when all six children are present and otherwise throws a
 * NullPointerException naming the first missing id.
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

import com.ixvador.R;

public final class ItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhe;

  private ItemSingleChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llBg, @NonNull TextView tvContent, @NonNull TextView tvNumber,
      @NonNull TextView tvRmb, @NonNull TextView tvTitle, @NonNull TextView tvZhe) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llBg = llBg;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvRmb = tvRmb;
    this.tvTitle = tvTitle;
    this.tvZhe = tvZhe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new view; parent only supplies layout params, and
    // the view is attached below only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run as iv_select, tv_content, tv_number, tv_rmb, tv_title, tv_zhe; the first miss
    // breaks to the throw with id at that lookup, so if tv_number and tv_zhe are both absent only
    // tv_number is named.
    missingId: {
      id = R.id.iv_select;
      // findViewById checks the root and every descendant, so any nesting depth works.
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // llBg is the root itself, so it has no lookup or null check; llBg and getRoot return the
      // same object, and a root of another type throws ClassCastException here.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = rootView.findViewById(id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhe;
      TextView tvZhe = rootView.findViewById(id);
      if (tvZhe == null) {
        break missingId;
      }

      // The same root is cast again for the rootView field, so it and llBg stay one instance.
      return new ItemSingleChoiceBinding((LinearLayout) rootView, ivSelect, llBg, tvContent,
          tvNumber, tvRmb, tvTitle, tvZhe);
    }
    // getResourceName turns the failed id into its package:id/entry name, and the exception
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
