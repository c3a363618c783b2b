/*
 * Binds the login_loading_dialog layout, whose root is a ConstraintLayout containing a Lottie
 * animation view. inflate builds the tree detached and, if asked, adds it to the parent before
 * calling bind. bind uses the root itself as dialogView and looks up only img_loading by id,
 * throwing if it is absent.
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

public final class LoginLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so getRoot() and dialogView can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final LottieAnimationView imgLoading;

  private LoginLoadingDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static LoginLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own view; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLoadingDialogBinding bind(@NonNull View rootView) {
    // 跳过对 id 为 @+id/dialog_view 视图的映射 因为已经拿到了
    ConstraintLayout dialogView = (ConstraintLayout)rootView;

    int id;
    // img_loading is the only lookup, so a failure here always reports that id.
    missingId: {
      id = R.id.img_loading;
      LottieAnimationView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // The cast repeats the one above; a root that is not a ConstraintLayout has already failed
      // there with ClassCastException.
      return new LoginLoadingDialogBinding((ConstraintLayout) rootView, dialogView, imgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
