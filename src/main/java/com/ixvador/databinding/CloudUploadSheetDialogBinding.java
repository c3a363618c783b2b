/*
 * Connects code to the inflated cloud_zallario_sheet_dialog layout by holding a typed reference to
 * each of its twelve named child views plus the root LinearLayout. Both inflate overloads inflate
 * the layout without attaching it, attach it by hand if asked, and then call bind. Callers with an
 * already inflated root can call bind directly. bind looks up every id in a fixed order and
 * constructs the instance only when all are found; otherwise it throws with the resource name of
 * the first id that is absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

/**
 * Typed handles to the views of the cloud_zallario_sheet_dialog layout. Fields are set only through
 * bind, so none is null once an instance exists.
 */
public final class CloudUploadSheetDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clScanCard;

  @NonNull
  public final ImageView ivScanIcon;

  @NonNull
  public final LinearLayout llCloudSpace;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCloudSpace;

  @NonNull
  public final TextView tvScanDescribe;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvSelfSpace;

  @NonNull
  public final TextView tvSpaceDivider;

  @NonNull
  public final TextView tvSpaceLabel;

  /**
   * Private, so every instance comes from bind, which has already resolved each argument;
   * arguments arrive in the order the fields are declared.
   */
  private CloudUploadSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clScanCard, @NonNull ImageView ivScanIcon,
      @NonNull LinearLayout llCloudSpace, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCloudSpace,
      @NonNull TextView tvScanDescribe, @NonNull TextView tvScanTitle,
      @NonNull TextView tvSectionTitle, @NonNull TextView tvSelfSpace,
      @NonNull TextView tvSpaceDivider, @NonNull TextView tvSpaceLabel) {
    this.rootView = rootView;
    this.clScanCard = clScanCard;
    this.ivScanIcon = ivScanIcon;
    this.llCloudSpace = llCloudSpace;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvCloudSpace = tvCloudSpace;
    this.tvScanDescribe = tvScanDescribe;
    this.tvScanTitle = tvScanTitle;
    this.tvSectionTitle = tvSectionTitle;
    this.tvSelfSpace = tvSelfSpace;
    this.tvSpaceDivider = tvSpaceDivider;
    this.tvSpaceLabel = tvSpaceLabel;
  }

  /**
   * Covariant override, so callers get a LinearLayout without a cast; it is the same view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CloudUploadSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudUploadSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout params. Attaching by hand below keeps
    // the view passed to bind the layout root in both cases.
    View root = inflater.inflate(R.layout.cloud_zallario_sheet_dialog, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudUploadSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was missing.
    // Lookups run top to bottom and stop at the first gap: if both iv_scan_icon and tv_cloud_space
    // were absent, only iv_scan_icon would be reported.
    missingId: {
      id = R.id.cl_scan_card;
      ConstraintLayout clScanCard = ViewBindings.findChildViewById(rootView, id);
      if (clScanCard == null) {
        break missingId;
      }

      id = R.id.iv_scan_icon;
      ImageView ivScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIcon == null) {
        break missingId;
      }

      id = R.id.ll_cloud_space;
      LinearLayout llCloudSpace = ViewBindings.findChildViewById(rootView, id);
      if (llCloudSpace == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cloud_space;
      TextView tvCloudSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudSpace == null) {
        break missingId;
      }

      id = R.id.tv_scan_describe;
      TextView tvScanDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDescribe == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_self_space;
      TextView tvSelfSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfSpace == null) {
        break missingId;
      }

      id = R.id.tv_space_divider;
      TextView tvSpaceDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceDivider == null) {
        break missingId;
      }

      id = R.id.tv_space_label;
      TextView tvSpaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root
      // element to be a LinearLayout; any other root type throws ClassCastException here, even
      // though every child was found.
      return new CloudUploadSheetDialogBinding((LinearLayout) rootView, clScanCard, ivScanIcon,
          llCloudSpace, progressBar, recyclerView, tvCloudSpace, tvScanDescribe, tvScanTitle,
          tvSectionTitle, tvSelfSpace, tvSpaceDivider, tvSpaceLabel);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so a
    // missing R.id.tv_space_label yields a message ending in id/tv_space_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true on every normal return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
