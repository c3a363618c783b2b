/*
 * Binds activity_logout_success, where the title section is included and three text views are
 * looked up by id. bind walks the four ids in order and leaves its labeled block at the first null
 * result. That break becomes a NullPointerException naming the resource, so the private
 * constructor only ever sees found views. inflate creates the tree and delegates to bind, and
 * getRoot returns the top LinearLayout.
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

public final class ActivityLogoutSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvRevocation;

  private ActivityLogoutSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull TextView tvMsg1,
      @NonNull TextView tvMsg2, @NonNull TextView tvRevocation) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvRevocation = tvRevocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View includeTitle;
      id = R.id.include_title;
      includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. A view missing later in the
      // list therefore still throws after IncludeTitleBinding.bind has already run on the included
      // section.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      TextView tvMsg1;
      id = R.id.tv_msg1;
      tvMsg1 = rootView.findViewById(id);
      if (tvMsg1 == null) {
        break missingId;
      }

      TextView tvMsg2;
      id = R.id.tv_msg2;
      tvMsg2 = rootView.findViewById(id);
      if (tvMsg2 == null) {
        break missingId;
      }

      TextView tvRevocation;
      id = R.id.tv_revocation;
      tvRevocation = rootView.findViewById(id);
      if (tvRevocation == null) {
        break missingId;
      }

      // Constructor arguments follow field order, with the wrapped title binding passed in place
      // of the raw included view.
      return new ActivityLogoutSuccessBinding((LinearLayout) rootView, binding_includeTitle, tvMsg1,
          tvMsg2, tvRevocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
