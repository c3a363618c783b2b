/*
 * Wraps the transfer_zip_support_activity layout, whose LinearLayout root holds a title include
 * and a RecyclerView. inflate builds the tree and passes the root to bind. bind finds both views
 * by id in that order and builds the binding, or throws naming the first id it could not find.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class TransferZipSupportActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the include_title view, created in bind before the RecyclerView lookup.
   */
  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private TransferZipSupportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferZipSupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferZipSupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; attaching happens below only when asked, which keeps
    // bind's argument the layout's own root.
    View root = inflater.inflate(R.layout.transfer_zip_support_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferZipSupportActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TransferZipSupportActivityBinding((LinearLayout) rootView, binding_includeTitle,
          recyclerView);
    }
    // id still holds whichever of include_title or recyclerView was searched last, which is the
    // one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
