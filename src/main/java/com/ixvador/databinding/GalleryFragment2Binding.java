/*
 * Holds eleven child views of the gallery_fragment2 layout: nine ImageViews, a CardView and a
 * TextView. inflate loads the layout and passes its root to bind. bind finds each view by ID in
 * field order and gives them to the private constructor. The first view not found stops the search
 * and its resource name goes into a NullPointerException, so a built object never has a null
 * field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class GalleryFragment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv0;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivClick1;

  @NonNull
  public final ImageView ivClick2;

  @NonNull
  public final ImageView ivClick3;

  /**
   * Typed as CardView, so a view of another type under the loadView ID fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final CardView loadView;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; only bind calls it, after all eleven lookups succeed.
   */
  private GalleryFragment2Binding(@NonNull LinearLayout rootView, @NonNull ImageView iv0,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView ivClick1,
      @NonNull ImageView ivClick2, @NonNull ImageView ivClick3, @NonNull CardView loadView,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivClick1 = ivClick1;
    this.ivClick2 = ivClick2;
    this.ivClick3 = ivClick3;
    this.loadView = loadView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root instead of the parent, which is
    // what bind expects. Attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragment2Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Each lookup first stores its ID in id. For example, if iv_3 and loadView are both absent,
      // the break at iv_3 leaves id equal to R.id.iv_3, and loadView is never searched.
      id = R.id.iv_0;
      ImageView iv0 = ViewBindings.findChildViewById(rootView, R.id.iv_0);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv_1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv_2);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, R.id.iv_3);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, R.id.iv_4);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, R.id.iv_5);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_click_1;
      ImageView ivClick1 = ViewBindings.findChildViewById(rootView, R.id.iv_click_1);
      if (ivClick1 == null) {
        break missingId;
      }

      id = R.id.iv_click_2;
      ImageView ivClick2 = ViewBindings.findChildViewById(rootView, R.id.iv_click_2);
      if (ivClick2 == null) {
        break missingId;
      }

      id = R.id.iv_click_3;
      ImageView ivClick3 = ViewBindings.findChildViewById(rootView, R.id.iv_click_3);
      if (ivClick3 == null) {
        break missingId;
      }

      id = R.id.loadView;
      CardView loadView = ViewBindings.findChildViewById(rootView, R.id.loadView);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new GalleryFragment2Binding((LinearLayout) rootView, iv0, iv1, iv2, iv3, iv4, iv5,
          ivClick1, ivClick2, ivClick3, loadView, tvNext);
    }
    // getResourceName renders id as package:type/entry, so the message carries a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
