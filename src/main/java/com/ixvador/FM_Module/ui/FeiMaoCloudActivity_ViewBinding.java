/*
 * Connects views from a layout to fields of a FeiMaoCloudActivity, wires one click handler, and
 * later clears both. The constructor looks up each required view by id under a root view, casts it
 * to the field's type, and stores it on the activity. The llBack view gets a listener that
 * forwards clicks to target.onClick. unbind releases everything and can run only once per
 * instance, since a second call throws.
 */
package com.ixvador.FM_Module.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.BorderRelativeLayout;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.NoScrollViewPager;

public class FeiMaoCloudActivity_ViewBinding implements Unbinder {
  private FeiMaoCloudActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View view7f0a021a;

  public FeiMaoCloudActivity_ViewBinding(FeiMaoCloudActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeiMaoCloudActivity_ViewBinding(final FeiMaoCloudActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has this id or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", BorderRelativeLayout.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.action_saoyisao = Utils.findRequiredViewAsType(source, R.id.action_saoyisao, "field 'action_saoyisao'", ImageView.class);
    target.action_down = Utils.findRequiredViewAsType(source, R.id.action_down, "field 'action_down'", ImageView.class);
    target.action_downhis = Utils.findRequiredViewAsType(source, R.id.action_downhis, "field 'action_downhis'", ImageView.class);
    target.action_search = Utils.findRequiredViewAsType(source, R.id.action_search, "field 'action_search'", ImageView.class);
    // The field name and the layout id differ here: mViewPager is bound to mViewPager01.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager01, "field 'mViewPager'", NoScrollViewPager.class);
    target.mRb01 = Utils.findRequiredViewAsType(source, R.id.mRb01, "field 'mRb01'", RadioButton.class);
    target.mRb02 = Utils.findRequiredViewAsType(source, R.id.mRb02, "field 'mRb02'", RadioButton.class);
    target.rlmess = Utils.findRequiredViewAsType(source, R.id.rlmess, "field 'rlmess'", FrameLayout.class);
    target.mRb03 = Utils.findRequiredViewAsType(source, R.id.mRb03, "field 'mRb03'", RadioButton.class);
    target.mRb04 = Utils.findRequiredViewAsType(source, R.id.mRb04, "field 'mRb04'", RadioButton.class);
    target.mess_red = Utils.findRequiredViewAsType(source, R.id.mess_red, "field 'mess_red'", BorderTextView.class);
    // If llBack is missing, the error names the click method instead of a field.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onClick'");
    view7f0a021a = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps does not call
    // target.onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so any second call hits the
    // exception.
    FeiMaoCloudActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_view = null;
    target.status_bar_view = null;
    target.mToolbar = null;
    target.mRadioGroup = null;
    target.ivCollection = null;
    target.action_saoyisao = null;
    target.action_down = null;
    target.action_downhis = null;
    target.action_search = null;
    target.mViewPager = null;
    target.mRb01 = null;
    target.mRb02 = null;
    target.rlmess = null;
    target.mRb03 = null;
    target.mRb04 = null;
    target.mess_red = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    view7f0a021a.setOnClickListener(null);
    view7f0a021a = null;
  }
}
