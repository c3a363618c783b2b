/*
 * Binds the main screen's content frame, bottom bar, four tab layouts and status bar spacer into
 * MainActivity fields. Each of the four tabs (ll_sub, ll_private, ll_fm, ll_my) gets a debouncing
 * click listener that forwards to the activity's single onClick method. The tab views are also
 * held here so that unbind can remove those listeners. Construction needs the layout already
 * inflated, and unbind reverses it exactly once.
 */
package com.ixvador.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ll_subView;

  private View ll_privateView;

  private View ll_fmView;

  private View ll_myView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it, and the listeners keep calling
   * the activity until unbind clears them.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    // The lookup message names both the field and the click method, so a missing ll_sub view
    // reports what depended on it.
    view = Utils.findRequiredView(source, R.id.ll_sub, "field 'll_sub' and method 'onClick'");
    target.ll_sub = Utils.castView(view, R.id.ll_sub, "field 'll_sub'", LinearLayout.class);
    ll_subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private, "field 'll_private' and method 'onClick'");
    target.ll_private = Utils.castView(view, R.id.ll_private, "field 'll_private'", LinearLayout.class);
    ll_privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm, "field 'll_fm' and method 'onClick'");
    target.ll_fm = Utils.castView(view, R.id.ll_fm, "field 'll_fm'", LinearLayout.class);
    ll_fmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'll_my' and method 'onClick'");
    target.ll_my = Utils.castView(view, R.id.ll_my, "field 'll_my'", LinearLayout.class);
    ll_myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // status_bar_view is kept as a plain View, so no type cast check is applied to it.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.ll_sub = null;
    target.ll_private = null;
    target.ll_fm = null;
    target.ll_my = null;
    target.llBottom = null;
    target.status_bar_view = null;

    // After the target fields are nulled, the listener views retained by this binding are detached
    // and released. They are the same objects the activity's tab fields pointed to.
    ll_subView.setOnClickListener(null);
    ll_subView = null;
    ll_privateView.setOnClickListener(null);
    ll_privateView = null;
    ll_fmView.setOnClickListener(null);
    ll_fmView = null;
    ll_myView.setOnClickListener(null);
    ll_myView = null;
  }
}
