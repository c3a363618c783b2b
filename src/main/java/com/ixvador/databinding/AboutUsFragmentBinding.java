/*
 * Typed view references for the about_us_fragment layout: a nested title binding, one ImageView
 * and six TextViews under a LinearLayout root. The inflate methods build the view tree and hand it
 * to bind. bind finds each child by id and either returns a binding holding them all or throws,
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class AboutUsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of its own, built from the include's root view once that view is found.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvCrossBorderDisclosureStatement;

  @NonNull
  public final TextView tvIxvadorPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVipAgreement;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private AboutUsFragmentBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ImageView ivTest, @NonNull TextView tvCheckUpdate,
      @NonNull TextView tvCrossBorderDisclosureStatement, @NonNull TextView tvIxvadorPolicy,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVersionCode,
      @NonNull TextView tvVipAgreement) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivTest = ivTest;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCrossBorderDisclosureStatement = tvCrossBorderDisclosureStatement;
    this.tvIxvadorPolicy = tvIxvadorPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersionCode = tvVersionCode;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view by hand, so the returned view is always the layout
    // root and not parent. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.about_us_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the missing view's id;
    // only a complete set reaches the return.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding checks its own children and can throw for an id inside the included
      // layout.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_cross_border_disclosure_statement;
      TextView tvCrossBorderDisclosureStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossBorderDisclosureStatement == null) {
        break missingId;
      }

      id = R.id.tv_ixvador_policy;
      TextView tvIxvadorPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvIxvadorPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // Every lookup succeeded here, so all constructor arguments are non-null.
      return new AboutUsFragmentBinding((LinearLayout) rootView, binding_includeTitle, ivTest,
          tvCheckUpdate, tvCrossBorderDisclosureStatement, tvIxvadorPolicy, tvUserAgreement,
          tvVersionCode, tvVipAgreement);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message; for example, a missing tv_version_code is reported by that name together
    // with its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
