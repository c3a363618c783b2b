/*
 * Connects a CardPackageActivity to its layout by finding the toolbar, status bar view, tab layout
 * and non-scrolling view pager in a source view and storing them in the activity's fields. unbind
 * clears those fields again. No listeners are attached here, so the activity wires any behaviour
 * itself.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.wwhbygx.tablayout.TabLayout;

public class CardPackageActivity_ViewBinding implements Unbinder {
  private CardPackageActivity target;

  public CardPackageActivity_ViewBinding(CardPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardPackageActivity_ViewBinding(CardPackageActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CardPackageActivity target = this.target;
    // Because target was nulled on the first call, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.status_bar_view = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
