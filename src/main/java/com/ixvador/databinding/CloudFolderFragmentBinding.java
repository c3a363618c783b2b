/*
 * Binds the cloud_folder_fragment layout and exposes its back, right, upload and sort icons, path
 * row, title container, two texts, directory RecyclerView, status bar view and a FrameLayout under
 * file_fragment. inflate creates the RelativeLayout root detached from any parent, adds it to the
 * given parent if asked to, and hands it to bind. bind resolves eleven ids in the order the
 * constructor expects and throws on the first one that is absent. Once built, every field keeps
 * the same view for the object's lifetime.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class CloudFolderFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fileFragment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final RecyclerView recyclerviewDirectory;

  /**
   * Declared as a plain View, so any view class is accepted under status_bar_view without a
   * ClassCastException.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvTitle;

  private CloudFolderFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fileFragment, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull ImageView ivSort, @NonNull ImageView ivUpload, @NonNull LinearLayout llPath,
      @NonNull FrameLayout llTitle, @NonNull RecyclerView recyclerviewDirectory,
      @NonNull View statusBarView, @NonNull TextView tvAllFile, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fileFragment = fileFragment;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivSort = ivSort;
    this.ivUpload = ivUpload;
    this.llPath = llPath;
    this.llTitle = llTitle;
    this.recyclerviewDirectory = recyclerviewDirectory;
    this.statusBarView = statusBarView;
    this.tvAllFile = tvAllFile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received. When inflate was called without attaching, this is the
    // view the caller must add to its own hierarchy.
    return rootView;
  }

  @NonNull
  public static CloudFolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while attachToRoot is false still lets it build layout
   * parameters of parent's type for the root. attachToParent then decides whether the root is
   * added, and it requires a non-null parent when true.
   */
  @NonNull
  public static CloudFolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_folder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFolderFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    // The lookups run in alphabetical id order, which matches the constructor's parameter list. A
    // layout missing several views reports only the first in this order: without iv_sort and
    // tv_title, the message names iv_sort.
    missingId: {
      id = R.id.file_fragment;
      FrameLayout fileFragment = ViewBindings.findChildViewById(rootView, id);
      if (fileFragment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_path;
      LinearLayout llPath = ViewBindings.findChildViewById(rootView, id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_directory;
      RecyclerView recyclerviewDirectory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDirectory == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_all_file;
      TextView tvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven views are found. The cast throws a ClassCastException if
      // rootView is not a RelativeLayout.
      return new CloudFolderFragmentBinding((RelativeLayout) rootView, fileFragment, ivBack,
          ivRight, ivSort, ivUpload, llPath, llTitle, recyclerviewDirectory, statusBarView,
          tvAllFile, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name so the exception text can be
    // read. If rootView's resources do not know the id, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
