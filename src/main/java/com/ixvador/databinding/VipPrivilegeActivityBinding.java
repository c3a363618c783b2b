/*
 * Binds the vip_privilege_activity layout into one typed holder: a ConstraintLayout root with a
 * content container, an included title section, a text view and a TableView. Both inflate
 * overloads end in bind. bind resolves four required children in a fixed order and turns the
 * included view into its own IncludeTitleBinding. It throws a NullPointerException naming the
 * first id it cannot find.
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

import com.evrencoskun.tableview.TableView;
import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class VipPrivilegeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This container is found by its own id below the root, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clVipPrivilegeContent;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvPrivilegeCompare;

  /**
   * The field is typed as TableView, so the lookup's generic result is cast to that class; a view
   * of another type under this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final TableView tvPrivilegeTable;

  private VipPrivilegeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipPrivilegeContent, @NonNull IncludeTitleBinding includeTitle,
      @NonNull TextView tvPrivilegeCompare, @NonNull TableView tvPrivilegeTable) {
    this.rootView = rootView;
    this.clVipPrivilegeContent = clVipPrivilegeContent;
    this.includeTitle = includeTitle;
    this.tvPrivilegeCompare = tvPrivilegeCompare;
    this.tvPrivilegeTable = tvPrivilegeTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPrivilegeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPrivilegeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then attaching by hand keeps one path for both cases;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_privilege_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPrivilegeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_vip_privilege_content;
      ConstraintLayout clVipPrivilegeContent = ViewBindings.findChildViewById(rootView, id);
      if (clVipPrivilegeContent == null) {
        break missingId;
      }

      id = R.id.include_title;
      View include_title = ViewBindings.findChildViewById(rootView, id);
      if (include_title == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run.
      IncludeTitleBinding binding_include_title = IncludeTitleBinding.bind(include_title);

      id = R.id.tv_privilege_compare;
      TextView tvPrivilegeCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeCompare == null) {
        break missingId;
      }

      id = R.id.tv_privilege_table;
      TableView tvPrivilegeTable = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeTable == null) {
        break missingId;
      }

      return new VipPrivilegeActivityBinding((ConstraintLayout) rootView, clVipPrivilegeContent,
          binding_include_title, tvPrivilegeCompare, tvPrivilegeTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
