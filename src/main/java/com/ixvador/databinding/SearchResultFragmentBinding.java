/*
 * Wraps the views of the search_result_fragment layout, whose root is a RelativeLayout, in typed
 * final fields. Either inflate overload inflates the layout and passes its root to bind, which
 * finds five required children by id and hands them to the private constructor. A missing child
 * makes bind throw a NullPointerException naming its id, so no instance exists with an unset
 * field.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public final class SearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final FrameLayout fileFragment;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCancel;

  private SearchResultFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText etContent, @NonNull FrameLayout fileFragment,
      @NonNull LinearLayout llSearch, @NonNull View statusBarView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.fileFragment = fileFragment;
    this.llSearch = llSearch;
    this.statusBarView = statusBarView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in the order et_content, file_fragment, ll_search, status_bar_view,
    // tv_cancel; the first one absent decides the error, even if later ones are missing too.
    missingId: {
      id = R.id.et_content;
      ClearEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.file_fragment;
      FrameLayout fileFragment = ViewBindings.findChildViewById(rootView, id);
      if (fileFragment == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind only accepts this layout's root; a root of another
      // class throws ClassCastException.
      return new SearchResultFragmentBinding((RelativeLayout) rootView, etContent, fileFragment,
          llSearch, statusBarView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
