/*
 * Wraps item_private_photo, a layout whose root is the single TextView tvPhotoTime, so the binding
 * holds one view under two names. inflate builds the view and bind casts it, refusing null.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemPrivatePhotoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPhotoTime;

  private ItemPrivatePhotoBinding(@NonNull TextView rootView, @NonNull TextView tvPhotoTime) {
    this.rootView = rootView;
    this.tvPhotoTime = tvPhotoTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new view rather than parent; the view is added
    // to parent below only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_private_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivatePhotoBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so this check is the only guard against a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    TextView tvPhotoTime = (TextView) rootView;

    return new ItemPrivatePhotoBinding((TextView) rootView, tvPhotoTime);
  }
}
