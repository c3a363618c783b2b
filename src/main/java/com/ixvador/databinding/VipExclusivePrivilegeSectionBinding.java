/*
 * Wraps the vip_exclusive_privilege_section layout, a LinearLayout root holding a FrameLayout
 * under fl_table_root and a LockableHorizontalScrollView under hsv_section. The root also holds
 * two inner LinearLayouts, a section title TextView and a plain View under v_table_border. inflate
 * builds the tree and passes it to bind, the only path to the private constructor. bind looks up
 * the six children in order and stops at the first one that is absent, throwing a
 * NullPointerException that names its id. Every instance therefore holds all six references
 * non-null.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.module_vip.widget.LockableHorizontalScrollView;

public final class VipExclusivePrivilegeSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTableRoot;

  /**
   * The view under hsv_section must be a LockableHorizontalScrollView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LockableHorizontalScrollView hsvSection;

  @NonNull
  public final LinearLayout llSectionColumns;

  @NonNull
  public final LinearLayout llSectionScrollContent;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Typed as View, so any view class under v_table_border passes; only its absence fails bind.
   */
  @NonNull
  public final View vTableBorder;

  private VipExclusivePrivilegeSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTableRoot, @NonNull LockableHorizontalScrollView hsvSection,
      @NonNull LinearLayout llSectionColumns, @NonNull LinearLayout llSectionScrollContent,
      @NonNull TextView tvSectionTitle, @NonNull View vTableBorder) {
    this.rootView = rootView;
    this.flTableRoot = flTableRoot;
    this.hsvSection = hsvSection;
    this.llSectionColumns = llSectionColumns;
    this.llSectionScrollContent = llSectionScrollContent;
    this.tvSectionTitle = tvSectionTitle;
    this.vTableBorder = vTableBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipExclusivePrivilegeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipExclusivePrivilegeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root and not parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.vip_exclusive_privilege_section, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipExclusivePrivilegeSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_table_root;
      FrameLayout flTableRoot = ViewBindings.findChildViewById(rootView, id);
      if (flTableRoot == null) {
        break missingId;
      }

      id = R.id.hsv_section;
      LockableHorizontalScrollView hsvSection = ViewBindings.findChildViewById(rootView, id);
      if (hsvSection == null) {
        break missingId;
      }

      id = R.id.ll_section_columns;
      // Both LinearLayout fields come from separate lookups, so ll_section_columns and
      // ll_section_scroll_content must each be present on their own.
      LinearLayout llSectionColumns = ViewBindings.findChildViewById(rootView, id);
      if (llSectionColumns == null) {
        break missingId;
      }

      id = R.id.ll_section_scroll_content;
      LinearLayout llSectionScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (llSectionScrollContent == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.v_table_border;
      View vTableBorder = ViewBindings.findChildViewById(rootView, id);
      if (vTableBorder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VipExclusivePrivilegeSectionBinding((LinearLayout) rootView, flTableRoot,
          hsvSection, llSectionColumns, llSectionScrollContent, tvSectionTitle, vTableBorder);
    }
    // Example: if tv_section_title and v_table_border are both absent, the four earlier lookups
    // succeed and the message names tv_section_title, since the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
