/*
 * Holds typed references to the views of the item_button_style_debug_group layout, including a
 * nested ButtonStyleDebugPreviewPairBinding for the included preview pair. inflate builds the tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and wraps the
 * results with the root, or throws an exception naming the first id it could not find.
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

public final class ItemButtonStyleDebugGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonStyleDebugPreviewPairBinding includePreviewPair;

  @NonNull
  public final TextView tvPresetLabel;

  private ItemButtonStyleDebugGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonStyleDebugPreviewPairBinding includePreviewPair,
      @NonNull TextView tvPresetLabel) {
    this.rootView = rootView;
    this.includePreviewPair = includePreviewPair;
    this.tvPresetLabel = tvPresetLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonStyleDebugGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonStyleDebugGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_button_style_debug_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonStyleDebugGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.include_preview_pair;
      View includePreviewPair = ViewBindings.findChildViewById(rootView, id);
      if (includePreviewPair == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding class's bind before tv_preset_label is
      // looked up, so anything that bind checks is checked first.
      ButtonStyleDebugPreviewPairBinding binding_includePreviewPair = ButtonStyleDebugPreviewPairBinding.bind(includePreviewPair);

      id = R.id.tv_preset_label;
      TextView tvPresetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetLabel == null) {
        break missingId;
      }

      return new ItemButtonStyleDebugGroupBinding((LinearLayout) rootView, binding_includePreviewPair,
          tvPresetLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
