/*
 * Shows one file's details for the "A" layout and runs its download and restore flows. init reads
 * the arguments and binds the serialized NewDownLoadBean through bindDetailView. Clicks in onClick
 * set mode and downType, then call onDownloadClicked or ask FmpModel for a size check. FmpModel
 * answers every request with an action string in onMessageResponse, which chains the next step:
 * captcha check, verify id, task request and finally DownloadHelper.startDownload. The fields
 * mode, downType, verifyId, accessId and aliToken carry state between these asynchronous steps, so
 * each must be set before the request that reads it.
 */
package com.ixvador.module_fmp.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.base.BaseMvcFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IAliCheckResultCallback;
import com.ixvador.base.interfaces.IGeeCheckResultCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.FragmentDownLoadABinding;
import com.ixvador.module_benefits.activity.BenefitsActivity;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.bean.DownLoadABean;
import com.ixvador.module_fmp.bean.GatherShareBean;
import com.ixvador.module_fmp.bean.NewDownLoadBean;
import com.ixvador.module_jmy.module_restore.RestoreActivity;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_webview.LoadWebActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.ixvador.widget.dialog.IOSDialog;
import com.umeng.analytics.MobclickAgent;

import download.DownloadHelper;
import com.ixvador.widget.dialog.DialogBuilder;
import com.ixvador.widget.dialog.PopupDialog;
import com.ixvador.utils.ActivityUtils;
import app.util.DownloadRecordUtil;
import app.permission.PermissionHelper;
import app.storage.MMKVUtil;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.Map;

/**
 * mContext, binding, mModel, TAG, geeCheck, aliCheck, setGeeCheck and startActivity(Class) are not
 * declared here, so they come from BaseMvcFragment; setModel and setViewBinding give it the model
 * and the view binding.
 */
public class DownLoadAFragment extends BaseMvcFragment<FragmentDownLoadABinding, FmpModel> {

    /**
     * Argument keys shared by both factories and init; a key changed in only one place makes init
     * read null for that value.
     */
    private static final String BUNDLE_SOURCE = "bundle_source";
    private static final String BUNDLE_ID = "bundle_id";
    private static final String BUNDLE_PUCODE = "bundle_pucode";
    private static final String BUNDLE_SCENE = "bundle_scene";
    private static final String BUNDLE_INFO = "bundle_info";
    private static final String SOURCE_PAGES = "source_pages";
    private static final String GATHER_NAME = "gatherName";
    private static final String GATHER_ID = "gatherId";

    /**
     * Puts no SOURCE_PAGES entry, so init reads null for sourcePages and requestDownloadTask sends
     * that null with each task request.
     */
    public static DownLoadAFragment newInstance(NewDownLoadBean bean, String source, String bundle_id, String bundle_puCode,
                                                String mScene, String gatherName,String gatherId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_INFO, bean);
        bundle.putString(BUNDLE_SOURCE, source);
        bundle.putString(BUNDLE_ID, bundle_id);
        bundle.putString(BUNDLE_PUCODE, bundle_puCode);
        bundle.putString(BUNDLE_SCENE, mScene);
        bundle.putString(GATHER_NAME,gatherName);
        bundle.putString(GATHER_ID,gatherId);

        DownLoadAFragment fragment = new DownLoadAFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Same as newInstance, but also stores sourcePages, which requestDownloadTask sends with each
     * task request.
     */
    public static DownLoadAFragment newInstanceWithPages(NewDownLoadBean bean, String source, String bundle_id, String bundle_puCode,String mScene,String sourcePages, String gatherName, String gatherId) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_INFO, bean);
        bundle.putString(BUNDLE_SOURCE, source);
        bundle.putString(BUNDLE_ID, bundle_id);
        bundle.putString(BUNDLE_PUCODE, bundle_puCode);
        bundle.putString(BUNDLE_SCENE, mScene);
        bundle.putString(SOURCE_PAGES, sourcePages);
        bundle.putString(GATHER_NAME,gatherName);
        bundle.putString(GATHER_ID,gatherId);

        DownLoadAFragment fragment = new DownLoadAFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copied from the arguments in init. bundleId, puCode and scene feed fetchData, and sourceCode
     * chooses the way-record code logged after a successful download.
     */
    private String sourceCode;
    private String bundleId;
    private String puCode;
    private String scene;
    private String sourcePages;

    /**
     * Filled by bindDetailView for display and couponId only; the download and report paths read
     * bean.getBody_A() directly instead.
     */
    private DownLoadABean.FileInfoDTO fileInfo;
    private DownLoadABean.UserDTO userInfo;
    private DownLoadABean.SourceDTO source;
    private String bgUrl = "";
    /**
     * "0" from tv_down, "1" from either coupon button, "2" from the points button or the 60004
     * confirm dialog; requestDownloadTask sends whatever value is current.
     */
    private String downType;
    /**
     * Stored as "0" when the server value is null or empty, so the point comparisons and the
     * confirm text always get a value.
     */
    private String userPoint, downPoint, downCoupon;
    private String couponId;
    /**
     * Re-read in checkGeeCaptcha from the stored "sw_download" or "sw_restore" flag, chosen by
     * mode, and passed to geeCheck.
     */
    public String switchValue;
    /**
     * "down", "failure" or "restore"; checkGeeCaptcha reads it to pick the switch key and to
     * decide what runs after a passed check.
     */
    private String mode;
    /**
     * Captcha result fields. They keep the values from the last passed check and are sent to
     * verifyDownloadLot or loadRestore.
     */
    private String lotNumber = "";
    private String captchaOutput = "";
    private String passToken = "";
    private String genTime = "";
    /**
     * Set by checkAliCaptcha and sent with the next task request; cleared once a task succeeds, so
     * a later download needs a new check.
     */
    private String aliToken = "";
    /**
     * Filled when the "user_info" response arrives and used as the message of the 60001 and 60002
     * dialogs; null until then.
     */
    private String vipLabel1;
    private String vipLabel2;

    /**
     * Each request passes one of these to FmpModel, and the same string comes back in
     * onMessageResponse to say which request finished; the branches there must match these values.
     */
    private final String detailsAction = "get_down_details";
    private final String restoreDownloadAction = "file_down_restore_download";
    private final String taskDownloadAction = "get_down_task_download";
    private final String verifyIdAction = "get_verify_id";
    private final String checkSizeAction = "jmy_check_size_download";
    private final String popWindowAction = "popWindow";
    private final String recordStatAction = "recordStatLog";
    private final String couponAction = "vip_get_coupon";
    /**
     * Set from mModel.verifyResult after verifyDownloadLot answers and sent with every later task
     * request; unlike accessId and aliToken, it is not cleared after a task succeeds.
     */
    private String verifyId = "";
    /**
     * Set by onActivityResult after DownloadCheckActivity passes; cleared after a successful task,
     * on error 60003 and on "before_action_check_error".
     */
    private String accessId = ""; // 校验id
    /**
     * 浮窗
     */
    private PopupDialog popupDialog;
    /**
     * 弹框
     */
    private IOSDialog dialog;
    /**
     * Built again on every showVipTipDialog call, so each dialog starts with no buttons left over
     * from a previous one.
     */
    private DialogBuilder vipDialog;
    /**
     * When gatherId is non-empty at task success, both are stored as a GatherShareBean under
     * "fmp_share_gather_down" before the download starts.
     */
    private String gatherName = "";
    private String gatherId = "";

    /**
     * Shared entry to the task request once permission, confirmation or verification has passed.
     * Called from the permission callback, both point-confirm dialogs, onActivityResult and
     * before_action_check state "2"; it stops when ActivityUtils.isNull reports the bean.
     */
    private void proceedDownload(NewDownLoadBean bean, String type) {
        if (ActivityUtils.isNull(bean)) {
            return;
        }
        requestDownloadTask();
    }

    /**
     * The parameter hides the field of the same name, and every caller sets both to the same value
     * first. With an empty file id nothing happens. A local record under "download_file_fmp" sends
     * the user to DownloadHelper.openDownloaded instead of a new request. Otherwise
     * MANAGE_EXTERNAL_STORAGE is requested and the flow goes on only in permissionsSuccess.
     */
    private void onDownloadClicked(final String downType) {
        if (ActivityUtils.isNull(bean)) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getBody_A().getFileInfo().getId())) {
            if (DownloadRecordUtil.hasRecord(String.valueOf(bean.getBody_A().getFileInfo().getId()), "download_file_fmp")){
                DownloadHelper.openDownloaded(mContext,binding.getRoot());
            }else {
                PermissionHelper.request(mContext, new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        //2为福利点下载， 需要弹框提示
                        if ("2".equals(downType) && Integer.parseInt((downPoint != null && !"".equals(downPoint)) ? downPoint : "0") > 0) {
                            dialog.setGone()
                                    .setTitle("提示")
                                    .setMsg("确定使用" + downPoint + "福利点下载？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", R.color.theme_orange, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            proceedDownload(bean, downType);
                                        }
                                    });
                            dialog.show();
                        } else {
                            proceedDownload(bean, downType);
                        }
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Returns without a request when the bean, body, user or file id is missing. It reads
     * downType, verifyId, accessId and aliToken from the fields at call time, so every caller sets
     * them first. The point cost comes from the bean (null or empty becomes "0"), not from the
     * downPoint field. The answer is either taskDownloadAction or "Error" with a code.
     */
    private void requestDownloadTask() {
        if (bean == null || bean.getBody_A() == null || bean.getBody_A().getUser()==null || TextUtils.isEmpty(bean.getBody_A().getFileInfo().getId())){
           return;
        }
        mModel.loadSvipDownAfterVerify(
                bean.getBody_A().getFileInfo().getFshort(),
                downType,
                verifyId,
                accessId,
                aliToken,
                (bean.getBody_A().getUser().getDown_point() != null && !"".equals(bean.getBody_A().getUser().getDown_point())) ? bean.getBody_A().getUser().getDown_point() : "0",
                sourcePages,
                taskDownloadAction);
    }

    /**
     * Called for "switch_info", for the size-check result and after error 20003. When mode is none
     * of the three values, captchaId stays "" and switchValue keeps its earlier value. geeCheck
     * runs only while a bean is present.
     */
    private void checkGeeCaptcha() {
        String captchaId = "";
        if ("down".equals(mode) || "failure".equals(mode)) {
            switchValue = SpUtils.getString(mContext, "sw_download", "0");
            captchaId = "YOUR_GEETEST_DOWNLOAD_CAPTCHA_ID";
        } else if ("restore".equals(mode)) {
            switchValue = SpUtils.getString(mContext, "sw_restore", "0");
            captchaId = "YOUR_GEETEST_RESTORE_CAPTCHA_ID";
        }
        if (bean != null) {
            geeCheck(captchaId, switchValue, new IGeeCheckResultCallback() {
                @Override
                public void onResult(int rCode, int pCode, Map<String, String> params) {
                    // Only the rCode 1000 with pCode 500 pair is acted on; any other result stores
                    // nothing and sends no further request.
                    if (1000 == rCode && 500 == pCode) {
                        if (params != null) {
                            lotNumber = params.get("lot_number");
                            captchaOutput = params.get("captcha_output");
                            passToken = params.get("pass_token");
                            genTime = params.get("gen_time");
                            if ("down".equals(mode) || "failure".equals(mode)) {
                                // The answer comes back as verifyIdAction, which stores verifyId
                                // and then calls requestDownloadTask.
                                mModel.verifyDownloadLot("2", lotNumber, captchaOutput, passToken, genTime, verifyIdAction);
                            }
                        } else {
                            if ("down".equals(mode)||"failure".equals(mode)) {
                                // Without params the download goes straight to the task request,
                                // using whatever verifyId is already stored.
                                requestDownloadTask();
                            }
                        }
                        // With null params, restore sends the lot fields kept from the previous
                        // check. These start out as empty strings.
                        if ("restore".equals(mode)) {
                            if (bean.getBody_A() == null) {
                                return;
                            }
                            mModel.loadRestore("fmd", bean.getBody_A().getFileInfo().getId(), lotNumber, captchaOutput, passToken, genTime, restoreDownloadAction);
                        }
                    }
                }
            });
        }
    }

    /**
     * Run after error 20005 and passes "1" to aliCheck. A passed check stores the token and
     * repeats the task request with the same downType, verifyId and accessId.
     */
    private void checkAliCaptcha() {
        aliCheck("1", new IAliCheckResultCallback() {
            @Override
            public void onResult(int rCode, int pCode, String token) {
                if (1000 == rCode && 500 == pCode) {
                    aliToken = token;
                    requestDownloadTask();
                }
            }
        });
    }

    /**
     * Every view routes to onClick, where each one has its own case.
     */
    @Override
    public void addOnclickListener() {
        binding.tvDown.setOnClickListener(this);
        binding.tvRestore.setOnClickListener(this);
        binding.tvDownCouponA.setOnClickListener(this);
        binding.llHb.setOnClickListener(this);
        binding.llVip.setOnClickListener(this);
        binding.tvReport.setOnClickListener(this);
        binding.tvGetCouponA.setOnClickListener(this);
        binding.ivDiscount.setOnClickListener(this);
        binding.tvGetCouponB.setOnClickListener(this);
        binding.tvGetPointB.setOnClickListener(this);
        binding.tvDownCouponB.setOnClickListener(this);
        binding.tvDownPointB.setOnClickListener(this);
        binding.ivProBanner.setOnClickListener(this);
    }

    /**
     * A new FmpModel is built for the host activity on each call.
     */
    @Override
    public FmpModel setModel() {
        return new FmpModel(getActivity());
    }

    @NonNull
    @Override
    public FragmentDownLoadABinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDownLoadABinding.inflate(inflater, container, false);
    }

    /**
     * Runs only when the stored "Popupwindow" flag is "1" (default "0"). The answer arrives as
     * popWindowAction, and bindDetailView calls this at the end of each A-mode bind, so each
     * refresh can ask again.
     */
    public void showPopWindowIfEnabled() {
        if ("1".equals(SpUtils.getString(mContext, "Popupwindow", "0"))) {
            mModel.getPopWindow("2", popWindowAction);
        }
    }

    /**
     * The dialog is built first because onDownloadClicked, the report click and the 60004 branch
     * reuse it. Without a bean in the arguments, the user sees the network toast and nothing is
     * bound or observed. With a destroyed activity, binding is skipped but the refresh observer is
     * still registered.
     */
    @Override
    public void init() {
        dialog = new IOSDialog(mContext).builder();
        if (getArguments() != null) {
            sourceCode = getArguments().getString(BUNDLE_SOURCE);
            bundleId = getArguments().getString(BUNDLE_ID);
            puCode = getArguments().getString(BUNDLE_PUCODE);
            scene = getArguments().getString(BUNDLE_SCENE);
            sourcePages = getArguments().getString(SOURCE_PAGES);
            gatherName = getArguments().getString(GATHER_NAME);
            gatherId = getArguments().getString(GATHER_ID);
        }
        if (getArguments() != null && getArguments().getSerializable(BUNDLE_INFO) != null) {
            bean = (NewDownLoadBean) getArguments().getSerializable(BUNDLE_INFO);
            if (!getActivity().isDestroyed()) {
                bindDetailView(bean);
                binding.tvReport.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                setGeeCheck();
            }
            // Observing with the fragment as lifecycle owner stops the updates when the fragment
            // is destroyed; a true value reloads the details through fetchData.
            LiveDataBus.getInstance().with("download_user_change_refresh", Boolean.class, false).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isRefresh) {
                    if (isRefresh) {
                        fetchData();
                    }
                }
            });
        } else {
            ToastUtils.showToast("当前网络环境不稳定，请检查网络环境或尝试刷新");
        }
    }

    /**
     * Current details. onMessageResponse replaces it on detailsAction before binding, so clicks
     * after a refresh use the new data.
     */
    private NewDownLoadBean bean;

    /**
     * getUserInfo runs first on every call so that vipLabel1 and vipLabel2 are filled. A non-"A"
     * mode or missing body posts true on "download_refresh" and stops. Panels for coupons, points
     * and the huabei block change only for non-VIP users; for VIP users they keep their layout or
     * earlier state.
     */
    private void bindDetailView(NewDownLoadBean bean) {
        mModel.getUserInfo();
        if (!"A".equals(bean.getMode()) || bean.getBody_A() == null) {
            LiveDataBus.getInstance().with("download_refresh").setValue(true);

            return;
        }
        fileInfo = bean.getBody_A().getFileInfo();
        userInfo = bean.getBody_A().getUser();
        source = bean.getBody_A().getSource();

        // For a limited VIP with todayDownCount "3" the button reads "会员极速下载（今日剩余下载额度3）"; an empty
        // count shows 0.
        if (userInfo != null && "1".equals(userInfo.getIsLimitVip())){
            if (!TextUtils.isEmpty(userInfo.getTodayDownCount())){
                binding.tvDown.setText("会员极速下载（今日剩余下载额度"+userInfo.getTodayDownCount()+"）");

            }else {
                binding.tvDown.setText("会员极速下载（今日剩余下载额度0）");

            }

        }else {
            binding.tvDown.setText("会员极速下载");

        }
        // Set before the completeness check, so the pro title and label appear even when file or
        // user data is missing.
        if (source != null) {
            binding.tvProTitle.setText(source.getStr_pro_title());
            binding.tvProLabel.setText(source.getStr_pro_label());
        }
        // With any of the three parts missing, every purchase panel is hidden and no file fields
        // are bound, but the popup check still runs.
        if (fileInfo == null || userInfo == null || source == null) {
            binding.llHb.setVisibility(View.GONE);
            binding.ivProBanner.setVisibility(View.GONE);
            binding.llCouponA.setVisibility(View.GONE);
            binding.tvDownCouponA.setVisibility(View.GONE);
            binding.llCouponB.setVisibility(View.GONE);
            binding.llPointB.setVisibility(View.GONE);
            showPopWindowIfEnabled();
            return;
        }

        ((DownLoadAActivity)getActivity()).onBannerVisibilityChanged(userInfo.getIamvip(), bean.getBody_A().getAd_banner_bottom());
        Glide.with(mContext).load(fileInfo.getExt_icon()).into(binding.ivFileIcon);
        binding.tvFileName.setText(fileInfo.getName());
        binding.tvSize.setText("文件大小：" + fileInfo.getSize());
        binding.tvPubNickname.setText("该文件由" + fileInfo.getPubNickname() + "自行上传，并不代表本站立场                             ");
        binding.tvPubNickname.startAnim();
        binding.tvProTitle.setText(source.getStr_pro_title());
        binding.tvProLabel.setText(source.getStr_pro_label());
        binding.tvHbTitle.setText(source.getStr_huabei_title());
        binding.tvHbLabelL.setText(source.getStr_huabei_label_l());
        binding.tvHbLabelR.setText(source.getStr_huabei_label_r());
        couponId = source.getCoupon_id();
        // A user counts as non-VIP when getIamvip is "0" or empty.
        if ("0".equals(userInfo.getIamvip()) || TextUtils.isEmpty(userInfo.getIamvip())) {
            binding.llHb.setVisibility(View.VISIBLE);

            binding.tvHbTitle.setText(source.getStr_huabei_title());
            binding.tvHbLabelL.setText(source.getStr_huabei_label_l());
            binding.tvHbLabelR.setText(source.getStr_huabei_label_r());
            binding.tvHbContent.setText(source.getStr_huabei_label_n());
            if (TextUtils.isEmpty(source.getPro_banner())) {
                binding.ivProBanner.setVisibility(View.GONE);
            } else {
                binding.ivProBanner.setVisibility(View.VISIBLE);
                // The image is only preloaded, and both listener methods return true, so Glide
                // does not set it on any view; onResourceReady puts the drawable on ivProBanner by
                // hand, and a failed load leaves the view visible with its old image.
                Glide.with(mContext)
                        .load(source.getOther_img3())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return true;
                            }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.ivProBanner.setImageDrawable(resource);
                        return true;
                    }
                }).preload();

            }

            // Stored on the fields so that the labels below and the confirm dialog in
            // onDownloadClicked use the same normalized values.
            downCoupon = (userInfo.getDownCoupon() != null && !"".equals(userInfo.getDownCoupon())) ? userInfo.getDownCoupon() : "0";
            userPoint = (userInfo.getUserPoint() != null && !"".equals(userInfo.getUserPoint())) ? userInfo.getUserPoint() : "0";
            downPoint = (userInfo.getDown_point() != null && !"".equals(userInfo.getDown_point())) ? userInfo.getDown_point() : "0";
            //下载模式
            if ("A".equals(userInfo.getSimpleDownMode())) {
                if ("1".equals(userInfo.getHas_point_down())) {
                    binding.llCouponA.setVisibility(View.VISIBLE);
                    binding.tvDownCouponNumA.setText("我的福利点：" + userPoint);
                    binding.tvDownCouponA.setVisibility(View.VISIBLE);
                    binding.tvGetCouponA.setText("去获取福利点");
                    // With downPoint "5" the button reads "使用5福利点下载".
                    binding.tvDownCouponA.setText("使用" + downPoint + "福利点下载");
                    if (!TextUtils.isEmpty(source.getPoint_icon())) {
                        Glide.with(getActivity()).load(source.getPoint_icon()).into(binding.ivDownloadA);
                    }
                } else if ("0".equals(userInfo.getHas_point_down())) {
                    binding.llCouponA.setVisibility(View.VISIBLE);
                    binding.tvDownCouponNumA.setText("我的下载券：" + downCoupon + "张");
                    binding.tvDownCouponA.setVisibility(View.VISIBLE);
                    binding.tvGetCouponA.setText("去获取下载券");
                    binding.tvDownCouponA.setText("使用下载券下载");
                    if (!TextUtils.isEmpty(source.getDown_coupon_icon())) {
                        Glide.with(getActivity()).load(source.getDown_coupon_icon()).into(binding.ivDownloadA);
                    }
                }
                binding.llCouponB.setVisibility(View.GONE);
                binding.llPointB.setVisibility(View.GONE);
            } else if ("B".equals(userInfo.getSimpleDownMode())) {
                binding.llCouponA.setVisibility(View.GONE);
                binding.tvDownCouponA.setVisibility(View.GONE);
                binding.llCouponB.setVisibility(View.VISIBLE);
                binding.llPointB.setVisibility(View.VISIBLE);
                binding.tvPointNumB.setText("我的福利点：" + userPoint);
                binding.tvDownCouponNumB.setText("我的下载券：" + downCoupon + "张");
                if (!TextUtils.isEmpty(source.getPoint_icon())) {
                    Glide.with(getActivity()).load(source.getPoint_icon()).into(binding.ivDownloadPoint);
                }
                if (!TextUtils.isEmpty(source.getDown_coupon_icon())) {
                    Glide.with(getActivity()).load(source.getDown_coupon_icon()).into(binding.ivDownloadCouponB);
                }
            } else {
                binding.llCouponA.setVisibility(View.GONE);
                binding.tvDownCouponA.setVisibility(View.GONE);
                binding.llCouponB.setVisibility(View.GONE);
                binding.llPointB.setVisibility(View.GONE);
            }
        }
        showPopWindowIfEnabled();
    }

    /**
     * Code 60001 offers an upgrade that opens VipActivity; 60002 has only an acknowledge button.
     * Any other code builds the dialog but never shows it. Because neither dialog can be
     * cancelled, the user must press a button.
     */
    private void showVipTipDialog(final int resultCode, String title, String msg) {
        vipDialog = new DialogBuilder(mContext).builder();
        if (60001 == resultCode) {
            vipDialog.setTitle(title)
                    .setMsg(msg)
                    .setCancelable(false)
                    .setNegativeButton("不了，谢谢", null)
                    .setPositiveButton("升级会员", R.color.theme_orange, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VipActivity.start(mContext, "123", "down", false);
                        }
                    }).show();
        } else if (60002 == resultCode) {
            vipDialog.setTitle(title)
                    .setMsg(msg)
                    .setCancelable(false)
                    .setPositiveButton("好的，谢谢", R.color.theme_orange, null)
                    .show();
        }
    }

    /**
     * Does nothing while bundleId is empty. The answer arrives as detailsAction or
     * "downLoad_details_error".
     */
    private void fetchData() {
        if (!TextUtils.isEmpty(bundleId)){
            mModel.loadNewFileDetail(bundleId, puCode, scene, detailsAction);
        }
    }

    /**
     * On the first resume the flag is only set, because init already bound the data from the
     * arguments. Later resumes, such as after an activity started here closes, reload the details
     * unless the fragment is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.isHidden()){
            if (resumed) {
                fetchData();
            }
        }
        resumed = true;
    }

    /**
     * False until the first onResume has passed.
     */
    private boolean resumed = false;
    /**
     * Reloads whenever the fragment becomes visible; if this runs before init has read bundleId,
     * fetchData does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            fetchData();
        }
    }

    /**
     * 804 is the request code given to DownloadCheckActivity.start in the "check_pass_index"
     * branch. Only a passed check with a non-empty access id repeats the download, keeping the
     * current downType.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 804 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
            accessId = data.getStringExtra(DownloadCheckActivity.EXTRA_CALLBACK_ACCESS_ID);
            if (!TextUtils.isEmpty(accessId)) {
                proceedDownload(bean, downType);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated fast taps on the same view are dropped before any state changes.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Does nothing without a coupon id; a successful claim comes back as couponAction and
            // opens VipActivity.
            case R.id.iv_discount:
                if (!TextUtils.isEmpty(couponId)) {
                    mModel.receiveCoupon(couponId, "3", couponAction);
                }
                break;
            // The banner, the huabei block and the VIP block all log way "132" and open the same
            // VIP page.
            case R.id.iv_pro_banner:
            case R.id.ll_hb:
            case R.id.ll_vip:
                mModel.logWayRecord("132", "");
                mModel.reported("C/1-4-9-713", "", "");
                VipActivity.start(mContext, "132", "down", false);
                break;
            case R.id.tv_down:
                // mode and downType are set before the call because later asynchronous steps
                // (captcha, verification, retries) read the fields, not the argument.
                mode = "down";
                downType = "0";
                onDownloadClicked("0");
                break;
            case R.id.tv_down_coupon_A:
            case R.id.tv_down_coupon_B:
                mode = "down";
                downType = "1";
                mModel.reported("C/1-4-9-715", "", "");
                onDownloadClicked(downType);
                break;
            // Cost and balance are read again from the bean here. With userPoint "3" and downPoint
            // "5" the user gets the insufficient-points toast. With userPoint "5" the download
            // continues, and a downPoint of "0" skips the balance check.
            case R.id.tv_down_point_B:
                downType = "2";
                mode = "down";
                if (bean != null) {
                    userPoint = (bean.getBody_A().getUser().getUserPoint() != null && !"".equals(bean.getBody_A().getUser().getUserPoint())) ? bean.getBody_A().getUser().getUserPoint() : "0";
                    downPoint = (bean.getBody_A().getUser().getDown_point() != null && !"".equals(bean.getBody_A().getUser().getDown_point())) ? bean.getBody_A().getUser().getDown_point() : "0";
                    if (Integer.parseInt(downPoint) > 0) {
                        if (Integer.parseInt(userPoint) > 0 && Integer.parseInt(userPoint) >= Integer.parseInt(downPoint)) {
                            onDownloadClicked(downType);
                        } else {
                            ToastUtils.showToast("福利点数量不足，请前往福利社获取");
                        }
                    } else {
                        onDownloadClicked(downType);
                    }
                }
                break;
            // All three buttons report the same event and open BenefitsActivity with this
            // fragment's TAG.
            case R.id.tv_get_coupon_A:
            case R.id.tv_get_coupon_B:
            case R.id.tv_get_point_B:
                mModel.reported("C/1-4-9-717", "", "");
                BenefitsActivity.start(mContext, TAG);
                break;
            case R.id.tv_report:
                if (bean != null) {
                    // After confirmation the report URL opens in LoadWebActivity; an empty URL
                    // gives the network toast.
                    if (!TextUtils.isEmpty(bean.getBody_A().getFileInfo().getReport_url())) {
                        dialog.setGone()
                                .setTitle("提示")
                                .setMsg("您是否要举报该文件")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", R.color.theme_orange, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LoadWebActivity.start(getActivity(), bean.getBody_A().getFileInfo().getReport_url(), "", "举报", "", "");
                                    }
                                });
                        dialog.show();
                    } else {
                        ToastUtils.showToast("当前网络环境不稳定，请检查网络环境或尝试刷新");
                    }
                }
                break;
            case R.id.tv_restore:
                // Restore first asks for a size check. Its answer calls checkGeeCaptcha, which
                // sends loadRestore once the check passes.
                mode = "restore";
                mModel.getCheckSize(checkSizeAction);
                break;
            default:
                break;
        }
    }


    /**
     * Single dispatcher for every FmpModel answer, keyed by the action string each request passed
     * in; success branches start the next step, and "Error" branches by mModel.lastErrorCode.
     */
    @Override
    public void onMessageResponse(String message) {
        if (detailsAction.equals(message)) {
            // A refreshed response that is not in mode "A" asks the container to refresh through
            // "download_refresh" and leaves the current bean in place.
            if (!"A".equals(mModel.newDownLoadInfo.getMode())) {
                LiveDataBus.getInstance().with("download_refresh").setValue(true);
                return;
            }
            bean = mModel.newDownLoadInfo;
            bindDetailView(mModel.newDownLoadInfo);
        } else if ("downLoad_details_error".equals(message)) {
            ToastUtils.showToast(mModel.lastErrorMessage);
        } else if ("user_info".equals(message)) {
            vipLabel1 = mModel.userInfo.getB_label_60001();
            vipLabel2 = mModel.userInfo.getB_label_60002();
        } else if (couponAction.equals(message)) {
            VipActivity.start(mContext, TAG, "down", false);
        } else if (popWindowAction.equals(message)) {
            String popupId = mModel.popWindow.getPopup_id();
            // The show event is logged on every popup response, but only popup id "6" loads the
            // background and shows the dialog.
            MobclickAgent.onEvent(mContext, "VipOpenCardShow");
            bgUrl = mModel.popWindow.getBg_url();
            if ("6".equals(popupId)) {
                Glide.with(mContext)
                        .load(bgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The dialog is built only after the image is ready and only while
                                // the fragment still has an activity.
                                if (getActivity() != null) {
                                    //防止fragment销毁后获取activity时报空指针
                                    popupDialog = new PopupDialog(mContext, "B").builder().setBgUrl(bgUrl).setClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (ClickFilter.isFastClick(v.getId())) {
                                                return;
                                            }
                                            MobclickAgent.onEvent(mContext, "VipOpenCardClick");
                                            mModel.logWayRecord("129", "");
                                            mModel.reported("C/1-4-9-712", "", "");
                                            VipActivity.start(mContext, "129", "down", false);
                                        }
                                    });
                                    popupDialog.show();
                                }
                                return true;
                            }
                        }).preload();
            }
        } else if (restoreDownloadAction.equals(message)) {
            // The restore record is logged only when the message is exactly "转存成功". The toast
            // shows every time, and its button opens RestoreActivity.
            if ("转存成功".equals(mModel.restoreMessage)) {
                mModel.logRecord("1");
            }
            ClickTToast toast = new ClickTToast(mContext, binding.getRoot()).builder().setMessage(mModel.restoreMessage);
            toast.setButtonText("去查看");
            toast.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(RestoreActivity.class);
                    getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                }
            });
            toast.show();
        } else if (taskDownloadAction.equals(message)) {
            // 重置校验id
            accessId = "";
            // aliToken is cleared with accessId, so the next download needs new checks; verifyId
            // is kept. fetchData reloads the details after the task.
            aliToken = "";
            fetchData();
            String linkUrl = mModel.fileDownInfo.getLink();
            //添加文件下载库
            if (!TextUtils.isEmpty(gatherId)) {
                MMKVUtil.putObject("fmp_share_gather_down", new GatherShareBean(gatherId, gatherName));
            }
            // "download_file_fmp" is the same tag that onDownloadClicked passes to
            // DownloadRecordUtil.hasRecord.
            DownloadHelper.startDownload(mContext, binding.getRoot(),
                    bean.getBody_A().getFileInfo().getId(),
                    linkUrl,
                    bean.getBody_A().getFileInfo().getExt_icon(),
                    bean.getBody_A().getFileInfo().getName(),
                    bean.getBody_A().getFileInfo().getSize(),
                    "download_file_fmp","download_fmp","",bean.getBody_A().getFileInfo().getFshort());
            //下载记录上报
            if ("106".equals(sourceCode)) {
                mModel.logWayRecord("108", "");
            } else if ("109".equals(sourceCode)) {
                mModel.logWayRecord("111", "");
            } else if ("112".equals(sourceCode)) {
                mModel.logWayRecord("114", "");
            }
        } else if ("Error".equals(message)) {
            // Codes 60001 and 60002 show VIP dialogs with the labels from "user_info". 60003
            // clears accessId and starts the before-action check. 10001 reloads the details. 60004
            // asks for confirmation. 20003 and 20005 start the two captcha checks. Any other code
            // shows the message.
            if (mModel.lastErrorCode == 60001) {
                showVipTipDialog(mModel.lastErrorCode, mModel.lastErrorMessage, vipLabel1);
            } else if (mModel.lastErrorCode == 60002) {
                showVipTipDialog(mModel.lastErrorCode, mModel.lastErrorMessage, vipLabel2);
            } else if (60003 == mModel.lastErrorCode) {
                accessId = "";
                mModel.getBeforeActionCheck("", "13");
            } else if (10001 == mModel.lastErrorCode) {
                fetchData();
            } else if (60004 == mModel.lastErrorCode) {
                dialog.setGone()
                        .setTitle("提示")
                        .setMsg(mModel.lastErrorMessage)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", R.color.theme_orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry is forced to the points type so the repeated request
                                // carries downType "2".
                                downType = "2";
                                proceedDownload(bean, downType);
                            }
                        });
                dialog.show();
            } else if (20003 == mModel.lastErrorCode) {
                ToastUtils.showToast(mModel.lastErrorMessage);
                // checkGeeCaptcha handles "failure" exactly as it handles "down": same switch key,
                // same captcha id and the same verify step.
                mode = "failure";
                checkGeeCaptcha();
            } else if (20005 == mModel.lastErrorCode) {
                checkAliCaptcha();
            } else {
                ToastUtils.showToast(mModel.lastErrorMessage);
            }
        } else if ("switch_info".equals(message)) {
            // Runs the captcha check for whatever mode is current.
            checkGeeCaptcha();
        } else if (verifyIdAction.equals(message)) {
            // The verify id must be stored before the task request, because requestDownloadTask
            // reads it from the field.
            verifyId = mModel.verifyResult;
            requestDownloadTask();
        } else if (checkSizeAction.equals(message)) {
            checkGeeCaptcha();
        } else if ("before_action_check".equals(message)) {
            // State "2" repeats the download at once. State "3" calls checkPassIndex, which
            // answers with "check_pass_index".
            if ("1".equals(mModel.mBeforeActionCheckBean.getState())) {
            } else if ("2".equals(mModel.mBeforeActionCheckBean.getState())) {
                proceedDownload(bean, downType);
            } else if ("3".equals(mModel.mBeforeActionCheckBean.getState())) {
                mModel.checkPassIndex();
            }
        } else if ("before_action_check_error".equals(message)) {
            // A failed check clears accessId so an old id is not sent with the next request.
            accessId = "";
        } else if ("check_pass_index".equals(message)) {
            // With a real phone on record the user goes through DownloadCheckActivity, which
            // returns to onActivityResult under 804. Otherwise NewBindPhoneActivity opens and no
            // result comes back, so the download must be started again.
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 804);
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        }
    }
}
