/*
 * Holds typed references to the views of the fragment_transfer_home layout, a RelativeLayout root
 * with a title area, a banner area, text tabs and a NoScrollViewPager. inflate creates the tree
 * and always finishes by calling bind, which looks up twelve ids in a fixed order and builds the
 * binding only if every one is found. If a lookup fails, bind stops at that id and throws a
 * NullPointerException carrying its resource name. Callers reach the views through the public
 * final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;

public final class FragmentTransferHomeBinding implements ViewBinding {
  /**
   * Root view as given to bind; getRoot returns it typed as RelativeLayout, which is why bind
   * casts to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUnzip;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final NoScrollViewPager viewpager;

  private FragmentTransferHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView ivClear, @NonNull ImageView ivRed,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llBanner, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout tabLayout, @NonNull TextView tvDown, @NonNull TextView tvMessage,
      @NonNull TextView tvUnzip, @NonNull TextView tvUpload, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivClear = ivClear;
    this.ivRed = ivRed;
    this.ivSetting = ivSetting;
    this.llBanner = llBanner;
    this.llTitle = llTitle;
    this.tabLayout = tabLayout;
    this.tvDown = tvDown;
    this.tvMessage = tvMessage;
    this.tvUnzip = tvUnzip;
    this.tvUpload = tvUpload;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating never attaches directly: the root is inflated detached and only added to parent
   * afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentTransferHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transfer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferHomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; after a break out of the labeled block it names the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // The view with this id must be a RelativeLayout; a view of another class under the same id
      // makes the assignment throw ClassCastException rather than break to the error below.
      id = R.id.tabLayout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_unzip;
      TextView tvUnzip = rootView.findViewById(id);
      if (tvUnzip == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached after all twelve lookups returned non-null views; the cast requires the
      // inflated root to be a RelativeLayout.
      return new FragmentTransferHomeBinding((RelativeLayout) rootView, bannerContainer, ivClear,
          ivRed, ivSetting, llBanner, llTitle, tabLayout, tvDown, tvMessage, tvUnzip, tvUpload,
          viewpager);
    }
    // getResourceName resolves the numeric id left in id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
