/*
 * Collects a complaint about a task. The user picks a type from a fixed list of four, types a
 * description and attaches up to five screenshots, then submits. Screenshots are uploaded as soon
 * as they are chosen. The server paths that come back are kept in picPathList, which the grid
 * adapter displays and from which imgs is rebuilt as a comma-joined string. Submitting sends
 * task_id, content, type and imgs; on success the activity finishes and posts a MessageEventTGY on
 * EventBus.
 */
package com.ixvador.activity.tuigy;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixvador.R;
import com.ixvador.adapter.tgy.UploadPictureAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MessageEventTGY;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.tgy.GeneralBean;
import com.ixvador.network.model.tgy.UploadImgsBean;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitTGYUtil;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.CustomGridView;
import com.ixvador.utils.GlideEngine;
import com.ixvador.widght.gridphotolibrary.activity.PhotoShowActivity;
import com.ixvador.widght.interfaces.IAdapterRefreshListListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ComplaintActivity extends BaseActivity implements
        IAdapterRefreshListListener, AdapterView.OnItemClickListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_complaint_type)
    TextView mTvType;
    @BindView(R.id.gv_complaint_img)
    CustomGridView mGvImg;
    @BindView(R.id.tv_complaint_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_complaint_content)
    EditText mEtContent;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ll_complaint)
    LinearLayout ll_complaint;
    private OptionsPickerView mTypeOption;
    private Resources mResources;
    private String task_id = "";
    /**
     * Holds the last batch returned by the picker; it is replaced on each result, not accumulated.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    /**
     * Holds server-side paths returned by uploads, not local files. The same list instance is
     * given to pictureAdapter, so adds and removes here change what the grid shows.
     */
    private List<String> picPathList = new ArrayList<>();
    private UploadPictureAdapter pictureAdapter = null;
    /**
     * Comma-joined copy of picPathList that is sent with the complaint. It is rebuilt after every
     * upload and every removal, and is "" when the list is empty.
     */
    private String imgs = "";
    /**
     * Caps screenshots at five: it sizes the adapter, limits how many images the picker allows and
     * decides whether the trailing grid cell opens the picker.
     */
    private static final int maxPictureNum = 5;
    /**
     * Option texts for the type picker; the index the picker returns is looked up here, so this
     * order must match the list passed to setPicker.
     */
    private List<String> mTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.default_window_background1)
                .init();
        initUI();
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mResources = mContext.getResources();

        tvTitle.setText(R.string.complain);
        task_id = getIntent().getStringExtra("id");
        // A complaint cannot be sent without a task id, so the screen is closed with a message.
        if (TextUtils.isEmpty(task_id)) {
            finish();
            TToast.show("无此任务");
        }
        // Passing this as the listener lets the adapter report removals through list_remove.
        pictureAdapter = new UploadPictureAdapter(mContext, maxPictureNum, picPathList, this);
        mGvImg.setAdapter(pictureAdapter);
        mGvImg.setOnItemClickListener(this);
        mGvImg.setSelector(new ColorDrawable(Color.TRANSPARENT));

        mTypes.add("恶意拒审");
        mTypes.add("任务描述内容有误");
        mTypes.add("雇主言语辱骂");
        mTypes.add("任务涉嫌违规");
        //选择器
        mTypeOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into mTypes; the other two columns are unused because
                // setPicker gets a single list.
                mTvType.setText(mTypes.get(options1));
            }
        }).setTitleText(mResources.getString(R.string.complain))
                .setSubCalSize(15).setTitleSize(16)
                .setCancelColor(mResources.getColor(R.color.bt_gray))
                .setSubmitColor(mResources.getColor(R.color.text_new))
                .setDividerColor(mResources.getColor(R.color.gray_d2))
                .setTextColorOut(mResources.getColor(R.color.text_gray_98))
                .setContentTextSize(22).setLineSpacingMultiplier(1.7f)
                .build();
        mTypeOption.setPicker(mTypes);
    }

    @OnClick({R.id.tv_complaint_submit, R.id.tv_complaint_type})
    protected void onClick(View view) {
        // Continues only when ClickUtils.isFastClick() returns true. Otherwise the click is dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_complaint_submit:
                // Checks run in the order type, content, screenshots, so only the first missing
                // item is reported.
                String type = mTvType.getText().toString().trim();
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(type)) {
                    TToast.show("请选择投诉类型");
                } else if (TextUtils.isEmpty(content)) {
                    TToast.show("投诉内容不能为空");
                } else {
                    // Screenshots are required; imgs is non-empty whenever picPathList is, since
                    // both are updated together.
                    if (picPathList.size() > 0) {
                        complaint(task_id, mEtContent.getText().toString().trim(), mTvType.getText().toString().trim(), imgs);
                    } else {
                        TToast.show("请提交截图凭证");
                    }
                }
                break;
            case R.id.tv_complaint_type:
                if (mTypeOption != null) {
                    mTypeOption.show();
                }
                break;
        }
    }

    //投诉
    private void complaint(String id, String content, String type, String imgs) {
        // The loading dialog is dismissed in both onError and onNext.
        LoaddingShow();
        RetrofitTGYUtil.getInstance().complaint(id, content, type, imgs, new Subscriber<BaseResponse<GeneralBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<GeneralBean> model) {
                LoaddingDismiss();
                // Only status "1" counts as success; any other status leaves the screen open and
                // shows no message.
                if (model.getStatus().equals("1")) {
                    finish();
                    // Screens subscribed to MessageEventTGY receive "投诉成功" as the event text.
                    EventBus.getDefault().post(new MessageEventTGY("投诉成功", ""));
                    TToast.show("已投诉，请等待处理。成功将直接发放奖励");
                }
            }
        });
    }

    @Override
    public void data_change() {

    }

    @Override
    public void list_change(int index, Object obj) {

    }

    @Override
    public void list_add(int index, Object obj) {

    }

    @Override
    public void list_remove(int index) {
        // Removes the same index from the shared list, then rebuilds imgs so the next submit
        // matches what remains. For example, ["a","b","c"] with index 1 removed leaves ["a","c"],
        // and imgs is rebuilt from those two joined with ",".
        picPathList.remove(index);
        if (picPathList.size() > 0) {
            imgs = ArrayUtils.listToString(picPathList, ",");
        } else {
            imgs = "";
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position equal to the picture count while fewer than five are set starts picking; any
        // other position opens the viewer at that index. With 3 pictures, position 3 starts
        // picking and positions 0 to 2 open the viewer.
        if (position == picPathList.size() && picPathList.size() < maxPictureNum) {
            checkCameraPermissions();
        } else {
            PhotoShowActivity.show(mContext, picPathList, position, false);
        }
    }

    private void checkCameraPermissions() {
        // Requests storage management and camera together; the picker opens only from onGranted.
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        getPicture();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // When the user has blocked further prompts, the system settings page for
                        // these permissions is opened instead.
                        if (doNotAskAgain) {
                            TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ComplaintActivity.this, permissions);
                        } else {
                            TToast.show("需要用到拍摄权限和文件访问权限");
                        }
                    }
                });
    }

    private void getPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.MULTIPLE)//PictureConfig.MULTIPLE 多选,PictureConfig.SINGLE单选
                .maxSelectNum(maxPictureNum - picPathList.size()) //最大选择数量
                .isPreviewImage(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewEggs(true)
                .imageFormat(".png") // 拍照保存图片格式后缀
                .isZoomAnim(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker can return with no Intent; returning here avoids reading results from null.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Each selection is uploaded immediately; results are merged into picPathList only
            // when the server replies.
            picList = PictureSelector.obtainMultipleResult(data);
            uploadMultiImgs(picList);
        }
    }

    // 多文件上传
    private void uploadMultiImgs(List<LocalMedia> list) {
        LoaddingShow();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (LocalMedia photo : list) {
            String url = "";
            if (photo.isCut() && !photo.isCompressed()) {
                // 裁剪过
                url = photo.getCutPath();
            } else if (photo.isCompressed() || (photo.isCut() && photo.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                url = photo.getCompressPath();
            } else {
                url = photo.getRealPath();
                if (url.contains("content://")) {
                    url = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(url), mContext);
                }
            }
            File file = new File(url);
            // Every part is labelled image/jpeg under the form name "file[]", whatever the file's
            // actual format.
            RequestBody requestBody = MultipartBody.create(MediaType.parse("image/jpeg"), file);
            builder.addFormDataPart("file[]", file.getName(), requestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();

        // Uploads go to a fixed script under AppConst.BASE_IMG_URL, not through the complaint
        // call's endpoint.
        RetrofitTGYUtil.getInstance().uploadMultiImgs(AppConst.BASE_IMG_URL + "Public/imgquality/img_ups_tgy.php", parts, new Subscriber<BaseResponse<UploadImgsBean>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<UploadImgsBean> model) {
                LoaddingDismiss();
                if (model.getStatus().equals("1")) {
                    if (model.getData() != null) {
                        // Appends the returned paths rather than replacing them, so earlier
                        // uploads stay. The adapter gets the same list and is refreshed before
                        // imgs is rebuilt.
                        picPathList.addAll(model.getData().getList());
                        pictureAdapter.setImgList(picPathList);
                        pictureAdapter.notifyDataSetChanged();
                        if (picPathList.size() > 0) {
                            imgs = ArrayUtils.listToString(picPathList, ",");
                        } else {
                            imgs = "";
                        }
                    }
                }
            }
        });
    }
}
