/*
 * Binds the dialog_delete_address layout, a LinearLayout root with one ImageView, six TextViews
 * and a plain View, exposing each as a final field. inflate builds the tree, and bind resolves the
 * eight ids in field order from iv_device to view_bro, stopping at the first absent one with a
 * NullPointerException that names it. The private constructor runs only when all are found, so a
 * returned binding never has a null field.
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

public final class DialogDeleteAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under view_bro satisfies bind and no cast can fail for
   * it.
   */
  @NonNull
  public final View viewBro;

  /**
   * Six TextView parameters appear in a row; their order must match the arguments in bind, or the
   * views would be bound to the wrong fields without any compile error.
   */
  private DialogDeleteAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevice,
      @NonNull TextView tvAddress, @NonNull TextView tvContent, @NonNull TextView tvDevice,
      @NonNull TextView tvKnow, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewBro) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDevice = tvDevice;
    this.tvKnow = tvKnow;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBro = viewBro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so after a break id holds the first missing view in this order.
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all seven views before it exist.
      id = R.id.view_bro;
      View viewBro = ViewBindings.findChildViewById(rootView, id);
      if (viewBro == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups pass; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new DialogDeleteAddressBinding((LinearLayout) rootView, ivDevice, tvAddress, tvContent,
          tvDevice, tvKnow, tvTime, tvTitle, viewBro);
    }
    // If tv_time is missing, id still holds tv_time, and its resource name is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
