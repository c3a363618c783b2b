/*
 * Looks up the seven views of PrivateDownLoadActivity by id and assigns them to its fields:
 * toolbar, title, status-bar spacer, radio group, its two buttons and the pager.
 * findRequiredViewAsType fails with the field name when a view is missing or of another type;
 * status_bar_view is fetched as a plain View with no type check. unbind sets all seven to null and
 * works once per binding; a second call throws IllegalStateException.
 */
package com.ixvador.JM_Module.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;

public class PrivateDownLoadActivity_ViewBinding implements Unbinder {
  private PrivateDownLoadActivity target;

  public PrivateDownLoadActivity_ViewBinding(PrivateDownLoadActivity target) {
    // Takes the window's decor view as the search root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateDownLoadActivity_ViewBinding(PrivateDownLoadActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRb01 = Utils.findRequiredViewAsType(source, R.id.mRb01, "field 'mRb01'", RadioButton.class);
    target.mRb02 = Utils.findRequiredViewAsType(source, R.id.mRb02, "field 'mRb02'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PrivateDownLoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.status_bar_view = null;
    target.mRadioGroup = null;
    target.mRb01 = null;
    target.mRb02 = null;
    target.mViewPager = null;
  }
}
