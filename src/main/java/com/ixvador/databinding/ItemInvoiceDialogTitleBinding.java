/*
 * Binds the item_invoice_dialog_title row layout, a LinearLayout root with an edit icon, an item
 * container and three text views, to typed fields. inflate builds the tree and passes it to bind.
 * bind searches the five child ids in a fixed order and builds the binding only when all of them
 * are present; otherwise it throws naming the first id not found.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemInvoiceDialogTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; rlItem is a separate child found by id, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The constructor is private, so bind is the only caller and supplies views that were each found
   * under the root.
   */
  private ItemInvoiceDialogTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout attributes get no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; this keeps the returned view as the row root and
    // uses the parent only for LayoutParams.
    View root = inflater.inflate(R.layout.item_invoice_dialog_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDialogTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the exception below.
    int id;
    // Example: if iv_edit and rl_item are found but tv_title_default is not, the block exits with
    // id set to R.id.tv_title_default, and tv_title_name and tv_title_type are never searched.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all five lookups pass.
      return new ItemInvoiceDialogTitleBinding((LinearLayout) rootView, ivEdit, rlItem,
          tvTitleDefault, tvTitleName, tvTitleType);
    }
    // getResourceName turns the failing id into its full resource name, so the exception text
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
