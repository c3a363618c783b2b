/*
 * Gives typed access to the views of the activity_setting layout: one title include and eleven
 * text views. Every path into the class goes through bind, whether the layout is inflated here or
 * passed in. bind finds each view by id, wraps the include in an IncludeTitleBinding, and hands
 * the full set to the private constructor. The first required view that cannot be found aborts the
 * whole binding with a NullPointerException naming it. On success, getRoot returns the
 * RelativeLayout root that holds all of these views.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The title is held as a nested binding rather than a view, so its children are reached through
   * this object's fields.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvDestroyAccount;

  @NonNull
  public final TextView tvDeviceManager;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvInvoiceManager;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvPrivacySettings;

  @NonNull
  public final TextView tvTransportSet;

  /**
   * Parameters are taken in the same order in which bind resolves them, with the include's binding
   * coming right after the root.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull TextView tvAboutUs,
      @NonNull TextView tvBindPhone, @NonNull TextView tvClearCache,
      @NonNull TextView tvDestroyAccount, @NonNull TextView tvDeviceManager,
      @NonNull TextView tvEditInfo, @NonNull TextView tvInvoiceManager, @NonNull TextView tvKefu,
      @NonNull TextView tvLoginOut, @NonNull TextView tvPrivacySettings,
      @NonNull TextView tvTransportSet) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvAboutUs = tvAboutUs;
    this.tvBindPhone = tvBindPhone;
    this.tvClearCache = tvClearCache;
    this.tvDestroyAccount = tvDestroyAccount;
    this.tvDeviceManager = tvDeviceManager;
    this.tvEditInfo = tvEditInfo;
    this.tvInvoiceManager = tvInvoiceManager;
    this.tvKefu = tvKefu;
    this.tvLoginOut = tvLoginOut;
    this.tvPrivacySettings = tvPrivacySettings;
    this.tvTransportSet = tvTransportSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout root. addView attaches it only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before calling findViewById, which also matches rootView itself. On
    // any break, id identifies the missing view.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind can throw on its own before any of the eleven text views below are
      // checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.tv_about_us;
      TextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = rootView.findViewById(id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_destroy_account;
      TextView tvDestroyAccount = rootView.findViewById(id);
      if (tvDestroyAccount == null) {
        break missingId;
      }

      id = R.id.tv_device_manager;
      TextView tvDeviceManager = rootView.findViewById(id);
      if (tvDeviceManager == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView tvEditInfo = rootView.findViewById(id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_invoice_manager;
      TextView tvInvoiceManager = rootView.findViewById(id);
      if (tvInvoiceManager == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_privacy_settings;
      TextView tvPrivacySettings = rootView.findViewById(id);
      if (tvPrivacySettings == null) {
        break missingId;
      }

      id = R.id.tv_transport_set;
      TextView tvTransportSet = rootView.findViewById(id);
      if (tvTransportSet == null) {
        break missingId;
      }

      // Runs only after all twelve lookups have succeeded, and the cast requires the bound root to
      // be a RelativeLayout.
      return new ActivitySettingBinding((RelativeLayout) rootView, binding_includeTitle, tvAboutUs,
          tvBindPhone, tvClearCache, tvDestroyAccount, tvDeviceManager, tvEditInfo,
          tvInvoiceManager, tvKefu, tvLoginOut, tvPrivacySettings, tvTransportSet);
    }
    // getResourceName turns the id left by the break into a readable name, so a missing
    // tv_login_out is reported by name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
