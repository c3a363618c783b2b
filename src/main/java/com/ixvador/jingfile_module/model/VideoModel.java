/*
 * Loads the video screen's data: categories, a paged video list per category and a paged play
 * history. Each method sends an asynchronous request with the user's token. When a reply has
 * status "1", the method stores the response data in a public list and calls onSuccess with the
 * caller's type. Failures call onFailure, and the two list loads also send "pageError" to the
 * listener.
 */
package com.ixvador.jingfile_module.model;

import android.content.Context;

import com.ixvador.MyApplication;
import com.ixvador.privatecloud.model.BaseModel;
import com.ixvador.jingfile_module.bean.VideoBean;
import com.ixvador.network.bean.video.VideoTypeBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 电影视频
 */
public class VideoModel extends BaseModel {
    public List<VideoTypeBean> videoTypeList = new ArrayList<>();
    public List<VideoBean> videoList = new ArrayList<>();
    public List<VideoBean> videoHistoryList = new ArrayList<>();

    public VideoModel(Context context) {
        super(context);
    }

    /**
     * 获取电影视频分类
     */
    public void getVideoType(String type) {
        // The category request is always sent with the fixed arguments "index" and "1".
        RetrofitUtil.getInstance().getVideoCategory(MyApplication.getToken(), "index", "1", new Subscriber<BaseResponse<List<VideoTypeBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<List<VideoTypeBean>> response) {
                // Putting the constant first treats a null status as failure instead of throwing.
                if ("1".equals(response.getStatus())) {
                    videoTypeList = response.getData();
                    onSuccess(type);
                }
            }
        });
    }


    /**
     * 获取电影视频列表
     */
    public void getVideoList(String type, String id, int page) {
        // Cleared first, so an error or a non-"1" reply leaves an empty list instead of the
        // previous page.
        videoList.clear();
        // id is the category filter. The history call below uses the same request with no id and
        // "1" in the fifth slot.
        RetrofitUtil.getInstance().getVideoList(MyApplication.getToken(), id, "", String.valueOf(page), "", "", new Subscriber<BaseResponse<List<VideoBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
                listener.onMessageResponse("pageError");
            }

            @Override
            public void onNext(BaseResponse<List<VideoBean>> response) {
                if (response.getStatus().equals("1")) {
                    videoList = response.getData();
                    onSuccess(type);
                }
            }
        });
    }


    /**
     * 获取电影视频历史播放记录
     */
    public void getVideoHistoryList(String type, int page) {
        videoHistoryList.clear();
        // The "1" in the fifth argument is what separates this history request from
        // getVideoList's; the page is sent as text, so page 3 becomes "3".
        RetrofitUtil.getInstance().getVideoList(MyApplication.getToken(), "", "", String.valueOf(page), "1", "", new Subscriber<BaseResponse<List<VideoBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
                // As with the category list, a failed page also sends "pageError" so the paging
                // view can react.
                listener.onMessageResponse("pageError");
            }

            @Override
            public void onNext(BaseResponse<List<VideoBean>> response) {
                if (response.getStatus().equals("1")) {
                    videoHistoryList = response.getData();
                    onSuccess(type);
                }
            }
        });
    }
}
