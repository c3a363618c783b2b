/*
 * Binds the views of the dialog_jmy_file_operete layout into one object: a LinearLayout root
 * holding two FrameLayouts, two ImageViews, four LinearLayouts and ten TextViews, each exposed as
 * a public final field. Callers either call inflate, which builds the view tree and passes its
 * root to bind, or call bind on a tree they already have. bind looks up every required id under
 * the root and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has no null fields. The fields never change after construction, and getRoot returns the
 * root view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogJmyFileOpereteBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private so only getRoot exposes it; it is typed LinearLayout
     * because bind casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flMove;

    @NonNull
    public final FrameLayout flMoveSearch;

    @NonNull
    public final ImageView ivFileIcon;

    @NonNull
    public final ImageView ivVideoStart;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final LinearLayout llMove;

    @NonNull
    public final LinearLayout llOpen;

    @NonNull
    public final LinearLayout llRename;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvFileDelete;

    @NonNull
    public final TextView tvFileInfo;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvMove;

    @NonNull
    public final TextView tvMoveSearch;

    @NonNull
    public final TextView tvMultiple;

    @NonNull
    public final TextView tvMultipleRestore;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvRename;

    /**
     * Private so that instances come only from bind, which has already checked each view for null;
     * the constructor stores references and does no lookups.
     */
    private DialogJmyFileOpereteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMove,
                                        @NonNull FrameLayout flMoveSearch, @NonNull ImageView ivFileIcon,
                                        @NonNull ImageView ivVideoStart, @NonNull LinearLayout llDownload,
                                        @NonNull LinearLayout llMove, @NonNull LinearLayout llOpen,
                                        @NonNull LinearLayout llRename, @NonNull TextView tvDownload,
                                        @NonNull TextView tvFileDelete, @NonNull TextView tvFileInfo,
                                        @NonNull TextView tvFileName, @NonNull TextView tvMove,
                                        @NonNull TextView tvMoveSearch, @NonNull TextView tvMultiple,
                                        @NonNull TextView tvMultipleRestore, @NonNull TextView tvOpen,
                                        @NonNull TextView tvRename) {
        this.rootView = rootView;
        this.flMove = flMove;
        this.flMoveSearch = flMoveSearch;
        this.ivFileIcon = ivFileIcon;
        this.ivVideoStart = ivVideoStart;
        this.llDownload = llDownload;
        this.llMove = llMove;
        this.llOpen = llOpen;
        this.llRename = llRename;
        this.tvDownload = tvDownload;
        this.tvFileDelete = tvFileDelete;
        this.tvFileInfo = tvFileInfo;
        this.tvFileName = tvFileName;
        this.tvMove = tvMove;
        this.tvMoveSearch = tvMoveSearch;
        this.tvMultiple = tvMultiple;
        this.tvMultipleRestore = tvMultipleRestore;
        this.tvOpen = tvOpen;
        this.tvRename = tvRename;
    }

    /**
     * Returns the same view bind received, not a copy; after inflate with attachToParent true,
     * this view is also a child of parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static DialogJmyFileOpereteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only for layout params during inflation and attaches by hand afterwards. parent
     * must be non-null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static DialogJmyFileOpereteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root instead of parent, which
        // is the view bind must receive; with true, bind would be handed the parent.
        View root = inflater.inflate(R.layout.dialog_jmy_file_operete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the eighteen child views by id, in field order, and builds the binding. The first
     * lookup that yields null ends the search, so only that id is reported: if both fl_move and
     * tv_rename are absent, the message names fl_move. A root that is not a LinearLayout makes the
     * final cast throw ClassCastException.
     */
    @NonNull
    public static DialogJmyFileOpereteBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        // Each lookup below breaks out of this label on failure. A successful run returns from
        // inside the block, so the code after it runs only when a view is missing.
        missingId: {
            id = R.id.fl_move;
            FrameLayout flMove = rootView.findViewById(id);
            if (flMove == null) {
                break missingId;
            }

            id = R.id.fl_move_search;
            FrameLayout flMoveSearch = rootView.findViewById(id);
            if (flMoveSearch == null) {
                break missingId;
            }

            id = R.id.iv_file_icon;
            ImageView ivFileIcon = rootView.findViewById(id);
            if (ivFileIcon == null) {
                break missingId;
            }

            id = R.id.iv_video_start;
            ImageView ivVideoStart = rootView.findViewById(id);
            if (ivVideoStart == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout llDownload = rootView.findViewById(id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.ll_move;
            LinearLayout llMove = rootView.findViewById(id);
            if (llMove == null) {
                break missingId;
            }

            id = R.id.ll_open;
            LinearLayout llOpen = rootView.findViewById(id);
            if (llOpen == null) {
                break missingId;
            }

            id = R.id.ll_rename;
            LinearLayout llRename = rootView.findViewById(id);
            if (llRename == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = rootView.findViewById(id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_file_delete;
            TextView tvFileDelete = rootView.findViewById(id);
            if (tvFileDelete == null) {
                break missingId;
            }

            id = R.id.tv_file_info;
            TextView tvFileInfo = rootView.findViewById(id);
            if (tvFileInfo == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = rootView.findViewById(id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_move;
            TextView tvMove = rootView.findViewById(id);
            if (tvMove == null) {
                break missingId;
            }

            id = R.id.tv_move_search;
            TextView tvMoveSearch = rootView.findViewById(id);
            if (tvMoveSearch == null) {
                break missingId;
            }

            id = R.id.tv_multiple;
            TextView tvMultiple = rootView.findViewById(id);
            if (tvMultiple == null) {
                break missingId;
            }

            id = R.id.tv_multiple_restore;
            TextView tvMultipleRestore = rootView.findViewById(id);
            if (tvMultipleRestore == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_rename;
            TextView tvRename = rootView.findViewById(id);
            if (tvRename == null) {
                break missingId;
            }

            // The root is the only view not found through findViewById; it is cast here after all
            // eighteen lookups have succeeded.
            return new DialogJmyFileOpereteBinding((LinearLayout) rootView, flMove, flMoveSearch, ivFileIcon,
                    ivVideoStart, llDownload, llMove, llOpen, llRename, tvDownload, tvFileDelete, tvFileInfo,
                    tvFileName, tvMove, tvMoveSearch, tvMultiple, tvMultipleRestore, tvOpen, tvRename);
        }
        // getResourceName turns the numeric id left by the break into its package:type/entry name
        // for the message. It throws instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
