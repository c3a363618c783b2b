/*
 * Wraps the root of the activity_down_load_skeleton layout without looking up any child views, so
 * getRoot is all callers get. inflate goes through bind like the other bindings, but here bind has
 * no lookups that can fail.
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

public final class ActivityDownLoadSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDownLoadSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownLoadSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownLoadSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_down_load_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownLoadSkeletonBinding bind(@NonNull View rootView) {
    // No view lookup touches rootView here, and a cast of null succeeds in Java, so this check is
    // what turns a null argument into a NullPointerException named rootView instead of a binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDownLoadSkeletonBinding((LinearLayout) rootView);
  }
}
