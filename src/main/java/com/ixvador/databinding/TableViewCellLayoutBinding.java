/*
 * Binds the table_view_cell_layout layout: a ConstraintLayout root, an inner ConstraintLayout, an
 * image, a text view and a plain View, all exposed as fields. inflate builds the tree and passes
 * the root to bind. bind looks up four children by id in order and throws on the first absent one,
 * while the remaining field, clTableViewCellItem, is the root itself.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class TableViewCellLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTableViewCell;

  /**
   * Refers to the same object as rootView, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout clTableViewCellItem;

  @NonNull
  public final ImageView ivTableViewCell;

  @NonNull
  public final TextView tvTableViewCell;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View vTableViewRowHeader;

  private TableViewCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTableViewCell, @NonNull ConstraintLayout clTableViewCellItem,
      @NonNull ImageView ivTableViewCell, @NonNull TextView tvTableViewCell,
      @NonNull View vTableViewRowHeader) {
    this.rootView = rootView;
    this.clTableViewCell = clTableViewCell;
    this.clTableViewCellItem = clTableViewCellItem;
    this.ivTableViewCell = ivTableViewCell;
    this.tvTableViewCell = tvTableViewCell;
    this.vTableViewRowHeader = vTableViewRowHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the return value is the layout root that bind
    // needs. parent is used for layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.table_view_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewCellLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Checked first, so if this view and iv_table_view_cell are both absent, the error names
      // cl_table_view_cell.
      id = R.id.cl_table_view_cell;
      ConstraintLayout clTableViewCell = ViewBindings.findChildViewById(rootView, id);
      if (clTableViewCell == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because the child search covers only
      // views below rootView. This cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout clTableViewCellItem = (ConstraintLayout) rootView;

      id = R.id.iv_table_view_cell;
      ImageView ivTableViewCell = ViewBindings.findChildViewById(rootView, id);
      if (ivTableViewCell == null) {
        break missingId;
      }

      id = R.id.tv_table_view_cell;
      TextView tvTableViewCell = ViewBindings.findChildViewById(rootView, id);
      if (tvTableViewCell == null) {
        break missingId;
      }

      id = R.id.v_table_view_row_header;
      View vTableViewRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (vTableViewRowHeader == null) {
        break missingId;
      }

      return new TableViewCellLayoutBinding((ConstraintLayout) rootView, clTableViewCell,
          clTableViewCellItem, ivTableViewCell, tvTableViewCell, vTableViewRowHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
