/*
 * Binds item_directory, whose whole layout is a single TextView, so the root and tvFolderName are
 * the same view. bind does no id lookups: it only checks the root for null and casts it.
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

public final class ItemDirectoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFolderName;

  /**
   * Both arguments are the same TextView when built through bind.
   */
  private ItemDirectoryBinding(@NonNull TextView rootView, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies LayoutParams; when attachToParent is true, it must be non-null.
    View root = inflater.inflate(R.layout.item_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of failing at the cast; with no
    // child lookups, there is no missing-id path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the folder-name view; a root of any other type throws
    // ClassCastException.
    TextView tvFolderName = (TextView) rootView;

    return new ItemDirectoryBinding((TextView) rootView, tvFolderName);
  }
}
