/*
 * Binds the viewflipper_item layout, whose root must be a LinearLayout holding a TextView with id
 * tv_vf_content; inflate builds the tree and passes the layout root to bind, which resolves that
 * one child or throws NullPointerException naming the missing id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ViewflipperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVfContent;

  private ViewflipperItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVfContent) {
    this.rootView = rootView;
    this.tvVfContent = tvVfContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewflipperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewflipperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root, not parent; parent then only
    // supplies layout params, and the explicit addView below does the attaching, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewflipper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewflipperItemBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.tv_vf_content;
      TextView tvVfContent = (TextView) rootView.findViewById(id);
      if (tvVfContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ViewflipperItemBinding((LinearLayout) rootView, tvVfContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
