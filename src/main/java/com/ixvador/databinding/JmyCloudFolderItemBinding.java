/*
 * Binds the jmy_cloud_folder_item layout, giving typed access to three images, a FrameLayout
 * cover, two text views and the root. inflate creates the tree and passes it to bind, which
 * resolves each child in a fixed order. It builds the binding only when every child was found.
 * llJmyFolderItem is the root itself, so it is the same object that getRoot() returns. At the
 * first missing child, bind throws with that child's resource name.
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

public final class JmyCloudFolderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkbox01;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final FrameLayout llCover;

    @NonNull
    public final LinearLayout llJmyFolderItem;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    private JmyCloudFolderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox01,
            @NonNull ImageView ivImg, @NonNull ImageView ivMore, @NonNull FrameLayout llCover,
            @NonNull LinearLayout llJmyFolderItem, @NonNull TextView tvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.checkbox01 = checkbox01;
        this.ivImg = ivImg;
        this.ivMore = ivMore;
        this.llCover = llCover;
        this.llJmyFolderItem = llJmyFolderItem;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JmyCloudFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JmyCloudFolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // The parent supplies layout params only, and attaching happens below. Passing
        // attachToRoot true with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.jmy_cloud_folder_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JmyCloudFolderItemBinding bind(@NonNull View rootView) {
        int id;
        // The search order is checkbox01, ivImg, iv_more, llCover, tvContent, tvName. A null at
        // any step breaks out with id naming that step, e.g. R.id.llCover if the cover is absent.
        missingId: {
            id = R.id.checkbox01;
            ImageView checkbox01 = (ImageView) rootView.findViewById(id);
            if (checkbox01 == null) {
                break missingId;
            }

            id = R.id.ivImg;
            ImageView ivImg = (ImageView) rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.llCover;
            FrameLayout llCover = (FrameLayout) rootView.findViewById(id);
            if (llCover == null) {
                break missingId;
            }

            // No lookup happens here; the root view is reused, so this field cannot be null once
            // the cast succeeds.
            LinearLayout llJmyFolderItem = (LinearLayout) rootView;

            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new JmyCloudFolderItemBinding((LinearLayout) rootView, checkbox01, ivImg, ivMore, llCover,
                    llJmyFolderItem, tvContent, tvName);
        }
        // Runs only after a break and turns the id of the missing view into a readable name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
