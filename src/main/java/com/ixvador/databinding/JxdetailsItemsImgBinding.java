/*
 * Binds the jxdetails_items_img layout, a CardView root holding one ImageView. inflate creates the
 * tree and calls bind, which reuses the root as cardView and looks up only the image by id. bind
 * throws if the image is absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class JxdetailsItemsImgBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivProject;

    private JxdetailsItemsImgBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageView ivProject) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivProject = ivProject;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static JxdetailsItemsImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JxdetailsItemsImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Attaching is done after inflation, so attachToRoot true needs a non-null parent.
        View root = inflater.inflate(R.layout.jxdetails_items_img, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JxdetailsItemsImgBinding bind(@NonNull View rootView) {
        // cardView and rootView are the same object. The cast throws ClassCastException if the
        // root is not a CardView.
        CardView cardView = (CardView) rootView;

        int id = R.id.iv_project;
        ImageView ivProject = (ImageView) rootView.findViewById(id);
        // With only one lookup no labeled block is needed, and the missing id is reported
        // directly.
        if (ivProject == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new JxdetailsItemsImgBinding((CardView) rootView, cardView, ivProject);
    }
}
