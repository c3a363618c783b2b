/*
 * Shows four permission explanations, for storage, phone, photo and clipboard, each of which the
 * user opens or closes by tapping its header row. Each section's open state is held in one boolean
 * field. onClick flips the flag of the tapped row, and updateExplainViews then redraws all four
 * sections from the flags. init also calls updateExplainViews once, so the first screen matches
 * the starting values.
 */
package com.ixvador.module_setting.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityPrivacyExplainBinding;

/**
 * @Description: 各个权限的说明，点击可展开或收起
 */
public class PrivacyExplainActivity extends BaseMvcActivity<ActivityPrivacyExplainBinding, BaseModel> {

    /**
     * All four flags start as true, so each new instance of the page opens with every explanation
     * shown; the flags live only in memory.
     */
    public boolean storageExpanded = true;
    public boolean phoneExpanded = true;
    public boolean photoExpanded = true;
    public boolean clipboardExpanded = true;

    @NonNull
    @Override
    public ActivityPrivacyExplainBinding setViewBinding() {
        return ActivityPrivacyExplainBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseModel setModel() {
        // Returns null because this page keeps no model data; its whole state is the four flags.
        return null;
    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("隐私设置");
        binding.includeTitle.llTitle.setBackgroundColor(getResColor(R.color.white));
        setStatusAndNavigateBarColor(R.color.white, R.color.bg_app);
        updateExplainViews();
    }

    @Override
    public void addOnclickListener() {
        // The activity itself is passed as the listener, so every tap on these rows arrives in
        // onClick below.
        binding.rlStorage.setOnClickListener(this);
        binding.rlPhone.setOnClickListener(this);
        binding.rlPhoto.setOnClickListener(this);
        binding.rlClipboard.setOnClickListener(this);
    }

    @Override
    public void onMessageResponse(String event) {

    }

    @Override
    public void onClick(View v) {
        // A tap inverts only its own row's flag. For example, a first tap on the storage row turns
        // storageExpanded from true to false, and a second tap sets it back to true. Unknown ids
        // leave every flag as it is.
        switch (v.getId()) {
            case R.id.rl_storage:
                if (storageExpanded) {
                    storageExpanded = false;
                } else {
                    storageExpanded = true;
                }
                break;
            case R.id.rl_phone:
                if (phoneExpanded) {
                    phoneExpanded = false;
                } else {
                    phoneExpanded = true;
                }
                break;
            case R.id.rl_photo:
                if (photoExpanded) {
                    photoExpanded = false;
                } else {
                    photoExpanded = true;
                }
                break;
            case R.id.rl_clipboard:
                if (clipboardExpanded) {
                    clipboardExpanded = false;
                } else {
                    clipboardExpanded = true;
                }
                break;
            default:
                break;
        }
        // Redraws after any click, including unmatched ids, which simply repaint the same state.
        updateExplainViews();
    }

    /**
     * Open means the up arrow and visible text; closed means the down arrow and the text set to
     * GONE, which takes it out of the layout so the rows below move up. All four sections are
     * repainted each call, so repeated calls change nothing.
     */
    private void updateExplainViews() {
        if (storageExpanded) {
            binding.ivStorage.setImageDrawable(getResDrawable(R.drawable.icon_privacy_up));
            binding.tvStorage.setVisibility(View.VISIBLE);
        } else {
            binding.ivStorage.setImageDrawable(getResDrawable(R.drawable.icon_privacy_down));
            binding.tvStorage.setVisibility(View.GONE);
        }
        if (phoneExpanded) {
            binding.ivPhone.setImageDrawable(getResDrawable(R.drawable.icon_privacy_up));
            binding.tvPhone.setVisibility(View.VISIBLE);
        } else {
            binding.ivPhone.setImageDrawable(getResDrawable(R.drawable.icon_privacy_down));
            binding.tvPhone.setVisibility(View.GONE);
        }
        if (photoExpanded) {
            binding.ivPhoto.setImageDrawable(getResDrawable(R.drawable.icon_privacy_up));
            binding.tvPhoto.setVisibility(View.VISIBLE);
        } else {
            binding.ivPhoto.setImageDrawable(getResDrawable(R.drawable.icon_privacy_down));
            binding.tvPhoto.setVisibility(View.GONE);
        }
        if (clipboardExpanded) {
            binding.ivClipboard.setImageDrawable(getResDrawable(R.drawable.icon_privacy_up));
            binding.tvClipboard.setVisibility(View.VISIBLE);
        } else {
            binding.ivClipboard.setImageDrawable(getResDrawable(R.drawable.icon_privacy_down));
            binding.tvClipboard.setVisibility(View.GONE);
        }
    }
}
