/*
 * Shows a VIP renewal offer. init hides the scroll view and requests renewal info with the tag
 * "vip_renewal". onMessageResponse passes the model's renewVipInfoBean to refreshUI, which reveals
 * the content, loads the banner and image with Glide, fills the texts and keeps the package id.
 * Tapping the banner or the confirm button requests a coupon for that package, and the
 * "vip_get_coupon" response opens VipInfoActivity. Closing, by tvClose or the back key, depends on
 * the "main" flag read from SpUtils and on the "type" extra.
 */
package com.ixvador.Login_Module.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.bean.RenewVipInfoBean;
import com.ixvador.network.model.LoginModel;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.widget.dialog.IOSDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 *会员过期
 */
public class VipOverdueActivity extends BaseActivity<LoginModel> {
	
	@BindView(R.id.mScrollView)
	NestedScrollView mScrollView;
	@BindView(R.id.ivBanner)
	ImageView ivBanner;
	@BindView(R.id.ivImg)
	ImageView ivImg;
	@BindView(R.id.tvContent)
	TextView tvContent;
	@BindView(R.id.text4)
	TextView text4;
	@BindView(R.id.tvConfirm)
	TextView tvConfirm;

	private IOSDialog mDialog;
	private String banner_pak_id; //套餐id
	private String msg;
	/**
	 * Copied from the stored "main" flag in init; when it is true, tvClose and back reset the
	 * stored flag to false.
	 */
	private boolean isMain = false;
	private boolean type = false;


	@Override
	protected LoginModel setModel() {
		return new LoginModel(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_vip_overdue;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Bar colors are set here before super.onCreate, and again in init through setImmersionBar
		// and setImmersionNav.
		ImmersionBar.with(this).statusBarColor(R.color.default_background).navigationBarColor(R.color.white).init();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		setImmersionBar(R.color.default_background);
		setImmersionNav(R.color.white);
		setLineColor(R.color.default_background);
		isHideLine();
		isMain = SpUtils.getBoolean(mContext,"main");
		// The content stays invisible until refreshUI runs after the renewal response arrives.
		mScrollView.setVisibility(View.INVISIBLE);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			msg = bundle.getString("msg");
			type = bundle.getBoolean("type");
		}
		mDialog = new IOSDialog(mContext).builder();
		mModel.getRenewVipInfo(mContext,"vip_renewal");
	}


	private void refreshUI(RenewVipInfoBean data) {
		// Returns early when isDestroy reports the activity gone, since the response can arrive
		// after the screen has closed.
		if(isDestroy(this)) return;
		mScrollView.setVisibility(View.VISIBLE);
		// The optional "msg" extra is shown on each refresh as a dialog with a single confirm
		// button.
		if(!TextUtils.isEmpty(msg)){
			mDialog.setGone().setTitle("提示").setMsg(msg)
					.setPositiveButton("确定", R.color.txt_fm_theme, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialog.dismiss();
						}
					}).show();
		}
		if(!TextUtils.isEmpty(data.getEmoji())){
			//设置图片不压缩
			Glide.with(this).load(data.getEmoji()).override(Target.SIZE_ORIGINAL).into(ivImg);
		}
		if(!TextUtils.isEmpty(data.getBanner())){
			Glide.with(this).load(data.getBanner()).override(Target.SIZE_ORIGINAL).into(ivBanner);
		}
		// An empty package id leaves banner_pak_id unchanged, so banner and confirm taps do
		// nothing if no id was ever set.
		if(!TextUtils.isEmpty(data.getBanner_pak_id())){
			banner_pak_id = data.getBanner_pak_id();
		}
		tvContent.setText(Html.fromHtml(data.getText1()));
		text4.setText(Html.fromHtml(data.getText4()));
		tvConfirm.setText(data.getButton_text());
	}


	@OnClick({R.id.tvClose,R.id.ivBanner,R.id.tvConfirm})
	public void onClick(View view) {
		if (!ClickUtils.isFastClick()) return;
		switch (view.getId()) {
			case R.id.tvClose:
				// Exit order: a stored "main" flag wins and opens MainActivity. Otherwise the
				// "type" extra just finishes with a slide-out, and failing both, normal back
				// handling runs.
				if(isMain){
					toActivityFinish(MainActivity.class);
					overridePendingTransition(0, R.anim.bottom_out01);
					SpUtils.put(mContext,"main",false);
				}else if(type){
					finish();
					overridePendingTransition(0, R.anim.bottom_out01);
				}else {
					onBackPressed();
				}
				break;
			case R.id.ivBanner:
			case R.id.tvConfirm:
				if(!TextUtils.isEmpty(banner_pak_id)){
					//获取优惠券
					mModel.userGetCoupon(mContext,"3",banner_pak_id,"vip_get_coupon");
				}
				break;
		}
	}

	/**
	 * 关键字变色处理
	 */
	public static CharSequence matcherSearchText(int color, String text, String keyword) {
		// Colors only the first occurrence of keyword. For the text "abcdef" and the keyword "cd",
		// indexOf gives 2 and the span covers 2 to 4. A missing keyword returns the text unstyled.
		SpannableStringBuilder sb = new SpannableStringBuilder(text);
		int len;
		//存在相似字符
		if ((len = text.indexOf(keyword)) != -1) {
			sb.setSpan(new ForegroundColorSpan(color), len, len + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return sb;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back runs the same exit choice as tvClose. The event is then consumed and not
		// passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if(isMain){
					toActivityFinish(MainActivity.class);
					overridePendingTransition(0, R.anim.bottom_out01);
					SpUtils.put(mContext,"main",false);
				}else if(type){
					finish();
					overridePendingTransition(0, R.anim.bottom_out01);
				}else {
					onBackPressed();
				}
			}
			return true;
		}
		// Keys other than back get the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
	}

	boolean isOVerdue = false;
	@Override
	public void onMessageResponse(String tag) {
		if("vip_renewal".equals(tag)){
			refreshUI(mModel.renewVipInfoBean);
		}else if("vip_get_coupon".equals(tag)){
			 //直接跳优惠列表
			Bundle bundle = new Bundle();
			bundle.putString("Type","Is88");
			bundle.putBoolean("IsCoupon",true);
			toActivity(VipInfoActivity.class,bundle);
		}
	}

}
