/*
 * Binds the referral_item_rule_details_desc layout, a LinearLayout holding two TextViews, to typed
 * fields. inflate builds the tree from the resource and passes its root to bind. bind looks up the
 * description view, then the title view. It either builds the binding or throws, naming the first
 * ID it did not find.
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

/**
 * Building one takes just two lookups; the constructor is private, so bind is the only way to get
 * an instance.
 */
public final class ReferralItemRuleDetailsDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRuleDetailsDesc;

  @NonNull
  public final TextView tvRuleDetailsTitle;

  private ReferralItemRuleDetailsDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRuleDetailsDesc, @NonNull TextView tvRuleDetailsTitle) {
    this.rootView = rootView;
    this.tvRuleDetailsDesc = tvRuleDetailsDesc;
    this.tvRuleDetailsTitle = tvRuleDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralItemRuleDetailsDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralItemRuleDetailsDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the item's own root; an attachToParent
    // of true requires a non-null parent.
    View root = inflater.inflate(R.layout.referral_item_rule_details_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralItemRuleDetailsDescBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The description is looked up before the title, so if both are missing the error names
    // tv_rule_details_desc.
    missingId: {
      id = R.id.tv_rule_details_desc;
      TextView tvRuleDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDetailsDesc == null) {
        break missingId;
      }

      id = R.id.tv_rule_details_title;
      TextView tvRuleDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDetailsTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ReferralItemRuleDetailsDescBinding((LinearLayout) rootView, tvRuleDetailsDesc,
          tvRuleDetailsTitle);
    }
    // Reached only via break, with id holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
