/*
 * Gives typed access to the views of the item_invoice_record layout. It holds four LinearLayout
 * groups, six TextViews and the RelativeLayout root. Both inflate overloads produce the root and
 * pass it to bind, which resolves every child id in a fixed order before building the holder, so
 * any instance that exists has all fields set. The rlItem field and getRoot return the same
 * object. A missing id ends bind with a NullPointerException that names the resource, and no
 * holder is created.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemInvoiceRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvInvoiceDetail;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvInvoiceTime;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvStatus;

  private ItemInvoiceRecordBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTitle, @NonNull LinearLayout llType,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvInvoiceDetail,
      @NonNull TextView tvInvoiceMoney, @NonNull TextView tvInvoiceTime,
      @NonNull TextView tvInvoiceTitle, @NonNull TextView tvInvoiceType,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llMoney = llMoney;
    this.llTime = llTime;
    this.llTitle = llTitle;
    this.llType = llType;
    this.rlItem = rlItem;
    this.tvInvoiceDetail = tvInvoiceDetail;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvInvoiceTime = tvInvoiceTime;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvInvoiceType = tvInvoiceType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: nothing is attached, and no parent is available
    // to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and the parent is only used for layout params.
    // Attaching is a separate step so the returned root is the item, not the parent. Because of
    // this, attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_invoice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block carries the failing id out. For example, if ll_time is absent, the
    // ll_money lookup succeeds, id becomes R.id.ll_time, the null check breaks, and the message
    // names ll_time even when later views are missing as well.
    missingId: {
      id = R.id.ll_money;
      // findViewById also matches the root itself and returns the first view found with that id. A
      // match of a different class would fail the LinearLayout cast here.
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // The root is reused as rlItem instead of being searched for, which ties this binding to a
      // layout whose root is a RelativeLayout; any other root throws ClassCastException at this
      // point.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_invoice_detail;
      TextView tvInvoiceDetail = rootView.findViewById(id);
      if (tvInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_money;
      TextView tvInvoiceMoney = rootView.findViewById(id);
      if (tvInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time;
      TextView tvInvoiceTime = rootView.findViewById(id);
      if (tvInvoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = rootView.findViewById(id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = rootView.findViewById(id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null.
      return new ItemInvoiceRecordBinding((RelativeLayout) rootView, llMoney, llTime, llTitle,
          llType, rlItem, tvInvoiceDetail, tvInvoiceMoney, tvInvoiceTime, tvInvoiceTitle,
          tvInvoiceType, tvStatus);
    }
    // Only reached through a break, so id is always a real lookup target that can be resolved to
    // its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
