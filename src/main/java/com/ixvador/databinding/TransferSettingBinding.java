/*
 * Binds the transfer_setting layout, a ShadowLayout root around a LinearLayout, to typed fields.
 * inflate creates the tree and hands its root to bind. bind finds the LinearLayout by ID and fails
 * with a NullPointerException naming the resource if it is missing.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class TransferSettingBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout llSetting;

  private TransferSettingBinding(@NonNull ShadowLayout rootView, @NonNull LinearLayout llSetting) {
    this.rootView = rootView;
    this.llSetting = llSetting;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transfer_setting, parent, false);
    // The root is added here rather than by the inflater so that bind receives the layout root;
    // passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      return new TransferSettingBinding((ShadowLayout) rootView, llSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
