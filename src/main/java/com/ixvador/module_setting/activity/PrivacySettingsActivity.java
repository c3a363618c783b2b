/*
 * Shows whether storage, phone, camera and notification access are on, and sends each row to the
 * matching system settings or to the explanation page. It also keeps a clipboard-access switch
 * stored through SpUtils under "isClipboard". init reads the stored switch value, and
 * addOnclickListener wires the rows and the switch. onResume refreshes the four status labels each
 * time the page returns to the front, so a change made in system settings shows once the user
 * comes back. Turning the switch off goes through a confirm dialog, while turning it on is saved
 * at once.
 */
package com.ixvador.module_setting.activity;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityPrivacySettingsBinding;

import app.util.NotificationHelper;
import app.storage.SpUtils;
import app.click.ClickFilter;
import com.ixvador.widget.dialog.ConfirmDialog;
import app.permission.PermissionHelper;

/**
 * @Description: 设置隐私页面
 */
public class PrivacySettingsActivity extends BaseMvcActivity<ActivityPrivacySettingsBinding, BaseModel> {

    @NonNull
    @Override
    public ActivityPrivacySettingsBinding setViewBinding() {
        return ActivityPrivacySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseModel setModel() {
        return null;
    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("隐私设置");
        binding.includeTitle.llTitle.setBackgroundColor(getResColor(R.color.white));
        setStatusAndNavigateBarColor(R.color.white, R.color.bg_app);
        loadClipboardSwitch();
    }

    private void loadClipboardSwitch() {
        // A missing value counts as true, so clipboard access is on until the user confirms
        // turning it off.
        boolean clipboardOn = SpUtils.getBoolean(mContext, "isClipboard", true);
        binding.swClipboardSetting.setChecked(clipboardOn);
    }

    @Override
    public void addOnclickListener() {
        binding.tvStorageExplain.setOnClickListener(this);
        binding.tvPhoneExplain.setOnClickListener(this);
        binding.tvPhotoExplain.setOnClickListener(this);
        binding.tvClipboardExplain.setOnClickListener(this);
        binding.llStorageSetting.setOnClickListener(this);
        binding.llPhoneSetting.setOnClickListener(this);
        binding.llPhotoSetting.setOnClickListener(this);
        binding.llNoticeSetting.setOnClickListener(this);
        // Fires on every change of the checked state, including changes made in code through
        // setChecked.
        binding.swClipboardSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    // Ask for confirmation; only the confirm action stores the switch as off
                    ConfirmDialog dialog = new ConfirmDialog(mContext).builder();
                    dialog.setTitle("关闭剪贴板访问权限")
                            .setMessage("关闭后您将无法识别好友分享的口令链接")
                            .setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Putting the switch back on fires the checked listener again
                                    // with isChecked true, which stores true, so the saved value
                                    // stays on when the user backs out.
                                    binding.swClipboardSetting.setChecked(true);
                                }
                            })
                            .setCloseListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Closing the dialog is handled like cancel: the switch
                                    // returns to on and true is stored again.
                                    binding.swClipboardSetting.setChecked(true);
                                }
                            })
                            .setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // This is the only place false is written; the switch is
                                    // already shown as off, so nothing on screen needs changing.
                                    SpUtils.putBoolean(mContext, "isClipboard", false);
                                }
                            });
                    dialog.show();
                } else {
                    // Turning the switch on needs no confirmation and is saved straight away.
                    SpUtils.putBoolean(mContext, "isClipboard", true);
                }
            }
        });
    }

    @Override
    public void onMessageResponse(String event) {

    }

    @Override
    public void onClick(View v) {
        // When ClickFilter reports a fast click for this view id, the tap is ignored before any
        // screen is opened.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            // All four explain links open the same explanation page, where every section starts
            // expanded.
            case R.id.tv_storage_explain:
            case R.id.tv_phone_explain:
            case R.id.tv_photo_explain:
            case R.id.tv_clipboard_explain:
                startActivity(PrivacyExplainActivity.class);
                break;
            // The storage, phone and photo rows all open the same permission screen through
            // PermissionHelper; only notifications use a separate settings entry.
            case R.id.ll_storage_setting:
            case R.id.ll_phone_setting:
            case R.id.ll_photo_setting:
                PermissionHelper.startPermissionActivity(mContext);
                break;
            case R.id.ll_notice_setting:
                NotificationHelper.openNotificationSettings(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Storage counts as on when either the write permission or the all-files management
        // permission is granted. The first label marks the permission as on, and the second
        // invites the user to go to settings.
        if (PermissionHelper.isGranted(mContext, "android.permission.WRITE_EXTERNAL_STORAGE") || PermissionHelper.isGranted(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            binding.tvStorageSetting.setText("已开启");
        } else {
            binding.tvStorageSetting.setText("去设置");
        }
        if (PermissionHelper.isGranted(mContext, "android.permission.READ_PHONE_STATE")) {
            binding.tvPhoneSetting.setText("已开启");
        } else {
            binding.tvPhoneSetting.setText("去设置");
        }
        // The photo row is judged by the camera permission alone.
        if (PermissionHelper.isGranted(mContext, "android.permission.CAMERA")) {
            binding.tvPhotoSetting.setText("已开启");
        } else {
            binding.tvPhotoSetting.setText("去设置");
        }
        // Notifications are checked through NotificationHelper instead of a runtime permission
        // name.
        if (NotificationHelper.isNotificationEnabled(mContext)) {
            binding.tvNoticeSetting.setText("已开启");
        } else {
            binding.tvNoticeSetting.setText("去设置");
        }
    }
}
