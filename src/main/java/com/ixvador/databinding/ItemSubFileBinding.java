/*
 * Wraps the item_sub_file layout, a LinearLayout root with one ImageView and one TextView. inflate
 * creates the tree and bind looks up both children before it builds the instance.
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
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemSubFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileName;

  private ItemSubFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attachToParent true also adds the view, which
    // fails if the parent is null.
    View root = inflater.inflate(R.layout.item_sub_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubFileBinding bind(@NonNull View rootView) {
    // Holds whichever of the two IDs was being searched, so a failure can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = (ImageView) rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ItemSubFileBinding((LinearLayout) rootView, ivFileIcon, tvFileName);
    }
    // Reached only through an early break. For example, if iv_file_icon is present but
    // tv_file_name is absent, id still holds tv_file_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
