/*
 * Gives typed access to the capture screen layout, whose root is a RelativeLayout. It holds a
 * SurfaceView preview, a ViewfinderView, a back ImageView, two LinearLayouts and a plain
 * status-bar View. There are no included sections, so every field is a direct view. inflate builds
 * the tree and bind looks up each id in order. The first missing id throws a NullPointerException
 * naming that resource.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.module_scan.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCaptureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llTitle, @NonNull SurfaceView previewView,
      @NonNull View statusBarView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBg = llBg;
    this.llTitle = llTitle;
    this.previewView = previewView;
    this.statusBarView = statusBarView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only determines the layout params. Attaching follows the flag, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing view. For example, a
    // missing preview_view is reported after iv_back, ll_bg and ll_title were found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(R.id.preview_view);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Declared as a plain View, so this lookup accepts any view type under that id.
      View statusBarView = rootView.findViewById(R.id.status_bar_view);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(R.id.viewfinder_view);
      if (viewfinderView == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast needs the layout's root to be a
      // RelativeLayout.
      return new ActivityCaptureBinding((RelativeLayout) rootView, ivBack, llBg, llTitle,
          previewView, statusBarView, viewfinderView);
    }
    // Resolves the failing id to its package:type/name string before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
