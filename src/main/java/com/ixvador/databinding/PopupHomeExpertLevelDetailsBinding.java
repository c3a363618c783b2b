/*
 * Binds the popup_home_expert_level_details layout, a LinearLayout root holding one text view,
 * tv_show_details. The inflate overloads produce the tree and call bind, which checks for that
 * single child and throws a NullPointerException with its resource name if it is absent.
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

public final class PopupHomeExpertLevelDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShowDetails;

  private PopupHomeExpertLevelDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShowDetails) {
    this.rootView = rootView;
    this.tvShowDetails = tvShowDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeExpertLevelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeExpertLevelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_home_expert_level_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeExpertLevelDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The block has one lookup, so breaking out of it always reports tv_show_details.
    missingId: {
      id = R.id.tv_show_details;
      TextView tvShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetails == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only accepts a tree whose top element is
      // a LinearLayout or a subclass of it.
      return new PopupHomeExpertLevelDetailsBinding((LinearLayout) rootView, tvShowDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
