/*
 * Inflates activity_referral_program and looks up each required child view by id, in a fixed
 * order. If a view is missing, it throws a NullPointerException that names the first missing id.
 * The included title layout is wrapped in its own IncludeTitleBinding, and the constructor only
 * stores what bind found. Use inflate to build a new view tree, or bind to wrap one that already
 * exists.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

/**
 * Typed handles to activity_referral_program: title, invite code and link actions, the reward
 * type, the rules container and the invite records.
 */
public final class ActivityReferralProgramBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of its own over the included layout, built from the view whose id is include_title.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvChangeGrant;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvGrantType;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvRecordEmpty;

  @NonNull
  public final TextView tvShareInvite;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private ActivityReferralProgramBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull LinearLayout llRules,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvChangeGrant,
      @NonNull TextView tvCopyLink, @NonNull TextView tvGrantType,
      @NonNull TextView tvInviteCode, @NonNull TextView tvInviteTitle,
      @NonNull TextView tvRecordEmpty, @NonNull TextView tvShareInvite) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llRules = llRules;
    this.rvRecord = rvRecord;
    this.tvChangeGrant = tvChangeGrant;
    this.tvCopyLink = tvCopyLink;
    this.tvGrantType = tvGrantType;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteTitle = tvInviteTitle;
    this.tvRecordEmpty = tvRecordEmpty;
    this.tvShareInvite = tvShareInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout's own root; attaching, if asked for,
    // is done next with addView.
    View root = inflater.inflate(R.layout.activity_referral_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralProgramBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; reaching the return
    // means all ten views were found.
    missingId: {
      id = R.id.include_title;
      // findChildViewById searches the children of the root, not the root view itself.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wrapped right away, before the remaining ids are checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      // Checks continue in a fixed order, and only the first missing id is reported. For example,
      // if both rv_record and tv_copy_link were absent, the message would name rv_record.
      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_change_grant;
      TextView tvChangeGrant = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeGrant == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_grant_type;
      TextView tvGrantType = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantType == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_empty;
      TextView tvRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordEmpty == null) {
        break missingId;
      }

      id = R.id.tv_share_invite;
      TextView tvShareInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInvite == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a LinearLayout.
      return new ActivityReferralProgramBinding((LinearLayout) rootView, binding_includeTitle,
          llRules, rvRecord, tvChangeGrant, tvCopyLink, tvGrantType, tvInviteCode, tvInviteTitle,
          tvRecordEmpty, tvShareInvite);
    }
    // getResourceName returns the full name in package:id/entry form, for example ending in
    // id/ll_rules, and this goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
