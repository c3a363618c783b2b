/*
 * Binds the folder screen, the only layout here whose root is a RelativeLayout; getRoot and the
 * root cast in bind both use that type. inflate builds the tree, and bind finds an included
 * section bound as IncludeTitleLeftBinding, plus an ImageView, a LinearLayout, a RecyclerView and
 * a TextView. bind returns them in a holder that never changes, or throws for the first missing
 * ID.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityFolderFmpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final RecyclerView recyclerviewDirectory;

  @NonNull
  public final TextView tvAllFile;

  private ActivityFolderFmpBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llPath, @NonNull RecyclerView recyclerviewDirectory,
      @NonNull TextView tvAllFile) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivAdd = ivAdd;
    this.llPath = llPath;
    this.recyclerviewDirectory = recyclerviewDirectory;
    this.tvAllFile = tvAllFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderFmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderFmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root its layout parameters; the addView below runs only when requested
    // and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_folder_fmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderFmpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order sets which ID the message names when several views are absent: the included
    // title is checked first, tv_all_file last.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included section's inner views are validated by its own bind, which may throw before
      // iv_add is even looked up.
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_path;
      LinearLayout llPath = rootView.findViewById(id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.recyclerview_directory;
      RecyclerView recyclerviewDirectory = rootView.findViewById(id);
      if (recyclerviewDirectory == null) {
        break missingId;
      }

      id = R.id.tv_all_file;
      TextView tvAllFile = rootView.findViewById(id);
      if (tvAllFile == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityFolderFmpBinding((RelativeLayout) rootView, binding_includeTitle, ivAdd,
          llPath, recyclerviewDirectory, tvAllFile);
    }
    // id still holds the ID that came back null, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
