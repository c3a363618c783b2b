/*
 * Holds typed references to the views of the activity_button_style_debug layout. inflate builds
 * the view tree and passes its root to bind, which finds the title include, the preset container
 * and the tv_open_tune text view by ID. Every inflate or bind call returns a new instance for one
 * view tree.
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
import com.ixvador.library_base.databinding.IncludeTitleBgWhiteBinding;

public final class ActivityButtonStyleDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBgWhiteBinding includeTitle;

  @NonNull
  public final LinearLayout llPresetContainer;

  @NonNull
  public final TextView tvOpenTune;

  private ActivityButtonStyleDebugBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBgWhiteBinding includeTitle,
      @NonNull LinearLayout llPresetContainer, @NonNull TextView tvOpenTune) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llPresetContainer = llPresetContainer;
    this.tvOpenTune = tvOpenTune;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityButtonStyleDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityButtonStyleDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When a parent is given it only supplies layout
    // params for the root, and addView below does the attaching, so bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.activity_button_style_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityButtonStyleDebugBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the error.
    int id;
    // The lookups run in a fixed order and stop at the first missing view. Breaking out of this
    // block skips the constructor and leaves id on the lookup that failed.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBgWhiteBinding binding_includeTitle = IncludeTitleBgWhiteBinding.bind(includeTitle);

      id = R.id.ll_preset_container;
      LinearLayout llPresetContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPresetContainer == null) {
        break missingId;
      }

      id = R.id.tv_open_tune;
      TextView tvOpenTune = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTune == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the layout's root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ActivityButtonStyleDebugBinding((LinearLayout) rootView, binding_includeTitle,
          llPresetContainer, tvOpenTune);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
