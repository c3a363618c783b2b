/*
 * Binds R.layout.activity_check_result, a LinearLayout holding an ImageView, a plain View and four
 * TextViews, to final public fields. inflate builds the view tree and passes its root to bind,
 * which resolves the six ids one after another and throws on the first absent one. As a result, a
 * returned binding never holds a null field and always matches the tree it was bound from.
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

public final class ActivityCheckResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheckResult;

    /**
     * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView tvCheckMsg;

    @NonNull
    public final TextView tvCheckResult;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvFinish;

    private ActivityCheckResultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCheckResult, @NonNull View statusBarView,
            @NonNull TextView tvCheckMsg, @NonNull TextView tvCheckResult,
            @NonNull TextView tvClose, @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.ivCheckResult = ivCheckResult;
        this.statusBarView = statusBarView;
        this.tvCheckMsg = tvCheckMsg;
        this.tvCheckResult = tvCheckResult;
        this.tvClose = tvClose;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams at
        // inflation time; whoever adds the root to a container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout root
        // rather than parent; attaching is then done by addView. A true attachToParent with a null
        // parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.activity_check_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_check_result;
            // findViewById searches rootView and its descendants; the assignment casts to
            // ImageView, so a view of another class with this id throws ClassCastException instead
            // of being treated as missing.
            ImageView ivCheckResult = rootView.findViewById(id);
            if (ivCheckResult == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.tv_check_msg;
            TextView tvCheckMsg = rootView.findViewById(id);
            if (tvCheckMsg == null) {
                break missingId;
            }

            id = R.id.tv_check_result;
            TextView tvCheckResult = rootView.findViewById(id);
            if (tvCheckResult == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null views.
            return new ActivityCheckResultBinding((LinearLayout) rootView, ivCheckResult,
                    statusBarView, tvCheckMsg, tvCheckResult, tvClose, tvFinish);
        }
        // getResourceName turns the numeric id into a readable name of the form
        // package:id/tv_close, so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
