/*
 * Maps the rv_item_referral_income_record layout onto three text views plus the root. inflate
 * builds the tree and calls bind. bind casts the root, then requires each text view to be present
 * before it constructs the binding. Any absent id ends in a NullPointerException that names it.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class RvItemReferralIncomeRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The root LinearLayout under a second name; it is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvInviteTime;

    @NonNull
    public final TextView tvInviteType;

    @NonNull
    public final TextView tvUserNickname;

    private RvItemReferralIncomeRecordBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout llRoot, @NonNull TextView tvInviteTime,
        @NonNull TextView tvInviteType, @NonNull TextView tvUserNickname) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvInviteTime = tvInviteTime;
        this.tvInviteType = tvInviteType;
        this.tvUserNickname = tvUserNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemReferralIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemReferralIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.rv_item_referral_income_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemReferralIncomeRecordBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // For example, if tv_invite_time and tv_invite_type resolve but tv_user_nickname does not,
        // id ends as R.id.tv_user_nickname and the message reports that name.
        missingId: {
            // The cast runs before any lookup. A root that is not a LinearLayout throws a
            // ClassCastException at once and never reaches the missing-id message.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_invite_time;
            TextView tvInviteTime = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTime == null) {
                break missingId;
            }

            id = R.id.tv_invite_type;
            TextView tvInviteType = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteType == null) {
                break missingId;
            }

            id = R.id.tv_user_nickname;
            TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNickname == null) {
                break missingId;
            }

            return new RvItemReferralIncomeRecordBinding((LinearLayout) rootView, llRoot, tvInviteTime,
                    tvInviteType, tvUserNickname);
        }
        // Only a break leads here, so id is always one of the three text-view ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
