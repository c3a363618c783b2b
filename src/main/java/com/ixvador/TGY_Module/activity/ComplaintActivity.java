/*
 * Complaint form for a task, whose id comes from the "id" extra. The user picks one of four fixed
 * complaint types, types a description, and attaches up to five screenshots through a grid. Picked
 * images are uploaded at once; on the "jm_up_pic" message the returned strings are appended to
 * picPathList and joined into imgs. Submitting requires a type, non-empty content and at least one
 * uploaded screenshot, then sends everything under the "jm_details_complaints" tag. The response
 * to that tag closes the page and posts a MessageEventTGY. The adapter's list_remove callback
 * keeps imgs in step when a screenshot is removed.
 */
package com.ixvador.TGY_Module.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixvador.R;
import com.ixvador.TGY_Module.adapter.UploadPictureAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MessageEventTGY;
import com.ixvador.interfaces.IAdapterRefreshListListener;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.TGYModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.GlideEngine;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.CustomGridView;
import com.ixvador.widget.photoview.PhotoShowActivity;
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

/**
 * 我要投诉
 */
public class ComplaintActivity extends BaseActivity<TGYModel> implements IAdapterRefreshListListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_complaint_type)
    TextView mTvType;
    @BindView(R.id.et_complaint_content)
    EditText mEtContent;
    @BindView(R.id.gv_complaint_img)
    CustomGridView mGvImg;

    /**
     * Task being complained about; init finishes the activity when the extra is null or empty.
     */
    private String task_id = "";
    private Resources mResources;
    //选择截图
    private List<LocalMedia> picList = new ArrayList<>();
    /**
     * Strings returned by uploads, shared with pictureAdapter and the source of imgs; submit needs
     * it non-empty.
     */
    private List<String> picPathList = new ArrayList<>();
    private static final int maxPictureNum = 5;//选择截图最大限制
    private UploadPictureAdapter pictureAdapter = null;//上传图片适配器
    /**
     * picPathList joined by ArrayUtils.listToString with "," separators, recomputed whenever the
     * list changes and empty when the list is.
     */
    private String imgs = "";

    private List<String> mTypes = new ArrayList<>();
    private OptionsPickerView mTypeOption;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected TGYModel setModel() {
        return new TGYModel(this);
    }

    @Override
    protected void init() {
        setBackView();
        setImmersionBar(0);
        mResources = mContext.getResources();
        setTitle(R.string.complain);

        task_id = getIntent().getStringExtra("id");
        // finish() does not stop this method, so the rest of init still runs before the activity
        // closes.
        if (TextUtils.isEmpty(task_id)) {
            finish();
            TToast.show("无此任务");
        }

        // The adapter gets this activity as its IAdapterRefreshListListener, so removals come back
        // through list_remove.
        pictureAdapter = new UploadPictureAdapter(mContext, maxPictureNum, picPathList, this);
        mGvImg.setAdapter(pictureAdapter);
        mGvImg.setOnItemClickListener(this);
        mGvImg.setSelector(new ColorDrawable(Color.TRANSPARENT));//去掉点击效果

        //投诉类型
        mTypes.add("恶意拒审");
        mTypes.add("任务描述内容有误");
        mTypes.add("雇主言语辱骂");
        mTypes.add("任务涉嫌违规");
        mTypeOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mTypes, and the label text set here is what submit later reads
                // as the complaint type.
                mTvType.setText(mTypes.get(options1));
            }
        }).setTitleText(mResources.getString(R.string.audit_cycle))
                .setSubCalSize(15).setTitleSize(16)
                .setCancelColor(mResources.getColor(R.color.txt_rule))
                .setSubmitColor(mResources.getColor(R.color.txt_jm_theme))
                .setDividerColor(mResources.getColor(R.color.divider))
                .setTextColorOut(mResources.getColor(R.color.txt_rule))
                .setContentTextSize(22).setLineSpacingMultiplier(1.7f).build();
        mTypeOption.setPicker(mTypes);
    }

    @OnClick({R.id.tv_complaint_submit, R.id.tv_complaint_type})
    protected void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_complaint_submit:
                String type = mTvType.getText().toString().trim();
                String content = mEtContent.getText().toString().trim();
                // Checks run in order of type, content, then screenshots; the first failure shows
                // its toast and stops the submit.
                if (TextUtils.isEmpty(type)) {
                    TToast.show("请选择投诉类型");
                    break;
                }
                if (TextUtils.isEmpty(content)) {
                    TToast.show("投诉内容不能为空");
                    break;
                }
                if (picPathList.size() > 0) {
                    // imgs holds only uploaded results, so screenshots still uploading are not
                    // included in the complaint.
                    mModel.complaint(mContext, task_id, mEtContent.getText().toString().trim(), mTvType.getText().toString().trim(), imgs, "jm_details_complaints");
                } else {
                    TToast.show("请提交截图凭证");
                }
                break;
            case R.id.tv_complaint_type:
                if (mTypeOption != null) {
                    mTypeOption.show();
                }
                break;
        }
    }

    @Override
    public void data_change() {
    }

    @Override
    public void list_remove(int position) {
        // Remove by position, then rebuild imgs so the submitted string matches the grid.
        picPathList.remove(position);

        if (picPathList.size() > 0) {
            imgs = ArrayUtils.listToString(picPathList, ",");
        } else {
            imgs = "";
        }
    }

    @Override
    public void list_change(int position, Object object) {
    }

    @Override
    public void list_add(int position, Object object) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position just past the last image asks for storage and camera permission, then opens
        // the picker while fewer than 5 are held; other positions open a preview. Example: with 2
        // images, position 2 opens the picker and positions 0 or 1 preview.
        if (position == picPathList.size() && picPathList.size() < 5) {
            checkPermissions(new IPermissionsCallback() {
                @Override
                public void permissionsSuccess() {
                    getPicture();
                }

                @Override
                public void permissionsRefuse() {
                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } else {
            PhotoShowActivity.show(mContext, picPathList, position, false);
        }
    }

    /**
     * Only the free slots can be chosen, e.g. 2 uploaded allows 3 more. The result returns with
     * request code PictureConfig.CHOOSE_REQUEST.
     */
    private void getPicture() {
        PictureSelector.create(ComplaintActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxPictureNum - picPathList.size())
                .isPreviewImage(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .imageFormat(".png")
                .isZoomAnim(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null result intent is ignored before the codes are checked.
        if (intent == null) return;
        // The request code matches forResult in getPicture.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            picList = PictureSelector.obtainMultipleResult(intent);
            // New images are uploaded right away; their results are added to the existing list,
            // not swapped in for it.
            uploadMultiImgs(picList);
        }
    }

    private void uploadMultiImgs(List<LocalMedia> images) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        String url;
        for (LocalMedia localMedia : images) {
            String path = null;
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                //裁剪过
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = localMedia.getCompressPath();
            } else {
                //原图
                path = localMedia.getRealPath();
                if (path.contains("content://")) {
                    path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                }
            }

            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // Every file goes into the repeated form field "file[]" with type image/jpeg and its
            // own file name.
            builder.addFormDataPart("file[]", file.getName(), requestBody);
        }

        List<MultipartBody.Part> parts = builder.build().parts();
        url = AppConst.BASE_IMG_URL + "Public/imgquality/img_ups_tgy.php";
        // The parts are passed with the upload url to the model, and the "jm_up_pic" tag is the
        // one onMessageResponse matches.
        mModel.uploadMultiImgs(mContext, url, parts, "jm_up_pic");
    }

    /**
     * 投诉成功后关闭页面并通知；图片上传成功后刷新截图列表
     * @param message
     */
    @Override
    public void onMessageResponse(String message) {
        if ("jm_details_complaints".equals(message)) {
            finish();
            // This runs after finish() because finish returns normally, so the event and toast are
            // still delivered.
            EventBus.getDefault().post(new MessageEventTGY("投诉成功", ""));
            TToast.show("已投诉，请等待处理。成功将直接发放奖励");
        } else if ("jm_up_pic".equals(message)) {
            // Results are appended so earlier uploads stay, then the adapter gets the same list
            // and redraws before imgs is rebuilt.
            picPathList.addAll(mModel.uploadImgsBean.getList());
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
