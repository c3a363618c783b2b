/*
 * Holds typed references to the four required views of the activity_new_bind_phone layout. Either
 * inflate overload inflates that layout and passes its root to bind. bind finds each child by ID
 * in a fixed order and stops at the first one that is absent. The include_title view is wrapped by
 * IncludeTitleBinding.bind before the remaining views are checked. All fields are final, so each
 * instance stays tied to the one view tree it was built from.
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

public final class ActivityNewBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edPhone;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView mTvName01;

  @NonNull
  public final TextView tvNext;

  private ActivityNewBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edPhone, @NonNull IncludeTitleBinding includeTitle,
      @NonNull TextView mTvName01, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.includeTitle = includeTitle;
    this.mTvName01 = mTvName01;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was not found. For example, if only tv_next is absent, the exception names
    // tv_next.
    missingId: {
      id = R.id.edPhone;
      ClearEditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so anything
      // IncludeTitleBinding.bind checks runs before mTvName01 and tv_next are looked up.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.mTvName01;
      TextView mTvName01 = rootView.findViewById(id);
      if (mTvName01 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNewBindPhoneBinding((LinearLayout) rootView, edPhone, binding_includeTitle,
          mTvName01, tvNext);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityNewBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets parent supply layout parameters for the root
    // without adding it; the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_new_bind_phone, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
