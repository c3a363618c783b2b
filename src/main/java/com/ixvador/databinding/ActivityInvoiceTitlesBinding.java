/*
 * Wraps the inflated activity_invoice_titles layout and holds typed references to its child views,
 * so callers reach them without their own lookups. Both inflate overloads end in bind. bind
 * searches the root for each required id in a fixed order and wraps the two included sections with
 * their own binding classes. It builds the instance only when every view is found. All references
 * are final and set once in the constructor, so the object reflects the tree as it stood when bind
 * ran.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInvoiceTitlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvAddtitle;

  private ActivityInvoiceTitlesBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull IncludeTitleBinding includeTitle,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView,
      @NonNull TextView tvAddtitle) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.tvAddtitle = tvAddtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachment off, so the inflater can take the root's
    // layout params from parent while the adding happens explicitly below. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invoice_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceTitlesBinding bind(@NonNull View rootView) {
    // id holds the most recent id looked up, so after a break it names exactly the view that was
    // missing. For example, if include_empty is found but include_title is not, the message
    // reports include_title.
    int id;
    missingId: {
      View includeEmpty;
      id = R.id.include_empty;
      includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The included section is found as a plain View and then handed to IncludeEmptyBinding.bind.
      // The resulting binding, not the raw view, is what gets stored.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      View includeTitle;
      id = R.id.include_title;
      includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      RecyclerView recyclerview;
      id = R.id.recyclerview;
      recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      SmartRefreshLayout refreshView;
      id = R.id.refresh_view;
      refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      TextView tvAddtitle;
      id = R.id.tv_addtitle;
      tvAddtitle = rootView.findViewById(id);
      if (tvAddtitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type would
      // throw ClassCastException here.
      return new ActivityInvoiceTitlesBinding((LinearLayout) rootView, binding_includeEmpty,
          binding_includeTitle, recyclerview, refreshView, tvAddtitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
