/*
 * Wraps the transfer_zip_info_activity layout. inflate creates the tree, and bind looks up the
 * title include plus an icon and four text views. It hands them to the private constructor, so
 * callers reach them as fields and reach the LinearLayout root through getRoot. Lookups run in a
 * fixed order, and the first missing id aborts with an exception naming it.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class TransferZipInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the include_title view by IncludeTitleLeftBinding.bind, so the title's children are
   * reached through this nested binding.
   */
  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSize;

  private TransferZipInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvDown, @NonNull TextView tvName, @NonNull TextView tvOpen,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivFileIcon = ivFileIcon;
    this.tvDown = tvDown;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferZipInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferZipInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so root is the layout's own root and
    // bind can find its children. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.transfer_zip_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferZipInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, the break leaves id set to the id that was just searched. For example,
    // a missing tv_name leaves id at R.id.tv_name after include_title, iv_file_icon and tv_down
    // succeeded.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the return type of
      // getRoot.
      return new TransferZipInfoActivityBinding((LinearLayout) rootView, binding_includeTitle,
          ivFileIcon, tvDown, tvName, tvOpen, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
