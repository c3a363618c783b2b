/*
 * Binds the include_search layout, a LinearLayout root holding a ClearEditText, a status bar view
 * and a cancel TextView, to typed fields. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, then pass it to bind. bind looks up the three children by id in
 * order and throws a NullPointerException naming the first id that is absent.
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
import com.ixvador.widget.ClearEditText;

public final class IncludeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etContent;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCancel;

  private IncludeSearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etContent,
      @NonNull LinearLayout llTitle, @NonNull View statusBarView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llTitle = llTitle;
    this.statusBarView = statusBarView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the inflated layout itself. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.et_content;
      ClearEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // No lookup is needed for llTitle because it is the root, and the cast throws
      // ClassCastException if the root is a different type.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new IncludeSearchBinding((LinearLayout) rootView, etContent, llTitle, statusBarView,
          tvCancel);
    }
    // Control reaches here only through a break, so id names the lookup that returned null. For
    // example, it is R.id.tv_cancel when the edit text and status bar view were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
