/*
 * Binds the dialog_vip_loadding layout, whose ConstraintLayout root is exposed as dialogView
 * alongside one required LottieAnimationView child. inflate builds the tree and bind resolves the
 * child, throwing when it is absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;

public final class DialogVipLoaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final LottieAnimationView imgLoading;

  private DialogVipLoaddingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogView, @NonNull LottieAnimationView imgLoading) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back; a true attachToParent then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipLoaddingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // dialogView is the root itself, not a looked-up child, so dialogView and getRoot return the
      // same object. This cast runs before any lookup, so a root of another type fails with
      // ClassCastException rather than the missing-id error.
      ConstraintLayout dialogView = (ConstraintLayout) rootView;

      // img_loading is the only lookup, so it is the only id the exception can name.
      id = R.id.img_loading;
      LottieAnimationView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      return new DialogVipLoaddingBinding((ConstraintLayout) rootView, dialogView, imgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
