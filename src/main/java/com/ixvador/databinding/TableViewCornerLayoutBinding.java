/*
 * Binds the table_view_corner_layout layout, a ConstraintLayout root with one required TextView
 * looked up by the tv_table_view_row_header id. inflate builds the tree and calls bind, which
 * returns both views or throws a NullPointerException naming that id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class TableViewCornerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTableViewRowHeader;

  private TableViewCornerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTableViewRowHeader) {
    this.rootView = rootView;
    this.tvTableViewRowHeader = tvTableViewRowHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewCornerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewCornerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the inflated root comes back for bind. parent must
    // be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.table_view_corner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewCornerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.tv_table_view_row_header;
      TextView tvTableViewRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTableViewRowHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TableViewCornerLayoutBinding((ConstraintLayout) rootView, tvTableViewRowHeader);
    }
    // getResourceName expands the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
