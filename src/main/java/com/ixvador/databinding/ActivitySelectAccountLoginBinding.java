/*
 * Wraps the activity_select_account_login layout, a LinearLayout root with an included title
 * layout, a RecyclerView and a TextView, as typed fields. The inflate overloads create the tree
 * and bind looks up the three ids in order, throwing on the first missing one before any holder
 * exists.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivitySelectAccountLoginBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the LinearLayout type that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included title layout, so its children are reached through this object
   * rather than a plain view.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only bind calls this, once all three views are found, so no field is ever null.
   */
  private ActivitySelectAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.recyclerview = recyclerview;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are built from the root element's XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout root bind needs, not parent.
    View root = inflater.inflate(R.layout.activity_select_account_login, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAccountLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups, so its bind runs even if a
      // later id is missing.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ActivitySelectAccountLoginBinding((LinearLayout) rootView, binding_includeTitle,
          recyclerview, tvConfirm);
    }
    // Names the first missing id in lookup order, for example "com.ixvador:id/tv_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
