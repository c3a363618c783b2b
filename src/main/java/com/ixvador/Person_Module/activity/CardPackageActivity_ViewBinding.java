/*
 * Butter Knife binding that finds the radio group, the three radio buttons and the
 * NoScrollViewPager by id under a source view and stores them in the activity's fields. unbind
 * nulls those fields and may be called only once.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;

public class CardPackageActivity_ViewBinding implements Unbinder {
  private CardPackageActivity target;

  public CardPackageActivity_ViewBinding(CardPackageActivity target) {
    // With no explicit root, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CardPackageActivity_ViewBinding(CardPackageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that message.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRb01 = Utils.findRequiredViewAsType(source, R.id.mRb01, "field 'mRb01'", RadioButton.class);
    target.mRb02 = Utils.findRequiredViewAsType(source, R.id.mRb02, "field 'mRb02'", RadioButton.class);
    target.mRb03 = Utils.findRequiredViewAsType(source, R.id.mRb03, "field 'mRb03'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CardPackageActivity target = this.target;
    // A second call finds target already null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mRb01 = null;
    target.mRb02 = null;
    target.mRb03 = null;
    target.mViewPager = null;
  }
}
