/*
 * Holds typed references to the views of the zip_file_open_dialog layout, whose root is a
 * ConstraintLayout. inflate creates the layout and passes its root to bind. bind looks up ten
 * required children by id in a fixed order. It returns a binding only if all ten are found, and
 * otherwise throws naming the first missing id.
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

public final class ZipFileOpenDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout, returned by getRoot. It is not looked up by id like the other
   * views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so no view-specific methods are available through this field.
   */
  @NonNull
  public final View bgDelete;

  @NonNull
  public final View bgLocal;

  @NonNull
  public final View bgOpen;

  @NonNull
  public final ImageView div;

  @NonNull
  public final ImageView ivDiv;

  @NonNull
  public final ImageView ivDiv1;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenLocal;

  @NonNull
  public final TextView tvOpenSend;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ZipFileOpenDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bgDelete,
      @NonNull View bgLocal, @NonNull View bgOpen, @NonNull ImageView div,
      @NonNull ImageView ivDiv, @NonNull ImageView ivDiv1, @NonNull TextView tvDelete,
      @NonNull TextView tvOpen, @NonNull TextView tvOpenLocal, @NonNull TextView tvOpenSend) {
    this.rootView = rootView;
    this.bgDelete = bgDelete;
    this.bgLocal = bgLocal;
    this.bgOpen = bgOpen;
    this.div = div;
    this.ivDiv = ivDiv;
    this.ivDiv1 = ivDiv1;
    this.tvDelete = tvDelete;
    this.tvOpen = tvOpen;
    this.tvOpenLocal = tvOpenLocal;
    this.tvOpenSend = tvOpenSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipFileOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipFileOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the dialog root, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.zip_file_open_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced and must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipFileOpenDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor call. Control then falls to the exception
    // code below with id set to the failed lookup.
    missingId: {
      id = R.id.bg_delete;
      // The bg views are fetched as plain View, so any view type at these ids passes the lookup.
      View bgDelete = ViewBindings.findChildViewById(rootView, id);
      if (bgDelete == null) {
        break missingId;
      }

      id = R.id.bg_local;
      View bgLocal = ViewBindings.findChildViewById(rootView, id);
      if (bgLocal == null) {
        break missingId;
      }

      id = R.id.bg_open;
      View bgOpen = ViewBindings.findChildViewById(rootView, id);
      if (bgOpen == null) {
        break missingId;
      }

      id = R.id.div;
      // The three ImageView lookups need the views at div, iv_div and iv_div_1 to be ImageViews or
      // subclasses.
      ImageView div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv_div;
      ImageView ivDiv = ViewBindings.findChildViewById(rootView, id);
      if (ivDiv == null) {
        break missingId;
      }

      id = R.id.iv_div_1;
      ImageView ivDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDiv1 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_local;
      TextView tvOpenLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocal == null) {
        break missingId;
      }

      id = R.id.tv_open_send;
      TextView tvOpenSend = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSend == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast to ConstraintLayout, and a
      // root of another type throws ClassCastException.
      return new ZipFileOpenDialogBinding((ConstraintLayout) rootView, bgDelete, bgLocal, bgOpen,
          div, ivDiv, ivDiv1, tvDelete, tvOpen, tvOpenLocal, tvOpenSend);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
