/*
 * Binds the file_picker_activity layout, whose LinearLayout root holds a FrameLayout and an
 * included title section. bind finds both by ID in that order, wraps the include in its own
 * IncludeTitleBinding, and throws with the first absent ID's name.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class FilePickerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed only as a FrameLayout reference. bind checks that it is present and of that type, and
   * nothing more.
   */
  @NonNull
  public final FrameLayout framlayout;

  /**
   * A nested binding, so the title's inner views are reached through its fields instead of by
   * looking them up again.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  private FilePickerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framlayout, @NonNull IncludeTitleBinding includeTitle) {
    this.rootView = rootView;
    this.framlayout = framlayout;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilePickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_* attributes on the XML root are dropped until a caller
    // adds the root with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilePickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePickerActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.framlayout;
      FrameLayout framlayout = ViewBindings.findChildViewById(rootView, id);
      if (framlayout == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Bound only after the null check, so a missing include is reported under include_title
      // rather than failing inside IncludeTitleBinding.bind.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when both
      // children were found.
      return new FilePickerActivityBinding((LinearLayout) rootView, framlayout,
          binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
