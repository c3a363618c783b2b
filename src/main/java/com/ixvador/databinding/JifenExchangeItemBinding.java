/*
 * Binds the jifen_exchange_item layout. inflate creates the view tree, and bind resolves an image,
 * a nested LinearLayout and four text views into final fields of one binding. ivExchangeType is
 * not looked up; it is the root LinearLayout itself, so it and getRoot() return the same object.
 * bind checks each child in a fixed order and stops at the first one not found, throwing with that
 * view's resource name.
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

public final class JifenExchangeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout ivExchangeType;

    @NonNull
    public final LinearLayout llExchange;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvSurplus;

    @NonNull
    public final TextView tvTitle;

    private JifenExchangeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
            @NonNull LinearLayout ivExchangeType, @NonNull LinearLayout llExchange, @NonNull TextView tvExchange,
            @NonNull TextView tvPoint, @NonNull TextView tvSurplus, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivExchangeType = ivExchangeType;
        this.llExchange = llExchange;
        this.tvExchange = tvExchange;
        this.tvPoint = tvPoint;
        this.tvSurplus = tvSurplus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JifenExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JifenExchangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // The view is inflated with attachToRoot false and added afterwards, so the returned root
        // is the inflated layout in both cases. With attachToRoot true the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.jifen_exchange_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JifenExchangeItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's resource
        // id, so the code after it reports exactly which view is missing.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            // The root doubles as ivExchangeType, so no lookup or null check is needed. A root of
            // another type in the layout would make this cast throw ClassCastException.
            LinearLayout ivExchangeType = (LinearLayout) rootView;

            id = R.id.ll_exchange;
            LinearLayout llExchange = (LinearLayout) rootView.findViewById(id);
            if (llExchange == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView tvExchange = (TextView) rootView.findViewById(id);
            if (tvExchange == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = (TextView) rootView.findViewById(id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_surplus;
            TextView tvSurplus = (TextView) rootView.findViewById(id);
            if (tvSurplus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new JifenExchangeItemBinding((LinearLayout) rootView, ivBg, ivExchangeType, llExchange,
                    tvExchange, tvPoint, tvSurplus, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
