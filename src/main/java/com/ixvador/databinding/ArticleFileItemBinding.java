/*
 * Inflates the article file item layout and exposes its root, two image views, three linear
 * layouts and three text views as final fields. Either inflate overload creates the tree and
 * delegates to bind. bind checks the children in a fixed order, from the down icon to the file
 * size, and stops at the first one it cannot find. A binding is therefore returned only when every
 * looked-up view exists, and the fields never change after construction.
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

public final class ArticleFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llPostFile;

  @NonNull
  public final LinearLayout llRestore;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private ArticleFileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llDown, @NonNull LinearLayout llPostFile,
      @NonNull LinearLayout llRestore, @NonNull TextView tvDownload, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivIcon = ivIcon;
    this.llDown = llDown;
    this.llPostFile = llPostFile;
    this.llRestore = llRestore;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent, so a later
    // container applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the attachToParent branch below is the only place the root
    // joins the parent, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.article_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFileItemBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all its descendants. A child nested at any depth
    // satisfies the check, and a duplicate ID resolves to whichever match the search reaches
    // first.
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_down;
      LinearLayout llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      // No lookup is made for this field because it is the root view itself, so it cannot be
      // missing. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llPostFile = (LinearLayout) rootView;

      id = R.id.ll_restore;
      LinearLayout llRestore = rootView.findViewById(id);
      if (llRestore == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      // llPostFile and the private root field refer to the same object, so changes made through
      // either one show on the other.
      return new ArticleFileItemBinding((LinearLayout) rootView, ivDown, ivIcon, llDown,
          llPostFile, llRestore, tvDownload, tvFileName, tvFileSize);
    }
    // getResourceName turns the numeric ID left in id into its package-qualified name, such as the
    // entry for ll_restore when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
