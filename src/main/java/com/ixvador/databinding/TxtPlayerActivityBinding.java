/*
 * Wraps the txt_player_activity layout: a LinearLayout root holding a title include, a
 * SmartRefreshLayout and a content TextView. inflate builds the tree, and bind finds the three
 * views by id in that order. The binding is constructed only when all three are present; otherwise
 * bind throws with the missing id's resource name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TxtPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  /**
   * Refresh container found by R.id.refresh_view; the content TextView is looked up separately
   * from the same root.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvContent;

  private TxtPlayerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull SmartRefreshLayout refreshView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.refreshView = refreshView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach, leaving the caller to
    // place getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.txt_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtPlayerActivityBinding bind(@NonNull View rootView) {
    int id;
    // The include is wrapped in its nested binding right after its null check, before refresh_view
    // and tvContent are searched.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new TxtPlayerActivityBinding((LinearLayout) rootView, binding_includeTitle, refreshView,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
