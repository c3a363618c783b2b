/*
 * Gives typed, final references to the views of the activity_privacy_settings layout: a title
 * include, five setting rows, a clipboard switch and nine text views that label or explain the
 * rows. Both inflate overloads build the view tree with LayoutInflater and then pass its root to
 * bind, which is also the entry point when the tree already exists. bind looks up each view by id
 * in a fixed order and either returns a fully filled binding or throws, so no field is null once
 * an instance exists. The binding keeps no state beyond these references.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

/**
 * 隐私设置
 */
public final class ActivityPrivacySettingsBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included title, built from the view found under include_title rather
     * than stored as that raw view.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;

    /**
     * Row containers for the five settings; each is looked up by its own id and must exist for
     * bind to succeed.
     */
    @NonNull
    public final LinearLayout llClipboardSetting;

    @NonNull
    public final LinearLayout llNoticeSetting;

    @NonNull
    public final LinearLayout llPhoneSetting;

    @NonNull
    public final LinearLayout llPhotoSetting;

    @NonNull
    public final LinearLayout llStorageSetting;

    /**
     * The only switch in this layout; because it is typed as SwitchCompat, the view carrying this
     * id must be that class or a subclass, or the lookup in bind fails with a ClassCastException.
     */
    @NonNull
    public final SwitchCompat swClipboardSetting;

    @NonNull
    public final TextView tvClipboardExplain;

    @NonNull
    public final TextView tvNoticeSetting;

    @NonNull
    public final TextView tvPhoneExplain;

    @NonNull
    public final TextView tvPhoneSetting;

    @NonNull
    public final TextView tvPhotoExplain;

    @NonNull
    public final TextView tvPhotoSetting;

    @NonNull
    public final TextView tvStorageExplain;

    @NonNull
    public final TextView tvStorageSetting;

    /**
     * Private, and called only from bind after every view has been found, so all arguments arrive
     * non-null.
     */
    private ActivityPrivacySettingsBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleBinding includeTitle, @NonNull LinearLayout llClipboardSetting,
            @NonNull LinearLayout llNoticeSetting, @NonNull LinearLayout llPhoneSetting,
            @NonNull LinearLayout llPhotoSetting, @NonNull LinearLayout llStorageSetting,
            @NonNull SwitchCompat swClipboardSetting, @NonNull TextView tvClipboardExplain,
            @NonNull TextView tvNoticeSetting, @NonNull TextView tvPhoneExplain,
            @NonNull TextView tvPhoneSetting, @NonNull TextView tvPhotoExplain,
            @NonNull TextView tvPhotoSetting, @NonNull TextView tvStorageExplain,
            @NonNull TextView tvStorageSetting) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.llClipboardSetting = llClipboardSetting;
        this.llNoticeSetting = llNoticeSetting;
        this.llPhoneSetting = llPhoneSetting;
        this.llPhotoSetting = llPhotoSetting;
        this.llStorageSetting = llStorageSetting;
        this.swClipboardSetting = swClipboardSetting;
        this.tvClipboardExplain = tvClipboardExplain;
        this.tvNoticeSetting = tvNoticeSetting;
        this.tvPhoneExplain = tvPhoneExplain;
        this.tvPhoneSetting = tvPhoneSetting;
        this.tvPhotoExplain = tvPhotoExplain;
        this.tvPhotoSetting = tvPhotoSetting;
        this.tvStorageExplain = tvStorageExplain;
        this.tvStorageSetting = tvStorageSetting;
    }

    /**
     * Returns the same LinearLayout that bind cast and stored; it is never the parent given to
     * inflate.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false: with true, LayoutInflater would return the parent instead of the
        // layout's root, and bind needs the root. Passing parent still lets the inflater build
        // layout params for the root.
        View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // On a freshly inflated tree, bind can only fail if the layout file lacks one of the ids
        // it checks.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout holding these ids, not only one made by
     * inflate. Checks run in the order below and the first miss ends the search; for example, if
     * both ll_phone_setting and tv_storage_explain are absent, only ll_phone_setting is reported.
     */
    @NonNull
    public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Every break leaves this block with id still holding the failed lookup's id; leaving the
        // block without returning always means a view was missing.
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            // Unlike the later checks, a missing title does not break: the if is skipped and
            // control drops out of the block with id still equal to include_title, which reaches
            // the same throw.
            if (includeTitle != null) {
                IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);
                // Each id is stored before its lookup so that a break on the following lines
                // reports the right name.
                id = R.id.ll_clipboard_setting;
                LinearLayout llClipboardSetting = rootView.findViewById(id);
                if (llClipboardSetting == null) {
                    break missingId;
                }

                id = R.id.ll_notice_setting;
                LinearLayout llNoticeSetting = rootView.findViewById(id);
                if (llNoticeSetting == null) {
                    break missingId;
                }

                id = R.id.ll_phone_setting;
                LinearLayout llPhoneSetting = rootView.findViewById(id);
                if (llPhoneSetting == null) {
                    break missingId;
                }

                id = R.id.ll_photo_setting;
                LinearLayout llPhotoSetting = rootView.findViewById(id);
                if (llPhotoSetting == null) {
                    break missingId;
                }

                id = R.id.ll_storage_setting;
                LinearLayout llStorageSetting = rootView.findViewById(id);
                if (llStorageSetting == null) {
                    break missingId;
                }

                // findViewById returns the declared type, so a view with this id that is not a
                // SwitchCompat throws a ClassCastException here instead of breaking out.
                id = R.id.sw_clipboard_setting;
                SwitchCompat swClipboardSetting = rootView.findViewById(id);
                if (swClipboardSetting == null) {
                    break missingId;
                }

                id = R.id.tv_clipboard_explain;
                TextView tvClipboardExplain = rootView.findViewById(id);
                if (tvClipboardExplain == null) {
                    break missingId;
                }

                id = R.id.tv_notice_setting;
                TextView tvNoticeSetting = rootView.findViewById(id);
                if (tvNoticeSetting == null) {
                    break missingId;
                }

                id = R.id.tv_phone_explain;
                TextView tvPhoneExplain = rootView.findViewById(id);
                if (tvPhoneExplain == null) {
                    break missingId;
                }

                id = R.id.tv_phone_setting;
                TextView tvPhoneSetting = rootView.findViewById(id);
                if (tvPhoneSetting == null) {
                    break missingId;
                }

                id = R.id.tv_photo_explain;
                TextView tvPhotoExplain = rootView.findViewById(id);
                if (tvPhotoExplain == null) {
                    break missingId;
                }

                id = R.id.tv_photo_setting;
                TextView tvPhotoSetting = rootView.findViewById(id);
                if (tvPhotoSetting == null) {
                    break missingId;
                }

                id = R.id.tv_storage_explain;
                TextView tvStorageExplain = rootView.findViewById(id);
                if (tvStorageExplain == null) {
                    break missingId;
                }

                id = R.id.tv_storage_setting;
                TextView tvStorageSetting = rootView.findViewById(id);
                if (tvStorageSetting == null) {
                    break missingId;
                }

                // Reached only when all fifteen lookups succeed; the cast throws
                // ClassCastException if the root is some other type.
                return new ActivityPrivacySettingsBinding((LinearLayout) rootView, binding_includeTitle,
                        llClipboardSetting, llNoticeSetting, llPhoneSetting, llPhotoSetting,
                        llStorageSetting, swClipboardSetting, tvClipboardExplain, tvNoticeSetting,
                        tvPhoneExplain, tvPhoneSetting, tvPhotoExplain, tvPhotoSetting,
                        tvStorageExplain, tvStorageSetting);
            }
        }
        // Turns the numeric id into a "package:type/name" string, for example
        // "com.ixvador:id/ll_phone_setting" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
