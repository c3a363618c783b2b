/*
 * Binds the activity_phone_area_code layout, exposing a nested IncludeTitleLoginBinding for the
 * include_title view and the mRecycleView RecyclerView. bind resolves include_title first and
 * wraps it, then looks up the RecyclerView. It throws NullPointerException naming the first ID
 * that is not found. Either inflate overload inflates the layout and hands its root to bind.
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

import com.ixvador.R;

public final class ActivityPhoneAreaCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding rather than the raw included view, so callers reach the title's
   * children through it.
   */
  @NonNull
  public final IncludeTitleLoginBinding includeTitle;

  @NonNull
  public final RecyclerView mRecycleView;

  private ActivityPhoneAreaCodeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPhoneAreaCodeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the error path with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Whatever IncludeTitleLoginBinding.bind verifies runs before mRecycleView is checked.
      IncludeTitleLoginBinding binding_includeTitle = IncludeTitleLoginBinding.bind(includeTitle);

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout.
      return new ActivityPhoneAreaCodeBinding((LinearLayout) rootView, binding_includeTitle,
          mRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException whose message ends with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPhoneAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_area_code, parent, false);
    // Only when attachToParent is true; a null parent then throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
