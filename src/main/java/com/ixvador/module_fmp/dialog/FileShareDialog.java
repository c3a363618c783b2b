/*
 * Shows a bottom sheet for sharing one file: setFile fills the header and picks public or private
 * mode from the bean, bindListeners wires the help tooltips and cancel handling, and the copy
 * button puts a link on the clipboard. A mode change runs through a chain of inner classes (option
 * picker, confirmation dialog, confirm listener) that ends in requestShareLink, whose success
 * callback stores the returned ShareLinkBean and redraws the mode views. shareType, selectedType
 * and shareLink are the shared state the copy handler reads to decide which link text to build.
 * Callers chain setFile, bindListeners and optionally setCancelShareListener, since each returns
 * this.
 */
package com.ixvador.module_fmp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.FileShareDialogBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.network.bean.ShareLinkBean;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.widget.dialog.IOSDialog;

import com.ixvador.widget.dialog.OptionSelectDialog;
import popup.TipPopup;
import app.util.ActivityStackManager;
import com.blankj.utilcode.util.ClipboardUtils;
import app.util.DensityUtils;
import app.storage.SpUtils;
import app.util.TextDrawableUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹框
 */

public class FileShareDialog extends BaseSheetDialog<FileShareDialogBinding> {
    /**
     * 分享状态 0：公开链接 1：私密链接
     */
    private int shareType = 0;
    /**
     * 文件对象
     */
    private FilesListBean.FilesBean fileBean;
    /**
     * 分享链接、提取码
     */
    private ShareLinkBean shareLink;
    /**
     * 复制的分享链接文本
     */
    private String shareUrl;
    /**
     * Created in the constructor and used only by recordEvent to send event notifications.
     */
    private final FmpModel fmpModel;

    /**
     * Labels indexed by share type, so index 0 is public and 1 is private, matching the values of
     * shareType and the order of options in the picker.
     */
    private final List<String> shareTypeNames = new ArrayList<String>() {
        {
            add("公开链接");
            add("私密链接");
        }
    };
    /**
     * 分享形式选择框中选中的项
     */
    private int selectedType = 0;
    /**
     * Kept in a field so the confirm listener can close the picker once the user confirms.
     */
    private OptionSelectDialog shareTypeDialog;
    /**
     * Created in onSelect; onFailure reuses this same instance for the login prompt, which holds
     * because requestShareLink is reached only through that confirmation.
     */
    private IOSDialog lockDialog;
    private boolean linkRequested = false;

    public FileShareDialog(Context context) {
        super(context);
        fmpModel = new FmpModel(context);
    }

    /**
     * Fills the header and the mode rows from the bean and binds the copy and mode listeners only
     * for unlocked files. The file id used by later link requests comes from the bean given here.
     */
    public FileShareDialog setFile(FilesListBean.FilesBean fileBean) {
        this.fileBean = fileBean;
        Glide.with(mContext).load(fileBean.getExt_icon()).into(binding.ivFileIcon);
        binding.tvFileName.setText(fileBean.getName());
        // Locked files get no copy or mode listeners at all, so those controls stay inert; the
        // size label shows the lock text with a lock icon instead.
        if ("1".equals(fileBean.getIs_locked())) {
            binding.tvFileSize.setText("已锁定");
            binding.tvFileSize.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black_bd));
            TextDrawableUtils.setLeftDrawable(ContextCompat.getDrawable(mContext, R.drawable.file_lock_icon), binding.tvFileSize);
        } else {
            // Shows the size alone when intime is empty, otherwise intime, four spaces, then the
            // size.
            if (TextUtils.isEmpty(fileBean.getIntime())) {
                binding.tvFileSize.setText(fileBean.getSize());
            } else {
                binding.tvFileSize.setText(fileBean.getIntime() + "    " + fileBean.getSize());
            }
            bindCopyClick();
            binding.tvShareModelText.setOnClickListener(new ShareTypeClickListener(fileBean));
        }

        // A good_count of "1" opens the sheet in private mode; the code row then shows go_url
        // rather than a pickup code until a mode change returns one.
        if ("1".equals(fileBean.getGood_count())) {
            shareType = 1;
            selectedType = 1;
            binding.tvShareModelText.setText(shareTypeNames.get(1));
            binding.llShareType.setBackgroundResource(R.drawable.selector_10_appcolor_top);
            binding.viewLine1.setVisibility(View.VISIBLE);
            binding.llCode.setVisibility(View.VISIBLE);
            binding.viewLine2.setVisibility(View.VISIBLE);
            binding.tvCodeText.setText(fileBean.getGo_url());
            binding.llAutoCode.setVisibility(View.VISIBLE);
            binding.tvCopyCode.setText("复制链接及取件码");
        } else {
            shareType = 0;
            selectedType = 0;
            binding.tvShareModelText.setText(shareTypeNames.get(0));
            binding.llShareType.setBackgroundResource(R.drawable.selector_10_appcolor);
            binding.viewLine1.setVisibility(View.INVISIBLE);
            binding.llCode.setVisibility(View.INVISIBLE);
            binding.viewLine2.setVisibility(View.INVISIBLE);
            binding.llAutoCode.setVisibility(View.INVISIBLE);
            binding.tvCopyCode.setText("复制链接");
        }

        // Dims the mode, code, auto-fill and copy views; of these only the checkbox is also made
        // unclickable.
        if ("1".equals(fileBean.getIs_locked())) {//是否锁定
            binding.tvShareModelText.setAlpha(0.3f);
            binding.tvCodeText.setAlpha(0.3f);
            binding.isaotucode.setAlpha(0.3f);
            binding.isaotucode.setClickable(false);
            binding.isaotucode.setFocusable(false);
            binding.tvCopyCode.setAlpha(0.3f);
        }
        return this;
    }

    /**
     * Builds the clipboard text from the current mode, the auto-fill checkbox and whether a link
     * request has succeeded, then closes the sheet only when something was copied.
     */
    private void bindCopyClick() {
        binding.tvCopyCode.setOnClickListener(v -> {
            if (ClickFilter.isFastClick(v.getId())) return;

            boolean copied = false;
            // Private mode after a successful request: the link is built from the file link and
            // the returned pucode, and an empty pucode shows a network warning instead.
            if (shareType == 1) {
                if (shareLink != null) {
                    if (binding.isaotucode.isChecked()) {
                        if (TextUtils.isEmpty(shareLink.getPucode())) {
                            ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                        } else {
                            // With auto-fill checked the code goes both in a query parameter and
                            // after the fragment mark, e.g. link L and pucode 1234 give
                            // "L?pucode=1234#取件码：1234"; unchecked gives "L#取件码：1234".
                            shareUrl = fileBean.getLink() + "?pucode=" + shareLink.getPucode() + "#取件码：" + shareLink.getPucode();
                            recordEvent("23");
                            ClipboardUtils.copyText(null, shareUrl);
                            copied = true;
                        }
                    } else {
                        if (TextUtils.isEmpty(shareLink.getPucode())) {
                            ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                        } else {
                            shareUrl = fileBean.getLink() + "#取件码：" + shareLink.getPucode();
                            recordEvent("23");
                            ClipboardUtils.copyText(null, shareUrl);
                            copied = true;
                        }
                    }
                } else {
                    // No request has succeeded in this sheet yet, so the bean's prebuilt links are
                    // used: share_link when auto-fill is checked, share_link2 otherwise.
                    if (binding.isaotucode.isChecked()) {
                        if (TextUtils.isEmpty(fileBean.getShare_link())) {
                            ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                        } else {
                            recordEvent("23");
                            ClipboardUtils.copyText(null, fileBean.getShare_link());
                            copied = true;
                        }
                    } else {
                        if (TextUtils.isEmpty(fileBean.getShare_link2())) {
                            ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                        } else {
                            recordEvent("23");
                            ClipboardUtils.copyText(null, fileBean.getShare_link2());
                            copied = true;
                        }
                    }
                }
            } else if (shareType == 0) {
                // Public mode copies the bare file link.
                if (!TextUtils.isEmpty(fileBean.getLink())) {
                    recordEvent("23");
                    ClipboardUtils.copyText(null, fileBean.getLink());
                    copied = true;
                } else {
                    ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                }
            }

            // Every empty-value branch has already shown a warning toast, so the sheet stays open;
            // on success the toast reuses the button label, e.g. "复制链接" followed by "成功".
            if (!copied) return;
            ToastUtils.show(binding.tvCopyCode.getText().toString() + "成功");
            dismiss();
        });
    }

    @Override
    @NonNull
    public FileShareDialogBinding setViewBinding() {
        return FileShareDialogBinding.inflate(mDialog.getLayoutInflater());
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    /**
     * 绑定点击事件
     */
    public FileShareDialog bindListeners() {
        // Each tooltip is measured first so it can be placed above its anchor: showAsDropDown puts
        // it below, and the negative y of popup height plus anchor height lifts its bottom to the
        // anchor's top.
        binding.tvShareModel.setOnClickListener(v -> {
            if (ClickFilter.isFastClick(v.getId())) return;
            TipPopup popupWindow = new TipPopup(mContext,
                    287,
                    "公开链接（可直接访问分享内容）,私密链接（需输入取件码才可访问分享内容）",
                    56);
            // The popup's width and height are turned into measure specs so getMeasuredHeight is
            // valid before the popup is shown.
            popupWindow.getContentView().measure(toMeasureSpec(popupWindow.getWidth()), toMeasureSpec(popupWindow.getHeight()));
            int y = -(popupWindow.getContentView().getMeasuredHeight() + binding.tvShareModel.getHeight());
            PopupWindowCompat.showAsDropDown(popupWindow, binding.tvShareModel, 0, y, Gravity.START);
        });
        binding.tvCode.setOnClickListener(v -> {
            if (ClickFilter.isFastClick(v.getId())) return;
            TipPopup popupWindow = new TipPopup(mContext, 172, "提取文件需要输入正确的取件码", 43);
            popupWindow.getContentView().measure(toMeasureSpec(popupWindow.getWidth()), toMeasureSpec(popupWindow.getHeight()));
            int y = -(popupWindow.getContentView().getMeasuredHeight() + binding.tvCode.getHeight());
            PopupWindowCompat.showAsDropDown(popupWindow, binding.tvCode, 0, y, Gravity.START);
        });
        binding.tvAutocode.setOnClickListener(v -> {
            if (ClickFilter.isFastClick(v.getId())) return;
            TipPopup popupWindow = new TipPopup(mContext, 172, "开启后用户点击链接可自动填充取件码", 46);
            popupWindow.getContentView().measure(toMeasureSpec(popupWindow.getWidth()), toMeasureSpec(popupWindow.getHeight()));
            int y = -(popupWindow.getContentView().getMeasuredHeight() + binding.tvAutocode.getHeight());
            // This one is shifted right by the anchor width minus 60dp, so its left edge sits 60dp
            // before the anchor's right edge.
            PopupWindowCompat.showAsDropDown(popupWindow, binding.tvAutocode, binding.tvAutocode.getWidth() - DensityUtils.dp2px(mContext, 60f), y, Gravity.START);
        });
        // Cancelling the dialog routes through the dismiss override below.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * 得到自定View宽高的MeasureSpec, 一个32位的int值, 高2位代表SpecMode（测量模式）, 低30位代表SpecSize（某种测量模式下的规格大小）
     *
     * @param measureSpec view原始的宽或高
     */
    private static int toMeasureSpec(int measureSpec) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT and maps to UNSPECIFIED (0); any other value
        // maps to EXACTLY (1073741824, that is 1 << 30). Example: 600 becomes an EXACTLY spec of
        // size 600.
        int widthMode = (measureSpec == -2) ? 0 : 1073741824;
        // getSize keeps the low 30 bits, so a non-negative size passes through unchanged.
        int screenWidth = View.MeasureSpec.getSize(measureSpec);
        int widthSize = screenWidth;
        return View.MeasureSpec.makeMeasureSpec(widthSize, widthMode);
    }

    @Override
    public void dismiss() {
        // Skips the base dismiss when there is no dialog.
        if (mDialog != null) {
            super.dismiss();
        }
    }

    /**
     * 设置取消分享监听事件
     */
    public FileShareDialog setCancelShareListener(View.OnClickListener listener) {
        // The cancel button and its center view stay hidden unless this is called; the click is
        // forwarded to the caller's listener.
        binding.tvCancelShare.setVisibility(View.VISIBLE);
        binding.centerView.setVisibility(View.VISIBLE);
        binding.tvCancelShare.setOnClickListener(v -> listener.onClick(v));
        return this;
    }


    /**
     * 获取分享链接、提取码
     * type 0：公开链接 1：私密链接
     */
    private void requestShareLink(String file_id, int type, String pucode) {
        linkRequested = true;
        // The type goes to the server as "0" or "1", with the pucode argument carrying the
        // auto-fill flag.
        RequestUtils.getFileLinkAndCode(mContext, file_id, type + "", pucode, new MyObserver<ShareLinkBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ShareLinkBean> baseResponse) {
                // A result arriving after the sheet closed is not stored and changes no views, but
                // the refresh events below still fire.
                if (mDialog.isShowing()) {
                    shareLink = baseResponse.getData();
                    binding.tvShareModelText.setText(shareTypeNames.get(type));
                    shareType = type;
                    selectedType = type;
                    // Mirrors the mode layout in setFile, so both places must change together.
                    if (shareType == 0) {
                        binding.llShareType.setBackgroundResource(R.drawable.selector_10_appcolor);
                        binding.viewLine1.setVisibility(View.INVISIBLE);
                        binding.llCode.setVisibility(View.INVISIBLE);
                        binding.viewLine2.setVisibility(View.INVISIBLE);
                        binding.llAutoCode.setVisibility(View.INVISIBLE);
                        binding.tvCopyCode.setText("复制链接");
                    } else {
                        binding.llShareType.setBackgroundResource(R.drawable.selector_10_appcolor_top);
                        binding.viewLine1.setVisibility(View.VISIBLE);
                        binding.llCode.setVisibility(View.VISIBLE);
                        binding.viewLine2.setVisibility(View.VISIBLE);
                        // The private code row now shows the returned pucode, replacing the
                        // initial go_url.
                        binding.tvCodeText.setText(shareLink.getPucode());
                        binding.llAutoCode.setVisibility(View.VISIBLE);
                        binding.tvCopyCode.setText("复制链接及取件码");
                    }
                }
                //刷新文件夹列表
                LiveDataBus.getInstance().with("bus_refresh_file").setValue(true);
                //刷新分享列表页
                LiveDataBus.getInstance().with("bus_refresh_share").setValue(true);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Only these error codes show the server message; any other failure is silent
                // unless it carries the login message below.
                if (String.valueOf(errorCode).equals("203") || String.valueOf(errorCode).equals("205")
                        || String.valueOf(errorCode).equals("405") || String.valueOf(errorCode).equals("406") || String.valueOf(errorCode).equals("0") || String.valueOf(errorCode).equals("3")) {
                    ToastUtils.show(errorMsg);
                }
                if ("请先登录".equals(errorMsg)) {
                    // Clears the stored token before prompting, so later requests go out without
                    // it.
                    SpUtils.putString(mContext, "token", "");
                    if (mContext != null) {
                        lockDialog.setGone().setTitle("提示").setMsg("请先登录").setPositiveButton("确定", R.color.theme_orange, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Clears the whole activity stack before opening the login screen,
                                // passing flag "1".
                                ActivityStackManager.getInstance().finishAllActivities();
                                Intent videoListIntent = new Intent(mContext, FastLoginActivity.class);
                                videoListIntent.putExtra("flag", "1");
                                mContext.startActivity(videoListIntent);
                            }
                        }).show();
                    }
                }
            }
        });
    }

    // 内部类：分享类型点击监听器
    private class ShareTypeClickListener implements View.OnClickListener {
        /**
         * Bean captured at setFile time; the confirm listener reads its id through the callback
         * chain.
         */
        private final FilesListBean.FilesBean fileBean;

        ShareTypeClickListener(FilesListBean.FilesBean fileBean) {
            this.fileBean = fileBean;
        }

        @Override
        public void onClick(View v) {
            if (ClickFilter.isFastClick(v.getId())) return;

            // Preselects selectedType, which changes only after a successful request, so a
            // confirmed but failed change leaves the old option selected.
            shareTypeDialog = new OptionSelectDialog(mContext, selectedType, shareTypeNames,
                    new ShareTypeSelectionCallback(this)).builder();
            shareTypeDialog.setTitle("分享形式选择");
            shareTypeDialog.show();
        }
    }

    // 内部类：分享类型选择回调
    private class ShareTypeSelectionCallback implements OptionSelectDialog.OnSelectListener {
        private final ShareTypeClickListener clickListener;

        ShareTypeSelectionCallback(ShareTypeClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onSelect(int index) {
            // A new confirmation dialog for each selection; an index other than 0 or 1 gets no
            // title or message. Picking the current mode still goes through confirmation and a
            // request.
            lockDialog = new IOSDialog(mContext).builder();
            if (index == 0) {
                lockDialog.setTitle("确认转为公开链接？").setMsg("其他用户可直接访问分享内容");
            } else if (index == 1) {
                lockDialog.setTitle("确认转为私密链接？").setMsg("其他用户需输入取件码才可访问分享内容");
            }
            // Cancel passes a null listener, so only confirm continues to the request.
            lockDialog.setNegativeButton("取消", null)
                    .setPositiveButton("确认", R.color.theme_orange, new ShareTypeConfirmListener(this, index))
                    .show();
        }
    }

    // 内部类：确认分享类型点击监听器
    private class ShareTypeConfirmListener implements android.view.View.OnClickListener {
        private final ShareTypeSelectionCallback selectionCallback;
        private final int typeIndex;

        ShareTypeConfirmListener(ShareTypeSelectionCallback selectionCallback, int typeIndex) {
            this.selectionCallback = selectionCallback;
            this.typeIndex = typeIndex;
        }

        @Override
        public void onClick(android.view.View v) {
            if (shareTypeDialog != null) {
                // Closes the picker before the request starts so it is gone whatever the result.
                shareTypeDialog.dismiss();
            }
            // Both fields take the new index only in onSuccess, together with the views.
            // The third argument carries the auto-fill checkbox state as "1" or "0", and the file
            // id comes from the bean captured in setFile.
            requestShareLink(selectionCallback.clickListener.fileBean.getId(), typeIndex, binding.isaotucode.isChecked() ? "1" : "0");
        }
    }

    /**
     * Each successful copy sends event type "23"; the first argument is always an empty string.
     */
    private void  recordEvent(String types) {
        if (fmpModel != null) {
            fmpModel.sendTaskNotification("", types);
        }
    }
}
