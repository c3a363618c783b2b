/*
 * Wraps the activity_provider layout in typed final fields: a LinearLayout root, an included title
 * section, a RoundImageView and three TextViews. Both inflate overloads end in bind. bind checks
 * five ids in order and either constructs the binding or throws, naming the first id it could not
 * find.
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
import com.ixvador.widght.nineyout.RoundImageView;

public final class ActivityProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * Typed as the RoundImageView from the widght.nineyout package, so the view with id iv_avatar
   * must be that class or the cast in bind fails.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvName;

  private ActivityProviderBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull RoundImageView ivAvatar,
      @NonNull TextView tvAgree, @NonNull TextView tvDisagree, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivAvatar = ivAvatar;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that the inflated root, not the parent, reaches bind. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_provider, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // When a lookup returns null, the break carries the still-set id out to the error path.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title here is an IncludeTitleBinding, a different binding type from the
      // IncludeTitleCloseBinding of the private-share screens.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = (RoundImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = (TextView) rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a LinearLayout.
      return new ActivityProviderBinding((LinearLayout) rootView, binding_includeTitle, ivAvatar,
          tvAgree, tvDisagree, tvName);
    }
    // For example, if tv_agree is absent, the message reads "Missing required view with ID: "
    // followed by the full name of tv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
