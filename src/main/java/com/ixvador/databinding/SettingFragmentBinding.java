/*
 * Binds the setting_fragment layout, whose root is a RelativeLayout, to typed references: inflate
 * builds the tree and passes its root to bind, which resolves the included title and fourteen
 * TextViews by id and throws on the first one it cannot find. Each field is set once by the
 * private constructor, which bind calls only after all fifteen lookups succeed, so a binding never
 * holds a null view. getRoot hands back the same root that bind was given.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class SettingFragmentBinding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvDebugTools;

  @NonNull
  public final TextView tvDestroyAccount;

  @NonNull
  public final TextView tvDeviceManager;

  @NonNull
  public final TextView tvDynamicSettings;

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
  public final TextView tvTransportLanguages;

  @NonNull
  public final TextView tvTransportSet;

  private SettingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull TextView tvAboutUs,
      @NonNull TextView tvBindPhone, @NonNull TextView tvClearCache,
      @NonNull TextView tvDebugTools, @NonNull TextView tvDestroyAccount,
      @NonNull TextView tvDeviceManager, @NonNull TextView tvDynamicSettings,
      @NonNull TextView tvEditInfo, @NonNull TextView tvInvoiceManager, @NonNull TextView tvKefu,
      @NonNull TextView tvLoginOut, @NonNull TextView tvPrivacySettings,
      @NonNull TextView tvTransportLanguages, @NonNull TextView tvTransportSet) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvAboutUs = tvAboutUs;
    this.tvBindPhone = tvBindPhone;
    this.tvClearCache = tvClearCache;
    this.tvDebugTools = tvDebugTools;
    this.tvDestroyAccount = tvDestroyAccount;
    this.tvDeviceManager = tvDeviceManager;
    this.tvDynamicSettings = tvDynamicSettings;
    this.tvEditInfo = tvEditInfo;
    this.tvInvoiceManager = tvInvoiceManager;
    this.tvKefu = tvKefu;
    this.tvLoginOut = tvLoginOut;
    this.tvPrivacySettings = tvPrivacySettings;
    this.tvTransportLanguages = tvTransportLanguages;
    this.tvTransportSet = tvTransportSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add getRoot() to a container itself, and the root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attaching, because with true the inflater would
    // return the parent and bind would search the wrong view; addView below does the attaching
    // instead.
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    // parent must not be null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if tv_edit_info is missing, the include and the seven TextView lookups before it
    // succeed, id becomes R.id.tv_edit_info, its lookup returns null, and control jumps past the
    // return to the throw with that id. Each lookup searches the tree, so keeping the binding
    // avoids repeating these fifteen searches.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding before later lookups, so its inner views
      // are resolved by IncludeTitleBinding, not here.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_debug_tools;
      TextView tvDebugTools = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugTools == null) {
        break missingId;
      }

      id = R.id.tv_destroy_account;
      TextView tvDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyAccount == null) {
        break missingId;
      }

      id = R.id.tv_device_manager;
      TextView tvDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceManager == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_settings;
      TextView tvDynamicSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicSettings == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_invoice_manager;
      TextView tvInvoiceManager = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceManager == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_privacy_settings;
      TextView tvPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySettings == null) {
        break missingId;
      }

      id = R.id.tv_transport_languages;
      TextView tvTransportLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportLanguages == null) {
        break missingId;
      }

      id = R.id.tv_transport_set;
      TextView tvTransportSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportSet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; bound to another root type, this
      // throws ClassCastException instead.
      return new SettingFragmentBinding((RelativeLayout) rootView, binding_includeTitle, tvAboutUs,
          tvBindPhone, tvClearCache, tvDebugTools, tvDestroyAccount, tvDeviceManager,
          tvDynamicSettings, tvEditInfo, tvInvoiceManager, tvKefu, tvLoginOut, tvPrivacySettings,
          tvTransportLanguages, tvTransportSet);
    }
    // Only a break reaches here; getResourceName maps the held id to its package:type/entry name,
    // and the failure is raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
