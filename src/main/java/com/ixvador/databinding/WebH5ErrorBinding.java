/*
 * Wraps the H5 error layout: a LinearLayout root that holds a refresh control of type
 * EnhancedInnerShadowLayout and a refresh TextView. bind checks the button first and then the
 * text, and throws naming the first id it cannot find. WebviewFmActivityBinding runs this bind on
 * its included web_error view, so a missing child there is reported from this method, not from the
 * outer one.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;

public final class WebH5ErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnhancedInnerShadowLayout btnErrorRefresh;

  @NonNull
  public final LinearLayout llweberror;

  @NonNull
  public final TextView tvErrorRefresh;

  private WebH5ErrorBinding(@NonNull LinearLayout rootView,
      @NonNull EnhancedInnerShadowLayout btnErrorRefresh, @NonNull LinearLayout llweberror,
      @NonNull TextView tvErrorRefresh) {
    this.rootView = rootView;
    this.btnErrorRefresh = btnErrorRefresh;
    this.llweberror = llweberror;
    this.tvErrorRefresh = tvErrorRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebH5ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebH5ErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_h5_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebH5ErrorBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the exception code, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.btn_error_refresh;
      EnhancedInnerShadowLayout btnErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRefresh == null) {
        break missingId;
      }

      // The root doubles as llweberror, so no lookup is needed and id is left unchanged. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llweberror = (LinearLayout) rootView;

      id = R.id.tv_error_refresh;
      TextView tvErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRefresh == null) {
        break missingId;
      }

      return new WebH5ErrorBinding((LinearLayout) rootView, btnErrorRefresh, llweberror,
          tvErrorRefresh);
    }
    // getResourceName turns the numeric id into a "package:id/name" string; when tv_error_refresh
    // is absent, for example, the message ends in "id/tv_error_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
