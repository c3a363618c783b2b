/*
 * Binds the activity_real_name_authentication layout: two ClearEditText inputs, an included title
 * section bound through IncludeTitleBinding, and a TextView, all held in final fields. Callers use
 * inflate to create the views, or bind to use an existing tree. bind fails fast with a
 * NullPointerException that names the first of its four ids that is absent.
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

public final class ActivityRealNameAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etName and etNumber are typed as ClearEditText, so the views with these ids must be that class
   * for the casts in bind to pass.
   */
  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etNumber;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvConfirm;

  private ActivityRealNameAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etName, @NonNull ClearEditText etNumber,
      @NonNull IncludeTitleBinding includeTitle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.includeTitle = includeTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the layout root and not the parent;
    // attaching happens just below.
    View root = inflater.inflate(R.layout.activity_real_name_authentication, parent, false);
    // When the flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The ids are checked in the order et_name, et_number, include_title, tv_confirm. If several
    // are missing, the earliest one in that order is the one reported.
    missingId: {
      id = R.id.et_name;
      ClearEditText etName = (ClearEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      ClearEditText etNumber = (ClearEditText) rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root.
      return new ActivityRealNameAuthenticationBinding((LinearLayout) rootView, etName, etNumber,
          binding_includeTitle, tvConfirm);
    }
    // id still holds the failed lookup, so getResourceName yields that view's name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
