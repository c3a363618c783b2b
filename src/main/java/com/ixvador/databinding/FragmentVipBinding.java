/*
 * Gives typed access to the fragment_vip layout, whose FrameLayout root contains one required
 * FrameLayout child. Both inflate overloads end in bind, which finds that child by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVipFragment;

  private FragmentVipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVipFragment) {
    this.rootView = rootView;
    this.flVipFragment = flVipFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required lookup, so any failure reported below always names fl_vip_fragment.
      id = R.id.fl_vip_fragment;
      FrameLayout flVipFragment = rootView.findViewById(id);
      if (flVipFragment == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentVipBinding((FrameLayout) rootView, flVipFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
