/*
 * Gives typed access to the views of the item_invoice_title layout: an ImageView, three TextViews
 * and the RelativeLayout root. The inflate overloads create the root and delegate to bind, which
 * checks each child id in turn and only then builds the holder. rlItem and getRoot share one
 * object. If any id cannot be found, bind throws a NullPointerException naming that id instead of
 * returning.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvTitleDefault;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleType;

  private ItemInvoiceTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEdit,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvTitleDefault,
      @NonNull TextView tvTitleName, @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.rlItem = rlItem;
    this.tvTitleDefault = tvTitleDefault;
    this.tvTitleName = tvTitleName;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards, so bind sees the item
    // root. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out with id left on the missing view, so the message reports the first
    // absent id in this order.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // The root doubles as the item container. A layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_title_default;
      TextView tvTitleDefault = rootView.findViewById(id);
      if (tvTitleDefault == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = rootView.findViewById(id);
      if (tvTitleType == null) {
        break missingId;
      }

      return new ItemInvoiceTitleBinding((RelativeLayout) rootView, ivEdit, rlItem, tvTitleDefault,
          tvTitleName, tvTitleType);
    }
    // getResourceName maps the numeric id back to its name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
