/*
 * Holds typed references to the views of the activity_button_style_tune layout: a preview-pair
 * include, a title include, the tune-controls container and the parameter summary text. The
 * no-parent inflate delegates to the three-argument inflate, which builds the tree and hands its
 * root to bind. bind looks each view up by ID and returns a new instance only when all four are
 * found; otherwise it throws with the missing ID's name.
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

public final class ActivityButtonStyleTuneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the include's root view, not the view itself.
   */
  @NonNull
  public final ButtonStyleDebugPreviewPairBinding includePreviewPair;

  @NonNull
  public final IncludeTitleBgWhiteBinding includeTitle;

  @NonNull
  public final LinearLayout llTuneControls;

  @NonNull
  public final TextView tvParamSummary;

  private ActivityButtonStyleTuneBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonStyleDebugPreviewPairBinding includePreviewPair,
      @NonNull IncludeTitleBgWhiteBinding includeTitle,
      @NonNull LinearLayout llTuneControls, @NonNull TextView tvParamSummary) {
    this.rootView = rootView;
    this.includePreviewPair = includePreviewPair;
    this.includeTitle = includeTitle;
    this.llTuneControls = llTuneControls;
    this.tvParamSummary = tvParamSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityButtonStyleTuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityButtonStyleTuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView adds the root to
    // parent afterwards, and bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.activity_button_style_tune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityButtonStyleTuneBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.include_preview_pair;
      View includePreviewPair = ViewBindings.findChildViewById(rootView, id);
      if (includePreviewPair == null) {
        break missingId;
      }
      // The preview pair's nested binding is created before the title is looked up, so a missing
      // title is reported only after this nested bind has run.
      ButtonStyleDebugPreviewPairBinding binding_includePreviewPair = ButtonStyleDebugPreviewPairBinding.bind(includePreviewPair);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBgWhiteBinding binding_includeTitle = IncludeTitleBgWhiteBinding.bind(includeTitle);

      id = R.id.ll_tune_controls;
      LinearLayout llTuneControls = ViewBindings.findChildViewById(rootView, id);
      if (llTuneControls == null) {
        break missingId;
      }

      id = R.id.tv_param_summary;
      TextView tvParamSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvParamSummary == null) {
        break missingId;
      }

      return new ActivityButtonStyleTuneBinding((LinearLayout) rootView, binding_includePreviewPair,
          binding_includeTitle, llTuneControls, tvParamSummary);
    }
    // id still holds the failed lookup. Resources.getResourceName gives its package:type/entry
    // name, so a missing summary text produces a message ending in id/tv_param_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
