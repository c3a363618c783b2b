/*
 * Gives typed access to the views of the about-us layout, so callers need no repeated id lookups.
 * inflate builds the view tree from the layout resource and passes it to bind. bind finds each
 * required view by id, wraps the included title in its own binding, and creates the object only
 * when every view is found. A missing view throws a NullPointerException that names the resource,
 * so removing or renaming an id fails at bind time. getRoot returns the top LinearLayout.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvIxvadorPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVipAgreement;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivTest,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvIxvadorPolicy,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVersionCode,
      @NonNull TextView tvVipAgreement) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivTest = ivTest;
    this.tvCheckUpdate = tvCheckUpdate;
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
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach, so the root comes back detached and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent supply fitting layout params
    // and leaves attaching to the flag below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one failure exit. Each step stores id before its lookup, so after a
    // break, id names the view that was not found.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_test;
      ImageView ivTest = rootView.findViewById(R.id.iv_test);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = rootView.findViewById(R.id.tv_check_update);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_ixvador_policy;
      TextView tvIxvadorPolicy = rootView.findViewById(R.id.tv_ixvador_policy);
      if (tvIxvadorPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = rootView.findViewById(R.id.tv_version_code);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = rootView.findViewById(R.id.tv_vip_agreement);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, binding_includeTitle, ivTest,
          tvCheckUpdate, tvIxvadorPolicy, tvUserAgreement, tvVersionCode, tvVipAgreement);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
