/*
 * Loads the resource screen's data: categories, a collect value, a hot list and a filtered, paged
 * resource list. Each method sends an asynchronous request with the user's token. When a reply has
 * status "1", the method stores its data in a public field and calls onSuccess with the caller's
 * type, so the caller knows which field to read. Failures go to onFailure, and the paged list also
 * sends "pageError" to the listener.
 */
package com.ixvador.jingfile_module.model;

import android.content.Context;

import com.ixvador.MyApplication;
import com.ixvador.privatecloud.model.BaseModel;
import com.ixvador.jingfile_module.bean.ResourceListBean;
import com.ixvador.jingfile_module.bean.ResourceTypeBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ResourceModel extends BaseModel {
    /**
     * getResourceType replaces this with the response list as is, with no null fallback.
     */
    public List<ResourceTypeBean> jingTypeList = new ArrayList<>();
    /**
     * getCollect stores the raw string data here; it starts empty.
     */
    public String collent = "";
    public List<ResourceListBean> resourceHotList = new ArrayList<>();
    public List<ResourceListBean> resourceList = new ArrayList<>();

    public ResourceModel(Context context) {
        super(context);
    }

    /**
     * 获取资源分类
     */
    public void getResourceType(String type) {
        RetrofitUtil.getInstance().getjxnav(MyApplication.getToken(), new Subscriber<BaseResponse<List<ResourceTypeBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<List<ResourceTypeBean>> response) {
                if (response.getStatus().equals("1")) {
                    jingTypeList = response.getData();
                    onSuccess(type);
                }
            }
        });
    }

    /**
     * 获取收藏
     */
    public void getCollect(String type) {
        RetrofitUtil.getInstance().ucolct(MyApplication.getToken(), new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.getStatus().equals("1")) {
                    collent = response.getData();
                    onSuccess(type);
                }
            }
        });
    }


    /**
     * 获取热门资源
     */
    public void getResourceHotList(String type) {
        // Clearing before the request means that, while it runs and after a failed or non-"1"
        // reply, readers see an empty list rather than stale entries.
        resourceHotList.clear();
        RetrofitUtil.getInstance().getjxtopfile(MyApplication.getToken(), new Subscriber<BaseResponse<List<ResourceListBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<List<ResourceListBean>> response) {
                if (response.getStatus().equals("1")) {
                    // Null data becomes an empty list, so this field is never null after a
                    // successful reply.
                    resourceHotList = response.getData() != null ? response.getData() : new ArrayList<ResourceListBean>();
                    onSuccess(type);
                }
            }
        });
    }


    /**
     * 获取所有资源
     */
    public void getResourceList(String type, int page, String cid, String secid, String format, String name) {
        resourceList.clear();
        // The page number is sent as text, so page 2 becomes "2". The app version code is sent
        // too, and the last two filter slots are always empty strings.
        RetrofitUtil.getInstance().getJxFile(MyApplication.getToken(), MyApplication.getVersionCode(), String.valueOf(page), cid, secid, format
                ,name,"","",new Subscriber<BaseResponse<List<ResourceListBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                        // After onFailure, "pageError" goes to the listener so a paging view can
                        // react to the failed page.
                        listener.onMessageResponse("pageError");
                    }

                    @Override
                    public void onNext(BaseResponse<List<ResourceListBean>> response) {
                        // A non-"1" status ends with no callback at all, leaving resourceList
                        // empty from the clear above.
                        if (response.getStatus().equals("1")) {
                            resourceList = response.getData() != null ? response.getData() : new ArrayList<ResourceListBean>();
                            onSuccess(type);
                        }
                    }
                });
    }


}
