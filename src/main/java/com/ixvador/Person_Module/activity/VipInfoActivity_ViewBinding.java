/*
 * Connects a VipInfoActivity to its layout by looking up each required view by id and assigning it
 * to the matching activity field. No click listeners are attached, so the binding only holds the
 * activity. unbind nulls every field once and rejects any later call. The constructor and unbind
 * must list the same fields, or a stale view reference survives unbinding.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public class VipInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled in; unbind sets this to null, and that null marks the
	 * binding as spent.
	 */
	private VipInfoActivity target;
	
	/**
	 * Uses the window's decor view as the search root, which requires setContentView to have run
	 * before binding.
	 */
	public VipInfoActivity_ViewBinding(VipInfoActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	/**
	 * source is the root searched for every id. Any missing id or mismatched view class throws an
	 * IllegalStateException naming the field, so the activity never sees a partially bound screen.
	 */
	public VipInfoActivity_ViewBinding(VipInfoActivity target, View source) {
		this.target = target;
		
		// Each lookup checks that the view found is an instance of the given class before
		// assigning it, so the layout element and the activity field type must agree with the
		// class named here.
		target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
		target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", CircleImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		target.tvUnVIp = Utils.findRequiredViewAsType(source, R.id.tvUnVIp, "field 'tvUnVIp'", TextView.class);
		// This field receives a HorizontalScrollView, so the activity must declare it as that type
		// or a supertype.
		target.llisVip = Utils.findRequiredViewAsType(source, R.id.llisVip, "field 'llisVip'", HorizontalScrollView.class);
		target.tvdcVip = Utils.findRequiredViewAsType(source, R.id.tvdcVip, "field 'tvdcVip'", TextView.class);
		target.tvJmVip = Utils.findRequiredViewAsType(source, R.id.tvJmVip, "field 'tvJmVip'", TextView.class);
		target.tvFmVip = Utils.findRequiredViewAsType(source, R.id.tvFmVip, "field 'tvFmVip'", TextView.class);
		target.tvqcVip = Utils.findRequiredViewAsType(source, R.id.tvqcVip, "field 'tvqcVip'", TextView.class);
		target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
		target.mRb01 = Utils.findRequiredViewAsType(source, R.id.mRb01, "field 'mRb01'", RadioButton.class);
		target.mRb02 = Utils.findRequiredViewAsType(source, R.id.mRb02, "field 'mRb02'", RadioButton.class);
		target.mRb03 = Utils.findRequiredViewAsType(source, R.id.mRb03, "field 'mRb03'", RadioButton.class);
		target.mRb04 = Utils.findRequiredViewAsType(source, R.id.mRb04, "field 'mRb04'", RadioButton.class);
		target.llPackage01 = Utils.findRequiredViewAsType(source, R.id.llPackage01, "field 'llPackage01'", RelativeLayout.class);
		target.llPackage02 = Utils.findRequiredViewAsType(source, R.id.llPackage02, "field 'llPackage02'", RelativeLayout.class);
		target.llPackage03 = Utils.findRequiredViewAsType(source, R.id.llPackage03, "field 'llPackage03'", RelativeLayout.class);
		target.llPackage04 = Utils.findRequiredViewAsType(source, R.id.llPackage04, "field 'llPackage04'", RelativeLayout.class);
		// The field name and the layout id differ here (mTvProtocol versus protocol_tv), so
		// renaming either one means editing this line.
		target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'mTvProtocol'", TextView.class);
		target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
		target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
		target.iv_pro_title = Utils.findRequiredViewAsType(source, R.id.iv_pro_title, "field 'iv_pro_title'", ImageView.class);
		target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView3, "field 'mRecyclerView3'", RecyclerView.class);
		target.iv_vip_title = Utils.findRequiredViewAsType(source, R.id.iv_vip_title, "field 'iv_vip_title'", ImageView.class);
		target.mRecyclerView4 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView4, "field 'mRecyclerView4'", RecyclerView.class);
		target.mApayRecyclerView = Utils.findRequiredViewAsType(source, R.id.mApayRecyclerView, "field 'mApayRecyclerView'", RecyclerView.class);
		target.rldaijinquan = Utils.findRequiredViewAsType(source, R.id.rldaijinquan, "field 'rldaijinquan'", RelativeLayout.class);
		target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
		target.tvOprice = Utils.findRequiredViewAsType(source, R.id.tvOprice, "field 'tvOprice'", TextView.class);
		target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
		target.llTQ = Utils.findRequiredViewAsType(source, R.id.llTQ, "field 'llTQ'", LinearLayout.class);
		target.ivTQ = Utils.findRequiredViewAsType(source, R.id.ivTQ, "field 'ivTQ'", ImageView.class);
		target.tvTQ = Utils.findRequiredViewAsType(source, R.id.tvTQ, "field 'tvTQ'", TextView.class);
		// Bound as a TextView, so the layout element with this id must be a TextView or a
		// subclass, or binding throws.
		target.llProblem01 = Utils.findRequiredViewAsType(source, R.id.llProblem01, "field 'llProblem01'", TextView.class);
		// Bound as NestedScrollView from androidx; a plain ScrollView in the layout would fail the
		// type check.
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
		target.tvTQ1 = Utils.findRequiredViewAsType(source, R.id.tvTQ1, "field 'tvTQ1'", TextView.class);
		target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
	}
	
	@Override
	public void unbind() {
		// Copies the field to a local so that this.target can be cleared first while the local is
		// still used to null the activity's fields.
		VipInfoActivity target = this.target;
		// Calling unbind twice reaches this branch, because the first call already cleared target.
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		// Only the references are cleared; the views themselves are left as they are, since no
		// listeners were attached to them.
		target.ll_top = null;
		target.mToolbar = null;
		target.mAvatar = null;
		target.tvName = null;
		target.tvUnVIp = null;
		target.llisVip = null;
		target.tvdcVip = null;
		target.tvJmVip = null;
		target.tvFmVip = null;
		target.tvqcVip = null;
		target.mRadioGroup = null;
		target.mRb01 = null;
		target.mRb02 = null;
		target.mRb03 = null;
		target.mRb04 = null;
		target.llPackage01 = null;
		target.llPackage02 = null;
		target.llPackage03 = null;
		target.llPackage04 = null;
		target.mTvProtocol = null;
		target.mRecyclerView1 = null;
		target.mRecyclerView2 = null;
		target.iv_pro_title = null;
		target.mRecyclerView3 = null;
		target.iv_vip_title = null;
		target.mRecyclerView4 = null;
		target.mApayRecyclerView = null;
		target.rldaijinquan = null;
		target.tvCoupon = null;
		target.tvPrice = null;
		target.tvOprice = null;
		target.tvConfirm = null;
		target.llTQ = null;
		target.ivTQ = null;
		target.tvTQ = null;
		target.llProblem01 = null;
		target.mScrollView = null;
		target.tvTQ1 = null;
		target.tvSymbol = null;
	}
}
