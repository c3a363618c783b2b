/*
 * Binds the table_view_column_header_layout layout, a ConstraintLayout root with one required
 * TextView. inflate builds the tree and calls bind, which returns a holder for the root and the
 * text view, or throws when the text view cannot be found under the root.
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

public final class TableViewColumnHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, never the root itself.
   */
  @NonNull
  public final TextView tvTableViewColumnHeader;

  private TableViewColumnHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTableViewColumnHeader) {
    this.rootView = rootView;
    this.tvTableViewColumnHeader = tvTableViewColumnHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewColumnHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewColumnHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the layout params, and attaching is left to addView so that bind gets the
    // inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.table_view_column_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewColumnHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.tv_table_view_column_header;
      TextView tvTableViewColumnHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTableViewColumnHeader == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new TableViewColumnHeaderLayoutBinding((ConstraintLayout) rootView,
          tvTableViewColumnHeader);
    }
    // Reached only when the lookup broke out; the message then ends in
    // id/tv_table_view_column_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
