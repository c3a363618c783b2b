/*
 * Serves the search screen: local search history and paged video and resource search. History is
 * read from a RecordsDao on an RxJava 2 IO thread and delivered on the main thread. The two
 * searches use RetrofitUtil with RxJava 1 subscribers. Each method stores its result in a public
 * list and calls onSuccess with the caller's type. Search failures call onFailure and send
 * "pageError" to the listener.
 */
package com.ixvador.jingfile_module.model;

import android.content.Context;

import com.ixvador.MyApplication;
import com.ixvador.privatecloud.model.BaseModel;
import com.ixvador.jingfile_module.bean.ResourceListBean;
import com.ixvador.jingfile_module.bean.VideoBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.RetrofitUtil;
import app.storage.RecordsDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 搜索界面
 */
public class SearchModel extends BaseModel {
    public List<String> recordList = new ArrayList<>();
    public List<VideoBean> videoList = new ArrayList<>();
    public List<ResourceListBean> resourceList = new ArrayList<>();

    public SearchModel(Context context) {
        super(context);
    }

    /**
     * 获取搜索历史
     */
    public void getSearchHistosyData(String type, RecordsDao mRecordsDao, int recordNumber) {
        // Cleared first, so the old history is not visible while the read runs.
        recordList.clear();
        // The emitter sends exactly one list and never completes, so the consumer runs once per
        // call.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // recordNumber is passed straight to the DAO as the number of records to read.
                emitter.onNext(mRecordsDao.getRecordsByNumber(recordNumber));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> recordList) throws Exception {
                // SearchModel.this is needed because the consumer's parameter has the same name as
                // the field.
                SearchModel.this.recordList = recordList;
                onSuccess(type);
            }
        });
    }

    /**
     * 获取视频搜索结果
     */
    public void getVideoSearchResult(String type, String keyword, int page) {
        // The null check is needed because the reply handler below stores the response data with
        // no null fallback, so a previous reply may have left this field null.
        if (videoList != null) {
            videoList.clear();
        }
        // The keyword goes in the last slot and the page goes in as text; the other filters are
        // empty strings.
        RetrofitUtil.getInstance().getVideoList(MyApplication.getToken(), "", "", String.valueOf(page), "", keyword, new Subscriber<BaseResponse<List<VideoBean>>>() {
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
     * 获取资源搜索结果
     */
    public void getResourceSearchResult(String type, String keyword, int page) {
        if (resourceList != null) {
            resourceList.clear();
        }
        // This is the same request as the resource list, with empty category and format filters
        // and the keyword in the name slot. A failure also sends "pageError" for the pager.
        RetrofitUtil.getInstance().getJxFile(MyApplication.getToken(), MyApplication.getVersionCode(), String.valueOf(page), "", ""
                , "", keyword,"","",new Subscriber<BaseResponse<List<ResourceListBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                        if (listener != null) listener.onMessageResponse("pageError");
                    }

                    @Override
                    public void onNext(BaseResponse<List<ResourceListBean>> response) {
                        if (response.getStatus().equals("1")) {
                            // Null data is stored as is, unlike in ResourceModel, so resourceList
                            // can become null; the check at the top of this method covers that on
                            // the next call.
                            resourceList = response.getData();
                            onSuccess(type);
                        }
                    }
                });
    }

}
