/*
 * Binds activity_logout_message, exposing a CheckBox, an EditText, the title section and two text
 * views as final fields. bind searches the root for each id in turn and converts the included
 * title into its own binding. It returns a holder only when all five are found; otherwise it
 * throws with the missing id's resource name. Both inflate overloads produce the tree and then
 * call bind, so lookup and the missing-view rule live in one place.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityLogoutMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLogout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLogout;

  private ActivityLogoutMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbLogout, @NonNull EditText editText,
      @NonNull IncludeTitleBinding includeTitle, @NonNull TextView tvLength,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.cbLogout = cbLogout;
    this.editText = editText;
    this.includeTitle = includeTitle;
    this.tvLength = tvLength;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout_message, parent, false);
    // When attachToParent is true, parent must be non-null; addView appends the root as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Typed lookups such as CheckBox and EditText rely on the generic findViewById. A view of a
      // different type under the same id throws ClassCastException rather than returning null.
      CheckBox cbLogout;
      id = R.id.cb_logout;
      cbLogout = rootView.findViewById(id);
      if (cbLogout == null) {
        break missingId;
      }

      EditText editText;
      id = R.id.editText;
      editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      View includeTitle;
      id = R.id.include_title;
      includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      TextView tvLength;
      id = R.id.tv_length;
      tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      TextView tvLogout;
      id = R.id.tv_logout;
      tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      return new ActivityLogoutMessageBinding((LinearLayout) rootView, cbLogout, editText,
          binding_includeTitle, tvLength, tvLogout);
    }
    // getResourceName is called only after a break, and it resolves the id through the resources
    // reached from the root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
