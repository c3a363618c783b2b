/*
 * Wraps the views of the search_record_fragment layout in typed final fields so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds six required children by id, turns the included title layout into a nested
 * IncludeSearchBinding, and passes everything to the private constructor. If any child is absent,
 * bind throws instead of returning, so every instance it returns has all fields set.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.flowlayout.TagFlowLayout;

public final class SearchRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flSearchRecords;

  /**
   * Holds a nested binding made from the included title layout, not a view; the views inside that
   * include are reached through its fields.
   */
  @NonNull
  public final IncludeSearchBinding includeTitle;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearchByType;

  private SearchRecordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flSearchRecords, @NonNull IncludeSearchBinding includeTitle,
      @NonNull ImageView ivClear, @NonNull LinearLayout llHistory,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSearchByType) {
    this.rootView = rootView;
    this.flSearchRecords = flSearchRecords;
    this.includeTitle = includeTitle;
    this.ivClear = ivClear;
    this.llHistory = llHistory;
    this.recyclerView = recyclerView;
    this.tvSearchByType = tvSearchByType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // forced off here and done by hand below, so a null parent is allowed only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.search_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecordFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order, so only the first absent id is reported: if both iv_clear
    // and recyclerView are missing, the message names iv_clear.
    missingId: {
      id = R.id.fl_search_records;
      TagFlowLayout flSearchRecords = ViewBindings.findChildViewById(rootView, id);
      if (flSearchRecords == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included root is found first and then bound; any exception from
      // IncludeSearchBinding.bind propagates unchanged.
      IncludeSearchBinding binding_includeTitle = IncludeSearchBinding.bind(includeTitle);

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search_by_type;
      TextView tvSearchByType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SearchRecordFragmentBinding((LinearLayout) rootView, flSearchRecords,
          binding_includeTitle, ivClear, llHistory, recyclerView, tvSearchByType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
