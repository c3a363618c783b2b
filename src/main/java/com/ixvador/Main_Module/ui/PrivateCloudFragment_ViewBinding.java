/*
 * Connects a PrivateCloudFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view under the given source view. It stores 24 of them
 * directly in the fragment's fields. It gives 13 more a debounced listener that forwards every
 * click to the fragment's single onClick(View). Those 13 clickable views are also kept here so
 * that unbind() can detach their listeners. unbind() nulls both sets of references and may run
 * only once per binding.
 */
package com.ixvador.Main_Module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PrivateCloudFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value means the binding has already
   * been released, and unbind() checks for that before anything else.
   */
  private PrivateCloudFragment target;

  /**
   * Each View field from here on holds one clicked view only so unbind() can remove the listener
   * the constructor attached. None of them is handed to the fragment.
   */
  private View ivUploadView;

  private View llProView;

  private View actionSearchView;

  private View actionDownhisView;

  private View actionDownView;

  private View actionSaoyisaoView;

  private View llFileView;

  private View llFuLiView;

  private View llWordView;

  private View llVideoView;

  private View tvBenefitsOnceView;

  private View tvBenefitsOnedayView;

  private View tvBenefitsMoneyView;

  /**
   * Every lookup is made under source, so source must be the inflated root that contains all these
   * ids. Butter Knife throws at the first id that is absent, or, for the typed lookups, at a view
   * of a different class.
   */
  public PrivateCloudFragment_ViewBinding(final PrivateCloudFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Only the per-view fields keep the references.
    View view;
    // status_bar_view is fetched as a plain View with no cast, unlike the typed lookups that
    // follow.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Field and id differ here: the ImageView stored in ivnoVip has id tvnoVip. The same holds for
    // the four fields below, such as ivdcVip from tvdcVip.
    target.ivnoVip = Utils.findRequiredViewAsType(source, R.id.tvnoVip, "field 'ivnoVip'", ImageView.class);
    target.ivdcVip = Utils.findRequiredViewAsType(source, R.id.tvdcVip, "field 'ivdcVip'", ImageView.class);
    target.ivJmVip = Utils.findRequiredViewAsType(source, R.id.tvJmVip, "field 'ivJmVip'", ImageView.class);
    target.ivFmVip = Utils.findRequiredViewAsType(source, R.id.tvFmVip, "field 'ivFmVip'", ImageView.class);
    target.ivqcVip = Utils.findRequiredViewAsType(source, R.id.tvqcVip, "field 'ivqcVip'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvOnce = Utils.findRequiredViewAsType(source, R.id.tvOnce, "field 'tvOnce'", TextView.class);
    target.tvOneDay = Utils.findRequiredViewAsType(source, R.id.tvOneDay, "field 'tvOneDay'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.mRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewType, "field 'mRecyclerViewType'", RecyclerView.class);
    target.mRecyclerViewSoft = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewSoft, "field 'mRecyclerViewSoft'", RecyclerView.class);
    target.mRecyclerViewFile = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewFile, "field 'mRecyclerViewFile'", RecyclerView.class);
    // The fragment's llFile field is the LinearLayout with id ll_empty_file, not the view with id
    // llFile, which is only bound further down as a click target. llWord and llVideo follow the
    // same split.
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_empty_file, "field 'llFile'", LinearLayout.class);
    target.mRecyclerViewWord = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewWord, "field 'mRecyclerViewWord'", RecyclerView.class);
    target.llWord = Utils.findRequiredViewAsType(source, R.id.ll_empty_word, "field 'llWord'", LinearLayout.class);
    target.mRecyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewVideo, "field 'mRecyclerViewVideo'", RecyclerView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_empty_video, "field 'llVideo'", LinearLayout.class);
    // mBanner comes from id banner_activity, another place where the field and id names differ.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_activity, "field 'mBanner'", Banner.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    // From here on, each view gets its own listener whose doClick passes the clicked view to
    // target.onClick. The description string only names the method in the error raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.ivUpload, "method 'onClick'");
    ivUploadView = view;
    // Butter Knife's debouncing listener drops a click that arrives before its re-enable step,
    // posted to the view, has run. The flag is shared by all such listeners, so two rapid taps,
    // even on different buttons here, give one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPro, "method 'onClick'");
    llProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_search, "method 'onClick'");
    actionSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_downhis, "method 'onClick'");
    actionDownhisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_down, "method 'onClick'");
    actionDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_saoyisao, "method 'onClick'");
    actionSaoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the view whose id is llFile. Its reference goes to llFileView, not to the fragment's
    // llFile field set above.
    view = Utils.findRequiredView(source, R.id.llFile, "method 'onClick'");
    llFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFuLi, "method 'onClick'");
    llFuLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWord, "method 'onClick'");
    llWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVideo, "method 'onClick'");
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benefits_once, "method 'onClick'");
    tvBenefitsOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benefits_oneday, "method 'onClick'");
    tvBenefitsOnedayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benefits_money, "method 'onClick'");
    tvBenefitsMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Copies target into a local and nulls the field first, so a second call throws
   * IllegalStateException instead of clearing the fragment again.
   */
  @Override
  public void unbind() {
    PrivateCloudFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor set, so after unbind() these fields read null and
    // the fragment keeps no stale view references.
    target.status_bar_view = null;
    target.mRefreshView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivnoVip = null;
    target.ivdcVip = null;
    target.ivJmVip = null;
    target.ivFmVip = null;
    target.ivqcVip = null;
    target.mProgressBar = null;
    target.tvSize = null;
    target.tvOnce = null;
    target.tvOneDay = null;
    target.tvMoney = null;
    target.mRecyclerViewType = null;
    target.mRecyclerViewSoft = null;
    target.mRecyclerViewFile = null;
    target.llFile = null;
    target.mRecyclerViewWord = null;
    target.llWord = null;
    target.mRecyclerViewVideo = null;
    target.llVideo = null;
    target.mBanner = null;
    target.tvPoint = null;

    // Each listener is removed before its view reference is dropped.
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    llProView.setOnClickListener(null);
    llProView = null;
    actionSearchView.setOnClickListener(null);
    actionSearchView = null;
    actionDownhisView.setOnClickListener(null);
    actionDownhisView = null;
    actionDownView.setOnClickListener(null);
    actionDownView = null;
    actionSaoyisaoView.setOnClickListener(null);
    actionSaoyisaoView = null;
    llFileView.setOnClickListener(null);
    llFileView = null;
    llFuLiView.setOnClickListener(null);
    llFuLiView = null;
    llWordView.setOnClickListener(null);
    llWordView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    tvBenefitsOnceView.setOnClickListener(null);
    tvBenefitsOnceView = null;
    tvBenefitsOnedayView.setOnClickListener(null);
    tvBenefitsOnedayView = null;
    tvBenefitsMoneyView.setOnClickListener(null);
    tvBenefitsMoneyView = null;
  }
}
