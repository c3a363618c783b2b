/*
 * Binds FmpFragment's view fields to views found by id under a root view and clears them again on
 * unbind. The constructor fills every field in one pass. Utils.findRequiredViewAsType throws an
 * exception naming the quoted field if an id is absent or the view is not of the requested class,
 * so the layout must hold all sixteen ids. unbind nulls the same fields and can succeed only once
 * per binding.
 */
package com.ixvador.Main_Module.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.BorderRelativeLayout;
import com.ixvador.widget.NoScrollViewPager;

public class FmpFragment_ViewBinding implements Unbinder {
    private FmpFragment target;

    /**
     * Lookups run in field order, and the first missing id stops the constructor, leaving the
     * later fields unset.
     */
    public FmpFragment_ViewBinding(FmpFragment target, View source) {
        this.target = target;

        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", BorderRelativeLayout.class);
        // status_bar_view is looked up without a type check, so any View subclass is accepted
        // here.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
        target.action_saoyisao = Utils.findRequiredViewAsType(source, R.id.action_saoyisao, "field 'action_saoyisao'", ImageView.class);
        target.action_down = Utils.findRequiredViewAsType(source, R.id.action_down, "field 'action_down'", ImageView.class);
        target.action_downhis = Utils.findRequiredViewAsType(source, R.id.action_downhis, "field 'action_downhis'", ImageView.class);
        target.action_search = Utils.findRequiredViewAsType(source, R.id.action_search, "field 'action_search'", ImageView.class);
        // The field and the layout id differ: mViewPager is bound to mViewPager01, which must be a
        // NoScrollViewPager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager01, "field 'mViewPager'", NoScrollViewPager.class);
        target.mRb01 = Utils.findRequiredViewAsType(source, R.id.mRb01, "field 'mRb01'", RadioButton.class);
        target.mRb02 = Utils.findRequiredViewAsType(source, R.id.mRb02, "field 'mRb02'", RadioButton.class);
        target.rlmess = Utils.findRequiredViewAsType(source, R.id.rlmess, "field 'rlmess'", FrameLayout.class);
        target.mRb03 = Utils.findRequiredViewAsType(source, R.id.mRb03, "field 'mRb03'", RadioButton.class);
        target.mRb04 = Utils.findRequiredViewAsType(source, R.id.mRb04, "field 'mRb04'", RadioButton.class);
        target.mess_red = Utils.findRequiredViewAsType(source, R.id.mess_red, "field 'mess_red'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying the target into a local and nulling the member first makes a second unbind call
        // hit the null check and throw.
        FmpFragment target = this.target;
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
    }
}
