/*
 * Wraps the item_test_hot layout. The inflate methods build its tree and bind resolves a
 * RadiusCardView, an image and two text views by ID into final fields, with the LinearLayout root
 * kept for getRoot. Every lookup must succeed or bind throws a NullPointerException naming the
 * first absent ID.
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
import com.ixvador.widget.RadiusCardView;

public final class ItemTestHotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadiusCardView cardView;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    private ItemTestHotBinding(@NonNull LinearLayout rootView, @NonNull RadiusCardView cardView,
            @NonNull ImageView ivThumb, @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivThumb = ivThumb;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the layout root, and adds the view afterwards only
        // when asked; a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_test_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestHotBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error below reports exactly which view stopped the
        // binding.
        int id;
        missingId: {
            // Lookups run in the order of the fields; the first missing view wins, even if later
            // ones are also absent.
            id = R.id.cardView;
            RadiusCardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.iv_thumb;
            ImageView ivThumb = rootView.findViewById(id);
            if (ivThumb == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }
            // The root is cast only here, after all four lookups, so a non-LinearLayout root
            // surfaces as ClassCastException only when every child was found.
            return new ItemTestHotBinding((LinearLayout) rootView, cardView, ivThumb, tvName, tvNum);
        }
        // For example, a missing tv_num gives a message ending in id/tv_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
