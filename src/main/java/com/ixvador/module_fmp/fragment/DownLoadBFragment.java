/*
 * Renders the B-layout share download page from a NewDownLoadBean passed in the arguments, and
 * drives downloading, saving to the drive and reporting through FmpModel. Each request carries one
 * of three action keys, and onMessageResponse dispatches on the key that comes back. A granted
 * download starts DownloadHelper and then reloads the details; a details reply rebinds the page
 * only while it is still mode B; a restore reply shows a toast that links to RestoreActivity.
 * Every read of the file goes through fileInfo, which yields null when the bean or its B body is
 * missing.
 */
package com.ixvador.module_fmp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.base.BaseMvcFragment;
import com.ixvador.databinding.FragmentDownLoadBBinding;
import com.ixvador.library_common.ext.ImageViewExtKt;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.bean.DownLoadBBean;
import com.ixvador.module_fmp.bean.NewDownLoadBean;
import com.ixvador.module_jmy.module_restore.RestoreActivity;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_webview.LoadWebActivity;
import com.ixvador.utils.OperateUtil;
import com.ixvador.utils.alert.ClickTToast;

import app.util.ToastUtils;
import download.DownloadHelper;

/**
 * 分享文件下载页（B 样式）：文件信息，普通/福利点下载，转存到云盘，开通会员与举报。
 * 服务端的每个回复经 onMessageResponse 按结果键处理，和 A 样式一致。
 */
public class DownLoadBFragment extends BaseMvcFragment<FragmentDownLoadBBinding, FmpModel> {
    /**
     * Argument keys shared by newInstance, which writes them, and init, which reads them.
     */
    private static final String BUNDLE_INFO = "bundle_info";
    private static final String BUNDLE_SOURCE = "bundle_source";
    private static final String BUNDLE_ID = "bundle_id";
    private static final String BUNDLE_PUCODE = "bundle_pucode";
    private static final String BUNDLE_SCENE = "bundle_scene";
    private static final String GATHER_NAME = "gatherName";
    private static final String GATHER_ID = "gatherId";

    /**
     * Tags passed into each FmpModel call and echoed back to onMessageResponse, so each reply can
     * be matched to the request that caused it.
     */
    private final String detailsAction = "downLoad_details_b";
    private final String taskDownloadAction = "task_download_b";
    private final String restoreAction = "restore_b";

    /**
     * Replaced when a mode-B details reply arrives; bindDetail and download always read the
     * current value.
     */
    private NewDownLoadBean bean;
    private String bundleId;
    private String puCode;
    private String scene;

    public static DownLoadBFragment newInstance(NewDownLoadBean bean, String source, String bundleId, String puCode,
                                                String scene, String gatherName, String gatherId) {
        Bundle bundle = new Bundle();
        // The bean goes in as Serializable, and init casts it back to NewDownLoadBean.
        bundle.putSerializable(BUNDLE_INFO, bean);
        bundle.putString(BUNDLE_SOURCE, source);
        bundle.putString(BUNDLE_ID, bundleId);
        bundle.putString(BUNDLE_PUCODE, puCode);
        bundle.putString(BUNDLE_SCENE, scene);
        bundle.putString(GATHER_NAME, gatherName);
        bundle.putString(GATHER_ID, gatherId);
        DownLoadBFragment fragment = new DownLoadBFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        Bundle args = getArguments();
        // Without arguments every field stays null. bindDetail then returns early, and the buttons
        // that need file data do nothing.
        if (args != null) {
            bean = (NewDownLoadBean) args.getSerializable(BUNDLE_INFO);
            bundleId = args.getString(BUNDLE_ID);
            puCode = args.getString(BUNDLE_PUCODE);
            scene = args.getString(BUNDLE_SCENE);
        }
        bindDetail();
    }

    private DownLoadBBean.FileInfoDTO fileInfo() {
        return bean == null || bean.getBody_B() == null ? null : bean.getBody_B().getFileInfo();
    }

    private void bindDetail() {
        DownLoadBBean.FileInfoDTO file = fileInfo();
        // With no file the views keep their layout defaults.
        if (file == null) return;
        binding.tvFileName.setText(file.getName());
        binding.tvSize.setText(file.getSize());
        binding.tvPubNickname.setText(file.getPubNickname());
        // The local icon for the extension serves as both placeholder and error image, shown while
        // the remote icon loads or if it fails.
        RequestOptions options = new RequestOptions()
                .placeholder(OperateUtil.getFileHeaderImgById(file.getExt()))
                .error(OperateUtil.getFileHeaderImgById(file.getExt()));
        ImageViewExtKt.loadBitmap(binding.ivFileIcon, file.getExt_icon(), options);
        // bean and its B body are non-null here, since fileInfo returned a file from them.
        DownLoadBBean.UserDTO user = bean.getBody_B().getUser();
        String point = user == null ? null : user.getUserPoint();
        // An empty or missing point count shows as "0".
        binding.tvMyPoint.setText(TextUtils.isEmpty(point) ? "0" : point);
    }

    @Override
    public void addOnclickListener() {
        binding.tvDown.setOnClickListener(this);
        binding.tvPointDown.setOnClickListener(this);
        binding.llSaveToFmp.setOnClickListener(this);
        binding.tvSaveToFmp.setOnClickListener(this);
        binding.tvOpenVip.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        binding.tvReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_down) {
            // downType "0" is the normal download and "2" the point download. Both go through the
            // same verification request.
            download("0");
        } else if (id == R.id.tv_point_down) {
            download("2");
        } else if (id == R.id.ll_save_to_fmp || id == R.id.tv_save_to_fmp) {
            DownLoadBBean.FileInfoDTO file = fileInfo();
            // Saves by file id under the "fmd" source with the remaining parameters empty; the
            // reply arrives under restoreAction.
            if (file != null) mModel.loadRestore("fmd", file.getId(), "", "", "", "", restoreAction);
        } else if (id == R.id.tv_open_vip || id == R.id.tv_pay) {
            VipActivity.start(mContext, TAG, "down", false);
        } else if (id == R.id.tv_report) {
            DownLoadBBean.FileInfoDTO file = fileInfo();
            // Reporting needs a non-empty report_url; otherwise the tap is ignored.
            if (file != null && !TextUtils.isEmpty(file.getReport_url())) {
                LoadWebActivity.start(getActivity(), file.getReport_url(), "", "举报", "", "");
            }
        }
    }

    /** 下载：downType "0" 普通、"2" 福利点 */
    private void download(String downType) {
        DownLoadBBean.FileInfoDTO file = fileInfo();
        if (file == null || TextUtils.isEmpty(file.getId())) return;
        DownLoadBBean.UserDTO user = bean.getBody_B().getUser();
        // The user's down_point goes with the request, or "0" when either the user or the value is
        // missing.
        String downPoint = user == null || TextUtils.isEmpty(user.getDown_point()) ? "0" : user.getDown_point();
        mModel.loadSvipDownAfterVerify(file.getFshort(), downType, "", "", "", downPoint, "", taskDownloadAction);
    }

    @Override
    public void onMessageResponse(String message) {
        // The download link is read from mModel.fileDownInfo only after the verification request
        // answers with this action. A missing file or link stops here.
        if (taskDownloadAction.equals(message)) {
            DownLoadBBean.FileInfoDTO file = fileInfo();
            if (file == null || mModel.fileDownInfo == null) return;
            DownloadHelper.INSTANCE.startDownload(mContext, binding.getRoot(), file.getId(), mModel.fileDownInfo.getLink(),
                    file.getExt_icon(), file.getName(), file.getSize(), "download_file_fmp", "download_fmp", "", file.getFshort());
            // Reloads the details after starting the download. That reply arrives under
            // detailsAction and rebinds the page.
            mModel.loadNewFileDetail(bundleId, puCode, scene, detailsAction);
        } else if (detailsAction.equals(message)) {
            // A reply whose mode is not "B" is ignored, so this page never binds data meant for
            // the A layout.
            if (mModel.newDownLoadInfo != null && "B".equals(mModel.newDownLoadInfo.getMode())) {
                bean = mModel.newDownLoadInfo;
                bindDetail();
            }
        } else if (restoreAction.equals(message)) {
            // The toast shows the model's restore message, and its button opens RestoreActivity.
            ClickTToast toast = new ClickTToast(mContext, binding.getRoot()).builder().setMessage(mModel.restoreMessage);
            toast.setButtonText("去查看");
            toast.setClickListener(v -> startActivity(new android.content.Intent(mContext, RestoreActivity.class)));
            toast.show();
        } else if ("Error".equals(message)) {
            // Codes 60001 and 60002 open the VIP page before the error text is shown. Every other
            // error only shows the toast.
            if (mModel.lastErrorCode == 60001 || mModel.lastErrorCode == 60002) {
                VipActivity.start(mContext, TAG, "down", false);
            }
            ToastUtils.showToast(mModel.lastErrorMessage);
        }
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(getActivity());
    }

    @NonNull
    @Override
    public FragmentDownLoadBBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDownLoadBBinding.inflate(inflater, container, false);
    }
}
