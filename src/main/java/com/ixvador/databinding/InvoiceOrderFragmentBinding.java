/*
 * Wraps invoice_order_fragment in a typed object exposing a CheckBox, a RecyclerView inside a
 * SmartRefreshLayout container, a bottom LinearLayout, three text views and two nested bindings
 * for the layouts included under include_empty and include_title. Creation runs inflate, then
 * bind, then the private constructor. bind checks the nine IDs in order and either returns a
 * binding with every field set or throws NullPointerException naming the first missing ID.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class InvoiceOrderFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbInvoice;

  /**
   * A nested binding for the layout included under include_empty, built by bind from the view
   * found at that ID.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The lookup result is assigned to this type, so a refresh_view declared as any other view class
   * throws ClassCastException inside bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private; only bind constructs it, after every lookup has come back non-null.
   */
  private InvoiceOrderFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbInvoice,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull IncludeTitleBinding includeTitle,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshView, @NonNull TextView tvNext,
      @NonNull TextView tvOrderNum, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.cbInvoice = cbInvoice;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.llBottom = llBottom;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.tvNext = tvNext;
    this.tvOrderNum = tvOrderNum;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters; with attachToParent
    // true the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.invoice_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceOrderFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    // Each step stores the ID before searching, so the single message after the block names
    // whichever lookup failed.
    missingId: {
      id = R.id.cb_invoice;
      CheckBox cbInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cbInvoice == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Both nested bindings are built mid-sequence, before ll_bottom and the remaining views are
      // verified, so they exist even when bind later throws.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // tvNext, tvOrderNum and tvTotalMoney share a type, so reordering them here would compile
      // yet wire the fields to the wrong views.
      return new InvoiceOrderFragmentBinding((LinearLayout) rootView, cbInvoice,
          binding_includeEmpty, binding_includeTitle, llBottom, recyclerview, refreshView, tvNext,
          tvOrderNum, tvTotalMoney);
    }
    // For example, if every view but tv_total_money exists, id still holds R.id.tv_total_money and
    // the message ends with ":id/tv_total_money".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
