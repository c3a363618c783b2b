/*
 * Binds the rv_item_referral_record layout: a LinearLayout root and five text views. inflate
 * produces the tree and forwards the root to bind. bind reuses the root as llRoot, searches for
 * each text view in turn, and builds the binding only when all five are present. The first missing
 * id stops binding and is reported by name in a NullPointerException.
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

public final class RvItemReferralRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The same view as the root, not a nested layout; getRoot and llRoot return one object.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvInviteState;

    @NonNull
    public final TextView tvInviteTime;

    @NonNull
    public final TextView tvInviteType;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvUserNickname;

    private RvItemReferralRecordBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout llRoot, @NonNull TextView tvInviteState,
        @NonNull TextView tvInviteTime, @NonNull TextView tvInviteType, @NonNull TextView tvReward,
        @NonNull TextView tvUserNickname) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvInviteState = tvInviteState;
        this.tvInviteTime = tvInviteTime;
        this.tvInviteType = tvInviteType;
        this.tvReward = tvReward;
        this.tvUserNickname = tvUserNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemReferralRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree unattached and without parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemReferralRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView afterwards means bind always receives the inflated root
        // itself. A true attachToParent with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.rv_item_referral_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemReferralRecordBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // With five lookups, the failure reported is always the earliest missing one in this
        // order. If only tv_reward and tv_user_nickname are absent, the message names tv_reward,
        // because the block exits there.
        missingId: {
            // Throws a ClassCastException before the lookups if the root is not a LinearLayout;
            // this view needs no id check because it is the root.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_invite_state;
            // The lookup is typed by the variable, so a non-TextView with this id fails with a
            // ClassCastException instead of being treated as missing.
            TextView tvInviteState = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteState == null) {
                break missingId;
            }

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

            id = R.id.tv_reward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_user_nickname;
            TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNickname == null) {
                break missingId;
            }

            return new RvItemReferralRecordBinding((LinearLayout) rootView, llRoot, tvInviteState,
                    tvInviteTime, tvInviteType, tvReward, tvUserNickname);
        }
        // id was last set to the lookup that returned null, so the name matches the view that
        // stopped binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
