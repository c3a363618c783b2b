/*
 * Sends the private-cloud file, music, user and CDN requests and keeps each reply for the caller
 * to read. Each method makes one request through a Retrofit utility singleton with an RxJava
 * Subscriber. On a reply, the subscriber first stores the result in a public field, then calls
 * onSuccess with a tag string that names the field to read. Errors go to onFailure. The fields are
 * shared state, overwritten by each later reply of the same kind. The delete, move, unzip, rename
 * and WPS-detail calls are wrapped in loadingShow and loadingDismiss; the others show no loading.
 */
package com.ixvador.privatecloud.model;

import android.content.Context;

import com.ixvador.MyApplication;
import com.ixvador.privatecloud.model.BaseModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.CDNDownLoadBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.util.RetrofitSYYNewUtil;
import com.ixvador.network.util.RetrofitSYYUtil;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.network.bean.MusicBean;
import com.ixvador.network.bean.RenameBean;
import com.ixvador.module_jmy.bean.WPSBean;
import com.ixvador.widget.dialog.CustomDialog;

import rx.Subscriber;

/**
 * 功能类接口 文件删除、移动、重命名、WPS预览或编辑、新建文件夹、创建Word、图床获取CdnUrl、在线解压缩
 * 首页：获取当前用户信息
 */
public class FunctionModel extends BaseModel {

    private CustomDialog dialog;
    /**
     * Each result field matches one onSuccess tag: musicList "1", delFileResult "2",
     * moveFileResult "3", RenameFileResult "4", wpsResult "5", newFoldResult "7", CreateWpsResult
     * "8", zipOnlineResult "9", proSwitchInfoResult "provipKaiguan", UserInfoResult "prouserinfo",
     * cdnDownLoadBean "procdnurl". They start as new empty objects, so reading one before its
     * reply arrives does not give null.
     */
    public BaseResponse<MusicBean> musicList = new BaseResponse();
    public BaseResponse<Object> delFileResult = new BaseResponse();
    public BaseResponse<Object> moveFileResult = new BaseResponse();
    public BaseResponse<RenameBean> RenameFileResult = new BaseResponse();
    /**
     * Holds the new name from the latest toReName call, so it can still be read after tag "4"
     * arrives.
     */
    public String name;
    public BaseResponse<WPSBean> wpsResult = new BaseResponse();
    public BaseResponse<WPSBean> CreateWpsResult = new BaseResponse();
    public BaseResponse<Object> newFoldResult = new BaseResponse();
    public BaseResponse<Object> zipOnlineResult = new BaseResponse();
    public BaseResponse<ProSwitchInfoBean> proSwitchInfoResult = new BaseResponse<>();
    public BaseResponse<UserInfoModel> UserInfoResult = new BaseResponse<>();
    /**
     * Unlike the other fields, this one stores the unwrapped data, not the whole BaseResponse.
     */
    public CDNDownLoadBean cdnDownLoadBean = new CDNDownLoadBean();

    public FunctionModel(Context context) {
        super(context);
        this.mContext = context;
    }

    //获取音乐列表
    public void getMusicList() {
        // All six arguments are fixed literals, so every call asks for the same list.
        RetrofitSYYNewUtil.getInstance().getMusicList("0", "-1", "", "0", "", "4", new Subscriber<BaseResponse<MusicBean>>() {
            @Override
            public void onCompleted() {
                //加载完成
            }

            @Override
            public void onError(Throwable e) {
                //加载失败
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<MusicBean> musicContentBeanBaseResponce) {
                //加载成功
                musicList = musicContentBeanBaseResponce;
                // The reply is stored on the line above before the tag is sent, so whatever reacts
                // to "1" sees the new list.
                onSuccess("1");
            }
        });
    }

    //删除文件
    public void toDelFile(String fileIdList, String dirId) {
        // The loading indicator goes up before the request. It is taken down in onCompleted, which
        // RxJava calls after onNext once the stream ends normally.
        loadingShow();
        RetrofitSYYNewUtil.getInstance().getPrivateFileDel(fileIdList, dirId, new Subscriber<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {
                loadingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                // Prints a plain marker to standard output before passing the error to onFailure.
                System.out.println("--------------");
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                // Stored before onSuccess("2"), following the same store-then-notify order as
                // every other reply.
                delFileResult = baseResponse;
                onSuccess("2");
            }
        });
    }

    //移动文件
    public void toMove(String fileIdList, String targetDirId) {
        loadingShow();
        RetrofitSYYNewUtil.getInstance().getPrivateMoveFile(fileIdList, targetDirId, new Subscriber<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {
                loadingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                moveFileResult = baseResponse;
                onSuccess("3");
            }
        });
    }

    //在线解压缩
    public void toZipOnline(String fileId, String dirId) {
        loadingShow();
        // Online unzip goes through RetrofitSYYUtil, while the other file operations here use
        // RetrofitSYYNewUtil.
        RetrofitSYYUtil.getInstance().getPrivateZipOnline(fileId, dirId, new Subscriber<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {
                loadingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                zipOnlineResult = baseResponse;
                onSuccess("9");
            }
        });
    }

    //文件重命名
    public void toReName(String fileId, String dirId, String newName) {
        // The new name is saved in the field first and then passed to the request from that field.
        this.name = newName;
        loadingShow();
        RetrofitSYYNewUtil.getInstance().getPrivateFileRename(fileId, dirId, name, new Subscriber<BaseResponse<RenameBean>>() {
            @Override
            public void onCompleted() {
                loadingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<RenameBean> baseResponse) {
                RenameFileResult = baseResponse;
                onSuccess("4");
            }
        });
    }

    //预览或编辑WPS文件
    public void getWpsDetails(String fileId) {
        loadingShow();
        RetrofitSYYNewUtil.getInstance().getPrivateWpsDetails(fileId, new Subscriber<BaseResponse<WPSBean>>() {
            @Override
            public void onCompleted() {
                loadingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<WPSBean> baseResponse) {
                wpsResult = baseResponse;
                onSuccess("5");
            }
        });
    }

    //创建Word文档
    public void getCreateWps(String parentId, String fileName) {
        // Document creation shows no loading indicator; its result is reported under tag "8".
        RetrofitSYYNewUtil.getInstance().getCreateNewDoc(parentId, fileName, new Subscriber<BaseResponse<WPSBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<WPSBean> baseResponse) {
                CreateWpsResult = baseResponse;
                onSuccess("8");
            }
        });
    }

    //新建文件夹请求
    public void getCreateFold(String parentId, String dirName) {
        // Folder creation also runs without loadingShow, and its reply is reported under tag "7".
        RetrofitSYYNewUtil.getInstance().getCreateDir(parentId, dirName, new Subscriber<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                newFoldResult = baseResponse;
                onSuccess("7");
            }
        });
    }

    //pro开关
    public void getProSwitchInfo() {
        RetrofitSYYNewUtil.getInstance().getProSwitchInfo(new Subscriber<BaseResponse<ProSwitchInfoBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<ProSwitchInfoBean> proInfoSwitchBaseResponce) {
                // This request never calls onFailure, and its tag is a named key rather than a
                // digit.
                proSwitchInfoResult = proInfoSwitchBaseResponce;
                onSuccess("provipKaiguan");
            }
        });
    }

    //main--用户信息
    public void getUserInfo() {
        // The token is read from MyApplication at the moment of the call, so the request uses
        // whatever token is current then.
        RetrofitUtil.getInstance().userinfo(MyApplication.getToken(), new Subscriber<BaseResponse<UserInfoModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<UserInfoModel> userinfoBeanMoedel) {
                UserInfoResult = userinfoBeanMoedel;
                onSuccess("prouserinfo");
            }
        });
    }

    //图床获取CdnUrl
    public void getCdnDownload(String fileId) {
        RetrofitSYYNewUtil.getInstance().getCdnDownload(fileId, new Subscriber<BaseResponse<CDNDownLoadBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<CDNDownLoadBean> baseResponse) {
                // A reply without data is reported through onFailure, and
                // cdnDownLoadBean keeps its previous value.
                if (baseResponse.getData() != null) {
                    cdnDownLoadBean = baseResponse.getData();
                    // The tag is sent only after cdnDownLoadBean has been replaced with the
                    // non-null data.
                    onSuccess("procdnurl");
                } else {
                    onFailure(new Throwable("CDN download response has no data"));
                }
            }
        });
    }

}
