/*
 * Binds a label layout that consists of a single TextView, so the root and the tvName field are
 * the same view. There are no child lookups. bind only null-checks and casts its argument, so no
 * missing-id exception can arise.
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

public final class PostOrVideoLabelItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private PostOrVideoLabelItemBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOrVideoLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned label has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOrVideoLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the TextView itself, which bind needs for its cast; with true it
    // would return parent.
    View root = inflater.inflate(R.layout.post_or_video_label_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOrVideoLabelItemBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation the argument is checked at run time, so a null fails here
    // with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must be a TextView or the cast throws ClassCastException.
    TextView tvName = (TextView) rootView;

    return new PostOrVideoLabelItemBinding((TextView) rootView, tvName);
  }
}
