/*
 * Connects ResourceFragment's annotated fields to views found under a given root view and routes
 * llSearch taps to its onClick; unbind undoes this. Lookups use ButterKnife's required-view
 * helpers, which throw when an id is missing or the view has another type, naming the field in the
 * message.
 */
package com.ixvador.jingfile_module.ui.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;

public class ResourceFragment_ViewBinding implements Unbinder {
  private ResourceFragment target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View llSearchView;

  public ResourceFragment_ViewBinding(final ResourceFragment target, View source) {
    this.target = target;

    View view;
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks and forwards accepted ones to
    // target.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
  }

  /**
   * Clears every bound field and the llSearch listener. target is set to null first, so a second
   * call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ResourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.llSearch = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
    target.ivCollection = null;
    target.mHorizontalScrollView = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
