/*
 * Binds the phone_code_activity layout, which holds an included login-style title and a
 * RecyclerView, to typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds the two children by ID, wraps the include in an IncludeTitleLoginBinding, and
 * builds the immutable instance.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class PhoneCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the phone-check bindings, this include is wrapped in IncludeTitleLoginBinding, not
   * IncludeTitleBinding.
   */
  @NonNull
  public final IncludeTitleLoginBinding includeTitle;

  @NonNull
  public final RecyclerView mRecycleView;

  private PhoneCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLoginBinding includeTitle, @NonNull RecyclerView mRecycleView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.mRecycleView = mRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only supplies layout params, and
    // attaching is done by the next lines.
    View root = inflater.inflate(R.layout.phone_code_activity, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id tracks the current lookup, so a failure on mRecycleView is reported under that ID, not
      // under include_title.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleLoginBinding binding_includeTitle = IncludeTitleLoginBinding.bind(includeTitle);

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new PhoneCodeActivityBinding((LinearLayout) rootView, binding_includeTitle,
          mRecycleView);
    }
    // The numeric ID becomes its resource name, such as one ending in id/mRecycleView, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
