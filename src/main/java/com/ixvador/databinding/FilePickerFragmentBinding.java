/*
 * Wraps the file_picker_fragment layout in a typed holder whose root is a FrameLayout. The
 * empty_view child is exposed as a nested IncludeEmptyBinding and the recylerview child as an
 * EmptyRecyclerView. Callers either inflate the layout with one of the inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which resolves the children once and
 * stores them in final fields.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_fileselect.EmptyRecyclerView;

public final class FilePickerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeEmptyBinding emptyView;

  @NonNull
  public final EmptyRecyclerView recylerview;

  private FilePickerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeEmptyBinding emptyView, @NonNull EmptyRecyclerView recylerview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recylerview = recylerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so parent only supplies layout params; attaching
    // happens by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.file_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePickerFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    missingId: {
      View empty_view = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (empty_view == null) {
        id = R.id.empty_view;
        break missingId;
      }
      // The nested binding is built before recylerview is checked, so when both children are
      // absent the error names empty_view.
      IncludeEmptyBinding binding_emptyView = IncludeEmptyBinding.bind(empty_view);
      EmptyRecyclerView recylerview = ViewBindings.findChildViewById(rootView, R.id.recylerview);
      if (recylerview == null) {
        id = R.id.recylerview;
        break missingId;
      }
      // The root must be a FrameLayout; any other root type fails here with a ClassCastException
      // instead of the missing-view error.
      return new FilePickerFragmentBinding((FrameLayout) rootView, binding_emptyView, recylerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
