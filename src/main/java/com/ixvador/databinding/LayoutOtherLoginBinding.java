/*
 * Binds the layout_other_login layout, with a RelativeLayout root and two required ImageView
 * children. inflate creates the tree and passes its root to bind. bind finds account first and
 * then wechat, and throws on the first one that is absent. Otherwise it returns a binding in which
 * both fields are non-null.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class LayoutOtherLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView account;

  @NonNull
  public final ImageView wechat;

  private LayoutOtherLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView account,
      @NonNull ImageView wechat) {
    this.rootView = rootView;
    this.account = account;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only. addView below attaches the view, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherLoginBinding bind(@NonNull View rootView) {
    // After a failed lookup this holds the id that was not found.
    int id;
    // A null from either lookup breaks to the throw, so the return runs only when both views
    // exist.
    missingId: {
      id = R.id.account;
      // Found anywhere under the root. The cast throws ClassCastException if the matching view is
      // not an ImageView.
      ImageView account = (ImageView) rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.wechat;
      ImageView wechat = (ImageView) rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutOtherLoginBinding((RelativeLayout) rootView, account, wechat);
    }
    // Example: if account exists but wechat does not, id is R.id.wechat and the message ends with
    // its package:id/wechat name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
