/*
 * Connects VipOverdueActivity's layout to the activity. It stores fourteen views in the activity's
 * fields and sends clicks on text2, tvConfirm and tvClose to the activity's single onClick, which
 * tells them apart by view id. unbind reverses both steps, nulling the fields and removing the
 * three listeners.
 */
package com.ixvador.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public class VipOverdueActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private VipOverdueActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the activity has no
   * tvClose field, so this is that view's only reference.
   */
  private View text2ClickView;
  private View tvConfirmClickView;
  private View tvCloseClickView;

  @UiThread
  public VipOverdueActivity_ViewBinding(VipOverdueActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipOverdueActivity_ViewBinding(final VipOverdueActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent or the view has
    // another type, so layout mismatches show up at bind time.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvName01 = Utils.findRequiredViewAsType(source, R.id.tvName01, "field 'tvName01'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvContent01 = Utils.findRequiredViewAsType(source, R.id.tvContent01, "field 'tvContent01'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Looked up once as a plain View, so the same object can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onClick'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a click handler is bound here, since the activity holds no tvClose field.
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipOverdueActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.status_bar_view = null;
    target.ivAvatar = null;
    target.ivBanner = null;
    target.ivImg = null;
    target.tvName01 = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvContent01 = null;
    target.tvTitle = null;
    target.text2 = null;
    target.text4 = null;
    target.text5 = null;
    target.tvConfirm = null;

    // The listeners are removed so these views no longer call into the released activity.
    text2ClickView.setOnClickListener(null);
    text2ClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    tvCloseClickView.setOnClickListener(null);
    tvCloseClickView = null;
  }
}
