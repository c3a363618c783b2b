/*
 * Binds the row-header layout of a table view. `inflate` builds the view tree and `bind` looks up
 * its required children by id. The result keeps typed, final references so callers avoid repeated
 * findViewById calls. The root view doubles as `clTableViewRowHeader`, so both `getRoot` and that
 * field return the same ConstraintLayout.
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

public final class TableViewRowHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTableViewRowHeader;

  @NonNull
  public final TextView tvTableViewRowHeader;

  @NonNull
  public final View vTableViewRowHeader;

  private TableViewRowHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTableViewRowHeader, @NonNull TextView tvTableViewRowHeader,
      @NonNull View vTableViewRowHeader) {
    this.rootView = rootView;
    this.clTableViewRowHeader = clTableViewRowHeader;
    this.tvTableViewRowHeader = tvTableViewRowHeader;
    this.vTableViewRowHeader = vTableViewRowHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewRowHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewRowHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. A non-null
    // parent still supplies layout params without the inflater adding the view. When
    // `attachToParent` is true, `parent` must not be null.
    View root = inflater.inflate(R.layout.table_view_row_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewRowHeaderLayoutBinding bind(@NonNull View rootView) {
    // The id last looked up is kept so a missing view can be named in the exception.
    ConstraintLayout clTableViewRowHeader = (ConstraintLayout) rootView;

    int id;
    // The root must be a ConstraintLayout, or the cast above throws ClassCastException before any
    // lookup runs.
    missingId: {
      id = R.id.tv_table_view_row_header;
      TextView tvTableViewRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTableViewRowHeader == null) {
        break missingId;
      }

      id = R.id.v_table_view_row_header;
      View vTableViewRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (vTableViewRowHeader == null) {
        break missingId;
      }

      return new TableViewRowHeaderLayoutBinding((ConstraintLayout) rootView,
          clTableViewRowHeader, tvTableViewRowHeader, vTableViewRowHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
