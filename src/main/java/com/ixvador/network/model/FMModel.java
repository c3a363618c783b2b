/*
 * Wraps the file-related RequestUtils calls (svipdown, getVipDown, getfiles, newfiledetail,
 * userGetCoupon, getRestore, gethisfiles, getsharefiles, getcltfiles and getprofiles) and keeps
 * each latest payload in a public field. Most methods follow one path: on a success with non-null
 * data they store the payload, then call the inherited onSuccess with the caller's tag so the
 * listener can read the matching field. Failure handling varies. The list calls send "pageError"
 * and then call onFailure. svipdown and getVipDown send "Error" instead. A coupon failure with
 * code 0 opens VipInfoActivity instead of reporting.
 */
package com.ixvador.network.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.HistoryListBean;
import com.ixvador.network.bean.NewDownLoadBean;
import com.ixvador.network.bean.ShareListBean;
import com.ixvador.network.bean.StarListBean;
import com.ixvador.network.bean.SvipDownBean;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.network.bean.file.WorkStationListBean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;

public class FMModel extends BaseModel {
    public SvipDownBean svipDownBean = new SvipDownBean();
    public FilesListBean filesListBean = new FilesListBean();
    public NewDownLoadBean newDownLoadBean = new NewDownLoadBean();
    public HistoryListBean historyListBean = new HistoryListBean();
    public ShareListBean shareListBean = new ShareListBean();
    public StarListBean starListBean = new StarListBean();
    public WorkStationListBean workStationListBean=new WorkStationListBean();
    /**
     * msg is set only by getRestore, from the response message. errorMsg and code are set only on
     * svipdown's failure path, so they describe the last svipdown failure and not any other call.
     */
    public String msg;
    public int code;
    public String errorMsg;

    public FMModel(Context mContext) {
        super(mContext);
    }

    /**
     * Calls showLoading, then requests svipdown for download_url. On failure it calls hideLoading
     * itself and reports "Error" through the listener instead of calling onFailure. The reason is
     * left in errorMsg and the status in code for the listener to read.
     */
    public void svipdown(Context mContext, String download_url, String type) {
        showLoading();
        RequestUtils.svipdown(mContext, download_url, new MyObserver<SvipDownBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<SvipDownBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    svipDownBean = baseResponse.getData();
                    FMModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FMModel.this.hideLoading();
                errorMsg = msg;
                FMModel.this.code = code;
                FMModel.this.listener.onMessageResponse("Error");
            }
        });
    }

    /**
     * 提取码获取下载地址
     *
     * @param mContext
     * @param streams
     * @param type
     */
    public void getVipDown(Context mContext, String streams, String type) {
        // Shares svipDownBean with svipdown, so whichever of the two succeeded last owns that
        // field. A failure only sends "Error", and errorMsg and code keep whatever an earlier
        // svipdown failure stored. No showLoading precedes this request.
        RequestUtils.getVipDown(mContext, streams, new MyObserver<SvipDownBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<SvipDownBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    svipDownBean = baseResponse.getData();
                    FMModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FMModel.this.listener.onMessageResponse("Error");
            }
        });
    }


    /**
     * @param mContext
     * @param filemd5  文件的md5
     * @param isdir    是否是目录 0文件 1文件夹
     * @param fid      文件id
     * @param fromType
     */
    public void getfiles(Context mContext, String filemd5, String isdir, String fid, String fromType) {
        // The three identifiers are forwarded unchanged. A failure sends "pageError" before
        // onFailure, as the other list calls do.
        RequestUtils.getfiles(mContext, filemd5, isdir, fid, new MyObserver<FilesListBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<FilesListBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    filesListBean = baseResponse.getData();
                    FMModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FMModel.this.listener.onMessageResponse("pageError");
                FMModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * 获取储存下载文件信息
     *
     * @param mContext
     * @param streams
     * @param fromType
     */
    public void newfiledetail(Context mContext, String streams, String fromType) {
        // A failure goes straight to onFailure with no listener message first.
        showLoading();
        RequestUtils.newfiledetail(mContext, streams, new MyObserver<NewDownLoadBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<NewDownLoadBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    newDownLoadBean = baseResponse.getData();
                    FMModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FMModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * 使用优惠券
     *
     * @param mContext
     * @param sid        折扣率id
     * @param coupon_key 优惠券密钥
     * @param fromType
     */
    public void userGetCoupon(Context mContext, String sid, String coupon_key, String fromType) {
        // onSuccess fires on any success whatever the response holds, because the String body is
        // never read.
        showLoading();
        RequestUtils.userGetCoupon(mContext, sid, coupon_key, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                FMModel.this.onSuccess(fromType);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Code 0 is handled on its own. Instead of reporting the failure, it starts
                // VipInfoActivity with Type "Is88" and IsCoupon true in the extras. onFailure is
                // not called in that case, so the listener hears nothing. Any other code goes to
                // onFailure.
                if (code == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Type", "Is88");
                    bundle.putBoolean("IsCoupon", true);
                    // The intent is built and started from the model's inherited context, not from
                    // the method's mContext parameter.
                    Intent intent = new Intent(FMModel.this.mContext, VipInfoActivity.class);
                    intent.putExtras(bundle);
                    FMModel.this.mContext.startActivity(intent);
                } else {
                    FMModel.this.onFailure(msg, code);
                }
            }
        });
    }


    /**
     * 文件或文件夹的恢复
     *
     * @param mContext
     * @param streams  文件id
     * @param restype  恢复类型 1文件夹 其它文件
     * @param types
     */
    public void getRestore(Context mContext, String streams, String restype, String types) {
        // The response msg is stored even when data is null, and onSuccess fires on every success.
        // The body is typed Object because only the message is used.
        showLoading();
        RequestUtils.getRestore(mContext, streams, restype, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                msg = baseResponse.getMsg();
                FMModel.this.onSuccess(types);
            }

            @Override
            public void onFailure(String msg, int code) {
                FMModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * 获取历史文件
     *
     * @param mContext
     * @param pageNum
     * @param fromType
     */
    public void gethisfiles(Context mContext, String pageNum, String fromType) {
        // pageNum is forwarded as given. A failure sends "pageError" before onFailure.
        RequestUtils.gethisfiles(mContext, pageNum, new MyObserver<HistoryListBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<HistoryListBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    historyListBean = baseResponse.getData();
                    FMModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FMModel.this.listener.onMessageResponse("pageError");
                FMModel.this.onFailure(msg, code);
            }
        });

    }

    /**
     * 获取分享列表
     *
     * @param mContext
     * @param isdirshare 0文件分享 1文件夹分享
     * @param pageNum
     * @param fromType
     */
    public void getsharefiles(Context mContext, String isdirshare, String pageNum, String fromType) {
        // isdirshare and pageNum pass through unchanged, and each successful page replaces the
        // whole ShareListBean.
        RequestUtils.getsharefiles(mContext, isdirshare, pageNum, new MyObserver<ShareListBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ShareListBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    shareListBean = baseResponse.getData();
                    FMModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FMModel.this.listener.onMessageResponse("pageError");
                FMModel.this.onFailure(msg, code);
            }
        });

    }

    /**
     * 获取收藏文件
     *
     * @param mContext
     * @param isdir    0文件 1文件夹
     * @param pageNum
     * @param fromType
     */
    public void getcltfiles(Context mContext, String isdir, String pageNum, String fromType) {
        // Each call replaces starListBean with a single page, and nothing keeps earlier pages.
        RequestUtils.getcltfiles(mContext, isdir, pageNum, new MyObserver<StarListBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<StarListBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    starListBean = baseResponse.getData();
                    FMModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FMModel.this.listener.onMessageResponse("pageError");
                FMModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 获取工作台列表
     *
     * @param mContext
     * @param pageSize
     * @param currentPage
     * @param types
     * @param keyword
     * @param fromType
     */
    public void getprofiles(Context mContext, int pageSize,int currentPage, String types, String keyword,String fromType) {
        // keyword goes through String.valueOf, which turns a null keyword into the four-letter
        // text "null", so a null search sends that word rather than an empty value. pageSize and
        // currentPage are ints here, unlike the string page numbers of the other list calls.
        RequestUtils.getprofiles(mContext, pageSize, currentPage,types, String.valueOf(keyword), new MyObserver<WorkStationListBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<WorkStationListBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    workStationListBean = baseResponse.getData();
                    FMModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FMModel.this.listener.onMessageResponse("pageError");
                FMModel.this.onFailure(msg, code);
            }
        });
    }




}
