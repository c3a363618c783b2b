/*
 * Holds typed references to the child views of the dynamic_setting_fragment layout so callers do
 * not look them up by id again. Either inflate overload builds the layout and hands its root to
 * bind, or a caller passes an existing root straight to bind. bind looks up each required child in
 * a fixed order, builds the nested title binding from the included view, and only then calls the
 * private constructor. After that every field is final and non-null, so one instance stays tied to
 * one view tree. A missing child stops binding with a NullPointerException naming that child's
 * resource.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

/**
 * Instances come only from bind, because the constructor is private; the inflate overloads also
 * end in bind.
 */
public final class DynamicSettingFragmentBinding implements ViewBinding {

    /**
     * The exact view bind received, stored as a ConstraintLayout so getRoot can return it without
     * a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A binding for the included title layout rather than a raw view; that layout's children are
     * reached through this object.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final RelativeLayout rlDownloadFileDynamic;

    @NonNull
    public final RelativeLayout rlSaveFileDynamic;

    @NonNull
    public final RelativeLayout rlUploadFileDynamic;

    @NonNull
    public final SwitchCompat switchCollectFile;

    @NonNull
    public final SwitchCompat switchDownloadFile;

    @NonNull
    public final SwitchCompat switchSaveFile;

    @NonNull
    public final SwitchCompat switchUploadFile;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    /**
     * Only stores its arguments, with no checks of its own; bind has already found every view and
     * is its sole caller.
     */
    private DynamicSettingFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeTitleBinding includeTitle,
            @NonNull RelativeLayout rlDownloadFileDynamic,
            @NonNull RelativeLayout rlSaveFileDynamic,
            @NonNull RelativeLayout rlUploadFileDynamic,
            @NonNull SwitchCompat switchCollectFile,
            @NonNull SwitchCompat switchDownloadFile,
            @NonNull SwitchCompat switchSaveFile,
            @NonNull SwitchCompat switchUploadFile, @NonNull View vLine1,
            @NonNull View vLine2, @NonNull View vLine3) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.rlDownloadFileDynamic = rlDownloadFileDynamic;
        this.rlSaveFileDynamic = rlSaveFileDynamic;
        this.rlUploadFileDynamic = rlUploadFileDynamic;
        this.switchCollectFile = switchCollectFile;
        this.switchDownloadFile = switchDownloadFile;
        this.switchSaveFile = switchSaveFile;
        this.switchUploadFile = switchUploadFile;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater builds no layout params for the root, so the root's own
     * layout_ attributes have no container to resolve against.
     */
    @NonNull
    public static DynamicSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops LayoutInflater from attaching; a non-null parent is used here only
        // to build layout params for the root.
        View root = inflater.inflate(R.layout.dynamic_setting_fragment, parent, false);
        // Attaching happens here instead, so attachToParent set to true needs a non-null parent,
        // or the addView call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns only when every lookup succeeds; the final cast assumes the layout root is a
     * ConstraintLayout, and a different root type ends binding with a ClassCastException.
     */
    @NonNull
    public static DynamicSettingFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup, so whenever control leaves the labeled block early it
            // still holds the id of the view that was not found.
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            // A missing include does not use break: this branch is skipped and control falls out
            // of the block to the same error path, with id still set to include_title.
            if (includeTitle != null) {
                IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);
                id = R.id.rl_download_file_dynamic;
                RelativeLayout rlDownloadFileDynamic = ViewBindings.findChildViewById(rootView, id);
                // Example: if rl_download_file_dynamic is absent, the block exits with id set to
                // that view's id, and the later lookups, from rl_save_file_dynamic through
                // v_line_3, never run.
                if (rlDownloadFileDynamic == null) {
                    break missingId;
                }

                id = R.id.rl_save_file_dynamic;
                RelativeLayout rlSaveFileDynamic = ViewBindings.findChildViewById(rootView, id);
                if (rlSaveFileDynamic == null) {
                    break missingId;
                }

                id = R.id.rl_upload_file_dynamic;
                RelativeLayout rlUploadFileDynamic = ViewBindings.findChildViewById(rootView, id);
                if (rlUploadFileDynamic == null) {
                    break missingId;
                }

                id = R.id.switch_collect_file;
                SwitchCompat switchCollectFile = ViewBindings.findChildViewById(rootView, id);
                if (switchCollectFile == null) {
                    break missingId;
                }

                id = R.id.switch_download_file;
                SwitchCompat switchDownloadFile = ViewBindings.findChildViewById(rootView, id);
                if (switchDownloadFile == null) {
                    break missingId;
                }

                id = R.id.switch_save_file;
                SwitchCompat switchSaveFile = ViewBindings.findChildViewById(rootView, id);
                if (switchSaveFile == null) {
                    break missingId;
                }

                id = R.id.switch_upload_file;
                SwitchCompat switchUploadFile = ViewBindings.findChildViewById(rootView, id);
                if (switchUploadFile == null) {
                    break missingId;
                }

                id = R.id.v_line_1;
                View vLine1 = ViewBindings.findChildViewById(rootView, id);
                if (vLine1 == null) {
                    break missingId;
                }

                id = R.id.v_line_2;
                View vLine2 = ViewBindings.findChildViewById(rootView, id);
                if (vLine2 == null) {
                    break missingId;
                }

                id = R.id.v_line_3;
                View vLine3 = ViewBindings.findChildViewById(rootView, id);
                if (vLine3 == null) {
                    break missingId;
                }

                // Reached only after all eleven lookups found a view, so no argument here can be
                // null.
                return new DynamicSettingFragmentBinding((ConstraintLayout) rootView,
                        binding_includeTitle, rlDownloadFileDynamic, rlSaveFileDynamic,
                        rlUploadFileDynamic, switchCollectFile, switchDownloadFile, switchSaveFile,
                        switchUploadFile, vLine1, vLine2, vLine3);
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the missing child rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
