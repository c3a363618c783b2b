/*
 * Hosts the membership screen. It asks the model for VIP info and, once the reply arrives, puts
 * one of two child fragments into fl_vip_fragment, chosen by the returned mode A or B. hasLoaded
 * stops the child from being replaced twice: it is set only after a successful swap and cleared
 * when a mode-change bus event asks for a fresh load. Loading starts in init only when the host is
 * VipActivity, and also whenever the fragment becomes visible. While nothing has loaded, it is
 * retried on network reconnection.
 */
package com.ixvador.module_vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.FragmentVipBinding;
import com.ixvador.module_vip.activity.VipActivity;

import app.util.ToastUtils;
import app.util.DensityUtils;

public class VipFragment extends LazyLoadFragment<FragmentVipBinding, VipModel> {

    /**
     * Sent with each request and compared in onMessageResponse to pick out the reply to it.
     */
    private final String requestTag = "getvipinfo";
    /**
     * True once a child fragment has been placed; it blocks repeat loads from reconnection and
     * visibility, and repeat replacements.
     */
    private boolean hasLoaded = false;


    @Override
    public void init() {
        if (getActivity() instanceof VipActivity) {
            fetchData();
        }
        if (getActivity() instanceof MainActivity) {
            // Inside MainActivity the container gets a 55dp bottom margin.
            DensityUtils.setMargins(binding.flVipFragment, 0, 0, 0, DensityUtils.dp2px(mContext, 55));
        }
        //会员方案切换
        LiveDataBus.getInstance().with("bus_vip_mode_change", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChanged) {
                // Clearing the flag first lets the next reply replace the current child with the
                // newly chosen mode.
                hasLoaded = false;
                fetchData();
            }
        });
        LiveDataBus.getInstance().with("network_reconnection", Boolean.class, false).observe(this, isConnection -> {
            if (isConnection && !hasLoaded) {
                fetchData();
            }
        });
        LiveDataBus.getInstance().with("bus_finish_instance", Boolean.class, false).observe(this, linkid -> {
            // On this event VipActivity is closed only while no plan has loaded; a loaded screen
            // ignores it.
            if (!hasLoaded && getActivity() instanceof VipActivity) {
                getActivity().finish();
            }
        });
    }

    @Override
    @NonNull
    public FragmentVipBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVipBinding.inflate(inflater, container, false);
    }

    @Override
    public VipModel setModel() {
        return new VipModel(mContext);
    }

    @Override
    public void addOnclickListener() {
    }

    @Override
    public void fetchData() {
        // The arguments are fixed, and every load uses the same tag, so all replies pass through
        // the same check in onMessageResponse.
        mModel.loadVipInfo("", "1", 1, requestTag);
    }

    @Override
    public void onMessageResponse(String message) {
        // Messages for other tags, and replies that arrive after a child is already shown, are
        // ignored.
        if (message.equals(requestTag) && !hasLoaded) {
            if ("A".equals(mModel.vipInfo.getMode())) {
                hasLoaded = true;
                VipAFragment fragment = VipAFragment.newInstance(mModel.vipInfo.getBodyA());
                getChildFragmentManager()
                        .beginTransaction().replace(R.id.fl_vip_fragment, fragment).commitAllowingStateLoss();
            } else if ("B".equals(mModel.vipInfo.getMode())) {
                hasLoaded = true;
                VipBFragment fragment = VipBFragment.newInstance(mModel.vipInfo.getBodyB());
                getChildFragmentManager()
                        .beginTransaction().replace(R.id.fl_vip_fragment, fragment).commitAllowingStateLoss();
            } else {
                // Any mode other than A or B leaves hasLoaded false, so a later reconnection or
                // visibility change loads again.
                ToastUtils.showToast("当前网络环境不稳定，请检查网络环境或尝试刷新");
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        // The page report fires on resume only when the fragment is both visible and its view is
        // initialised, the same report setUserVisibleHint sends.
        super.onResume();
        //埋点
        if (isVisibleToUser && isViewInitiated)
            mModel.reported("P/1-4-9-062", "", "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // mModel can still be null when the hint arrives, so both the report and the load are
            // skipped in that case.
            if (mModel != null)
                //埋点
                mModel.reported("P/1-4-9-062", "", "");
        }
        if (isVisibleToUser && !hasLoaded && mModel != null) {
            fetchData();
        }
    }

}
