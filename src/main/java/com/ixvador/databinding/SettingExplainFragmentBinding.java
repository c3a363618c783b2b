/*
 * Binds the setting_explain_fragment layout to typed references: inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id in a fixed order and throws on
 * the first one absent. The result keeps the root LinearLayout, the included title's binding and
 * eight TextViews. All of them are set once in the private constructor, so callers read fields
 * instead of searching the tree.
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
import com.ixvador.databinding.IncludeTitleBinding;

public final class SettingExplainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView titleClipboard;

  @NonNull
  public final TextView titlePhone;

  @NonNull
  public final TextView titlePhoto;

  @NonNull
  public final TextView titleStorage;

  @NonNull
  public final TextView tvClipboard;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvStorage;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private SettingExplainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull TextView titleClipboard,
      @NonNull TextView titlePhone, @NonNull TextView titlePhoto, @NonNull TextView titleStorage,
      @NonNull TextView tvClipboard, @NonNull TextView tvPhone, @NonNull TextView tvPhoto,
      @NonNull TextView tvStorage) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.titleClipboard = titleClipboard;
    this.titlePhone = titlePhone;
    this.titlePhoto = titlePhoto;
    this.titleStorage = titleStorage;
    this.tvClipboard = tvClipboard;
    this.tvPhone = tvPhone;
    this.tvPhoto = tvPhoto;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingExplainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingExplainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive the root's layout params from it;
    // attaching is done by hand below so that bind gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.setting_explain_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingExplainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if title_phone is absent, the include and title_clipboard lookups pass, id is set
    // to R.id.title_phone, its lookup returns null, and the break skips the constructor with that
    // id still held.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.title_clipboard;
      TextView titleClipboard = ViewBindings.findChildViewById(rootView, id);
      if (titleClipboard == null) {
        break missingId;
      }

      id = R.id.title_phone;
      TextView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      id = R.id.title_photo;
      TextView titlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (titlePhoto == null) {
        break missingId;
      }

      id = R.id.title_storage;
      TextView titleStorage = ViewBindings.findChildViewById(rootView, id);
      if (titleStorage == null) {
        break missingId;
      }

      id = R.id.tv_clipboard;
      TextView tvClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboard == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      return new SettingExplainFragmentBinding((LinearLayout) rootView, binding_includeTitle,
          titleClipboard, titlePhone, titlePhoto, titleStorage, tvClipboard, tvPhone, tvPhoto,
          tvStorage);
    }
    // Reached only through a break; getResourceName turns the held id into its full resource name
    // so the message names the missing view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
