/*
 * Binds the activity_txt layout to a header toolbar include and one content TextView. inflate
 * creates the tree from the layout resource, and bind looks up both IDs in order, throwing for the
 * first one missing.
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

public final class ActivityTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This include_title is wrapped in IncludeJmyHeaderToolbarBinding rather than
   * IncludeTitleBinding, so the included layout must contain the children that binding expects.
   */
  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  @NonNull
  public final TextView tvContent;

  private ActivityTxtBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag; attaching is done afterwards by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      // The resource ID is the camelCase R.id.tvContent, so renaming it in the layout breaks this
      // lookup.
      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityTxtBinding((LinearLayout) rootView, binding_includeTitle, tvContent);
    }
    // id still holds whichever of include_title or tvContent was not found, and getResourceName
    // turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
