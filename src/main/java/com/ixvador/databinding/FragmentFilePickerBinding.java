/*
 * Binds the fragment_file_picker layout, whose FrameLayout root contains an empty-state view and
 * an EmptyRecyclerView. inflate inflates the layout and then calls bind. bind finds both views by
 * ID, wraps the empty-state view in a FileEmptyviewBinding, and throws with the resource name of
 * the first view it cannot find.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.library_fileselect.EmptyRecyclerView;

public final class FragmentFilePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a raw View, so the views inside the empty-state layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final FileEmptyviewBinding emptyView;

  @NonNull
  public final EmptyRecyclerView recylerview;

  private FragmentFilePickerBinding(@NonNull FrameLayout rootView,
      @NonNull FileEmptyviewBinding emptyView, @NonNull EmptyRecyclerView recylerview) {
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
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      // Looked up as a plain View with no cast; its type is left to the nested binding.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before recylerview is looked up.
      FileEmptyviewBinding binding_emptyView = FileEmptyviewBinding.bind(emptyView);

      id = R.id.recylerview;
      EmptyRecyclerView recylerview = (EmptyRecyclerView) rootView.findViewById(id);
      if (recylerview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top view must be a FrameLayout.
      return new FragmentFilePickerBinding((FrameLayout) rootView, binding_emptyView, recylerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
