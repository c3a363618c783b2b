/*
 * Binds the jifen_goods_item layout, exposing two images and four text views as final fields
 * beside the root LinearLayout. The inflate overloads create the tree and delegate to bind, which
 * resolves each child by id in field order before constructing the binding. A child that is absent
 * or of another widget type makes bind throw, so a returned binding has every field filled.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class JifenGoodsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivJb;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    private JifenGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivJb, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
            @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivJb = ivJb;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JifenGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JifenGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Attaching is done by hand after inflation, so attachToRoot true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.jifen_goods_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JifenGoodsItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ivAvatar, ivJb, tvConfirm, tvContent, tvName, tvNum. If
        // tv_confirm is absent, for example, the block breaks with id equal to R.id.tv_confirm and
        // the later views are never searched.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_jb;
            ImageView ivJb = (ImageView) rootView.findViewById(id);
            if (ivJb == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = (TextView) rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type fails only after
            // every child was found.
            return new JifenGoodsItemBinding((LinearLayout) rootView, ivAvatar, ivJb, tvConfirm, tvContent, tvName,
                    tvNum);
        }
        // Converts the id left by the break into its resource name, so the error names the view
        // instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
