/*
 * Holds typed references to the views of the fragment_down_load_b layout, so callers reach them
 * without doing their own lookups. An instance comes from one of two paths: inflate, which
 * inflates the layout and then calls bind, or bind itself on a root that is already inflated. bind
 * looks up 29 descendant views by ID in a fixed order, and the constructor only stores them. As a
 * result, every field is set once and is never null afterwards. The layout's top view must be a
 * LinearLayout, because bind casts the root to that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.MarqueeView;

public final class FragmentDownLoadBBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The root is the view passed to bind, not a
   * child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout expressContainer1;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llFmpAndJmy;

  @NonNull
  public final LinearLayout llNoVip;

  @NonNull
  public final LinearLayout llPubNickname;

  @NonNull
  public final LinearLayout llSaveToFmp;

  @NonNull
  public final LinearLayout llSaveToJmy;

  @NonNull
  public final RecyclerView recyclerViewPayment;

  @NonNull
  public final RecyclerView recyclerViewPrer;

  @NonNull
  public final RecyclerView recyclerViewVip;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvMyPoint;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPointDown;

  @NonNull
  public final TextView tvPrerCompar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocol01;

  /**
   * Typed as MarqueeView rather than TextView. bind casts the found view to that class, so the
   * layout element with this ID must be a MarqueeView or a subclass of it.
   */
  @NonNull
  public final MarqueeView tvPubNickname;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSaveToFmp;

  @NonNull
  public final TextView tvSaveToJmy;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTest;

  /**
   * Private, so instances come only from bind. bind has already checked every argument against
   * null, which leaves the constructor with nothing to do but assign fields.
   */
  private FragmentDownLoadBBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout expressContainer1, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llFmpAndJmy,
      @NonNull LinearLayout llNoVip, @NonNull LinearLayout llPubNickname,
      @NonNull LinearLayout llSaveToFmp, @NonNull LinearLayout llSaveToJmy,
      @NonNull RecyclerView recyclerViewPayment, @NonNull RecyclerView recyclerViewPrer,
      @NonNull RecyclerView recyclerViewVip, @NonNull TextView tvDown, @NonNull TextView tvFileName,
      @NonNull TextView tvGetPoint, @NonNull TextView tvMyPoint, @NonNull TextView tvOpenVip,
      @NonNull TextView tvPay, @NonNull TextView tvPointDown, @NonNull TextView tvPrerCompar,
      @NonNull TextView tvPrice, @NonNull TextView tvProtocol, @NonNull TextView tvProtocol01,
      @NonNull MarqueeView tvPubNickname, @NonNull TextView tvRealPrice, @NonNull TextView tvReport,
      @NonNull TextView tvSaveToFmp, @NonNull TextView tvSaveToJmy, @NonNull TextView tvSize,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.expressContainer1 = expressContainer1;
    this.ivFileIcon = ivFileIcon;
    this.llBanner = llBanner;
    this.llFmpAndJmy = llFmpAndJmy;
    this.llNoVip = llNoVip;
    this.llPubNickname = llPubNickname;
    this.llSaveToFmp = llSaveToFmp;
    this.llSaveToJmy = llSaveToJmy;
    this.recyclerViewPayment = recyclerViewPayment;
    this.recyclerViewPrer = recyclerViewPrer;
    this.recyclerViewVip = recyclerViewVip;
    this.tvDown = tvDown;
    this.tvFileName = tvFileName;
    this.tvGetPoint = tvGetPoint;
    this.tvMyPoint = tvMyPoint;
    this.tvOpenVip = tvOpenVip;
    this.tvPay = tvPay;
    this.tvPointDown = tvPointDown;
    this.tvPrerCompar = tvPrerCompar;
    this.tvPrice = tvPrice;
    this.tvProtocol = tvProtocol;
    this.tvProtocol01 = tvProtocol01;
    this.tvPubNickname = tvPubNickname;
    this.tvRealPrice = tvRealPrice;
    this.tvReport = tvReport;
    this.tvSaveToFmp = tvSaveToFmp;
    this.tvSaveToJmy = tvSaveToJmy;
    this.tvSize = tvSize;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownLoadBBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied. Whoever adds the root to a container supplies its
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownLoadBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater create layout params that match the
    // parent's type without attaching the view. Attaching is left to the addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_down_load_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so when a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDownLoadBBinding bind(@NonNull View rootView) {
    // id is set before each lookup. After a break out of the labeled block, it therefore still
    // holds the ID of the first view that was not found.
    int id;
    // The lookups run in a fixed order, and the first one that returns null jumps past the return
    // to the throw. None of the later IDs are searched.
    missingId: {
      id = R.id.express_container1;
      // findViewById searches rootView and all its descendants. If a view with this ID exists but
      // has an incompatible type, the cast throws ClassCastException instead of the missing-view
      // error.
      FrameLayout expressContainer1 = (FrameLayout) rootView.findViewById(id);
      if (expressContainer1 == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = (ImageView) rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = (LinearLayout) rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_fmp_and_jmy;
      LinearLayout llFmpAndJmy = (LinearLayout) rootView.findViewById(id);
      if (llFmpAndJmy == null) {
        break missingId;
      }

      id = R.id.ll_no_vip;
      LinearLayout llNoVip = (LinearLayout) rootView.findViewById(id);
      if (llNoVip == null) {
        break missingId;
      }

      id = R.id.ll_pubNickname;
      LinearLayout llPubNickname = (LinearLayout) rootView.findViewById(id);
      if (llPubNickname == null) {
        break missingId;
      }

      id = R.id.ll_save_to_fmp;
      LinearLayout llSaveToFmp = (LinearLayout) rootView.findViewById(id);
      if (llSaveToFmp == null) {
        break missingId;
      }

      id = R.id.ll_save_to_jmy;
      LinearLayout llSaveToJmy = (LinearLayout) rootView.findViewById(id);
      if (llSaveToJmy == null) {
        break missingId;
      }

      // The three RecyclerView lookups only fetch the views; no adapter or layout manager is set
      // here.
      id = R.id.recyclerView_payment;
      RecyclerView recyclerViewPayment = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewPayment == null) {
        break missingId;
      }

      id = R.id.recyclerView_prer;
      RecyclerView recyclerViewPrer = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewPrer == null) {
        break missingId;
      }

      id = R.id.recyclerView_vip;
      RecyclerView recyclerViewVip = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = (TextView) rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_get_point;
      TextView tvGetPoint = (TextView) rootView.findViewById(id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tv_my_point;
      TextView tvMyPoint = (TextView) rootView.findViewById(id);
      if (tvMyPoint == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = (TextView) rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_point_down;
      TextView tvPointDown = (TextView) rootView.findViewById(id);
      if (tvPointDown == null) {
        break missingId;
      }

      id = R.id.tv_prer_compar;
      TextView tvPrerCompar = (TextView) rootView.findViewById(id);
      if (tvPrerCompar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol01;
      TextView tvProtocol01 = (TextView) rootView.findViewById(id);
      if (tvProtocol01 == null) {
        break missingId;
      }

      id = R.id.tv_pubNickname;
      // The cast to MarqueeView matches the field's type. A plain TextView under this ID would
      // fail the cast even though the lookup found it.
      MarqueeView tvPubNickname = (MarqueeView) rootView.findViewById(id);
      if (tvPubNickname == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = (TextView) rootView.findViewById(id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_save_to_fmp;
      TextView tvSaveToFmp = (TextView) rootView.findViewById(id);
      if (tvSaveToFmp == null) {
        break missingId;
      }

      id = R.id.tv_save_to_jmy;
      TextView tvSaveToJmy = (TextView) rootView.findViewById(id);
      if (tvSaveToJmy == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = (TextView) rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast on rootView is unchecked up to this
      // point, so a root of another type fails here.
      return new FragmentDownLoadBBinding((LinearLayout) rootView, expressContainer1, ivFileIcon,
          llBanner, llFmpAndJmy, llNoVip, llPubNickname, llSaveToFmp, llSaveToJmy,
          recyclerViewPayment, recyclerViewPrer, recyclerViewVip, tvDown, tvFileName, tvGetPoint,
          tvMyPoint, tvOpenVip, tvPay, tvPointDown, tvPrerCompar, tvPrice, tvProtocol, tvProtocol01,
          tvPubNickname, tvRealPrice, tvReport, tvSaveToFmp, tvSaveToJmy, tvSize, tvTest);
    }
    // Example: if tv_price is absent, every lookup through tv_prer_compar succeeds. id is then set
    // to R.id.tv_price, findViewById returns null, and the break keeps that value. getResourceName
    // turns it into the full resource name of tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException. Its message carries the readable resource
    // name, not the integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
