/*
 * Binds the setting_transport_fragment layout to the included title and three SwitchCompat views:
 * inflate builds the tree and passes its root to bind, which finds each view by id and throws if
 * any is absent. The fields are fixed once built, so callers reach the switches through this
 * object rather than by searching the tree.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class SettingTransportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final SwitchCompat switch4g;

  @NonNull
  public final SwitchCompat switchVoice;

  @NonNull
  public final SwitchCompat switchZip;

  private SettingTransportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull SwitchCompat switch4g,
      @NonNull SwitchCompat switchVoice, @NonNull SwitchCompat switchZip) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.switch4g = switch4g;
    this.switchVoice = switchVoice;
    this.switchZip = switchZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTransportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTransportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root; the parent only supplies layout
    // params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.setting_transport_fragment, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTransportFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if switch_voice is missing, the include and switch_4g lookups pass, id becomes
    // R.id.switch_voice, and the break carries that id to the throw; switch_zip is never looked
    // up.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.switch_4g;
      SwitchCompat switch4g = ViewBindings.findChildViewById(rootView, id);
      if (switch4g == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      SwitchCompat switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      id = R.id.switch_zip;
      SwitchCompat switchZip = ViewBindings.findChildViewById(rootView, id);
      if (switchZip == null) {
        break missingId;
      }

      return new SettingTransportFragmentBinding((LinearLayout) rootView, binding_includeTitle,
          switch4g, switchVoice, switchZip);
    }
    // Reached only through a break, naming the first missing view in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
