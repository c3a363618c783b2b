/*
 * Binds the activity_office layout. bind looks up the include_title container and wraps it with
 * IncludeJmyHeaderToolbarBinding.bind, then finds the tbsView RelativeLayout. If a required view
 * is absent, it throws NullPointerException naming the first missing ID. The inflate overloads
 * produce the root view and route it through bind, so both paths require the same views.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  @NonNull
  public final RelativeLayout tbsView;

  private ActivityOfficeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle, @NonNull RelativeLayout tbsView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tbsView = tbsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the code after the block reports exactly the view
    // that was not found.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Whatever IncludeJmyHeaderToolbarBinding.bind checks runs before tbsView is looked up, so a
      // fault inside the header surfaces from that call rather than from this method.
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.tbsView;
      RelativeLayout tbsView = rootView.findViewById(id);
      if (tbsView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ActivityOfficeBinding((LinearLayout) rootView, binding_includeTitle, tbsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tbsView is missing, the message ends with the resolved resource name for
    // R.id.tbsView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only on request, so bind always receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
