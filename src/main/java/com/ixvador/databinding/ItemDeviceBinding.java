/*
 * Binds the item_device row layout, a LinearLayout root with an icon and five text views, to typed
 * fields. inflate creates the tree and passes it to bind. bind searches the seven child ids in a
 * fixed order and fails on the first one absent. Once every view is found, the binding is built,
 * and its references stay fixed for its lifetime.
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

public final class ItemDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; llDevice is a separate looked-up view, not this
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTime;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvShowMy;

  /**
   * The constructor is private, so the only way in is bind, and every argument has already passed
   * its null check.
   */
  private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDevice, @NonNull TextView tvDeviceAddress,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceTime, @NonNull TextView tvLogout,
      @NonNull TextView tvShowMy) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llDevice = llDevice;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTime = tvDeviceTime;
    this.tvLogout = tvLogout;
    this.tvShowMy = tvShowMy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from a container; pass the list's parent to
    // the three-argument form when the row's own size attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the row root rather than the
    // parent; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the exception below.
    int id;
    // Order matters only for the error: if both tv_logout and tv_show_my are absent, only
    // tv_logout is named, because the break happens before tv_show_my is searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = rootView.findViewById(id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_address;
      TextView tvDeviceAddress = rootView.findViewById(id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_time;
      TextView tvDeviceTime = rootView.findViewById(id);
      if (tvDeviceTime == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_show_my;
      TextView tvShowMy = rootView.findViewById(id);
      if (tvShowMy == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast, after all seven lookups have passed.
      return new ItemDeviceBinding((LinearLayout) rootView, ivIcon, llDevice, tvDeviceAddress,
          tvDeviceName, tvDeviceTime, tvLogout, tvShowMy);
    }
    // id still holds the id that failed, and getResourceName turns it into its readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
