/*
 * Gives typed access to the views of the gallery_fragment3 layout. Callers either call inflate,
 * which builds the view tree and passes its root to bind, or call bind directly on a root they
 * already inflated. bind looks up thirteen child views by id and builds the binding only after
 * every lookup succeeds, so no public field is ever null. getRoot hands back the top-level
 * LinearLayout for use as an activity's or fragment's content view.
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

public final class GalleryFragment3Binding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot so that the ViewBinding interface
   * returns the concrete LinearLayout type.
   */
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
  public final ImageView iv6;

  @NonNull
  public final ImageView ivClick1;

  @NonNull
  public final ImageView ivClick2;

  @NonNull
  public final ImageView ivClick3;

  @NonNull
  public final ImageView ivClick4;

  @NonNull
  public final CardView loadView;

  @NonNull
  public final TextView tvNext;

  /**
   * Private so that instances come only from bind, which passes a constructor argument only after
   * finding it in the tree.
   */
  private GalleryFragment3Binding(@NonNull LinearLayout rootView, @NonNull ImageView iv0,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull ImageView ivClick1, @NonNull ImageView ivClick2, @NonNull ImageView ivClick3,
      @NonNull ImageView ivClick4, @NonNull CardView loadView, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivClick1 = ivClick1;
    this.ivClick2 = ivClick2;
    this.ivClick3 = ivClick3;
    this.ivClick4 = ivClick4;
    this.loadView = loadView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragment3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attaching
    // happens separately below. Passing attachToParent as true with a null parent therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.gallery_fragment3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragment3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the error path with id still holding the id
    // that failed, and reaching the return means all thirteen views were found. Lookups run in
    // field order, so if iv_0 exists but iv_1 does not, the exception names iv_1 and the later ids
    // are never searched.
    missingId: {
      id = R.id.iv_0;
      ImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_click_1;
      ImageView ivClick1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClick1 == null) {
        break missingId;
      }

      id = R.id.iv_click_2;
      ImageView ivClick2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClick2 == null) {
        break missingId;
      }

      id = R.id.iv_click_3;
      ImageView ivClick3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClick3 == null) {
        break missingId;
      }

      id = R.id.iv_click_4;
      ImageView ivClick4 = ViewBindings.findChildViewById(rootView, id);
      if (ivClick4 == null) {
        break missingId;
      }

      id = R.id.loadView;
      CardView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so binding a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new GalleryFragment3Binding((LinearLayout) rootView, iv0, iv1, iv2, iv3, iv4, iv5, iv6,
          ivClick1, ivClick2, ivClick3, ivClick4, loadView, tvNext);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so that the
    // message names the view, for example ending in id/iv_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
