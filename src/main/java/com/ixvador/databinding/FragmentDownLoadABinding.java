/*
 * Binds fragment_down_load_a. inflate builds the view tree, and bind looks up 32 required views by
 * id in a fixed order, stopping at the first missing one with a NullPointerException that names
 * it. Unlike the other bindings here, lookups use rootView.findViewById, which can also match the
 * root view itself, not only its children. The constructor only stores the views that bind has
 * already checked.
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
import com.ixvador.widget.MarqueeView;

/**
 * Holds the views of R.layout.fragment_down_load_a.
 */
public final class FragmentDownLoadABinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six ImageView fields come first, in the same order that bind looks them up.
   */
  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivDownloadA;

  @NonNull
  public final ImageView ivDownloadCouponB;

  @NonNull
  public final ImageView ivDownloadPoint;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivProBanner;

  /**
   * The five LinearLayout containers follow the images.
   */
  @NonNull
  public final LinearLayout llCouponA;

  @NonNull
  public final LinearLayout llCouponB;

  @NonNull
  public final LinearLayout llHb;

  @NonNull
  public final LinearLayout llPointB;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvDownCouponA;

  @NonNull
  public final TextView tvDownCouponB;

  @NonNull
  public final TextView tvDownCouponNumA;

  @NonNull
  public final TextView tvDownCouponNumB;

  @NonNull
  public final TextView tvDownPointB;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvGetCouponA;

  @NonNull
  public final TextView tvGetCouponB;

  @NonNull
  public final TextView tvGetPointB;

  @NonNull
  public final TextView tvHbContent;

  @NonNull
  public final TextView tvHbLabelL;

  @NonNull
  public final TextView tvHbLabelR;

  @NonNull
  public final TextView tvHbTitle;

  @NonNull
  public final TextView tvPointNumB;

  @NonNull
  public final TextView tvProLabel;

  @NonNull
  public final TextView tvProTitle;

  /**
   * Typed as MarqueeView, not TextView, even though the name starts with tv; the view in the
   * layout must be that class for the lookup to succeed.
   */
  @NonNull
  public final MarqueeView tvPubNickname;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSize;

  /**
   * Private and positional: bind passes all 32 views in this exact order. A new view must be added
   * at the same position in the field list, in this parameter list and in the call inside bind, or
   * views of the same type end up in each other's fields.
   */
  private FragmentDownLoadABinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDiscount, @NonNull ImageView ivDownloadA, @NonNull ImageView ivDownloadCouponB, @NonNull ImageView ivDownloadPoint, @NonNull ImageView ivFileIcon, @NonNull ImageView ivProBanner, @NonNull LinearLayout llCouponA, @NonNull LinearLayout llCouponB, @NonNull LinearLayout llHb, @NonNull LinearLayout llPointB, @NonNull LinearLayout llVip, @NonNull TextView tvDown, @NonNull TextView tvDownCouponA, @NonNull TextView tvDownCouponB, @NonNull TextView tvDownCouponNumA, @NonNull TextView tvDownCouponNumB, @NonNull TextView tvDownPointB, @NonNull TextView tvFileName, @NonNull TextView tvGetCouponA, @NonNull TextView tvGetCouponB, @NonNull TextView tvGetPointB, @NonNull TextView tvHbContent, @NonNull TextView tvHbLabelL, @NonNull TextView tvHbLabelR, @NonNull TextView tvHbTitle, @NonNull TextView tvPointNumB, @NonNull TextView tvProLabel, @NonNull TextView tvProTitle, @NonNull MarqueeView tvPubNickname, @NonNull TextView tvReport, @NonNull TextView tvRestore, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivDiscount = ivDiscount;
    this.ivDownloadA = ivDownloadA;
    this.ivDownloadCouponB = ivDownloadCouponB;
    this.ivDownloadPoint = ivDownloadPoint;
    this.ivFileIcon = ivFileIcon;
    this.ivProBanner = ivProBanner;
    this.llCouponA = llCouponA;
    this.llCouponB = llCouponB;
    this.llHb = llHb;
    this.llPointB = llPointB;
    this.llVip = llVip;
    this.tvDown = tvDown;
    this.tvDownCouponA = tvDownCouponA;
    this.tvDownCouponB = tvDownCouponB;
    this.tvDownCouponNumA = tvDownCouponNumA;
    this.tvDownCouponNumB = tvDownCouponNumB;
    this.tvDownPointB = tvDownPointB;
    this.tvFileName = tvFileName;
    this.tvGetCouponA = tvGetCouponA;
    this.tvGetCouponB = tvGetCouponB;
    this.tvGetPointB = tvGetPointB;
    this.tvHbContent = tvHbContent;
    this.tvHbLabelL = tvHbLabelL;
    this.tvHbLabelR = tvHbLabelR;
    this.tvHbTitle = tvHbTitle;
    this.tvPointNumB = tvPointNumB;
    this.tvProLabel = tvProLabel;
    this.tvProTitle = tvProTitle;
    this.tvPubNickname = tvPubNickname;
    this.tvReport = tvReport;
    this.tvRestore = tvRestore;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownLoadABinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownLoadABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout's own root; attaching, if asked for,
    // is done next with addView.
    View root = inflater.inflate(R.layout.fragment_down_load_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownLoadABinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; reaching the return
    // means all 32 views were found.
    missingId: {
      id = R.id.iv_discount;
      // findViewById takes its return type from the variable, so if a view with this id has
      // another type, this assignment throws a ClassCastException instead of a null check failing.
      ImageView ivDiscount = rootView.findViewById(id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_download_a;
      ImageView ivDownloadA = rootView.findViewById(id);
      if (ivDownloadA == null) {
        break missingId;
      }

      id = R.id.iv_download_coupon_b;
      ImageView ivDownloadCouponB = rootView.findViewById(id);
      if (ivDownloadCouponB == null) {
        break missingId;
      }

      id = R.id.iv_download_point;
      ImageView ivDownloadPoint = rootView.findViewById(id);
      if (ivDownloadPoint == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_pro_banner;
      ImageView ivProBanner = rootView.findViewById(id);
      if (ivProBanner == null) {
        break missingId;
      }

      // Containers are checked after every image. If both iv_pro_banner and ll_coupon_a were
      // missing, only iv_pro_banner would be reported, since it comes first.
      id = R.id.ll_coupon_a;
      LinearLayout llCouponA = rootView.findViewById(id);
      if (llCouponA == null) {
        break missingId;
      }

      id = R.id.ll_coupon_b;
      LinearLayout llCouponB = rootView.findViewById(id);
      if (llCouponB == null) {
        break missingId;
      }

      id = R.id.ll_hb;
      LinearLayout llHb = rootView.findViewById(id);
      if (llHb == null) {
        break missingId;
      }

      id = R.id.ll_point_b;
      LinearLayout llPointB = rootView.findViewById(id);
      if (llPointB == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      // The text views follow, and after them the single MarqueeView, then the last three text
      // views.
      id = R.id.tv_down;
      TextView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      // R.id names are case-sensitive, so ids such as tv_down_coupon_A must have exactly this
      // mixed-case spelling in the layout.
      id = R.id.tv_down_coupon_A;
      TextView tvDownCouponA = rootView.findViewById(id);
      if (tvDownCouponA == null) {
        break missingId;
      }

      id = R.id.tv_down_coupon_B;
      TextView tvDownCouponB = rootView.findViewById(id);
      if (tvDownCouponB == null) {
        break missingId;
      }

      // This id is written in lower case, unlike tv_down_coupon_A above, and the layout must match
      // each spelling exactly.
      id = R.id.tv_down_coupon_num_a;
      TextView tvDownCouponNumA = rootView.findViewById(id);
      if (tvDownCouponNumA == null) {
        break missingId;
      }

      id = R.id.tv_down_coupon_num_b;
      TextView tvDownCouponNumB = rootView.findViewById(id);
      if (tvDownCouponNumB == null) {
        break missingId;
      }

      // Another mixed-case id; it must match the layout exactly.
      id = R.id.tv_down_point_B;
      TextView tvDownPointB = rootView.findViewById(id);
      if (tvDownPointB == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // The get-coupon and get-point ids also end in an upper-case letter, and the layout must
      // match them exactly.
      id = R.id.tv_get_coupon_A;
      TextView tvGetCouponA = rootView.findViewById(id);
      if (tvGetCouponA == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon_B;
      TextView tvGetCouponB = rootView.findViewById(id);
      if (tvGetCouponB == null) {
        break missingId;
      }

      id = R.id.tv_get_point_B;
      TextView tvGetPointB = rootView.findViewById(id);
      if (tvGetPointB == null) {
        break missingId;
      }

      id = R.id.tv_hb_content;
      TextView tvHbContent = rootView.findViewById(id);
      if (tvHbContent == null) {
        break missingId;
      }

      // The two label ids end in lower-case l and r, which are separate names from the L and R in
      // the field names.
      id = R.id.tv_hb_label_l;
      TextView tvHbLabelL = rootView.findViewById(id);
      if (tvHbLabelL == null) {
        break missingId;
      }

      id = R.id.tv_hb_label_r;
      TextView tvHbLabelR = rootView.findViewById(id);
      if (tvHbLabelR == null) {
        break missingId;
      }

      id = R.id.tv_hb_title;
      TextView tvHbTitle = rootView.findViewById(id);
      if (tvHbTitle == null) {
        break missingId;
      }

      id = R.id.tv_point_num_b;
      TextView tvPointNumB = rootView.findViewById(id);
      if (tvPointNumB == null) {
        break missingId;
      }

      id = R.id.tv_pro_label;
      TextView tvProLabel = rootView.findViewById(id);
      if (tvProLabel == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = rootView.findViewById(id);
      if (tvProTitle == null) {
        break missingId;
      }

      // Looked up as a MarqueeView; a plain TextView with this id would fail at the assignment,
      // not at the null check.
      id = R.id.tv_pub_nickname;
      MarqueeView tvPubNickname = rootView.findViewById(id);
      if (tvPubNickname == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = rootView.findViewById(id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because many of
      // the arguments share the same type.
      return new FragmentDownLoadABinding((LinearLayout) rootView, ivDiscount, ivDownloadA, ivDownloadCouponB, ivDownloadPoint, ivFileIcon, ivProBanner, llCouponA, llCouponB, llHb, llPointB, llVip, tvDown, tvDownCouponA, tvDownCouponB, tvDownCouponNumA, tvDownCouponNumB, tvDownPointB, tvFileName, tvGetCouponA, tvGetCouponB, tvGetPointB, tvHbContent, tvHbLabelL, tvHbLabelR, tvHbTitle, tvPointNumB, tvProLabel, tvProTitle, tvPubNickname, tvReport, tvRestore, tvSize);
    }
    // getResourceName gives the package:id/entry form of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
