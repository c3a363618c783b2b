/*
 * Shows three transfer switches (sound, mobile data and compression) and stores each in shared
 * preferences as a flag that is the inverse of the switch, so a checked switch stores false. No
 * model is used, so setModel returns null, and clicks and model messages are ignored.
 */
package com.ixvador.module_setting.activity;

import android.Manifest;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityTransportSetBinding;

import app.permission.PermissionHelper;
import app.storage.SpUtils;

public class TransportSetActivity extends BaseMvcActivity<ActivityTransportSetBinding, BaseModel> {

    @Override
    public BaseModel setModel() {
        return null;
    }

    @NonNull
    @Override
    public ActivityTransportSetBinding setViewBinding() {
        return ActivityTransportSetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("传输设置");
        boolean isVoices = SpUtils.getBoolean(mContext, "isVoices", false);
        boolean is4Gs = SpUtils.getBoolean(mContext, "is4Gs", false);
        boolean isZips = SpUtils.getBoolean(mContext, "isZips", false);
        // The stored flags default to false, so on first open every switch shows as checked.
        binding.switchVoice.setChecked(!isVoices);
        binding.switch4g.setChecked(!is4Gs);
        binding.switchZip.setChecked(!isZips);
    }

    @Override
    public void addOnclickListener() {
        binding.switchVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning sound on stores false and, once permission is granted, plays the
                // notification sound as a preview. Turning it off stores true.
                if (isChecked) {
                    SpUtils.putBoolean(mContext, "isVoices", false);
                    PermissionHelper.request(mContext, new IPermissionsCallback() {
                        @Override
                        public void permissionsSuccess() {
                            playDefaultRingtone();
                        }

                        @Override
                        public void permissionsRefuse() {

                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                } else {
                    SpUtils.putBoolean(mContext, "isVoices", true);
                }
            }
        });
        binding.switch4g.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Inverted like the other flags: checked stores false, unchecked stores true.
                SpUtils.putBoolean(mContext, "is4Gs", !isChecked);
            }
        });
        binding.switchZip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.putBoolean(mContext, "isZips", !isChecked);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onMessageResponse(String message) {
    }
    /**
     * Plays the device's default notification sound. It does nothing when no default is set or the
     * ringtone cannot be loaded.
     */
    public void playDefaultRingtone() {
        RingtoneManager manager = new RingtoneManager(mContext);
        Uri uri = manager.getActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_NOTIFICATION);
        if (uri != null) {
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, uri);
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }
}
