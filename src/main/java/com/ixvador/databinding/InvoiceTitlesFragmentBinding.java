/*
 * Wraps invoice_titles_fragment in a typed object holding a RecyclerView in a SmartRefreshLayout,
 * the tv_addtitle text view and nested bindings for the layouts included under include_empty and
 * include_title. inflate inflates the layout and hands it to bind. bind checks the five IDs in
 * order and builds the binding only when all are present, otherwise throwing NullPointerException
 * with the first missing ID's name.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class InvoiceTitlesFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be that type.
   */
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

  /**
   * Private; bind is the only caller and passes only non-null lookups.
   */
  private InvoiceTitlesFragmentBinding(@NonNull LinearLayout rootView,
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
  public static InvoiceTitlesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceTitlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters; the manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_titles_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceTitlesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    // Lookups run include_empty first and tv_addtitle last, so when several views are absent the
    // message names the earliest one in this sequence.
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Both nested bindings are built before recyclerview, refresh_view and tv_addtitle are
      // checked, so they are created even when bind later throws.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      // The result is assigned to SmartRefreshLayout, so a refresh_view of another class throws
      // ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_addtitle;
      TextView tvAddtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddtitle == null) {
        break missingId;
      }

      return new InvoiceTitlesFragmentBinding((LinearLayout) rootView, binding_includeEmpty,
          binding_includeTitle, recyclerview, refreshView, tvAddtitle);
    }
    // For example, a layout lacking only tv_addtitle leaves id at R.id.tv_addtitle, and the
    // message ends with ":id/tv_addtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
