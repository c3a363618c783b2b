/*
 * Shows video categories as tabs over a pager, with buttons for video publishing and video search.
 * Categories are first taken from a JSON copy cached in preferences so the tabs can appear at
 * once. They are then requested from VideoModel on every initData. When the reply reaches
 * onMessageResponse, the fresh list is cached again, and the pager is rebuilt only if its ids
 * differ from those shown.
 */
package com.ixvador.jingfile_module.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.activity.video.VideoPublishActivity;
import com.ixvador.base.BaseImmersionvideoFragment;
import com.ixvador.jingfile_module.adapter.PagerVideoAdapter;
import com.ixvador.network.bean.video.VideoTypeBean;
import com.ixvador.jingfile_module.model.VideoModel;
import com.ixvador.jingfile_module.ui.activity.SearchTransitionActivity;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.utils.ArrayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 视频Fragment
 **/
public class VideoFragment extends BaseImmersionvideoFragment implements BusinessResponse {

    //视频分类
    public final String GET_VIDEOTYPE = "getVideoType";
    private VideoModel mModel;
    /**
     * Categories shown as tabs; it starts empty, so when nothing was cached the reply is compared
     * against a size of 0.
     */
    private List<VideoTypeBean> mTitles = new ArrayList<>();
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f).keyboardEnable(false)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jfile_fragment_video;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    protected void initView() {
        tvSearch.setHint("搜索橘猫短视频");
        mModel = new VideoModel(getActivity());
        mModel.addResponseListener(this);
    }

    @Override
    protected void initData() {
        // A missing or blank cache skips straight to the network request.
        String video_type_list = SpUtils.getString(mContext,"video_type");
        if (!TextUtils.isEmpty(video_type_list)){
            try {
                // A malformed cache lands in the catch, which leaves the tab list as it was and
                // requests the types.
                mTitles = new Gson().fromJson(video_type_list, new TypeToken<List<VideoTypeBean>>() {
                }.getType());
                if (!ArrayUtils.isNullOrEmpty(mTitles))
                    initPageAdapter();
            }catch (Exception e){
                e.printStackTrace();
                mModel.getVideoType(GET_VIDEOTYPE);
            }
        }
        // The network request is sent whether or not the cache was used, so cached tabs get
        // checked against the server.
        mModel.getVideoType(GET_VIDEOTYPE);
    }

    /**
     * A new adapter is built on every call, so a rebuild replaces every tab page and returns to
     * the first tab.
     */
    private void initPageAdapter() {
        PagerVideoAdapter mAdapter = new PagerVideoAdapter(getChildFragmentManager(), mTitles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // The offscreen limit equals the tab count, so the pager keeps every category page alive
        // instead of recreating pages on a switch.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        //绑定ViewPager
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setTabPadding(10);
        //禁止ViewPager滑动
        mViewPager.setNoScroll(true);
        mViewPager.setOffscreenPageLimit(mTitles.size());
    }

    /**
     * Both buttons act only when ClickUtils.isFastClick returns true; search opens the transition
     * screen with the "video" type.
     */
    @OnClick({R.id.ivVideoPublish, R.id.llSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivVideoPublish:
                //视频上传按钮
                if (ClickUtils.isFastClick())
                    toActivity(VideoPublishActivity.class);
                break;
            case R.id.llSearch:
                //搜索按钮
                if (ClickUtils.isFastClick())
                    SearchTransitionActivity.start(getActivity(), "video");
                break;
        }
    }

    @Override
    public void onMessageResponse(String method) {
        if (method.equals(GET_VIDEOTYPE)) {
            // The latest list is cached before the comparison, so the next initData starts from
            // it.
            SpUtils.put(mContext,"video_type",new Gson().toJson(mModel.videoTypeList));
            // Rebuilds only on change: the same size with ids equal position by position keeps the
            // current tabs. Example: shown [a, b] and received [a, c] differ at index 1, so the
            // pager is rebuilt; received [a, b, c] differs in size and also rebuilds; received [a,
            // b] keeps the tabs.
            if (mTitles.size() == mModel.videoTypeList.size()) {
                for (int i = 0; i < mTitles.size(); i++) {
                    if (!mTitles.get(i).getId().equals(mModel.videoTypeList.get(i).getId())) {
                        mTitles = mModel.videoTypeList;
                        initPageAdapter();
                        return;
                    }
                }
            } else {
                mTitles = mModel.videoTypeList;
                initPageAdapter();
            }
        }
    }
}
