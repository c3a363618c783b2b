/*
 * Connects a VideoPublishActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches debounced click listeners, and every
 * one of them forwards to the activity's single onClick(View), which must tell the taps apart by
 * the view it receives. The views that have listeners are also kept here so that unbind can detach
 * them. unbind may run only once, after the constructor has finished; it nulls the activity's
 * fields and removes every listener.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widght.nineyout.RoundImageView;

public class VideoPublishActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound. unbind sets it to null, and that null is how a second unbind is
	 * detected.
	 */
	private VideoPublishActivity target;
	
	/**
	 * Kept only so unbind can remove the click listener. Nine views get listeners, but four of
	 * them are not also exposed as activity fields.
	 */
	private View flImg01View;
	private View flvideoView;
	private View flvideo01View;
	private View tvEditPicView;
	private View rlimgView;
	private View ivDelete01View;
	private View ivDeleteView;
	private View rlTypeView;
	private View tvPublishView;
	
	/**
	 * Searches the window's decor view, so the activity's content view must already be set, or
	 * every required lookup below fails.
	 */
	public VideoPublishActivity_ViewBinding(VideoPublishActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	/**
	 * target is final because the anonymous listeners capture it; source is the root that is
	 * searched for each id.
	 */
	public VideoPublishActivity_ViewBinding(final VideoPublishActivity target, View source) {
		this.target = target;
		
		// findRequiredViewAsType throws an IllegalStateException quoting the description string if
		// the id is missing or the view has the wrong type. A layout that drops etContent
		// therefore fails here rather than later with a null field.
		target.edContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'edContent'", EditText.class);
		target.flImg = Utils.findRequiredViewAsType(source, R.id.flImg, "field 'flImg'", FrameLayout.class);
		// A view that is both a field and a click target is found once as a plain View and then
		// cast, so the field and the listener refer to the same instance.
		View flImg01 = Utils.findRequiredView(source, R.id.flImg01, "field 'flImg01' and method 'onClick'");
		target.flImg01 = Utils.castView(flImg01, R.id.flImg01, "field 'flImg01'", FrameLayout.class);
		flImg01View = flImg01;
		// ButterKnife's debouncing listener drops a second click that arrives before the first has
		// been handled, so a double tap reaches onClick once.
		flImg01.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundImageView.class);
		View flvideo = Utils.findRequiredView(source, R.id.flvideo, "field 'flvideo' and method 'onClick'");
		target.flvideo = Utils.castView(flvideo, R.id.flvideo, "field 'flvideo'", FrameLayout.class);
		flvideoView = flvideo;
		flvideo.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		View flvideo01 = Utils.findRequiredView(source, R.id.flvideo01, "field 'flvideo01' and method 'onClick'");
		target.flvideo01 = Utils.castView(flvideo01, R.id.flvideo01, "field 'flvideo01'", FrameLayout.class);
		flvideo01View = flvideo01;
		flvideo01.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.ivVideoImg, "field 'ivVideoImg'", RoundImageView.class);
		target.ivVideoImg1 = Utils.findRequiredViewAsType(source, R.id.ivVideoImg1, "field 'ivVideoImg1'", RoundImageView.class);
		target.rl_pro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rl_pro'", RelativeLayout.class);
		target.rlDel = Utils.findRequiredViewAsType(source, R.id.rlDel, "field 'rlDel'", RelativeLayout.class);
		target.tvpro = Utils.findRequiredViewAsType(source, R.id.tvpro, "field 'tvpro'", TextView.class);
		target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
		View tvEditPic = Utils.findRequiredView(source, R.id.tvEditPic, "field 'tvEditPic' and method 'onClick'");
		target.tvEditPic = Utils.castView(tvEditPic, R.id.tvEditPic, "field 'tvEditPic'", TextView.class);
		tvEditPicView = tvEditPic;
		tvEditPic.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", BorderTextView.class);
		View rlimg = Utils.findRequiredView(source, R.id.rlimg, "field 'rlimg' and method 'onClick'");
		target.rlimg = Utils.castView(rlimg, R.id.rlimg, "field 'rlimg'", RelativeLayout.class);
		rlimgView = rlimg;
		rlimg.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// These four views have click handlers but no activity field. The local variable is reused
		// for each lookup, and each view is saved to its own field for unbind.
		View view;
		view = Utils.findRequiredView(source, R.id.iv_delete01, "method 'onClick'");
		ivDelete01View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
		ivDeleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rlType, "method 'onClick'");
		rlTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPublish, "method 'onClick'");
		tvPublishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}
	
	@Override
	public void unbind() {
		VideoPublishActivity target = this.target;
		// A second call, or a call after the target was cleared, fails loudly instead of silently
		// doing nothing.
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.edContent = null;
		target.flImg = null;
		target.flImg01 = null;
		target.ivImg = null;
		target.flvideo = null;
		target.flvideo01 = null;
		target.ivVideoImg = null;
		target.ivVideoImg1 = null;
		target.rl_pro = null;
		target.rlDel = null;
		target.tvpro = null;
		target.tvType = null;
		target.tvEditPic = null;
		target.tvPreview = null;
		target.rlimg = null;
		
		// Removing the listeners drops the anonymous classes that capture the activity. These
		// fields are not null-checked, so this relies on the constructor having completed.
		flImg01View.setOnClickListener(null);
		flImg01View = null;
		flvideoView.setOnClickListener(null);
		flvideoView = null;
		flvideo01View.setOnClickListener(null);
		flvideo01View = null;
		tvEditPicView.setOnClickListener(null);
		tvEditPicView = null;
		rlimgView.setOnClickListener(null);
		rlimgView = null;
		ivDelete01View.setOnClickListener(null);
		ivDelete01View = null;
		ivDeleteView.setOnClickListener(null);
		ivDeleteView = null;
		rlTypeView.setOnClickListener(null);
		rlTypeView = null;
		tvPublishView.setOnClickListener(null);
		tvPublishView = null;
	}
}
