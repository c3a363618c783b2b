/*
 * Shows one splash promotion card built from a serialized bean and routes a tap on its button.
 * newInstance packs the bean into the fragment arguments, and init reads it back to fill the
 * frame, icon, name, banner and button views. The click listener reads the same bean to pick
 * either a web page or the VIP screen, then closes the host activity with an animation.
 */
package com.ixvador.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.activity.AppModel;
import com.ixvador.activity.bean.SplashBBean;
import com.ixvador.base.BaseMvcFragment;
import com.ixvador.databinding.FragmentSplashBBinding;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_webview.LoadWebActivity;

import app.util.ToastUtils;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashBFragment extends BaseMvcFragment<FragmentSplashBBinding, AppModel> implements CancelAdapt {

    /**
     * Argument key shared by newInstance, which writes the bean, and init, which reads it back.
     */
    private static final String bundleInfoKey="bundle_info";
    private SplashBBean bean;
    private RequestOptions requestOptions;

    public SplashBFragment(){

    }


    /**
     * Preferred way to create the fragment: the bean travels in the arguments Bundle, so init can
     * still read it after the fragment is recreated.
     */
    public static SplashBFragment newInstance(SplashBBean bean) {
        Bundle args = new Bundle();
        args.putSerializable(bundleInfoKey,bean);
        SplashBFragment fragment = new SplashBFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onMessageResponse(String message) {

    }

    @Override
    public AppModel setModel() {
        return new AppModel(mContext);
    }

    @NonNull
    @Override
    public FragmentSplashBBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSplashBBinding.inflate(inflater,container,false);
    }

    @Override
    public void addOnclickListener() {
        binding.shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty H5 URL opens the web page with the "IsSplash" marker, while an empty
                // or null one falls back to the VIP page; either way the host activity is finished
                // afterwards.
                if(!TextUtils.isEmpty(bean.getH5_url())){
                    LoadWebActivity.start(mContext, bean.getH5_url(),null,bean.getH5_title(),"IsSplash",null);
                }else {
                    VipActivity.start(mContext, TAG, "", true);
                }
                finishActivityWithAnim();
            }
        });
    }

    @Override
    public void init() {
        // The icon slot shows the default drawable while the image loads and again if the load
        // fails.
        requestOptions = new RequestOptions()
                .error(R.drawable.icon_default)
                .placeholder(R.drawable.icon_default);
        // Without a bean the fragment shows a toast and stops, so bean stays null and the views
        // keep their inflated state.
        if (getArguments()==null||getArguments().getSerializable(bundleInfoKey)==null){
            ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
            return;
        }
        bean = (SplashBBean) getArguments().getSerializable(bundleInfoKey);
        // Views are filled only while the host activity is not destroyed.
        if(!getActivity().isDestroyed()){
            if (!TextUtils.isEmpty(bean.getFrameUrl())){
                binding.ivHeadBg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getFrameUrl()).into(binding.ivHeadBg);
            }
            Glide.with(mContext).load(bean.getEmoji()).apply(requestOptions).into(binding.ivIcon);
            binding.tvName.setText(bean.getText1());
            Glide.with(mContext).load(bean.getBanner()).into(binding.ivImage);
            // The button row is made visible only when a button label is given.
            if(!TextUtils.isEmpty(bean.getButtonStr())){
                binding.tvGet.setText(bean.getButtonStr());
                binding.shadowLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * overridePendingTransition, called right after finish, sets the animation used for this exit.
     */
    private void finishActivityWithAnim() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    @Override
    public void onClick(View v) {

    }

}
