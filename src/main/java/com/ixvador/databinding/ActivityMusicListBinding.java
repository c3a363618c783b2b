/*
 * Inflates or attaches the activity_music_list view tree and keeps typed references to its
 * container views, list, upload icon and status bar spacer. Three included sections and the bottom
 * bar are exposed as nested bindings. Both inflate overloads end in bind, which finds each id
 * under the root in order. For an included section, bind finds the section's root and passes it to
 * that section's own bind. Any missing id stops the build and is named in a NullPointerException;
 * exceptions from a nested bind propagate unchanged.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityMusicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Nested binding for the included empty-state section, built from the view found at
   * include_empty.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  @NonNull
  public final IncludeJmyHeaderToolbarChooseBinding includeTitleChoose;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Despite the name, this field holds the bottom section's binding, not a LinearLayout; its views
   * are reached through the nested binding.
   */
  @NonNull
  public final LlPrivateBottomCheckAllBinding llBottom;

  @NonNull
  public final LinearLayout operationView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View statusBarView;

  private ActivityMusicListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle,
      @NonNull IncludeJmyHeaderToolbarChooseBinding includeTitleChoose,
      @NonNull ImageView ivUpload, @NonNull LlPrivateBottomCheckAllBinding llBottom,
      @NonNull LinearLayout operationView, @NonNull RecyclerView recyclerview,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.includeTitleChoose = includeTitleChoose;
    this.ivUpload = ivUpload;
    this.llBottom = llBottom;
    this.operationView = operationView;
    this.recyclerview = recyclerview;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's RelativeLayout root;
    // attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Breaking out of this block skips construction and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = (FrameLayout) rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // The include's root is fetched as a plain View with no cast, so its concrete type is left
      // to the nested binding.
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Runs only after the null check above. The nested bind receives the include's root, not
      // rootView, so its lookups search only that subtree.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.include_title_choose;
      View includeTitleChoose = rootView.findViewById(id);
      if (includeTitleChoose == null) {
        break missingId;
      }
      IncludeJmyHeaderToolbarChooseBinding binding_includeTitleChoose = IncludeJmyHeaderToolbarChooseBinding.bind(includeTitleChoose);

      id = R.id.iv_upload;
      ImageView ivUpload = (ImageView) rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // Same pattern as the other includes: the view at ll_bottom becomes the root of its own
      // binding.
      LlPrivateBottomCheckAllBinding binding_llBottom = LlPrivateBottomCheckAllBinding.bind(llBottom);

      id = R.id.operation_view;
      LinearLayout operationView = (LinearLayout) rootView.findViewById(id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The outer root must be a RelativeLayout or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityMusicListBinding((RelativeLayout) rootView, framelayout,
          binding_includeEmpty, binding_includeTitle, binding_includeTitleChoose, ivUpload,
          binding_llBottom, operationView, recyclerview, statusBarView);
    }
    // Reports only the first absent id in lookup order. A failure inside a nested bind never
    // reaches here, because that bind throws on its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
