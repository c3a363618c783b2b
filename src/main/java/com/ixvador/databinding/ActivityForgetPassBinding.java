/*
 * Wraps the activity_forget_pass layout in an object holding typed references to its phone input,
 * area and next text views and the bound title include. Both inflate overloads build the view tree
 * and hand its root to bind, which looks up each required view once and throws if any is absent.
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

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public final class ActivityForgetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final IncludeTitleLoginBinding includeTitle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances come only from bind after every reference has passed its null check.
   */
  private ActivityForgetPassBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etPhone,
      @NonNull IncludeTitleLoginBinding includeTitle, @NonNull TextView tvArea,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.includeTitle = includeTitle;
    this.tvArea = tvArea;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so its layout params fit the new root;
   * attaching is then done by addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view in
    // check order: et_phone, include_title, tv_area, tv_next.
    missingId: {
      id = R.id.et_phone;
      ClearEditText etPhone = (ClearEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleLoginBinding binding_includeTitle = IncludeTitleLoginBinding.bind(includeTitle);

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityForgetPassBinding((LinearLayout) rootView, etPhone, binding_includeTitle,
          tvArea, tvNext);
    }
    // getResourceName gives a name such as package:id/tv_next for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
