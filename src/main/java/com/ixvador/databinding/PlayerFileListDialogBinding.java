/*
 * Binds the player_file_list_dialog layout, whose root LinearLayout holds a RecyclerView, to typed
 * fields. Both inflate overloads inflate the layout and hand its root to bind. bind reuses the
 * root as llDialog, looks up the RecyclerView by ID, and builds the immutable instance.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class PlayerFileListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same object as rootView; both are set from the single root view in bind.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final RecyclerView recyclerView;

  private PlayerFileListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialog, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFileListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFileListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.player_file_list_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFileListDialogBinding bind(@NonNull View rootView) {
    // The root view itself serves as llDialog.
    LinearLayout llDialog = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PlayerFileListDialogBinding((LinearLayout) rootView, llDialog, recyclerView);
    }
    // The numeric ID becomes a resource name ending in id/recyclerView for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
