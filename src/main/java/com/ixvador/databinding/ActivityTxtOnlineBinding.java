/*
 * Binds the activity_txt_online layout to a header toolbar include, a SmartRefreshLayout and a
 * content TextView. inflate builds the view tree and hands its root to bind, which looks up
 * include_title, refresh_view and tvContent in that order. bind stores all three in one immutable
 * instance, or throws naming the first ID that is absent.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTxtOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  /**
   * Declared as the scwang SmartRefreshLayout, so refresh_view in the layout must be that class
   * for the cast in bind to pass.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvContent;

  private ActivityTxtOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle,
      @NonNull SmartRefreshLayout refreshView, @NonNull TextView tvContent) {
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
  public static ActivityTxtOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflation only borrows parent's layout params. Attaching
    // happens through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_txt_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtOnlineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the exact ID that was not found.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityTxtOnlineBinding((LinearLayout) rootView, binding_includeTitle,
          refreshView, tvContent);
    }
    // For example, if refresh_view is missing, tvContent is never looked up and the message ends
    // in :id/refresh_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
