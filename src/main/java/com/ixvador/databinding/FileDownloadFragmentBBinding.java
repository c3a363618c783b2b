/*
 * Holds typed references to every view in the file_download_fragment_b layout, whose root must be
 * a LinearLayout. Callers get an instance only through inflate or bind, because the constructor is
 * private. inflate expands the layout resource, attaches it to the parent if asked, and then hands
 * the new root to bind. bind looks up 41 required child views by id in a fixed order. It then
 * either builds the binding with every reference set, or throws a NullPointerException naming the
 * first id it could not find. All fields are final, so a binding keeps pointing at one view tree
 * for its whole life.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;
import com.ixvador.widget.MarqueeView;

/**
 * View binding for the file_download_fragment_b layout.
 */
public final class FileDownloadFragmentBBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there, and returned unchanged by getRoot. It is
   * not looked up by id, so the layout's root needs no id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first of five EnhancedInnerShadowLayout fields (the *Wrap fields). Like every
   * public field here, bind guarantees it is non-null, so callers may use it without checks.
   */
  @NonNull
  public final EnhancedInnerShadowLayout btnDownWrap;

  @NonNull
  public final EnhancedInnerShadowLayout btnGetPointWrap;

  @NonNull
  public final EnhancedInnerShadowLayout btnOpenVipWrap;

  @NonNull
  public final EnhancedInnerShadowLayout btnPointDownWrap;

  @NonNull
  public final EnhancedInnerShadowLayout btnSaveWrap;

  @NonNull
  public final ConstraintLayout clGetPointCard;

  @NonNull
  public final ConstraintLayout clOpenVipCard;

  @NonNull
  public final ConstraintLayout clPointDownCard;

  @NonNull
  public final FrameLayout expressContainer1;

  @NonNull
  public final ImageView flGetPointIcon;

  @NonNull
  public final ImageView flOpenVipIcon;

  @NonNull
  public final ImageView flPointDownIcon;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivSize;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llBtnDown;

  @NonNull
  public final LinearLayout llBtnSave;

  @NonNull
  public final LinearLayout llNoVip;

  @NonNull
  public final LinearLayout llPointDownTitle;

  @NonNull
  public final LinearLayout llPubNickname;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvGetPointSubtitle;

  @NonNull
  public final TextView tvGetPointTitle;

  @NonNull
  public final TextView tvMyPoint;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvOpenVipSubtitle;

  @NonNull
  public final TextView tvOpenVipTitle;

  @NonNull
  public final TextView tvPointDown;

  @NonNull
  public final TextView tvPointDownCount;

  @NonNull
  public final TextView tvPointDownSubtitle;

  @NonNull
  public final TextView tvPointDownTitle;

  /**
   * Unlike the other tv-prefixed fields, this one is typed MarqueeView. The view under
   * tv_pubNickname must therefore be a MarqueeView or a subclass of it, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MarqueeView tvPubNickname;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSaveToFmp;

  @NonNull
  public final TextView tvSize;

  /**
   * Holds only a reference to the container view; this class adds no fragment to it and does not
   * manage one.
   */
  @NonNull
  public final FragmentContainerView vipContent;

  /**
   * Arguments are matched by position to the call at the end of bind. Many neighbouring parameters
   * share a type, so the compiler would accept two swapped arguments: when adding or removing a
   * view, change both lists in the same slot.
   */
  private FileDownloadFragmentBBinding(@NonNull LinearLayout rootView,
      @NonNull EnhancedInnerShadowLayout btnDownWrap,
      @NonNull EnhancedInnerShadowLayout btnGetPointWrap,
      @NonNull EnhancedInnerShadowLayout btnOpenVipWrap,
      @NonNull EnhancedInnerShadowLayout btnPointDownWrap,
      @NonNull EnhancedInnerShadowLayout btnSaveWrap, @NonNull ConstraintLayout clGetPointCard,
      @NonNull ConstraintLayout clOpenVipCard, @NonNull ConstraintLayout clPointDownCard,
      @NonNull FrameLayout expressContainer1, @NonNull ImageView flGetPointIcon,
      @NonNull ImageView flOpenVipIcon, @NonNull ImageView flPointDownIcon,
      @NonNull ImageView ivCollect, @NonNull ImageView ivDate, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivSize, @NonNull LinearLayout llBanner, @NonNull LinearLayout llBtnDown,
      @NonNull LinearLayout llBtnSave, @NonNull LinearLayout llNoVip,
      @NonNull LinearLayout llPointDownTitle, @NonNull LinearLayout llPubNickname,
      @NonNull TextView tvDate, @NonNull TextView tvDown, @NonNull TextView tvFileName,
      @NonNull TextView tvGetPoint, @NonNull TextView tvGetPointSubtitle,
      @NonNull TextView tvGetPointTitle, @NonNull TextView tvMyPoint, @NonNull TextView tvOpenVip,
      @NonNull TextView tvOpenVipSubtitle, @NonNull TextView tvOpenVipTitle,
      @NonNull TextView tvPointDown, @NonNull TextView tvPointDownCount,
      @NonNull TextView tvPointDownSubtitle, @NonNull TextView tvPointDownTitle,
      @NonNull MarqueeView tvPubNickname, @NonNull TextView tvReport, @NonNull TextView tvSaveToFmp,
      @NonNull TextView tvSize, @NonNull FragmentContainerView vipContent) {
    // Each field is written exactly once here. A re-inflated layout therefore needs a new binding,
    // because these references keep pointing at the old views.
    this.rootView = rootView;
    this.btnDownWrap = btnDownWrap;
    this.btnGetPointWrap = btnGetPointWrap;
    this.btnOpenVipWrap = btnOpenVipWrap;
    this.btnPointDownWrap = btnPointDownWrap;
    this.btnSaveWrap = btnSaveWrap;
    this.clGetPointCard = clGetPointCard;
    this.clOpenVipCard = clOpenVipCard;
    this.clPointDownCard = clPointDownCard;
    this.expressContainer1 = expressContainer1;
    this.flGetPointIcon = flGetPointIcon;
    this.flOpenVipIcon = flOpenVipIcon;
    this.flPointDownIcon = flPointDownIcon;
    this.ivCollect = ivCollect;
    this.ivDate = ivDate;
    this.ivFileIcon = ivFileIcon;
    this.ivSize = ivSize;
    this.llBanner = llBanner;
    this.llBtnDown = llBtnDown;
    this.llBtnSave = llBtnSave;
    this.llNoVip = llNoVip;
    this.llPointDownTitle = llPointDownTitle;
    this.llPubNickname = llPubNickname;
    this.tvDate = tvDate;
    this.tvDown = tvDown;
    this.tvFileName = tvFileName;
    this.tvGetPoint = tvGetPoint;
    this.tvGetPointSubtitle = tvGetPointSubtitle;
    this.tvGetPointTitle = tvGetPointTitle;
    this.tvMyPoint = tvMyPoint;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipSubtitle = tvOpenVipSubtitle;
    this.tvOpenVipTitle = tvOpenVipTitle;
    this.tvPointDown = tvPointDown;
    this.tvPointDownCount = tvPointDownCount;
    this.tvPointDownSubtitle = tvPointDownSubtitle;
    this.tvPointDownTitle = tvPointDownTitle;
    this.tvPubNickname = tvPubNickname;
    this.tvReport = tvReport;
    this.tvSaveToFmp = tvSaveToFmp;
    this.tvSize = tvSize;
    this.vipContent = vipContent;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use LinearLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDownloadFragmentBBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root element's layout attributes
    // against. The caller must supply layout params when adding the root somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDownloadFragmentBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, even when attachToParent is true. The parent is still passed
    // so the inflater can build layout params for the root from the parent's type. Attaching
    // happens in the explicit addView below instead.
    View root = inflater.inflate(R.layout.file_download_fragment_b, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding a freshly inflated tree fails only if the layout resource and this class disagree
    // about which ids exist, or about their types.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The rule is the same: rootView must be a
   * LinearLayout, and every one of the 41 ids must be found beneath it.
   */
  @NonNull
  public static FileDownloadFragmentBBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return below and falls through to the error path.
    // At that point id still holds the id whose lookup just failed. Only the first missing view is
    // reported, even if several are absent.
    missingId: {
      // Lookups run in alphabetical order of the id names, btn_ through vip_. That order decides
      // which id is reported when more than one is missing.
      id = R.id.btn_down_wrap;
      // The returned view is cast to the declared local type on assignment, so a view of the wrong
      // class under this id throws ClassCastException rather than taking the missing-view path.
      EnhancedInnerShadowLayout btnDownWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnDownWrap == null) {
        break missingId;
      }

      id = R.id.btn_get_point_wrap;
      EnhancedInnerShadowLayout btnGetPointWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPointWrap == null) {
        break missingId;
      }

      id = R.id.btn_open_vip_wrap;
      EnhancedInnerShadowLayout btnOpenVipWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVipWrap == null) {
        break missingId;
      }

      id = R.id.btn_point_down_wrap;
      EnhancedInnerShadowLayout btnPointDownWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnPointDownWrap == null) {
        break missingId;
      }

      id = R.id.btn_save_wrap;
      EnhancedInnerShadowLayout btnSaveWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveWrap == null) {
        break missingId;
      }

      id = R.id.cl_get_point_card;
      ConstraintLayout clGetPointCard = ViewBindings.findChildViewById(rootView, id);
      if (clGetPointCard == null) {
        break missingId;
      }

      id = R.id.cl_open_vip_card;
      ConstraintLayout clOpenVipCard = ViewBindings.findChildViewById(rootView, id);
      if (clOpenVipCard == null) {
        break missingId;
      }

      id = R.id.cl_point_down_card;
      ConstraintLayout clPointDownCard = ViewBindings.findChildViewById(rootView, id);
      if (clPointDownCard == null) {
        break missingId;
      }

      id = R.id.express_container1;
      FrameLayout expressContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer1 == null) {
        break missingId;
      }

      id = R.id.fl_get_point_icon;
      ImageView flGetPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (flGetPointIcon == null) {
        break missingId;
      }

      id = R.id.fl_open_vip_icon;
      ImageView flOpenVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (flOpenVipIcon == null) {
        break missingId;
      }

      id = R.id.fl_point_down_icon;
      ImageView flPointDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (flPointDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_size;
      ImageView ivSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_btn_down;
      LinearLayout llBtnDown = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDown == null) {
        break missingId;
      }

      id = R.id.ll_btn_save;
      LinearLayout llBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSave == null) {
        break missingId;
      }

      id = R.id.ll_no_vip;
      LinearLayout llNoVip = ViewBindings.findChildViewById(rootView, id);
      if (llNoVip == null) {
        break missingId;
      }

      id = R.id.ll_point_down_title;
      LinearLayout llPointDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPointDownTitle == null) {
        break missingId;
      }

      // Note the mixed-case id name ll_pubNickname, which must match the layout exactly. Likewise
      // tv_pubNickname further down.
      id = R.id.ll_pubNickname;
      LinearLayout llPubNickname = ViewBindings.findChildViewById(rootView, id);
      if (llPubNickname == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_get_point;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tv_get_point_subtitle;
      TextView tvGetPointSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPointSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_get_point_title;
      TextView tvGetPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_point;
      TextView tvMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoint == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_subtitle;
      TextView tvOpenVipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_title;
      TextView tvOpenVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_point_down;
      TextView tvPointDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDown == null) {
        break missingId;
      }

      id = R.id.tv_point_down_count;
      TextView tvPointDownCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDownCount == null) {
        break missingId;
      }

      id = R.id.tv_point_down_subtitle;
      TextView tvPointDownSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDownSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_point_down_title;
      TextView tvPointDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDownTitle == null) {
        break missingId;
      }

      id = R.id.tv_pubNickname;
      // A plain TextView under this id would pass the null check but fail here with
      // ClassCastException, because the local is typed MarqueeView.
      MarqueeView tvPubNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvPubNickname == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_save_to_fmp;
      TextView tvSaveToFmp = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToFmp == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.vip_content;
      // This is the last required lookup. Reaching the return below means all 41 ids resolved to
      // non-null views.
      FragmentContainerView vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child was found. A root of another type
      // therefore gets past all the lookups and fails here with ClassCastException, not with the
      // missing-view error.
      return new FileDownloadFragmentBBinding((LinearLayout) rootView, btnDownWrap, btnGetPointWrap,
          btnOpenVipWrap, btnPointDownWrap, btnSaveWrap, clGetPointCard, clOpenVipCard,
          clPointDownCard, expressContainer1, flGetPointIcon, flOpenVipIcon, flPointDownIcon,
          ivCollect, ivDate, ivFileIcon, ivSize, llBanner, llBtnDown, llBtnSave, llNoVip,
          llPointDownTitle, llPubNickname, tvDate, tvDown, tvFileName, tvGetPoint,
          tvGetPointSubtitle, tvGetPointTitle, tvMyPoint, tvOpenVip, tvOpenVipSubtitle,
          tvOpenVipTitle, tvPointDown, tvPointDownCount, tvPointDownSubtitle, tvPointDownTitle,
          tvPubNickname, tvReport, tvSaveToFmp, tvSize, vipContent);
    }
    // Converts the numeric id into its "package:type/entry" resource name. For example, a missing
    // tv_report, the 38th lookup, yields a name ending in ":id/tv_report" after 37 successful
    // lookups. If the id is unknown to these resources, getResourceName itself throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name, not a null field. This is the
    // only way bind ends without returning a fully populated binding, apart from the cast
    // exceptions noted above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
