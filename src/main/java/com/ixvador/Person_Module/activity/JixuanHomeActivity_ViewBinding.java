/*
 * Connects the views of a JixuanHomeActivity layout to its fields and routes six clickable views
 * to its single onClick handler, then undoes all of it on unbind. The two-argument constructor
 * does every lookup from a root view. The one-argument form uses the window's decor view, so the
 * content view must already be set. Each required lookup throws if the id is missing or the view
 * has the wrong type, and the error message names the field. Six view fields keep the clickable
 * views so that unbind can remove their listeners after the target's fields are nulled.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JixuanHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private JixuanHomeActivity target;

  /**
   * One field per clickable view, including ivSearch and ivShare, which have no field on the
   * target, so unbind can clear each listener.
   */
  private View view7f0a01b5;

  private View view7f0a01bf;

  private View view7f0a04fb;

  private View view7f0a04a9;

  private View view7f0a01b2;

  private View view7f0a01b6;

  public JixuanHomeActivity_ViewBinding(JixuanHomeActivity target) {
    // The decor view is the window root, so every view in the activity's content can be found.
    // Calling this before the content view is set makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public JixuanHomeActivity_ViewBinding(final JixuanHomeActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'tbToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view is looked up once and used for both the field cast and the listener, so the field
    // and the click source are the same instance.
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    view7f0a01b5 = view;
    // All six listeners forward the clicked view to the same target.onClick, so the activity must
    // tell them apart by view id. The debouncing base class drops repeated taps that arrive too
    // close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVideoPublish, "field 'ivVideoPublish' and method 'onClick'");
    target.ivVideoPublish = Utils.castView(view, R.id.ivVideoPublish, "field 'ivVideoPublish'", ImageView.class);
    view7f0a01bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUp, "field 'tvUp' and method 'onClick'");
    target.tvUp = Utils.castView(view, R.id.tvUp, "field 'tvUp'", TextView.class);
    view7f0a04fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHeader2 = Utils.findRequiredViewAsType(source, R.id.llHeader2, "field 'llHeader2'", LinearLayout.class);
    // The field names carry a 1 suffix and the ids do not. For example, mAvatar1 is bound to
    // R.id.mAvatar, and tvName1, tvAccount1, tvFocus1 and tvContent1 follow the same pattern.
    target.mAvatar1 = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar1'", CircleImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName1'", TextView.class);
    target.tvAccount1 = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFocus, "field 'tvFocus1' and method 'onClick'");
    target.tvFocus1 = Utils.castView(view, R.id.tvFocus, "field 'tvFocus1'", TextView.class);
    view7f0a04a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent1'", TextView.class);
    // ivSearch and ivShare are looked up only for their click listeners. The description names
    // only the method because no target field receives these views.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    view7f0a01b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    view7f0a01b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JixuanHomeActivity target = this.target;
    // Guards against a double unbind. Target is cleared before anything else, so the check still
    // holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding its views once the bindings are
    // released.
    target.status_bar_view = null;
    target.tbToolbar = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.ivVideoPublish = null;
    target.mRefreshView = null;
    target.refresh_head = null;
    target.mRecycleView = null;
    target.ll_empty = null;
    target.ivNoFile = null;
    target.tv_empty = null;
    target.tvUp = null;
    target.llHeader2 = null;
    target.mAvatar1 = null;
    target.tvName1 = null;
    target.tvAccount1 = null;
    target.tvFocus1 = null;
    target.tvContent1 = null;

    // Each listener holds a reference to the target through its anonymous class, so it is removed
    // before the stored view is dropped.
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
    view7f0a01bf.setOnClickListener(null);
    view7f0a01bf = null;
    view7f0a04fb.setOnClickListener(null);
    view7f0a04fb = null;
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
    view7f0a01b2.setOnClickListener(null);
    view7f0a01b2 = null;
    view7f0a01b6.setOnClickListener(null);
    view7f0a01b6 = null;
  }
}
