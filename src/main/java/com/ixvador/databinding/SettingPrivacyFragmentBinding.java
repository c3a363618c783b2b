/*
 * Binds the setting_privacy_fragment layout to typed references: inflate builds the tree from that
 * layout and passes its root to bind, which resolves fifteen views by id in a fixed order and
 * throws on the first one absent. Besides the included title, the result holds five LinearLayouts,
 * one SwitchCompat and eight TextViews, all final and set once by the private constructor. Callers
 * keep this object to reach those views directly and use getRoot as the layout's top view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class SettingPrivacyFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llClipboardSetting;

  @NonNull
  public final LinearLayout llNoticeSetting;

  @NonNull
  public final LinearLayout llPhoneSetting;

  @NonNull
  public final LinearLayout llPhotoSetting;

  @NonNull
  public final LinearLayout llStorageSetting;

  @NonNull
  public final SwitchCompat swClipboardSetting;

  @NonNull
  public final TextView tvClipboardExplain;

  @NonNull
  public final TextView tvNoticeSetting;

  @NonNull
  public final TextView tvPhoneExplain;

  @NonNull
  public final TextView tvPhoneSetting;

  @NonNull
  public final TextView tvPhotoExplain;

  @NonNull
  public final TextView tvPhotoSetting;

  @NonNull
  public final TextView tvStorageExplain;

  @NonNull
  public final TextView tvStorageSetting;

  /**
   * Private: bind is the only caller and passes views already checked for null, keeping every
   * field non-null.
   */
  private SettingPrivacyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull LinearLayout llClipboardSetting,
      @NonNull LinearLayout llNoticeSetting, @NonNull LinearLayout llPhoneSetting,
      @NonNull LinearLayout llPhotoSetting, @NonNull LinearLayout llStorageSetting,
      @NonNull SwitchCompat swClipboardSetting, @NonNull TextView tvClipboardExplain,
      @NonNull TextView tvNoticeSetting, @NonNull TextView tvPhoneExplain,
      @NonNull TextView tvPhoneSetting, @NonNull TextView tvPhotoExplain,
      @NonNull TextView tvPhotoSetting, @NonNull TextView tvStorageExplain,
      @NonNull TextView tvStorageSetting) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llClipboardSetting = llClipboardSetting;
    this.llNoticeSetting = llNoticeSetting;
    this.llPhoneSetting = llPhoneSetting;
    this.llPhotoSetting = llPhotoSetting;
    this.llStorageSetting = llStorageSetting;
    this.swClipboardSetting = swClipboardSetting;
    this.tvClipboardExplain = tvClipboardExplain;
    this.tvNoticeSetting = tvNoticeSetting;
    this.tvPhoneExplain = tvPhoneExplain;
    this.tvPhoneSetting = tvPhoneSetting;
    this.tvPhotoExplain = tvPhotoExplain;
    this.tvPhotoSetting = tvPhotoSetting;
    this.tvStorageExplain = tvStorageExplain;
    this.tvStorageSetting = tvStorageSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: with true the inflater would return
    // the parent, and bind would then search the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.setting_privacy_fragment, parent, false);
    // Needs a non-null parent here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPrivacyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if sw_clipboard_setting is missing, the include and five LinearLayout lookups pass,
    // id becomes R.id.sw_clipboard_setting, the lookup returns null, and the break lands at the
    // throw holding that id; views after it are never searched.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding the include first means any exception from IncludeTitleBinding.bind surfaces
      // before any of this layout's own views are checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ll_clipboard_setting;
      LinearLayout llClipboardSetting = ViewBindings.findChildViewById(rootView, id);
      if (llClipboardSetting == null) {
        break missingId;
      }

      id = R.id.ll_notice_setting;
      LinearLayout llNoticeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeSetting == null) {
        break missingId;
      }

      id = R.id.ll_phone_setting;
      LinearLayout llPhoneSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneSetting == null) {
        break missingId;
      }

      id = R.id.ll_photo_setting;
      LinearLayout llPhotoSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoSetting == null) {
        break missingId;
      }

      id = R.id.ll_storage_setting;
      LinearLayout llStorageSetting = ViewBindings.findChildViewById(rootView, id);
      if (llStorageSetting == null) {
        break missingId;
      }

      id = R.id.sw_clipboard_setting;
      // findChildViewById returns a type inferred from the variable, so a view with this id that
      // is not a SwitchCompat fails with ClassCastException here rather than yielding null; the
      // same holds for each typed lookup.
      SwitchCompat swClipboardSetting = ViewBindings.findChildViewById(rootView, id);
      if (swClipboardSetting == null) {
        break missingId;
      }

      id = R.id.tv_clipboard_explain;
      TextView tvClipboardExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardExplain == null) {
        break missingId;
      }

      id = R.id.tv_notice_setting;
      TextView tvNoticeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeSetting == null) {
        break missingId;
      }

      id = R.id.tv_phone_explain;
      TextView tvPhoneExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneExplain == null) {
        break missingId;
      }

      id = R.id.tv_phone_setting;
      TextView tvPhoneSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSetting == null) {
        break missingId;
      }

      id = R.id.tv_photo_explain;
      TextView tvPhotoExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoExplain == null) {
        break missingId;
      }

      id = R.id.tv_photo_setting;
      TextView tvPhotoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSetting == null) {
        break missingId;
      }

      id = R.id.tv_storage_explain;
      TextView tvStorageExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageExplain == null) {
        break missingId;
      }

      id = R.id.tv_storage_setting;
      TextView tvStorageSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSetting == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout makes this cast throw ClassCastException.
      return new SettingPrivacyFragmentBinding((LinearLayout) rootView, binding_includeTitle,
          llClipboardSetting, llNoticeSetting, llPhoneSetting, llPhotoSetting, llStorageSetting,
          swClipboardSetting, tvClipboardExplain, tvNoticeSetting, tvPhoneExplain, tvPhoneSetting,
          tvPhotoExplain, tvPhotoSetting, tvStorageExplain, tvStorageSetting);
    }
    // Only reached by a break; the held id is turned into its resource name so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
