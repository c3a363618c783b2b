/*
 * Holds typed references to the views of the fragment_new_home layout, so callers reach each
 * widget through a field instead of repeated lookups. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind finds each required child by id, casts
 * it to its declared type and passes them all to the private constructor. Every field is final and
 * set once there, so a binding describes exactly one view tree and is only obtained through
 * inflate or bind. If any required id is absent from the tree, bind throws an exception naming
 * that id rather than returning a partial binding.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.module_main.view.ShapeIndicator;
import com.ixvador.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Instances cannot be changed after construction; to bind a different view tree, call bind or
 * inflate again instead of reusing an old instance.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree; the layout's top element must be a ConstraintLayout, because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerFastRec;

  @NonNull
  public final CardView bannerFastRecLayout;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout clCloud;

  /**
   * Same object as rootView: bind casts the root for this field instead of searching for it among
   * the children.
   */
  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final Guideline guidelineStop;

  @NonNull
  public final LinearLayout includeEmpty;

  @NonNull
  public final ShapeIndicator indicator;

  @NonNull
  public final ShapeIndicator indicatorBanner;

  @NonNull
  public final ImageView ivAiBanner;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivDateDown;

  @NonNull
  public final ImageView ivExpertDetails;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llCloudSpace;

  @NonNull
  public final LinearLayout llFilterDate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recBot;

  @NonNull
  public final CardView rlHomeAiBanner;

  @NonNull
  public final CardView rlHomeBenefits;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceAi;

  @NonNull
  public final Space spaceEmpty;

  /**
   * Declared as a plain View, so any view class with this id satisfies bind, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ConstraintLayout stickyHeader;

  @NonNull
  public final TextView tvCloudSpace;

  @NonNull
  public final TextView tvCloudUpdate;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvDynamicSettings1;

  @NonNull
  public final TextView tvFilterDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTip;

  private FragmentNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerFastRec, @NonNull CardView bannerFastRecLayout,
      @NonNull BannerViewPager bannerView, @NonNull ConstraintLayout clCloud,
      @NonNull ConstraintLayout clHome, @NonNull Guideline guidelineStop,
      @NonNull LinearLayout includeEmpty, @NonNull ShapeIndicator indicator,
      @NonNull ShapeIndicator indicatorBanner, @NonNull ImageView ivAiBanner,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCloud, @NonNull ImageView ivDateDown,
      @NonNull ImageView ivExpertDetails, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull ImageView ivVip, @NonNull LinearLayout llCloudSpace, @NonNull LinearLayout llFilterDate,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recBot,
      @NonNull CardView rlHomeAiBanner, @NonNull CardView rlHomeBenefits,
      @NonNull ConstraintLayout rlTop, @NonNull SmartRefreshLayout smartLayout,
      @NonNull Space space, @NonNull Space space1, @NonNull Space space2, @NonNull Space spaceAi,
      @NonNull Space spaceEmpty, @NonNull View statusBarView, @NonNull ConstraintLayout stickyHeader,
      @NonNull TextView tvCloudSpace, @NonNull TextView tvCloudUpdate, @NonNull TextView tvDynamic,
      @NonNull TextView tvDynamicSettings1, @NonNull TextView tvFilterDate,
      @NonNull TextView tvName, @NonNull TextView tvSpace, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bannerFastRec = bannerFastRec;
    this.bannerFastRecLayout = bannerFastRecLayout;
    this.bannerView = bannerView;
    this.clCloud = clCloud;
    this.clHome = clHome;
    this.guidelineStop = guidelineStop;
    this.includeEmpty = includeEmpty;
    this.indicator = indicator;
    this.indicatorBanner = indicatorBanner;
    this.ivAiBanner = ivAiBanner;
    this.ivAvatar = ivAvatar;
    this.ivCloud = ivCloud;
    this.ivDateDown = ivDateDown;
    this.ivExpertDetails = ivExpertDetails;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivVip = ivVip;
    this.llCloudSpace = llCloudSpace;
    this.llFilterDate = llFilterDate;
    this.progressBar = progressBar;
    this.recBot = recBot;
    this.rlHomeAiBanner = rlHomeAiBanner;
    this.rlHomeBenefits = rlHomeBenefits;
    this.rlTop = rlTop;
    this.smartLayout = smartLayout;
    this.space = space;
    this.space1 = space1;
    this.space2 = space2;
    this.spaceAi = spaceAi;
    this.spaceEmpty = spaceEmpty;
    this.statusBarView = statusBarView;
    this.stickyHeader = stickyHeader;
    this.tvCloudSpace = tvCloudSpace;
    this.tvCloudUpdate = tvCloudUpdate;
    this.tvDynamic = tvDynamic;
    this.tvDynamicSettings1 = tvDynamicSettings1;
    this.tvFilterDate = tvFilterDate;
    this.tvName = tvName;
    this.tvSpace = tvSpace;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as clHome, since both come from the single root passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root element's layout
    // parameters against, and the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, otherwise the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than parent, which bind needs; parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // Attaching is done by hand after inflating, so the outcome matches inflating with
    // attachToRoot true while the returned view stays the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the same root whether or not it was attached, so getRoot always
    // returns the layout's top view.
    return bind(root);
  }

  /**
   * Also usable on a view tree that was inflated elsewhere, as long as it comes from this layout
   * and its root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Labeled block: each break skips the return at its end and falls through to the error path
    // below, so the only normal exit is returning a complete binding.
    missingId: {
      id = R.id.banner_fast_rec;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; assigning to the declared type casts, so a view with the right id but a different
      // class throws ClassCastException.
      BannerViewPager bannerFastRec = ViewBindings.findChildViewById(rootView, id);
      if (bannerFastRec == null) {
        break missingId;
      }

      id = R.id.banner_fast_rec_layout;
      CardView bannerFastRecLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerFastRecLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_cloud;
      ConstraintLayout clCloud = ViewBindings.findChildViewById(rootView, id);
      if (clCloud == null) {
        break missingId;
      }

      // The root itself is used here, so there is no lookup and no null check; a root that is not
      // a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout clHome = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, and the first one that returns null ends the search; views
      // later in the list are never looked up in that case.
      id = R.id.guideline_stop;
      Guideline guidelineStop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStop == null) {
        break missingId;
      }

      id = R.id.include_empty;
      LinearLayout includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }

      id = R.id.indicator;
      ShapeIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_banner;
      ShapeIndicator indicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.iv_ai_banner;
      ImageView ivAiBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAiBanner == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_date_down;
      ImageView ivDateDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDateDown == null) {
        break missingId;
      }

      id = R.id.iv_expert_details;
      ImageView ivExpertDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertDetails == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.ll_filter_date;
      LinearLayout llFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (llFilterDate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rec_bot;
      RecyclerView recBot = ViewBindings.findChildViewById(rootView, id);
      if (recBot == null) {
        break missingId;
      }

      id = R.id.rl_home_ai_banner;
      CardView rlHomeAiBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeAiBanner == null) {
        break missingId;
      }

      id = R.id.rl_home_benefits;
      CardView rlHomeBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeBenefits == null) {
        break missingId;
      }

      id = R.id.rl_top;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_ai;
      Space spaceAi = ViewBindings.findChildViewById(rootView, id);
      if (spaceAi == null) {
        break missingId;
      }

      id = R.id.space_empty;
      Space spaceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (spaceEmpty == null) {
        break missingId;
      }

      // Any view type with this id passes, since the variable is declared as View.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.stickyHeader;
      ConstraintLayout stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = R.id.tv_cloud_space;
      TextView tvCloudSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudSpace == null) {
        break missingId;
      }

      id = R.id.tv_cloud_update;
      TextView tvCloudUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudUpdate == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_settings1;
      TextView tvDynamicSettings1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicSettings1 == null) {
        break missingId;
      }

      id = R.id.tv_filter_date;
      TextView tvFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Reached only when every lookup succeeded; the root is cast again for rootView, so rootView
      // and clHome end up referring to one object.
      return new FragmentNewHomeBinding((ConstraintLayout) rootView, bannerFastRec,
          bannerFastRecLayout, bannerView, clCloud, clHome, guidelineStop, includeEmpty, indicator,
          indicatorBanner, ivAiBanner, ivAvatar, ivCloud, ivDateDown, ivExpertDetails, ivScan,
          ivSearch, ivVip, llCloudSpace, llFilterDate, progressBar, recBot, rlHomeAiBanner,
          rlHomeBenefits, rlTop, smartLayout, space, space1, space2, spaceAi, spaceEmpty,
          statusBarView, stickyHeader, tvCloudSpace, tvCloudUpdate, tvDynamic, tvDynamicSettings1,
          tvFilterDate, tvName, tvSpace, tvTip);
    }
    // Example: if the layout lacks R.id.iv_scan, every lookup through iv_expert_details succeeds,
    // id then holds R.id.iv_scan and the break lands here. getResourceName turns it into the full
    // name in package:id/entry form, ending in iv_scan. The id is a constant from R, so the name
    // lookup itself finds the resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the readable name, so only the first missing id in
    // lookup order is reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
