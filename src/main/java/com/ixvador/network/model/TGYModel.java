/*
 * Wraps the task-related network calls behind one model object. Each public method may show
 * loading, then sends its request through RequestUtils with a MyObserver callback. On a reply with
 * data it stores the decoded bean in the matching public field and calls the inherited onSuccess
 * with a tag string chosen by the caller. Screens read the result from those fields after the tag
 * arrives, so the tag is how a caller that fires several requests on one model tells them apart.
 * Failures go to the inherited onFailure, and the two paged list calls also send a "pageError"
 * message to the listener first.
 */
package com.ixvador.network.model;

import android.content.Context;

import com.ixvador.base.BaseModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.tgy.AllSubmitBean;
import com.ixvador.network.bean.FileBean;
import com.ixvador.network.bean.GeneralBean;
import com.ixvador.network.bean.HaveTaskBean;
import com.ixvador.network.bean.NewestTaskBean;
import com.ixvador.network.bean.SubmitSuccessBean;
import com.ixvador.network.bean.TaskDetailBean;
import com.ixvador.network.model.tgy.UploadImgsBean;
import com.ixvador.network.bean.WalletBean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;

import java.util.List;

import okhttp3.MultipartBody;

public class TGYModel extends BaseModel {
    /**
     * Each result field starts as an empty bean, and this class only replaces it with non-null
     * response data, so reading it before the first reply, or after a reply without data, gives
     * the previous or empty value rather than null.
     */
    public NewestTaskBean newestTaskBean = new NewestTaskBean();
    public HaveTaskBean haveTaskBean = new HaveTaskBean();
    public TaskDetailBean taskDetailBean = new TaskDetailBean();
    public AllSubmitBean allSubmitBean = new AllSubmitBean();
    public SubmitSuccessBean submitSuccessBean = new SubmitSuccessBean();
    public FileBean fileBean = new FileBean();
    public WalletBean walletBean = new WalletBean();
    public UploadImgsBean uploadImgsBean = new UploadImgsBean();

    /**
     * Set only in getTaskinfo, and only when that request returns data; it echoes the flag the
     * caller passed, so it pairs with the taskDetailBean of the same reply.
     */
    public boolean isGetTaskSuccess;

    public TGYModel(Context context) {
        super(context);
    }

    /**
     * 获取任务列表
     */
    public void getNewestTaskList(Context context, String category, String sort, String page, String pageSize, String type) {
        // Only the first page shows loading, so loading further pages does not cover the list; a
        // page string that is not a decimal integer makes parseInt throw before any request is
        // sent.
        if (Integer.parseInt(page) == 1) {
            showLoading();
        }
        RequestUtils.getNewestTaskList(context, category, sort, page, pageSize, new MyObserver<NewestTaskBean>(context) {
            @Override
            public void onSuccess(BaseResponse<NewestTaskBean> r) {
                // When data is null, neither onSuccess nor onFailure of the model is called, so no
                // tag is delivered for that reply.
                if (r.getData() != null) {
                    // Each page replaces the field rather than appending to it, so a caller that
                    // shows several pages must merge them itself.
                    newestTaskBean = r.getData();
                    TGYModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String result, int code) {
                // The list calls send this message before the shared failure handling; getTaskinfo
                // and the other single-request calls skip it.
                listener.onMessageResponse("pageError");
                TGYModel.this.onFailure(result, code);
            }
        });
    }

    /**
     * 获取任务列表
     */
    public void getHaveTaskList(Context context, String type, String page, String types) {
        // Here type is a request parameter forwarded to RequestUtils, while types is the tag
        // handed to onSuccess; swapping them sends the wrong value to the server and delivers the
        // wrong tag.
        if (Integer.parseInt(page) == 1) {
            showLoading();
        }
        RequestUtils.getHaveTaskList(context, type, page, new MyObserver<HaveTaskBean>(context) {
            @Override
            public void onSuccess(BaseResponse<HaveTaskBean> r) {
                if (r.getData() != null) {
                    haveTaskBean = r.getData();
                    TGYModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String result, int code) {
                listener.onMessageResponse("pageError");
                TGYModel.this.onFailure(result, code);
            }
        });
    }

    /**
     * 获取任务信息
     */
    public void getTaskinfo(Context context, String taskId,boolean isGetTaskSucces, String type) {
        showLoading();
        RequestUtils.getTaskinfo(context, taskId, new MyObserver<TaskDetailBean>(context) {
            @Override
            public void onSuccess(BaseResponse<TaskDetailBean> r) {
                if (r.getData() != null) {
                    taskDetailBean = r.getData();
                    // The flag is stored only on success with data, so after a failed or empty
                    // reply isGetTaskSuccess keeps whatever an earlier call set.
                    isGetTaskSuccess=isGetTaskSucces;
                    TGYModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String result, int code) {
                TGYModel.this.onFailure(result, code);
            }
        });
    }

    /**
     * 获取任务提交列表
     */
    public void getTaskcontributelist(Context context, String taskId, String page, String pageSize, String type) {
        showLoading();
        RequestUtils.getTaskcontributelist(context, taskId, page, pageSize, new MyObserver<AllSubmitBean>(context) {
            @Override
            public void onSuccess(BaseResponse<AllSubmitBean> r) {
                if (r.getData() != null) {
                    allSubmitBean = r.getData();
                    TGYModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String result, int code) {
                TGYModel.this.onFailure(result, code);
            }
        });
    }

    /**
     * 进入任务时获取用户提交成功信息
     */
    public void getTasklatercontribute(Context context, String taskId, String type) {
        showLoading();
        RequestUtils.getTasklatercontribute(context, taskId, new MyObserver<SubmitSuccessBean>(context) {
            @Override
            public void onSuccess(BaseResponse<SubmitSuccessBean> r) {
                if (r.getData() != null) {
                    // getTasklatercontribute and getTaskcontribute both write submitSuccessBean,
                    // so whichever reply arrives last decides what the field holds.
                    submitSuccessBean = r.getData();
                    TGYModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String result, int code) {
                TGYModel.this.onFailure(result, code);
            }
        });
    }

    /**
     * 提交投诉
     */
    public void complaint(Context context, String taskId, String type, String titleStr, String contentStr, String types) {
        showLoading();
        // Same split as getHaveTaskList: type goes into the complaint request and types is the
        // tag.
        RequestUtils.complaint(context, taskId, type, titleStr, contentStr, new MyObserver<GeneralBean>(context) {
            @Override
            public void onSuccess(BaseResponse<GeneralBean> r) {
                // Unlike the other calls, this checks the response itself and not its data, so a
                // reply with no data still reports success; the GeneralBean is not kept.
                if (r != null) {
                    TGYModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String result, int code) {
                TGYModel.this.onFailure(result, code);
            }
        });
    }

    /**
     * 任务提交
     */
    public void getTaskcontribute(Context context, String accid, String id, String url, String title, String types) {
        showLoading();
        RequestUtils.getTaskcontribute(context, accid, id, url, title, new MyObserver<SubmitSuccessBean>(context) {
            @Override
            public void onSuccess(BaseResponse<SubmitSuccessBean> r) {
                if (r.getData() != null) {
                    submitSuccessBean = r.getData();
                    TGYModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String result, int code) {
                TGYModel.this.onFailure(result, code);
            }
        });
    }

    /**
     * 获取文件数据
     */
    public void getFileData(Context context, String order, String by, String page, String type) {
        showLoading();
        RequestUtils.getFileData(context, order, by, page, new MyObserver<FileBean>(context) {
            @Override
            public void onSuccess(BaseResponse<FileBean> r) {
                if (r.getData() != null) {
                    fileBean = r.getData();
                    TGYModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String result, int code) {
                TGYModel.this.onFailure(result, code);
            }
        });
    }


    /**
     * 获取用户钱包信息
     */
    public void getWallet(Context context, String type) {
        showLoading();
        RequestUtils.getWallet(context, new MyObserver<WalletBean>(context) {
            @Override
            public void onSuccess(BaseResponse<WalletBean> r) {
                if (r.getData() != null) {
                    walletBean = r.getData();
                    TGYModel.this.onSuccess(type);
                }

            }

            @Override
            public void onFailure(String result, int code) {
                TGYModel.this.onFailure(result, code);
            }
        });
    }

    /**
     * 上传多图片
     */
    public void uploadMultiImgs(Context context, String taskId, List<MultipartBody.Part> parts,String type) {
        showLoading();
        // The parts list is passed straight through, so building the multipart bodies is up to the
        // caller.
        RequestUtils.uploadMultiImgs(context, taskId,parts, new MyObserver<UploadImgsBean>(context) {
            @Override
            public void onSuccess(BaseResponse<UploadImgsBean> r) {
                if (r.getData() != null) {
                    uploadImgsBean = r.getData();
                    TGYModel.this.onSuccess(type);
                }

            }

            @Override
            public void onFailure(String result, int code) {
                TGYModel.this.onFailure(result, code);
            }
        });
    }
}
