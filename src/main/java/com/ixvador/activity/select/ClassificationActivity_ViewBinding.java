/*
 * Binds the views of the ClassificationActivity layout into that activity's fields with
 * ButterKnife, and clears them again. The one-argument constructor uses the window's decor view as
 * the root to search. Each field is looked up by resource id and cast to its declared type. unbind
 * releases the activity and nulls every field, and it may run only once.
 */
package com.ixvador.activity.select;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.LazyViewPager;

public class ClassificationActivity_ViewBinding implements Unbinder {
  private ClassificationActivity target;

  /**
   * Searches the whole window content, so the activity's content view must already be set before
   * this constructor runs.
   */
  public ClassificationActivity_ViewBinding(ClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassificationActivity_ViewBinding(ClassificationActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView calls throw IllegalStateException, naming the quoted field,
    // when the id is absent from the layout or the view is of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", LazyViewPager.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    ClassificationActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so this binding object no longer keeps the activity
    // reachable.
    this.target = null;

    target.mToolbar = null;
    target.status_bar_view = null;
    target.tvTitle = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
    target.ivCollection = null;
    target.mHorizontalScrollView = null;
  }
}
