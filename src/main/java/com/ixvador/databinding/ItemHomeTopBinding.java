/*
 * Holds typed references to the views of the item_home_top layout, so callers can fill its banner,
 * both lists, the texts and the progress bar without searching for them. inflate always inflates
 * without attaching, adds the root to the parent by hand when asked, and passes that root to bind.
 * bind searches for twenty-seven descendants in a fixed order, which sets which id a failure
 * reports, and throws a NullPointerException at the first one missing. Only when all are found
 * does it call the private constructor. This class sets no adapters, text or images; it only hands
 * out the views.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * The private constructor makes bind the only way to get an instance, so every field of an
 * instance is guaranteed non-null.
 */
public final class ItemHomeTopBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields, it is not found by id but is the view passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held here; pages and adapters must be supplied by the caller.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout clMenu;

  /**
   * Neither this list nor meunRecy gets a layout manager or an adapter here; the caller must set
   * both before the list shows anything.
   */
  @NonNull
  public final RecyclerView fastRec;

  @NonNull
  public final FrameLayout flOpen;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivExpertDetails;

  @NonNull
  public final ImageView ivRlSearch;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llCloudSpace;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RecyclerView meunRecy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHomeBenefits;

  @NonNull
  public final LinearLayout rlMenu;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ConstraintLayout rlUser;

  @NonNull
  public final TextView tvCloudSpace;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvZip;

  /**
   * Copies each argument into its final field with no checks; bind has already verified every one
   * is non-null.
   */
  private ItemHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ConstraintLayout clMenu,
      @NonNull RecyclerView fastRec, @NonNull FrameLayout flOpen, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivExpertDetails, @NonNull ImageView ivRlSearch,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivVip, @NonNull LinearLayout llCloudSpace,
      @NonNull LinearLayout llName, @NonNull RecyclerView meunRecy,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlHomeBenefits,
      @NonNull LinearLayout rlMenu, @NonNull RelativeLayout rlSearch,
      @NonNull ConstraintLayout rlUser, @NonNull TextView tvCloudSpace,
      @NonNull TextView tvDocument, @NonNull TextView tvImage, @NonNull TextView tvMusic,
      @NonNull TextView tvName, @NonNull TextView tvOpen, @NonNull TextView tvSpace,
      @NonNull TextView tvTip, @NonNull TextView tvVideo, @NonNull TextView tvZip) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clMenu = clMenu;
    this.fastRec = fastRec;
    this.flOpen = flOpen;
    this.ivAvatar = ivAvatar;
    this.ivExpertDetails = ivExpertDetails;
    this.ivRlSearch = ivRlSearch;
    this.ivTopBg = ivTopBg;
    this.ivVip = ivVip;
    this.llCloudSpace = llCloudSpace;
    this.llName = llName;
    this.meunRecy = meunRecy;
    this.progressBar = progressBar;
    this.rlHomeBenefits = rlHomeBenefits;
    this.rlMenu = rlMenu;
    this.rlSearch = rlSearch;
    this.rlUser = rlUser;
    this.tvCloudSpace = tvCloudSpace;
    this.tvDocument = tvDocument;
    this.tvImage = tvImage;
    this.tvMusic = tvMusic;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvSpace = tvSpace;
    this.tvTip = tvTip;
    this.tvVideo = tvVideo;
    this.tvZip = tvZip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must place the returned root into
   * a view tree itself.
   */
  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the inflated root rather than parent;
    // with true, bind would be given the parent and search the wrong tree.
    View root = inflater.inflate(R.layout.item_home_top, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup and is read after the block, where it names the lookup
    // that broke out.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, while a
    // full success returns from inside, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById searches only beneath the root, so an id carried by the root itself
      // would not be found here.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.fast_rec;
      RecyclerView fastRec = ViewBindings.findChildViewById(rootView, id);
      if (fastRec == null) {
        break missingId;
      }

      id = R.id.fl_open;
      FrameLayout flOpen = ViewBindings.findChildViewById(rootView, id);
      if (flOpen == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_expert_details;
      ImageView ivExpertDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertDetails == null) {
        break missingId;
      }

      id = R.id.iv_rl_search;
      ImageView ivRlSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivRlSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_cloud_space;
      LinearLayout llCloudSpace = ViewBindings.findChildViewById(rootView, id);
      if (llCloudSpace == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.meun_recy;
      RecyclerView meunRecy = ViewBindings.findChildViewById(rootView, id);
      if (meunRecy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_home_benefits;
      RelativeLayout rlHomeBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeBenefits == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      LinearLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_user;
      ConstraintLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tv_cloud_space;
      TextView tvCloudSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudSpace == null) {
        break missingId;
      }

      id = R.id.tv_document;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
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

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_zip;
      TextView tvZip = ViewBindings.findChildViewById(rootView, id);
      if (tvZip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type fails with
      // ClassCastException only after all twenty-seven lookups have succeeded.
      return new ItemHomeTopBinding((ConstraintLayout) rootView, bannerView, clMenu, fastRec,
          flOpen, ivAvatar, ivExpertDetails, ivRlSearch, ivTopBg, ivVip, llCloudSpace, llName,
          meunRecy, progressBar, rlHomeBenefits, rlMenu, rlSearch, rlUser, tvCloudSpace, tvDocument,
          tvImage, tvMusic, tvName, tvOpen, tvSpace, tvTip, tvVideo, tvZip);
    }
    // Example: if the layout lacked both rl_search and tv_zip, the lookups stop at rl_search,
    // which comes earlier in the order, and tv_zip is never checked. The message then ends with
    // rl_search's package:id/rl_search name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
