/*
 * Binds the seven views of the MostPopularActivity layout into that activity's @BindView fields,
 * and clears them again. The one-argument constructor searches from the window's decor view. Each
 * field is fetched by id and cast to its declared type. unbind drops the activity and nulls each
 * field, and it may be called once.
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

public class MostPopularActivity_ViewBinding implements Unbinder {
  private MostPopularActivity target;

  public MostPopularActivity_ViewBinding(MostPopularActivity target) {
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MostPopularActivity_ViewBinding(MostPopularActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes ButterKnife throw IllegalStateException
    // naming the quoted field.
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
    MostPopularActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before the fields, so this object stops holding the
    // activity even if a later line failed.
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
