/*
 * Runs a bottom-sheet dialog for one shared folder's share settings: a file header, the share mode
 * (public or private link), the pickup code, an auto-fill switch and a copy button. Callers build
 * it in a chain: bindFileInfo stores the folder and sets the first mode and layout, and
 * bindClickListeners wires the buttons. The setRenameListener and setCancelShareListener calls are
 * optional. Every click handler reads fileInfo, so bindFileInfo must run before the user can tap
 * anything. A mode change goes from the option selector to a confirm dialog to editShare, and only
 * a successful response updates the mode fields and layout and posts a list-refresh event on
 * LiveDataBus. The copy button reads those fields, plus the server data kept in shareInfo, to
 * build the text it puts on the clipboard.
 */
package com.ixvador.module_fmp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.databinding.FileShareListDialogBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.activity.sharelist.EditShareListActivity;
import com.ixvador.module_fmp.bean.EditInfoListBean;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.LoaddingDialog;

import popup.TipPopup;
import com.ixvador.widget.dialog.OptionSelectDialog;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.util.ActivityStackManager;
import app.click.ClickFilter;
import com.ixvador.utils.FileIconUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享设置dialog
 */
public class FileShareListDialog extends BaseSheetDialog<FileShareListDialogBinding> implements IBusinessResponse {

    /**
     * The folder being shown, set by bindFileInfo; it supplies the gather id for requests and the
     * links used by the copy button.
     */
    private FilesListBean.FilesBean fileInfo;
    /**
     * bindPhoneDialog is built once and reused. confirmDialog is rebuilt on each selector choice,
     * and editShare's failure path reuses that same instance for its sign-in prompts.
     */
    private IOSDialog bindPhoneDialog, confirmDialog;
    private LoaddingDialog loadingDialog;
    /**
     * Created in the constructor with this dialog as its response listener, and used by
     * requestShareInfo.
     */
    private final FmpModel fmpModel;

    private OptionSelectDialog shareTypeSelector;
    /**
     * List order is the type index: 0 is the public link and 1 is the private link. The selector,
     * the request mapping and the success handler all use this order.
     */
    private final List<String> shareModelNames = new ArrayList<>();
    /**
     * Drives the layout and the copy button: 0 copies the plain link and 1 copies the link with
     * the pickup code.
     */
    private int shareTypeIndex = 0;
    /**
     * The option the selector opens on; it is set only together with shareTypeIndex.
     */
    private int savedShareType = 0;
    private boolean editingShare = false;
    /**
     * Stays null until a mode change succeeds. While it is null, the private copy path uses the
     * links already on fileInfo.
     */
    private FilesListBean.FilesBean shareInfo; //分享后台接口数据
    private String shareLink;   //复制的分享链接

    public FileShareListDialog(Context context) {
        super(context);
        shareModelNames.add("公开链接");
        shareModelNames.add("私密链接");
        // The model is given the dialog as its listener, so its responses reach onMessageResponse.
        fmpModel = new FmpModel(context);
        fmpModel.addResponseListener(this);
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    @NonNull
    @Override
    public FileShareListDialogBinding setViewBinding() {
        // Inflates the layout with the inflater of the dialog window.
        return FileShareListDialogBinding.inflate(mDialog.getLayoutInflater());
    }

    /**
     * Call this after bindFileInfo, because the edit, mode and copy handlers read fileInfo when
     * tapped.
     */
    public FileShareListDialog bindClickListeners() {
        binding.tvShareModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler drops repeated taps on the same view id that ClickFilter reports as
                // too fast.
                if (ClickFilter.isFastClick(view.getId())) return;
                PopupWindow popupWindow = new TipPopup(mContext, 287, "公开链接（可直接访问分享内容）,私密链接（需输入取件码才可访问分享内容）", 56);
                popupWindow.getContentView().measure(toMeasureSpec(popupWindow.getWidth()), toMeasureSpec(popupWindow.getHeight()));
                // A negative offset moves the tip above the anchor rather than below it: for a
                // popup measured at 120 px over a 40 px anchor, yOffset is -160, so the popup's
                // bottom lines up with the anchor's top.
                int yOffset = -(popupWindow.getContentView().getMeasuredHeight() + binding.tvShareModel.getHeight());
                PopupWindowCompat.showAsDropDown(popupWindow, binding.tvShareModel, 0, yOffset, Gravity.START);
            }
        });
        binding.tvShareModelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick(v.getId())) return;

                // The selector opens on savedShareType, so it shows the mode last saved to the
                // server, not a choice the user has not yet confirmed.
                shareTypeSelector = new OptionSelectDialog(mContext, savedShareType, shareModelNames, new OptionSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int type) {
                        // The title and message are set only for types 0 and 1, which are the two
                        // options in shareModelNames.
                        confirmDialog = new IOSDialog(mContext).builder();
                        if (type == 0) {
                            confirmDialog
                                    .setTitle("确认转为公开链接？")
                                    .setMsg("其他用户可直接访问分享内容");
                        } else if (type == 1) {
                            confirmDialog
                                    .setTitle("确认转为私密链接？")
                                    .setMsg("其他用户需输入取件码才可访问分享内容");
                        }
                        ///选择弹窗
                        confirmDialog.setNegativeButton("取消", null)
                                .setPositiveButton("确认", R.color.theme_orange, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (ClickFilter.isFastClick(v.getId())) return;
                                        // The selector is closed before the request goes out, so
                                        // only the confirm dialog's result remains on screen.
                                        if (shareTypeSelector != null) shareTypeSelector.dismiss();
                                        // Both indexes change only after the request succeeds.
                                        // savedShareType is what the next selector opens with.
                                        editShare(fileInfo.getId(), type, binding.isaotucode.isChecked() ? "1" : "0");
                                    }
                                }).show();
                    }
                }).builder();

                shareTypeSelector.setTitle("分享形式选择");
                shareTypeSelector.show();
            }
        });
        binding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickFilter.isFastClick(view.getId())) return;
                PopupWindow popupWindow = new TipPopup(mContext, 172, "提取文件需要输入正确的取件码", 43);
                popupWindow.getContentView().measure(toMeasureSpec(popupWindow.getWidth()), toMeasureSpec(popupWindow.getHeight()));
                int yOffset = -(popupWindow.getContentView().getMeasuredHeight() + binding.tvCode.getHeight());
                PopupWindowCompat.showAsDropDown(popupWindow, binding.tvCode, 0, yOffset, Gravity.START);
            }
        });
        binding.tvAutocode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickFilter.isFastClick(view.getId())) return;

                PopupWindow popupWindow = new TipPopup(mContext, 172, "开启后用户点击链接可自动填充取件码", 46);
                popupWindow.getContentView().measure(toMeasureSpec(popupWindow.getWidth()), toMeasureSpec(popupWindow.getHeight()));
                int yOffset = -(popupWindow.getContentView().getMeasuredHeight() + binding.tvAutocode.getHeight());
                // The x offset places the tip near the anchor's right edge: a 300 px anchor at
                // density 3 gives 300 - 180 = 120 px.
                PopupWindowCompat.showAsDropDown(popupWindow, binding.tvAutocode, binding.tvAutocode.getWidth() - DensityUtils.dpToPx(mContext, 60.0F), yOffset, Gravity.START);
            }
        });
        binding.llShareEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick(v.getId())) return;
                // Loads the edit list for this folder; on success the dialog opens
                // EditShareListActivity and closes itself.
                loadEditInfoList(fileInfo.getId());
            }
        });
        bindCopyCodeClick();
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling with back or an outside touch goes through the overridden dismiss,
                // the same path the buttons use.
                dismiss();
            }
        });
        return this;
    }

    /**
     * The loading dialog stays up until either callback runs. Failure shows the server message and
     * keeps this dialog open; success passes the list and gatherId to the editor screen and then
     * closes this dialog.
     */
    private void loadEditInfoList(String gatherId) {
        showLoading();
        RequestUtils.getEditInfoList(mContext, gatherId, new MyObserver<EditInfoListBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                FileShareListDialog.this.hideLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(BaseResponse<EditInfoListBean> response) {
                FileShareListDialog.this.hideLoading();
                EditShareListActivity.start(mContext, response.getData().getList(), gatherId);
                FileShareListDialog.this.dismiss();
            }
        });
    }

    /**
     * Sends a share-type change. The request map holds only gather_id, an empty gather_name and
     * type, so isAutoCode does not reach the server here. The fields and the layout change only in
     * onSuccess.
     */
    private void editShare(String gatherId, final int type, String isAutoCode) {
        editingShare = true;
        // The selector index is mapped to the server value: 0 becomes "1", 1 becomes "2", and any
        // other index becomes an empty string.
        String typeValue = type == 0 ? "1" : type == 1 ? "2" : "";
        Map<String, String> stringMap = new HashMap<>();
        // A null or empty gatherId is sent as an empty string.
        stringMap.put("gather_id", TextUtils.isEmpty(gatherId) ? "" : gatherId);
        stringMap.put("gather_name", "");
        stringMap.put("type", typeValue);
        RequestUtils.editShareList(mContext, stringMap, new MyObserver<FilesListBean.FilesBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // Each code is compared in its string form, so code 405 becomes "405", matches,
                // and only shows the message as a toast.
                if (String.valueOf(code).equals("203") || String.valueOf(code).equals("205") || String.valueOf(code).equals("405") || String.valueOf(code).equals("406") || String.valueOf(code).equals("0") || String.valueOf(code).equals("3")) {
                    ToastUtils.show(msg);
                } else if (40001 == code || 500002 == code) {//绑定手机号
                    // Created once; calling dismiss and then show makes a repeated failure bring
                    // back the same dialog instead of stacking copies.
                    if (bindPhoneDialog == null) {
                        bindPhoneDialog = new IOSDialog(mContext).builder();
                        bindPhoneDialog.setCancelable(false);
                        bindPhoneDialog.setGone().setTitle("绑定手机号").setMsg(msg)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("去绑定", R.color.theme_orange, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
                                    }
                                });
                    }
                    bindPhoneDialog.dismiss();
                    bindPhoneDialog.show();
                } else if (500001 == code) {//token失效，重登
                    // The stored token is cleared before the prompt. Confirming closes every
                    // activity on the stack and opens FastLoginActivity with flag "1".
                    SpUtils.put(mContext, "token", "");
                    if (mContext != null) {
                        confirmDialog
                                .setGone()
                                .setTitle("提示")
                                .setMsg(msg)
                                .setCancelable(false)
                                .setPositiveButton("确定", R.color.theme_orange,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ActivityStackManager.getInstance().finishAll();
                                                Intent intent = new Intent(mContext, FastLoginActivity.class);
                                                intent.putExtra("flag", "1");
                                                mContext.startActivity(intent);
                                            }
                                        }).show();
                    }
                }
                // This check is a separate if, not an else branch, so the message text is tested
                // even after one of the code branches above has already run.
                if ("请先登录".equals(msg)) {
                    SpUtils.put(mContext, "token", "");
                    if (mContext != null) {
                        confirmDialog
                                .setGone()
                                .setTitle("提示")
                                .setMsg("请先登录")
                                .setPositiveButton("确定", R.color.theme_orange,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ActivityStackManager.getInstance().finishAll();
                                                Intent intent = new Intent(mContext, FastLoginActivity.class);
                                                intent.putExtra("flag", "1");
                                                mContext.startActivity(intent);
                                            }
                                        }).show();
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponse<FilesListBean.FilesBean> response) {
                // The layout is updated only while the dialog is still showing, but the refresh
                // event below is posted either way, so the list outside refreshes even if the
                // dialog was closed while the request ran.
                if (mDialog.isShowing()) {
                    shareInfo = response.getData();
                    // type indexes the two names, so 1 shows "私密链接".
                    binding.tvShareModelText.setText(shareModelNames.get(type));
                    shareTypeIndex = type;
                    // Both indexes are updated together, so the copy button and the next selector
                    // agree with the server.
                    savedShareType = type;
                    ///根据类型显隐文件夹链接
                    if (shareTypeIndex == 0) {
                        // Public mode hides the pickup code rows and the auto-fill switch and
                        // renames the copy button; the else branch reverses this for private mode.
                        binding.llShareType.setBackgroundResource(R.drawable.selector_10_appcolor_bottom);
                        binding.viewLine1.setVisibility(View.GONE);
                        binding.llCode.setVisibility(View.GONE);
                        binding.viewLine2.setVisibility(View.GONE);
                        binding.llAutoCode.setVisibility(View.GONE);
                        binding.tvCopyCode.setText("复制链接");
                    } else {
                        binding.llShareType.setBackgroundResource(R.drawable.selector_0_appcolor);
                        binding.viewLine1.setVisibility(View.VISIBLE);
                        binding.llCode.setVisibility(View.VISIBLE);
                        binding.viewLine2.setVisibility(View.VISIBLE);
                        // The pickup code row shows go_url taken from the new server data.
                        binding.tvCodeText.setText(shareInfo.getGo_url());
                        binding.llAutoCode.setVisibility(View.VISIBLE);
                        binding.tvCopyCode.setText("复制链接及取件码");
                    }
                }
                //通知刷新列表
                LiveDataBus.getInstance().with("bus_refresh_share_list").setValue(true);
            }
        });
    }

    /**
     * Converts a popup width or height into a measure spec: WRAP_CONTENT measures UNSPECIFIED, and
     * any other value measures EXACTLY at that size, so 500 gives an exact 500 px spec.
     */
    private static int toMeasureSpec(int gravity) {
        int mode = gravity == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(gravity), mode);
    }

    public FileShareListDialog setRenameListener(View.OnClickListener onClickListener) {
        binding.llShareRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's handler runs first, and then the sheet closes.
                onClickListener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    public FileShareListDialog setCancelShareListener(View.OnClickListener onClickListener) {
        // The cancel button and its center view start hidden and appear only once a handler is
        // supplied. Tapping it does not close the sheet; the caller's handler decides that.
        binding.tvCancelShare.setVisibility(View.VISIBLE);
        binding.centerView.setVisibility(View.VISIBLE);
        binding.tvCancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
        return this;
    }

    public FileShareListDialog bindFileInfo(FilesListBean.FilesBean fileInfo) {
        this.fileInfo = fileInfo;
        // The extension's icon resource is the placeholder and also the fallback if the remote
        // icon fails to load.
        Glide.with(mContext)
                .load(fileInfo.getExt_icon())
                .apply(new RequestOptions().error(FileIconUtils.getIconRes(fileInfo.getExt())).placeholder(FileIconUtils.getIconRes(fileInfo.getExt())))
                .into(binding.ivFileIcon);
        binding.tvFileName.setText(fileInfo.getName());
        // Shows the time and the file count separated by four spaces.
        binding.tvFileSize.setText(fileInfo.getIntime() + "    " + fileInfo.getFileCount());
        // Only the exact string "1" selects private mode; any other value, null included, selects
        // public mode.
        if ("1".equals(fileInfo.getGood_count())) {///文件夹的分享类型1为私密 0为公开
            shareTypeIndex = 1;
            savedShareType = 1;
            binding.tvShareModelText.setText("私密链接");
            binding.llShareType.setBackgroundResource(R.drawable.selector_0_appcolor);
            binding.viewLine1.setVisibility(View.VISIBLE);
            binding.llCode.setVisibility(View.VISIBLE);
            binding.viewLine2.setVisibility(View.VISIBLE);
            // The initial pickup code comes from fileInfo, because shareInfo is still null at this
            // point.
            binding.tvCodeText.setText(fileInfo.getGo_url());
            binding.llAutoCode.setVisibility(View.VISIBLE);
            binding.tvCopyCode.setText("复制链接及取件码");
        } else {
            shareTypeIndex = 0;
            savedShareType = 0;
            binding.tvShareModelText.setText("公开链接");
            binding.llShareType.setBackgroundResource(R.drawable.selector_10_appcolor_bottom);
            binding.viewLine1.setVisibility(View.GONE);
            binding.llCode.setVisibility(View.GONE);
            binding.viewLine2.setVisibility(View.GONE);
            binding.llAutoCode.setVisibility(View.GONE);
            binding.tvCopyCode.setText("复制链接");
        }
        return this;
    }

    private void bindCopyCodeClick() {
        binding.tvCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick(v.getId())) return;
                // In private mode the text comes from shareInfo after a successful change, or else
                // from the two links already on fileInfo. The switch chooses between the two link
                // forms, and any empty source shows a network toast and copies nothing.
                if (shareTypeIndex == 1) {
                    if (shareInfo != null) {
                        if (binding.isaotucode.isChecked()) {///自动复制提取码
                            if (TextUtils.isEmpty(shareInfo.getGo_url())) {
                                ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                                return;
                            } else {
                                shareLink = fileInfo.getLink() + "?pucode=" + shareInfo.getGo_url() + "#取件码：" + shareInfo.getGo_url();
                                ClipboardUtils.copyText(null, shareLink);
                            }
                        } else {
                            if (TextUtils.isEmpty(shareInfo.getGo_url())) {
                                ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                                return;
                            } else {
                                shareLink = fileInfo.getLink() + "#取件码：" + shareInfo.getGo_url();
                                ClipboardUtils.copyText(null, shareLink);
                            }
                        }
                    } else {
                        // No mode change has succeeded yet, so the ready-made links are used:
                        // share_link when auto-fill is on, share_link2 when it is off.
                        if (binding.isaotucode.isChecked()) {///自动复制提取码
                            if (TextUtils.isEmpty(fileInfo.getShare_link())) {
                                ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                                return;
                            } else {
                                ClipboardUtils.copyText(null, fileInfo.getShare_link());
                            }
                        } else {
                            if (TextUtils.isEmpty(fileInfo.getShare_link2())) {
                                ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                                return;
                            } else {
                                ClipboardUtils.copyText(null, fileInfo.getShare_link2());
                            }
                        }
                    }
                } else if (shareTypeIndex == 0) {
                    // Public mode copies the folder link on its own.
                    if (TextUtils.isEmpty(fileInfo.getLink())) {
                        ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                        return;
                    } else {
                        ClipboardUtils.copyText(null, fileInfo.getLink());
                    }
                }
                // The success toast reuses the button label, for example "复制链接成功"; the early
                // returns above skip it.
                ToastUtils.show(binding.tvCopyCode.getText().toString() + "成功");
            }
        });
    }

    /**
     * A single loading dialog is created on first use and reused afterwards; nothing happens if
     * mContext is null.
     */
    public void showLoading() {
        if (mContext == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoaddingDialog(mContext);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (mContext == null) {
            return;
        }
        // Only a loading dialog that is currently showing gets dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The base dismiss runs only when the inner dialog exists.
        if (mDialog != null) {
            super.dismiss();
        }
    }

    /**
     * FmpModel responses reach this callback, and it takes no action on them.
     */
    @Override
    public void onMessageResponse(String json) {
    }

    /**
     * 请求链接
     */
    private void requestShareInfo(String gatherId) {
        // Asks the model to send a task notification for this gather id, passing an empty string
        // as the first argument.
        if (fmpModel != null) {
            fmpModel.sendTaskNotification("", gatherId);
        }
    }
}
