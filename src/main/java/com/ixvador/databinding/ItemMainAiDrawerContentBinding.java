/*
 * Binds item_main_ai_drawer_content, whose root is a ShapeConstraintLayout from the com.hjq.shape
 * library and whose single looked-up child is tvTitle. Either inflate overload funnels into bind,
 * so both paths apply the same existence check and root cast.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemMainAiDrawerContentBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * Found below the root by ID, so tv_title must be a descendant and not the root view itself.
     */
    @NonNull
    public final TextView tvTitle;

    private ItemMainAiDrawerContentBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainAiDrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainAiDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only; adding to it is done separately and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_main_ai_drawer_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainAiDrawerContentBinding bind(@NonNull View rootView) {
        // The required child must exist; otherwise its ID is reported.
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The return sits inside the labeled block, so the throw after it runs only when the
            // lookup breaks out.
            return new ItemMainAiDrawerContentBinding((ShapeConstraintLayout) rootView, tvTitle);
        }
        // A missing child gives a message like "Missing required view with ID:
        // <package>:id/tv_title". getResourceName itself throws Resources.NotFoundException if the
        // ID is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
