/*
 * Connects SubscribeFragment to its layout. The constructor finds twelve views and stores them in
 * the fragment's fields, then attaches a debouncing click listener to seven views, each of which
 * forwards the click to the fragment's onClick. rlFeiMao is both stored and clickable, while the
 * other six clickable views are held only in this class. unbind clears the twelve fields, removes
 * each listener and drops the held views, and it can run only once.
 */
package com.ixvador.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  /**
   * Each view field keeps one clickable view from the constructor so unbind can remove its
   * listener; they are filled in the order rlFeiMao, action_search, action_collection, llScan,
   * llDown, llVip, mySubscirbe.
   */
  private View view7f0903ed;

  private View view7f09005e;

  private View view7f090050;

  private View view7f09028f;

  private View view7f09026d;

  private View view7f0902a1;

  private View view7f09035a;

  /**
   * target is final because the anonymous listeners capture it. They pass the clicked view to
   * target.onClick, so one method serves all seven views.
   */
  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    // One local variable is reused for each clickable lookup before it is saved in its own field.
    View view;
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // findRequiredView followed by castView lets the same view be stored in rlFeiMao and also get
    // a listener; the message names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.rlFeiMao, "field 'rlFeiMao' and method 'onClick'");
    target.rlFeiMao = Utils.castView(view, R.id.rlFeiMao, "field 'rlFeiMao'", RelativeLayout.class);
    view7f0903ed = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_news_banner = Utils.findRequiredViewAsType(source, R.id.ll_news_banner, "field 'll_news_banner'", LinearLayout.class);
    target.banner_news = Utils.findRequiredViewAsType(source, R.id.banner_news, "field 'banner_news'", Banner.class);
    target.tvNewsTitles = Utils.findRequiredViewAsType(source, R.id.tvNewsTitles, "field 'tvNewsTitles'", TextView.class);
    target.ll_recent_news = Utils.findRequiredViewAsType(source, R.id.ll_recent_news, "field 'll_recent_news'", LinearLayout.class);
    target.recentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recentRecyclerView, "field 'recentRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // These six views are looked up only to get listeners; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.action_search, "method 'onClick'");
    view7f09005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_collection, "method 'onClick'");
    view7f090050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llScan, "method 'onClick'");
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDown, "method 'onClick'");
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVip, "method 'onClick'");
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mySubscirbe, "method 'onClick'");
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared, so a repeated unbind stops at the check
    // above instead of touching a view field that is already null.
    this.target = null;

    target.ll_top = null;
    target.rlFeiMao = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.ll_news_banner = null;
    target.banner_news = null;
    target.tvNewsTitles = null;
    target.ll_recent_news = null;
    target.recentRecyclerView = null;
    target.ll_empty = null;
    target.ivNoFile = null;
    target.tv_empty = null;

    // Each listener is removed before its view is dropped, so the views no longer hold listeners
    // that reference the fragment.
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
  }
}
